/*
 * Keeps an ordered list of form items and inflates each one into a given ViewGroup, wiring its
 * click to an optional listener. reset detaches every item's view and then empties the list.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.ArrayList

open class BaseAdapter(private val onFormItemClickListener: OnFormItemClickListener?) {
    val items = ArrayList<BaseItem>()

    /**
     * Returns the first item whose id matches, or null. Ids default to -1, so several items may
     * match.
     */
    fun getItemByID(id: Int): BaseItem? {
        val itemsHoldingID = ArrayList<BaseItem>()
        itemsHoldingID.addAll(items.filter {
            it.id == id
        })

        return if (itemsHoldingID.isNotEmpty()) itemsHoldingID[0] else null
    }


    fun reset() {
        for (item in items) {
            item.reset()
        }
        items.clear()
    }

    fun installOn(viewGroup: ViewGroup, layoutInflater: LayoutInflater) {
        viewGroup.isFocusableInTouchMode = true
        for (item in items) {
            // Items cache their views, so detaching first lets a reused view be added again
            // without addView failing on an existing parent.
            item.reset()
            viewGroup.addView(item.createView(layoutInflater, viewGroup))
            item.getView()?.setOnClickListener { onFormItemClickListener?.onFormItemClick(item) }
        }
    }
}
