/*
 * Drives a booking form for renting the PrimeModel received in the intent: it builds form rows
 * through MyAdapter, loads the model's options through PrimeOrderViewModel and, after the user
 * confirms, submits a PrimeRentModel. Costs are kept as integers and divided by 100 only for
 * display, and totalCost is the running sum shown on the pay button. The date pickers, the time
 * picker and the option switches each change startDate, endDate, daysCount, optionIds or
 * totalCost, then push new text into the adapter rows. The list is first built without options or
 * a button, and is rebuilt once the options request answers successfully.
 */
package tech.selrilin.kickapp.ui.prime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.PrimeModel
import tech.selrilin.kickapp.model.PrimeOption
import tech.selrilin.kickapp.model.PrimeRentModel
import tech.selrilin.kickapp.ui.carinfo.ActivityWithExitButton
import tech.selrilin.kickapp.ui.custom.LoadingPanel
import tech.selrilin.kickapp.ui.profile.MyAdapter
import tech.selrilin.kickapp.utils.AlertManager
import tech.selrilin.kickapp.utils.FormatsStorage

/**
 * Receives row clicks from MyAdapter through onFormItemClick, while dialog callbacks, switch
 * listeners and LiveData observers change the fields below.
 */
class PrimeOrderActivity: ActivityWithExitButton(), MyAdapter.OnFormItemListener {


    private val adapter = MyAdapter()
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    /**
     * Running total in the same units as the server prices; the UI divides by 100, so 1250000
     * shows as 12500 ₽. It starts as the tier price times daysCount.
     */
    private var totalCost = 0

    /**
     * Rental length in whole days; the default of 2 places the first end date two days after the
     * start and picks the first price tier.
     */
    private var daysCount = 2

    private lateinit var primeModel: PrimeModel

    /**
     * Ids of switched-on options, delivery included, in the order they were switched on; this list
     * is what the rent request carries.
     */
    private val optionIds = ArrayList<Int>()
    /**
     * Last list passed to refresh; it stays null until the request succeeds, and its first entry
     * is handled as delivery.
     */
    private var options: ArrayList<PrimeOption>? = null

    /**
     * Rows shown whether or not options have loaded; refresh copies them into every new list, so
     * they always take positions 0 to 3.
     */
    private lateinit var staticItems: ArrayList<MyAdapter.ListItem>

    private lateinit var mViewModel: PrimeOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prime_order)
        // The cast throws if the extra is missing or has another type; primeModel must be set
        // before the tier lookup on the next line.
        primeModel = intent.getSerializableExtra("model") as PrimeModel
        totalCost = getPriceByDaysCount() * daysCount
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = primeModel.name
        }


        // Start must be generated before end, because generateEndDate adds daysCount to startDate.
        generateStartDate()
        generateEndDate()

        mViewModel = ViewModelProviders.of(this).get(PrimeOrderViewModel::class.java)
        App.getInstance().component.inject(mViewModel)

        adapter.setLayoutInflater(layoutInflater)

        // The trailing setID calls carry the ids that setDates, getPrimeRentModel and
        // onFormItemClick use to find these rows.
        val items = arrayOf(
                MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, "БРОНИРОВАНИЕ"),
                MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, "Аренда с").setID(6).setUserText(getFormattedDate(startDate)).setID(
                    ITEM_ID_START
                ),
                MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, "Аренда по").setID(7).setUserText(getFormattedDate(endDate)).setID(
                    ITEM_ID_END
                ),
                MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, "ПЕРЕДАЧА АВТОМОБИЛЯ")
        )

        staticItems = arrayListOf(*items)

        // Needs staticItems and mViewModel already set, since it calls refresh(null) at once and
        // then observes the view model.
        setObserver()

        mViewModel.getOptions(primeModel.id)
        // At this point the list has no button row yet, so the label only appears after options
        // arrive.
        updateTotalCostOnButton()
    }

    /**
     * Rebuilds the whole form: the static rows, then, if options is non-null, a delivery switch
     * and address field for options[0], an options header, one switch per remaining option and the
     * pay button. With three options, positions 4 to 9 are delivery, address, header, option 1,
     * option 2 and button.
     */
    private fun refresh(options: ArrayList<PrimeOption>?) {


        val listItems = arrayListOf<MyAdapter.ListItem>()
        listItems.addAll(staticItems)

        // Stored so that updateTotalCost can reprice the chosen options later.
        this.options = options
        options?.let {
            for((i, option) in it.withIndex()) {
                if(i == 0) {
                    val items = arrayOf(
                            MyAdapter.ListItem(MyAdapter.ItemsTypes.TWO_TV_SWITCH, option.name).setUserText(FormatsStorage.intCostFormat.format(option.cost/100)).setID(ITEM_ID_NEED_DELIVERY),
                            MyAdapter.ListItem(MyAdapter.ItemsTypes.EDITTEXT, "Адрес доставки").setID(ITEM_ID_ADDRESS),
                            MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, "ОПЦИИ")
                    )
                    listItems.addAll(items)
                } else {
                    var costText = FormatsStorage.intCostFormat.format(option.cost/100)
                    // Any payOnce value other than 1 is labelled with the per-day format.
                    if(option.payOnce != 1) costText = FormatsStorage.costPerDayFormat.format(option.cost/100)
                    listItems.add(
                            MyAdapter.ListItem(MyAdapter.ItemsTypes.TWO_TV_SWITCH, option.name).setUserText(costText)
                    )
                }
            }
            // The button exists only once options are known, so an order can't be placed before
            // they load.
            listItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.BUTTON, getButtontext()).setID(ITEM_ID_BUTTON))
        }

        val ll = findViewById<LinearLayout?>(R.id.scrollableLayout)
        ll?.let {
            adapter.reset()
            adapter.setItems(listItems)
            adapter.installOn(ll)
            adapter.setOnItemClickListener(this)
            if(options != null) {
                // the address field (position 5) stays hidden until delivery (position 4) is switched on
                adapter.getItem(5).view?.visibility = View.GONE
                val deliveryOption = options[0]
                val needDeliveryView = adapter.getItem(4).view
                // Relies on each TWO_TV_SWITCH row having an inflated view with a switch_view
                // child; the !! throws if the row has no view.
                val needDelivery = needDeliveryView!!.findViewById<SwitchCompat>(R.id.switch_view)
                needDelivery.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        if(needDelivery.isChecked) {
                            optionIds.add(deliveryOption.id)
                            // Delivery is charged once, not per day, the same way updateTotalCost
                            // counts it.
                            totalCost += deliveryOption.cost
                            adapter.getItem(5).view?.visibility = View.VISIBLE
                        } else {
                            optionIds.remove(deliveryOption.id)
                            totalCost -= deliveryOption.cost
                            adapter.getItem(5).view?.visibility = View.GONE
                        }
                        updateTotalCostOnButton()
                    }
                })
                for((i, option) in options.withIndex()) {
                    if (i != 0) {
                        // option rows follow the static items, delivery switch, address field and options header
                        val optionView = adapter.getItem(6+i).view
                        val optionSwitch = optionView!!.findViewById<SwitchCompat>(R.id.switch_view)
                        optionSwitch.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
                            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                                // A payOnce of 0 means per day: a cost of 50000 over 3 days adds
                                // 150000, and any other value adds the cost once. The amount uses
                                // daysCount at toggle time, so switching off after a date change
                                // subtracts what updateTotalCost counted.
                                val total = if(option.payOnce == 0) {
                                    option.cost * daysCount
                                } else {
                                    option.cost
                                }
                                if(optionSwitch.isChecked) {
                                    optionIds.add(option.id)
                                    totalCost += total
                                } else {
                                    optionIds.remove(option.id)
                                    totalCost -= total
                                }
                                updateTotalCostOnButton()
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Rewrites the button label from totalCost; when getItemByID finds no button row, the let
     * block is skipped.
     */
    private fun updateTotalCostOnButton() {
        adapter.getItemByID(ITEM_ID_BUTTON)?.let {
            it.setText(getButtontext())
            adapter.refreshView(it)
        }
    }

    /**
     * Integer division drops the last two digits: 1250099 shows as 12500.
     */
    private fun getButtontext() = "ОПЛАТИТЬ ${totalCost/100} ₽"


    private fun setObserver() {
        refresh(null)
        mViewModel.optionsResult.observe(this, Observer<PrimeOptinsResult?> {
            // Null results carry nothing to show, so the progress bar stays as it is.
            it ?: return@Observer
            val progressBar = findViewById<ProgressBar>(R.id.progressBar)
            progressBar.visibility = View.GONE
            if(it.success != null) {
                refresh(it.success!!.options)
            }
            if(it.error != null) {
                AlertManager.showErrorAlert(this, it.error!!.errorMessage)
            }
        })

        mViewModel.primeOrderResult.observe(this, Observer<PrimeOrderResult?> {
            it ?: return@Observer
            val loadingPanel = findViewById<LoadingPanel>(R.id.loading_panel)
            loadingPanel.visibility = View.GONE
            // The dialog can't be cancelled, so OK, which finishes the activity, is the only way
            // out.
            if(it.success != null) {
                val alert = AlertDialog.Builder(this).setMessage("Заказ принят. Менеджер свяжется с вами в ближайшее время")
                        .setPositiveButton("ОК", object: DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                finish()
                            }

                        }).setCancelable(false).create()
                AlertManager.showAlert(alert)
            }
            if(it.error != null) {
                AlertManager.showErrorAlert(this, it.error!!.errorMessage)
            }
        })

    }

    /**
     * Only the start row, the end row and the button react; every other id falls through.
     */
    override fun onFormItemClick(item: MyAdapter.ListItem) {
        when(item.id) {
            ITEM_ID_START -> callStartDatePicker()
            ITEM_ID_END -> callEndDatePicker()
            ITEM_ID_BUTTON -> {
                val alert = AlertDialog.Builder(this).setMessage("Подтверждаете заказ?")
                        .setPositiveButton("Да", object: DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                                // The request goes out only after confirmation; the loading panel
                                // stays until primeOrderResult delivers a success or an error.
                                mViewModel.startPrimeRent(getPrimeRentModel())
                                val loadingPanel = findViewById<LoadingPanel>(R.id.loading_panel)
                                loadingPanel.visibility = View.VISIBLE
                            }
                        }).setNegativeButton("Нет", object: DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                            }
                        }).setCancelable(true).create()
                AlertManager.showAlert(alert)
            }
        }
    }

    private fun callStartDatePicker() {
        val cal = Calendar.getInstance()
        cal.time = startDate

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(this, object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // Only the date fields change, so the hour and minute chosen before carry over
                // until the time picker runs.
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                cal.set(Calendar.MONTH, month)
                cal.set(Calendar.YEAR, year)
                startDate = cal.time
                // Order matters: compareDates may push endDate forward, updateDaysCount then
                // prices the corrected range, and setDates shows both dates.
                compareDates()
                updateDaysCount()
                setDates()
                // The time picker follows the date picker, and its handler refreshes the displayed
                // dates again.
                callStartTimePicker()
            }

        }, year, month, day)
        // Dates before the current moment can't be picked.
        dpd.datePicker.minDate = Date().time
        dpd.show()
    }

    /**
     * Keeps the end more than one day after the start: if start plus one day is not before end,
     * end becomes start plus two days. For a start on the 5th at 00:00 and an end on the 6th at
     * 00:00, start plus one day is the 6th, not before end, so end moves to the 7th at 00:00.
     */
    private fun compareDates() {
        val startCal = Calendar.getInstance()
        startCal.time = startDate

        val endCal = Calendar.getInstance()
        endCal.time = endDate

        startCal.add(Calendar.DAY_OF_MONTH, 1)

        if(!startCal.before(endCal)) {
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            calendar.add(Calendar.DAY_OF_MONTH, 2)
            endDate = calendar.time
        }

    }

    private fun callEndDatePicker() {
        val cal = Calendar.getInstance()
        cal.time = endDate

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(this, object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                cal.set(Calendar.MONTH, month)
                cal.set(Calendar.YEAR, year)
                endDate = cal.time
                // The end keeps its old time of day; only its date changes here.
                updateDaysCount()
                setDates()
            }

        }, year, month, day)
        val startCal = Calendar.getInstance()
        startCal.time = startDate
        // The earliest end offered is two days after the start, matching the default length.
        startCal.add(Calendar.DAY_OF_MONTH, 2)
        dpd.datePicker.minDate = startCal.time.time
        dpd.show()
    }

    /**
     * Copies the chosen hour and minute onto startDate, then through updateEndDateTime onto
     * endDate, so both ends share a time of day.
     */
    private fun callStartTimePicker() {
        val cal = Calendar.getInstance()
        cal.time = this.startDate
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val min = cal.get(Calendar.MINUTE)
        TimePickerDialog(this, object: TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cal.set(Calendar.MINUTE, minute)
                startDate = cal.time
                updateEndDateTime()
                setDates()
            }

        }, hour, min, true).show()
    }

    /**
     * DAYS.convert truncates, so a 47-hour span gives 1 day and a 48-hour span gives 2; the total
     * and the button label are then recomputed.
     */
    private fun updateDaysCount() {
        val diff = endDate.time - startDate.time
        daysCount = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
        updateTotalCost()
        updateTotalCostOnButton()
    }

    /**
     * Recomputes the total from scratch so per-day options follow a changed daysCount; toggle
     * listeners only add or subtract deltas. Delivery, the first option, is charged once, as its
     * toggle charges it.
     */
    private fun updateTotalCost() {
        var total = getPriceByDaysCount() * daysCount
        options?.let {
            for(option in it) {
                if(optionIds.contains(option.id)) {
                    total += if(option.payOnce == 0 && option !== it[0]) option.cost * daysCount else option.cost
                }
            }
        }
        totalCost = total
    }

    /**
     * Returns the per-day price of the first tier whose inclusive start..end range holds
     * daysCount, otherwise the last tier's price. With tiers 1–3 at 300000 and 4–7 at 250000, 5
     * days gives 250000, and 10 days falls back to 250000. At least one tier must exist for the
     * fallback index.
     */
    private fun getPriceByDaysCount(): Int {
        for(price in primeModel.price) {
            if(daysCount >= price.start && daysCount <= price.end ) {
                return price.price
            }
        }
        return primeModel.price[primeModel.price.size-1].price
    }


    /**
     * Gives endDate the hour and minute of startDate while keeping its own date.
     */
    private fun updateEndDateTime() {
        val endCal = Calendar.getInstance()
        endCal.time = endDate

        val startCal = Calendar.getInstance()
        startCal.time = startDate

        val hour = startCal.get(Calendar.HOUR_OF_DAY)
        val minute = startCal.get(Calendar.MINUTE)

        endCal.set(Calendar.HOUR_OF_DAY, hour)
        endCal.set(Calendar.MINUTE, minute)

        endDate = endCal.time
        setDates()
    }

    /**
     * Sets tomorrow at 00:00; seconds and milliseconds are not cleared and keep the values of the
     * current time.
     */
    private fun generateStartDate() {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        startDate = cal.time
    }

    private fun generateEndDate() {
        val cal = Calendar.getInstance()
        cal.time = startDate
        cal.add(Calendar.DAY_OF_MONTH, daysCount)
        endDate = cal.time
    }

    /**
     * SimpleDateFormat uses the default locale, so month names follow the device language; each
     * call creates a new formatter.
     */
    private fun getFormattedDate(date: Date): String {
        val format = SimpleDateFormat("dd MMMM, HH:mm")
        return format.format(date)
    }

    /**
     * Writes both dates into their rows; a row the adapter doesn't hold is skipped.
     */
    private fun setDates() {
        adapter.getItemByID(ITEM_ID_START)?.let {
            it.setUsertext(getFormattedDate((startDate)))
            adapter.refreshView(it)
        }

        adapter.getItemByID(ITEM_ID_END)?.let {
            it.setUsertext(getFormattedDate((endDate)))
            adapter.refreshView(it)
        }
    }

    /**
     * Collects the request fields; deliveryAddr is read from the address row even when the
     * delivery switch is off.
     */
    private fun getPrimeRentModel(): PrimeRentModel {
        val model = PrimeRentModel()
        model.carModelId = primeModel.id
        model.options = optionIds
        model.startDate = startDate
        model.finishDate = endDate
        model.deliveryAddr = adapter.getItemByID(ITEM_ID_ADDRESS)?.usertext
        return model
    }


    /**
     * Ids matched by getItemByID and onFormItemClick; they differ from list positions, which
     * refresh and its listeners use directly.
     */
    companion object {
        const val ITEM_ID_START = 1
        const val ITEM_ID_END = 2
        const val ITEM_ID_NEED_DELIVERY = 3
        const val ITEM_ID_ADDRESS = 4
        const val ITEM_ID_BUTTON = 5
    }
}
