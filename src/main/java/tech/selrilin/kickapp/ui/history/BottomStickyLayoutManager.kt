/*
 * A LinearLayoutManager that moves the child whose id is vId down to the bottom edge when it would
 * otherwise end above it.
 */
package tech.selrilin.kickapp.ui.history

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class BottomStickyLayoutManager(context: Context, private val vId: Int) : LinearLayoutManager(context) {
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (child.id == vId && bottom < height) {
            // For example, with height 800 and bottom 500 the child shifts by 300 so that it ends
            // at 800.
            val offsetY = height - bottom
            super.layoutDecoratedWithMargins(child, left, top + offsetY, right, bottom + offsetY)
        } else {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        }
    }

}
