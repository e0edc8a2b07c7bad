/*
 * Section header row that inflates its layout once, keeps it in rootView and copies the text onto
 * it in refresh.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tech.selrilin.kickapp.R

class HeaderItem(override var text: String) : BaseItem() {

    private var rootView: View? = null

    /**
     * Does nothing before createView has run, or if the inflated root is not a TextView.
     */
    override fun refresh() {
        (rootView as? TextView)?.run {
            this.text = this@HeaderItem.text
        }
    }

    override fun getView(): View? {
        return rootView
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (rootView == null) {
            // Later calls reuse the existing view instead of inflating again.
            rootView = layoutInflater.inflate(R.layout.list_view_header, viewGroup, false)
        }
        refresh()
        return rootView!!
    }
}
