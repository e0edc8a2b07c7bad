/*
 * Notice screen with one big header holding a title and description; the base class supplies the
 * closing button, labelled with notice_mkad_ok.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.os.Bundle

import tech.selrilin.kickapp.R

class NoticeMkadActivity : SimpleInfoActivity(R.string.notice_mkad_ok) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null listener means item clicks are not handled here.
        val adapter = BaseAdapter(null)
        adapter.items.add(BigHeaderItem(
            getString(R.string.notice_mkad_title),
            getString(R.string.notice_mkad_desc)))
        adapter.installOn(adapterRootView, layoutInflater)
    }
}
