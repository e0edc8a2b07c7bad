/*
 * A filter settings screen. onCreate reads the current Filter from a FiltersViewModel, builds
 * header, switch and fuel slider rows seeded from it, and installs them into a scrollable layout.
 * Switch and slider rows carry fixed IDs. onPause looks the rows up by those IDs, writes their
 * state back into the same Filter and passes it to the view model. Changes are therefore saved
 * each time the screen leaves the foreground.
 */
package tech.selrilin.kickapp.ui.filters

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.Filter
import tech.selrilin.kickapp.ui.carinfo.BaseAdapter
import tech.selrilin.kickapp.ui.carinfo.HeaderItem
import tech.selrilin.kickapp.ui.carinfo.SliderItem
import tech.selrilin.kickapp.ui.carinfo.SwitchItem
import tech.selrilin.kickapp.ui.profile.MyAdapter

class FiltersActivity : AppCompatActivity() {

    private var progressBar: ProgressBar? = null
    private lateinit var mViewModel: FiltersViewModel
    private var filter: Filter = Filter()

    internal var adapter: MyAdapter? = null

    companion object {
        /**
         * onPause finds rows by these IDs, so each one must be unique among the items.
         */
        private const val ITEM_ID_ZONE_RENT: Int = 1
        private const val ITEM_ID_ZONE_FINISH: Int = 2
        private const val ITEM_ID_DOTS: Int = 3
        private const val ITEM_ID_FUEL_FILTER: Int = 5
        private const val ITEM_ID_CARS: Int = 10
    }

    private val itemsAdapter = BaseAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filters)

        this.mViewModel = ViewModelProviders.of(this).get(FiltersViewModel::class.java)
        // The view model is injected right after it is obtained and before getFilter is called on
        // it.
        App.getInstance().component.inject(mViewModel)

        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        progressBar = findViewById(R.id.progressBar)

        filter = mViewModel.getFilter()

        with (itemsAdapter.items) {
            add(HeaderItem(getString(R.string.filters_geo_zone_header)))
            add(SwitchItem(ITEM_ID_ZONE_RENT, getString(R.string.filters_geo_zone_rent), filter.driveZoneEnabled))
            add(SwitchItem(ITEM_ID_ZONE_FINISH, getString(R.string.filters_geo_zone_finish), filter.finishZoneEnabled))
            add(HeaderItem("ГЕОТОЧКИ"))
            add(SwitchItem(ITEM_ID_DOTS, "Показать геоточки", filter.dotsEnabled))
            add(HeaderItem(getString(R.string.filters_fuel_header)))
            add(SliderItem(ITEM_ID_FUEL_FILTER, filter.minFuel))
        }

        itemsAdapter.installOn(findViewById<ViewGroup>(R.id.scrollable_layout), layoutInflater)

    }

    /**
     * Any menu item, including the home-up arrow enabled in onCreate, only closes the screen;
     * saving happens in onPause.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this.finish()
        return true
    }

    override fun onPause() {
        super.onPause()
        // A missing row falls back to true: if the rent switch were not found, driveZoneEnabled
        // would become true whatever its old value.
        filter.driveZoneEnabled = itemsAdapter.getItemByID(ITEM_ID_ZONE_RENT)?.checked ?: true
        filter.finishZoneEnabled = itemsAdapter.getItemByID(ITEM_ID_ZONE_FINISH)?.checked ?: true
        filter.dotsEnabled = itemsAdapter.getItemByID(ITEM_ID_DOTS)?.checked ?: true
        itemsAdapter.getItemByID(ITEM_ID_FUEL_FILTER)?.let { filter.minFuel = it.value }
        mViewModel.setFilter(filter)
    }

}
