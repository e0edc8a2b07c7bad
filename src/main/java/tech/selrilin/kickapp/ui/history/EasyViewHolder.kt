/*
 * Row holder for history items: setting data fills the start-time and cost texts, and a tap on the
 * row passes that item to the listener.
 */
package tech.selrilin.kickapp.ui.history

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.kickapp.R

class EasyViewHolder(v:View, private val listener: HistoryClickListener?) : RecyclerView.ViewHolder(v), View.OnClickListener  {

    var data: HistoryView.HistoryItemView? = null
        set(newData:HistoryView.HistoryItemView?) {
            field = newData
            if (newData != null) {
                // If the layout lacks these ids, the texts are left unset.
                itemView.findViewById<TextView?>(R.id.left_bottom_text)?.text = newData.startTime
                itemView.findViewById<TextView?>(R.id.right_text)?.text = newData.totalCost
            }
        }


    init {
        v.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // A tap before any data is set, or with no listener, does nothing.
        data?.let {dt ->
            listener?.onHistoryClick(dt)
        }
    }

}
