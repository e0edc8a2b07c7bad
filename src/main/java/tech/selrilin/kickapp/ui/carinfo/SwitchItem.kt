/*
 * A list row with one labelled switch: the view is inflated once and reused, refresh pushes text
 * and checked into it, and a change listener copies each user toggle back into checked for later
 * reads.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import tech.selrilin.kickapp.R

class SwitchItem(override var id: Int, override var text: String, override var checked: Boolean = false) : BaseItem() {

    private var v: View? = null

    override fun getView(): View? {
        return v
    }

    override fun refresh() {
        val switchView  = v?.findViewById<SwitchCompat>(R.id.switch_view)
        switchView?.text = text
        switchView?.isChecked =  checked
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {

        if (v == null) {
            v = layoutInflater.inflate(R.layout.list_switch, viewGroup, false)
            val switchView  = v?.findViewById<SwitchCompat>(R.id.switch_view)
            // Without this listener, checked would keep its constructor value after the user
            // toggles.
            switchView?.setOnCheckedChangeListener { _, isChecked ->  checked = isChecked }
        }
        refresh()
        return v!!
    }

}
