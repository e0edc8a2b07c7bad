/*
 * Holds a lateinit Job and a coroutine scope bound to the main dispatcher.
 */
package tech.selrilin.kickapp.ui.carinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class Updater {

    lateinit var job: Job
    var corScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

}
