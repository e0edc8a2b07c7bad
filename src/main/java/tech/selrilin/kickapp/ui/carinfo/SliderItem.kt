/*
 * Percentage slider row: value holds the percent, the seek bar shows value divided by ten, and the
 * listener is told the value once the user lets go.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import tech.selrilin.kickapp.R

open class SliderItem(override var id: Int, value: Int) : BaseItem(), SeekBar.OnSeekBarChangeListener {

    private var rootView: View? = null

    /**
     * Every assignment redraws at once, whether it comes from code or from onProgressChanged.
     */
    override var value = value
        set(v) {
            field = v
            refresh()
        }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Sends the final value after a drag; with no listener set, nothing is sent.
        onFormItemSlideListener?.onFormItemSlide(this, value)
    }

    // Each seek bar step is worth 10 percent; the progress that refresh itself sets leaves the
    // value as it is, so 75 is not snapped to 70
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (progress != value / 10) value = progress * 10
    }

    override fun refresh() {
        rootView?.findViewById<SeekBar>(R.id.seek_bar)?.let {
            // Integer division, so value 75 gives progress 7 while the label still reads 75%.
            it.progress = value / 10
        }
        rootView?.findViewById<TextView>(R.id.percent_text)?.let {
            it.text = "$value%"
        }
    }

    override fun getView(): View? {
        return rootView
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.list_slider, viewGroup, false)

            // The listener is attached only on first inflation, so reusing the view does not
            // register it again.
            rootView?.findViewById<SeekBar>(R.id.seek_bar)?.let {
                it.setOnSeekBarChangeListener(this)
            }
        }
        refresh()
        return rootView!!
    }

}
