/*
 * Small text row, inflated once and reused, whose refresh copies the text onto the root view.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tech.selrilin.kickapp.R

class SmallTextItem(override var text: String) : BaseItem() {

    private var rootView: View? = null

    /**
     * Has no effect until createView has run, or if the inflated root is not a TextView.
     */
    override fun refresh() {
        (rootView as? TextView)?.run {
            this.text = this@SmallTextItem.text
        }
    }

    override fun getView(): View? {
        return rootView
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.list_smal_text, viewGroup, false)
        }
        refresh()
        return rootView!!
    }
}
