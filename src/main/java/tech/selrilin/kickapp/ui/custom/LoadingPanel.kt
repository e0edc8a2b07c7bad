/*
 * A full-size overlay that starts hidden, dims what lies beneath with semi-transparent black and
 * shows a centred indeterminate spinner; all three constructors route through the same init.
 */
package tech.selrilin.kickapp.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

class LoadingPanel : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Black at about half opacity.
        setBackgroundColor(0x80000000.toInt())
        // Starts hidden, so callers must make it visible to show it.
        visibility = View.GONE

        val progressBar = ProgressBar(context)
        progressBar.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        progressBar.isIndeterminate = true
        addView(progressBar)
    }

    /**
     * Returning true consumes every touch, so views under the visible overlay get no taps while it
     * is shown.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return true
    }
}
