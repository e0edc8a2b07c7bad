@file:JvmName("ActivityWithExitButtonKt")

package tech.selrilin.kickapp.ui.carinfo

import android.app.Activity
import android.content.Intent

/**
 * Opens the target screen sliding up from the bottom, the reverse of the exit animation.
 */
fun Activity.startVertical(intent: Intent) {
    startActivity(intent)
    ActivityWithExitButton.verticalStartTransaction(this)
}
