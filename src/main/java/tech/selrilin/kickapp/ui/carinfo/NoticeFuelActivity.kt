/*
 * Notice screen with one big header holding a greeting and description; the base class supplies
 * the closing button, labelled with notice_fuel_ok.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.os.Bundle

import tech.selrilin.kickapp.R

class NoticeFuelActivity : SimpleInfoActivity(R.string.notice_fuel_ok) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null listener means item clicks are not handled here.
        val adapter = BaseAdapter(null)
        adapter.items.add(BigHeaderItem(
            getString(R.string.notice_fuel_hello),
            getString(R.string.notice_fuel_desc)))
        adapter.installOn(adapterRootView, layoutInflater)
    }
}
