/*
 * A form row holding one button. The button's label follows text and its enabled state follows
 * enabled. The layout is inflated once and kept in v, which subclasses can reach.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tech.selrilin.kickapp.R

open class ButtonItem(override var id: Int, text: String) : BaseItem() {

    override fun refresh() {
        val button = v?.findViewById<TextView>(R.id.list_item_normal_button)
        button?.text = text

        button?.isEnabled = enabled
    }

    override fun getView(): View? {
        return v
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (v == null) {
            v = layoutInflater.inflate(R.layout.list_button,
                    viewGroup, false)
        }
        refresh()
        return (v as View)
    }

    protected var v: View? = null

    init {
        // Assigning through super uses BaseItem's setter, which calls refresh. v is already null
        // at this point, so only the stored text changes.
        super.text = text
    }
}
