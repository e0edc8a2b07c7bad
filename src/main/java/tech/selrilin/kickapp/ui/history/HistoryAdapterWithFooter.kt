/*
 * Backs the history list: position 0 is a header row titled from a string resource, and every
 * later position shows the item one index lower; both kinds use EasyViewHolder.
 */
package tech.selrilin.kickapp.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.kickapp.R

class HistoryAdapterWithFooter(private val listener: HistoryClickListener?) :
    RecyclerView.Adapter<EasyViewHolder>() {

    var dataSet: HistoryView = HistoryView()

    override fun getItemCount(): Int {
        // The extra slot is the header, so 3 items give 4 rows, with positions 1 to 3 showing
        // items 0 to 2.
        return dataSet.items.size + 1
    }

    override fun onBindViewHolder(holder: EasyViewHolder, position: Int) {
        if ((position > 0) && (position <= dataSet.items.size))
            holder.data = dataSet.items[position-1]
        else if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.header_title).setText(R.string.history_section_header)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EasyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is itself the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        val view = inflater.inflate(viewType, parent, false)

        return EasyViewHolder(view, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            R.layout.list_history_header
        else
            R.layout.legacy_list_text_field_small_history
    }


}
