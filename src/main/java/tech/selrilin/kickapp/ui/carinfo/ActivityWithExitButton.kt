/*
 * A base activity that slides in from the bottom and slides out downward. Its action bar's home
 * button shows an exit icon, and any options item finishes the activity; finish plays the
 * slide-out animation. Callers launch such screens with startVertical, which starts the intent and
 * then applies the slide-in animation.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import tech.selrilin.kickapp.R

open class ActivityWithExitButton : AppCompatActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.bottom_out)
    }

    /**
     * This returns true for every item, not only home, so any menu entry closes the screen unless
     * a subclass overrides this.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.exit_button)
    }

    companion object {
        fun verticalStartTransaction(activity: Activity?) {
            activity?.overridePendingTransition(R.anim.bottom_in, R.anim.stay)
        }
    }
}

fun Activity.startVertical(intent: Intent) {
    startActivity(intent)
    // The transition override comes after startActivity so that it applies to this launch.
    ActivityWithExitButton.verticalStartTransaction(this)
}
