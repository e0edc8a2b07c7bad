/*
 * Shows a large header line and a smaller subtitle taken from text and secondText. Its layout is
 * inflated once and then reused.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tech.selrilin.kickapp.R

/**
 * Declaring text and secondText as constructor overrides replaces BaseItem's refreshing setters.
 * Later changes therefore show only after refresh or createView runs.
 */
class BigHeaderItem(override var text: String, override var secondText: String) : BaseItem() {

    override fun getView(): View? {
        return v
    }

    private var v: View? = null

    override fun refresh() {
        v?.findViewById<TextView>(R.id.big_header_text)?.text = text
        v?.findViewById<TextView>(R.id.small_header_text)?.text = secondText
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        // Inflation happens only the first time; later calls rebind the cached view through
        // refresh.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.list_big_header,
                    viewGroup, false)
        }
        refresh()
        return (v as View)
    }
}
