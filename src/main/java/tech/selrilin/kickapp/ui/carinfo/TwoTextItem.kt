/*
 * A list row that shows a label and a value side by side. The view is inflated on the first
 * createView, reused afterwards, and refreshed on every call. refresh copies text and secondText,
 * both set from the constructor in init, into the two TextViews. leftDrawable goes to the left of
 * the label and rightDrawable to the right of the value.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tech.selrilin.kickapp.R

class TwoTextItem(labelText: String, valueText: String) : BaseItem() {

    init {
        this.text = labelText
        this.secondText = valueText
    }

    private var v: View? = null

    override fun getView(): View? {
        return v
    }

    override fun refresh() {
        v?.findViewById<TextView>(R.id.label_text)?.let {
            with (it) {
                this.text = this@TwoTextItem.text
                setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
            }
        }
        v?.findViewById<TextView>(R.id.value_text)?.let {
            with (it) {
                this.text = secondText
                setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (v == null) {
            v = layoutInflater.inflate(R.layout.list_text_field_with_label, viewGroup, false)
        }
        refresh()
        return v!!
    }

}
