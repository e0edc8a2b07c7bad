/*
 * Activity showing the activity_history layout after its parent class's onCreate setup.
 */
package tech.selrilin.kickapp.ui.profile

import android.os.Bundle
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.ui.carinfo.ActivityWithExitButton

class HistoryActivity : ActivityWithExitButton() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android throws SuperNotCalledException if this super call is omitted.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
    }
}
