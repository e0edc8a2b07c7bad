/*
 * Text row with optional drawables on either side; its view is inflated once, reused on later
 * createView calls, and brought up to date from the item's state in refresh.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tech.selrilin.kickapp.R

class ImageTextItem(override var id: Int, text: String, leftDrawable: Drawable?, rightDrawable: Drawable?) : BaseItem() {

    private var rootView: View? = null

    init {
        // The constructor arguments are stored in the inherited text and drawable properties,
        // which refresh reads.
        this.text = text
        this.leftDrawable = leftDrawable
        this.rightDrawable = rightDrawable
    }

    override fun refresh() {
        (rootView?.findViewById<TextView>(R.id.text_view))?.run {
            this.text = this@ImageTextItem.text
            this.isEnabled = enabled
            // Top and bottom stay null; a null left or right drawable leaves that side empty.
            this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
        }
    }

    override fun getView(): View? {
        return rootView
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.list_text_with_img, viewGroup, false)
        }
        refresh()
        return rootView!!
    }
}
