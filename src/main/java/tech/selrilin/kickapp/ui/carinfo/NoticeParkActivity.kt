/*
 * Notice screen with one big header holding a greeting and description; the base class supplies
 * the closing button, labelled with notice_park_ok.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.os.Bundle

import tech.selrilin.kickapp.R

class NoticeParkActivity : SimpleInfoActivity(R.string.notice_park_ok) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null listener means item clicks are not handled here.
        val adapter = BaseAdapter(null)
        adapter.items.add(BigHeaderItem(
                getString(R.string.notice_park_hello),
                getString(R.string.notice_park_desc)))
        adapter.installOn(adapterRootView, layoutInflater)
    }
}
