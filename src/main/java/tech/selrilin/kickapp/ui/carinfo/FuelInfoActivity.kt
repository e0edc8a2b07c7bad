/*
 * Shows a fixed, read-only fuel information screen built from adapter items and closed by an OK
 * button. onCreate fills the adapter with two sections, a footer and the button, then installs it
 * into the scrollable layout. Clicks come back through onFormItemClick into handleItemClick, which
 * matches on item ids.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.os.Bundle

import tech.selrilin.kickapp.R

class FuelInfoActivity : ActivityWithExitButton(), OnFormItemClickListener {

    /**
     * Passing this makes the activity the adapter's click listener, so item clicks reach
     * onFormItemClick.
     */
    private val adapter = BaseAdapter(this)

    override fun onFormItemClick(item: BaseItem?) {
        handleItemClick(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fuel_info)

        // Items are added in display order: each section is a big header, a smaller header, then
        // left/right text rows.
        adapter.items.add(
            BigHeaderItem(
                getString(R.string.fuel_info_first_big),
                getString(R.string.fuel_info_first_small)
            )
        )
        adapter.items.add(HeaderItem(getString(R.string.fuel_info_first_header)))
        adapter.items.add(
            TwoTextItem(
                getString(R.string.fuel_info_first_1_left),
                getString(R.string.fuel_info_first_1_right)
            )
        )
        adapter.items.add(
            TwoTextItem(
                getString(R.string.fuel_info_first_2_left),
                getString(R.string.fuel_info_first_2_right)
            )
        )
        adapter.items.add(
            TwoTextItem(
                getString(R.string.fuel_info_first_3_left),
                getString(R.string.fuel_info_first_3_right)
            )
        )

        adapter.items.add(
            BigHeaderItem(
                getString(R.string.fuel_info_second_big),
                getString(R.string.fuel_info_second_small)
            )
        )
        adapter.items.add(HeaderItem(getString(R.string.fuel_info_second_header)))
        adapter.items.add(
            TwoTextItem(
                getString(R.string.fuel_info_second_1_left),
                getString(R.string.fuel_info_second_1_right)
            )
        )

        adapter.items.add(SmallTextItem(getString(R.string.fuel_info_footer)))
        // The button gets ITEM_ID_OK so that handleItemClick can recognise its click and close the
        // screen.
        adapter.items.add(ButtonItem(ITEM_ID_OK, getString(R.string.fuel_info_ok_button)))

        adapter.installOn(findViewById(R.id.scrollable_layout), layoutInflater)
    }

    companion object {
        private const val ITEM_ID_OK = 1
    }

    fun handleItemClick(item: BaseItem?) {
        // A null item or any other id matches no branch, so those clicks are ignored.
        when (item?.id) {
            ITEM_ID_OK -> finish()
        }
    }
}
