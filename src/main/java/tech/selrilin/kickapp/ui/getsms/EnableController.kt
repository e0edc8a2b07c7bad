/*
 * Keeps one flag per slot; each setState tells the listener whether every flag is now true.
 */
package tech.selrilin.kickapp.ui.getsms

class EnableController(size: Int, defaultState: Boolean) {
    private val state: BooleanArray = BooleanArray(size)
    var onChangeStateListener: Function1<Boolean, Void>? = null

    init {
        for (i in 0..size - 1)
            state[i] = defaultState
    }
    fun setState(index: Int, value:Boolean) {
        state[index] = value
        var allTrue = true
        for (elem in state)
            allTrue = allTrue && elem

        // This fires on every call, even when the value did not change.
        onChangeStateListener?.invoke(allTrue)
    }

}
