/*
 * Binds a list of orders to a RecyclerView as text chips: an order whose id is -1 is drawn as an
 * add button, and every other order shows its car's gosnomer. Clicks on any chip are passed as
 * positions to the OnCarListener, which must be a MapFragment because the adapter takes its
 * Context from it.
 */
package tech.selrilin.kickapp.ui.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.Order

class CurrentCarsAdapter(var orders:ArrayList<Order>, val onCarListener: OnCarListener) : RecyclerView.Adapter<CurrentCarsAdapter.CarViewHolder>() {

    /**
     * The cast throws ClassCastException for any other listener, and requireContext throws if the
     * fragment is not attached when the adapter is built.
     */
    val context = (onCarListener as MapFragment).requireContext()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_current_cars, parent, false)

        return CarViewHolder(view, onCarListener)
    }



    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {

        // A null id counts as a real order, so only an id of exactly -1 gives the add chip: id 7
        // shows the car number, while id -1 shows the add label.
        if (orders[position].id == null || orders[position].id != -1) {


            holder.textView.text = orders[position].car.gosnomer.toString()
            holder.textView.setBackgroundResource(R.drawable.item_car_pressed)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.textView.text = "+ Cамокат"
            holder.textView.setBackgroundResource(R.drawable.item_car_add)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        // Set on every bind, this listener replaces the one from CarViewHolder's init, so a click
        // reports the position captured at bind time.
        holder.textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onCarListener.onCarItemClick(position)
            }

        })


    }

    override fun getItemCount(): Int {
        return orders.size
    }
    inner class CarViewHolder(view: View, val onCarListener: OnCarListener) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The inflated layout's root must be a TextView, or this cast throws.
         */
        val textView = view as TextView

        init {
            textView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            onCarListener.onCarItemClick(adapterPosition)
        }
    }
    interface OnCarListener{
        fun onCarItemClick(position: Int)
    }
}
