/*
 * Base for notice screens: it sets a layout whose OK button finishes the activity, and exposes the
 * scrollable container for subclasses to fill.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import tech.selrilin.kickapp.R

open class SimpleInfoActivity(private val buttonTextId: Int = 0) : ActivityWithExitButton() {

    /**
     * Assigned in onCreate, so subclasses must call super.onCreate before using it.
     */
    protected lateinit var adapterRootView: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_simple_info)

        val button = findViewById<TextView>(R.id.but_ok)
        button.setText(buttonTextId)
        button.setOnClickListener { finish() }

        adapterRootView = findViewById(R.id.scrollableLayout)
    }

}
