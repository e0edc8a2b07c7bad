/*
 * Base class for one form row. Each visible property's setter stores the value and then calls
 * refresh, so the row's view updates at once. Subclasses inflate and cache the view in createView
 * and return it from getView. reset removes that view from its parent but keeps it for reuse.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseItem {
    /**
     * -1 means no id was given, and getItemByID can still match it.
     */
    open var id: Int = -1
    open var value: Int = 0
        set(v) {
            field = v
            // refresh can run before createView, when the view is still null, so every refresh has
            // to tolerate a missing view.
            refresh()
        }
    open var leftDrawable: Drawable? = null
        set(leftDrawable) {
            field = leftDrawable
            refresh()
        }
    open var rightDrawable: Drawable? = null
        set(rightDrawable) {
            field = rightDrawable
            refresh()
        }
    open var text: String = ""
        set(value) {
            field = value
            refresh()
        }
    open var secondText: String = ""
        set(value) {
            field = value
            refresh()
        }
    open var enabled = true
        set(value) {
            field = value
            refresh()
        }
    open var checked: Boolean = false
        set(checked) {
            field = checked
            refresh()
        }

    abstract fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View
    abstract fun refresh()
    /**
     * The view is only detached, not cleared, so a later createView can return the same view
     * again.
     */
    open fun reset() {
        val view = getView()
        val parent = view?.parent as? ViewGroup
        parent?.removeView(getView())
    }
    abstract fun getView(): View?

    open var onCheckedChangeListener: OnFormItemCheckedListener? = null
    open var onFormItemSlideListener: OnFormItemSlideListener? = null
}
