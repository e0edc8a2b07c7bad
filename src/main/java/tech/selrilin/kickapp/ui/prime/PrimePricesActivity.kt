package tech.selrilin.kickapp.ui.prime

import android.os.Bundle

import tech.selrilin.kickapp.databinding.ActivityPrimePricesBinding
import tech.selrilin.kickapp.model.PrimeModel
import tech.selrilin.kickapp.ui.carinfo.ActivityWithExitButton
import tech.selrilin.kickapp.ui.profile.MyAdapter
import tech.selrilin.kickapp.utils.FormatsStorage

/**
 * Lists the per-day price of each rental period tier of the PrimeModel passed in extra "model".
 */
class PrimePricesActivity : ActivityWithExitButton() {

    private val adapter = MyAdapter()
    private lateinit var binding: ActivityPrimePricesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrimePricesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A PrimeModel must be passed in "model", because a missing extra makes this cast throw.
        val primeModel = intent.getSerializableExtra("model") as PrimeModel
        supportActionBar?.title = primeModel.name

        // Set before setItems and installOn, which inflate the rows with it.
        adapter.setLayoutInflater(layoutInflater)

        // One row per tier: its name and its price per day (prices are in hundredths).
        val items = ArrayList<MyAdapter.ListItem>()
        // Rows follow the order of primeModel.price.
        for (price in primeModel.price) {
            items.add(
                MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, price.name)
                    .setUserText(FormatsStorage.costPerDayFormat.format(price.price / 100))
            )
        }

        adapter.setItems(items)
        adapter.installOn(binding.scrollableLayout)
    }
}
