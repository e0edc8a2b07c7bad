package tech.selrilin.kickapp.ui.inspection

import android.os.Bundle

import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.User
import tech.selrilin.kickapp.ui.carinfo.BaseAdapter
import tech.selrilin.kickapp.ui.carinfo.BigHeaderItem
import tech.selrilin.kickapp.ui.carinfo.SimpleInfoActivity

class ActActivity1 : SimpleInfoActivity(R.string.notice_fuel_ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No click listener is passed; the screen shows a single header with title and
        // description, filled from the "user" extra as ActActivity does.
        val user = intent.getSerializableExtra("user") as User
        BaseAdapter(null).apply {
            items.add(BigHeaderItem(getString(R.string.title_activity_act), getString(R.string.act_desc, user.name, user.surname,
                    user.middleName, user.order.car.model.brand, user.order.car.model.model, user.order.car.gosnomer)))
            installOn(adapterRootView, layoutInflater)

        }

    }
}
