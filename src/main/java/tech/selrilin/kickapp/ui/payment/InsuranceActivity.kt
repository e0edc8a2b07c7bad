/*
 * Shows the insurance screen, where the user picks one of the offered insurance options and either
 * buys it or cancels the current insurance through InsuranceViewModel. onCreate reads two integer
 * flags from the intent and sets up the single action button with setButtonProps. It then requests
 * the option list and shows each option as a radio row through MyAdapter. Pressing the button
 * shows a loading panel and calls buyInsurance with the checked option's id, or calls
 * cancelInsurance. The outcome arrives on insuranceResult, which is observed only between onStart
 * and onStop and passes the new active and prolongation values back into setButtonProps.
 */
package tech.selrilin.kickapp.ui.payment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.ErrorCode
import tech.selrilin.kickapp.model.InsuranceItem
import tech.selrilin.kickapp.ui.carinfo.ActivityWithExitButton
import tech.selrilin.kickapp.ui.custom.LoadingPanel
import tech.selrilin.kickapp.ui.profile.MyAdapter
import tech.selrilin.kickapp.utils.AlertManager
import tech.selrilin.kickapp.utils.FormatsStorage

/**
*должно быть параметром
 * TAG_ACTIVE
 * TAG_PROLONGATION
 * ------
 * TAG_ACTIVE = 1 TAG_PROLONGATION = 1 - кнопка отключить красным
* TAG_ACTIVE = 0 TAG_PROLONGATION = 1 - кнопка отключить красным
* TAG_ACTIVE = 0 TAG_PROLONGATION = 0 - кнопка подключить оранжевым
* TAG_ACTIVE = 1 TAG_PROLONGATION = 0 - кнопка подключить/серым/disabled
 * -----
 * TAG_PROLONGATION - пролонгация - если 0, то его можно продлевать
* TAG_ACTIVE = если 0, то страховка не оформлена
 */


class InsuranceActivity : ActivityWithExitButton(), MyAdapter.OnFormItemListener {

    companion object {
        const val TAG_ACTIVE = "TAG_ACTIVE"
        const val TAG_PROLONGATION = "TAG_PROLONGATION"
        /**
         * ID given to the first option row; the buy click handler counts upward from this same
         * value, so both places must use it.
         */
        private const val ITEM_ID_INSURANCE_ITEM : Int = 1000
    }

    private lateinit var mViewModel: InsuranceViewModel
    private val adapter: MyAdapter = MyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance)
        mViewModel = ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
        App.getInstance().component.inject(mViewModel)

        // Both flags default to 1 when the extra is missing, which takes the prolongation branch
        // of setButtonProps and shows the red cancel button.
        val active = intent.getIntExtra(TAG_ACTIVE, 1)
        val prolongation = intent.getIntExtra(TAG_PROLONGATION, 1)

        setButtonProps(active, prolongation)

        adapter.setLayoutInflater(layoutInflater)


        // The request is sent before the observer is attached; LiveData hands its latest value to
        // an observer once the activity is started, so a result that is already set is still
        // received.
        mViewModel.getInsuranceItems()
        mViewModel.insuranceItemsResult.observe(this, object : Observer<InsuranceItemsResult> {
            override fun onChanged(insuranceItemsResult: InsuranceItemsResult?) {
                if (insuranceItemsResult == null) {
                    return
                }
                val loadingView = findViewById<ProgressBar>(R.id.progressBar)
                // The spinner is hidden for every non-null result, both success and error.
                loadingView?.setVisibility(View.GONE)
                if (insuranceItemsResult.success != null) {

                    val list = ArrayList<MyAdapter.ListItem>()



                    val items = insuranceItemsResult.success?.insuranceItems

                    if (items != null) {
                        // The header is added only when options exist; with a null or empty list
                        // the adapter is still reset and given an empty list below.
                        if (items.size > 0) {
                            list.add( MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.payment_insurance_activity_header)))

                            // Item IDs start at ITEM_ID_INSURANCE_ITEM so the selection can be found again by ID
                            var count = ITEM_ID_INSURANCE_ITEM
                            for (item in items) {
                                // cost is an int divided by 100 before formatting, so the remainder
                                // is dropped, for example 12345 shows as 123.
                                list.add( MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXT_RADIO, (FormatsStorage.intCostFormat.format(item.cost/100)) )
                                    .setUserText( item.name.toString() )
                                    .setTag_2(item)
                                    .setID(count))
                                count++
                            }

                        }

                    }


                    adapter.reset()
                    adapter.setItems(list)
                    adapter.installOn(findViewById<ViewGroup>(R.id.scrollable_layout))
                    adapter.setOnItemClickListener(this@InsuranceActivity)

                }
                // Success and error are checked separately, so a result carrying both fills the
                // list and also shows the alert.
                if (insuranceItemsResult.error != null) {
                    AlertManager.showErrorAlert(this@InsuranceActivity, insuranceItemsResult.error!!.errorMessage)
                }
            }
        } )

        val content = findViewById<TextView>(R.id.content)
        content.text = getString(R.string.insurance_deatil_text)

    }

    /**
     * Chooses the button state from the two flags. With prolongation 1 it is the red cancel button
     * whatever active is; with 0/0 it is the orange buy button; with active 1 and prolongation 0
     * it is gray and disabled. Both enabled branches replace the button's click listener, while
     * the disabled branch leaves the previous listener in place.
     */
    private fun setButtonProps(active: Int, prolongation: Int) {
        if (prolongation == 1) {
            findViewById<AppCompatButton>(R.id.button).isEnabled = true
            findViewById<AppCompatButton>(R.id.button).background = resources.getDrawable(R.drawable.button_background_red)
            findViewById<AppCompatButton>(R.id.button).text = resources.getString(R.string.insurance_disable)

            findViewById<AppCompatButton>(R.id.button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val loadingView = findViewById<LoadingPanel>(R.id.loadingPanel)
                    loadingView?.setVisibility(View.VISIBLE)
                    mViewModel.cancelInsurance()
                }
            })

        } else {
            if (active == 0) {
                findViewById<AppCompatButton>(R.id.button).isEnabled = true
                findViewById<AppCompatButton>(R.id.button).background = resources.getDrawable(R.drawable.button_background_orange)
                findViewById<AppCompatButton>(R.id.button).text = resources.getString(R.string.insurance_enable)

                findViewById<AppCompatButton>(R.id.button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Stays -1 and is sent to buyInsurance as is when no row is checked.
                        var idCheckedItem = -1

                        var count = ITEM_ID_INSURANCE_ITEM;
                        var item = adapter.getItemByID(count)

                        // Walks the IDs 1000, 1001, … until getItemByID returns null, so three
                        // options use 1000–1002 and the loop ends at 1003. If more than one row
                        // reports checked, the last one wins.
                        while (item != null){

                            if (item.checked){
                                // The cast depends on tag_2 holding the InsuranceItem attached
                                // when the rows were built.
                                idCheckedItem = (item.tag_2 as InsuranceItem).id
                            }

                            count++;
                            item = adapter.getItemByID(count)

                        }

                        val loadingView = findViewById<LoadingPanel>(R.id.loadingPanel)
                        loadingView?.setVisibility(View.VISIBLE)
                        mViewModel.buyInsurance(idCheckedItem)


                    }
                })
            } else {
                findViewById<AppCompatButton>(R.id.button).isEnabled = false
                findViewById<AppCompatButton>(R.id.button).background = resources.getDrawable(R.drawable.button_background_gray)
                findViewById<AppCompatButton>(R.id.button).text = resources.getString(R.string.insurance_enable)
            }
        }
    }

    private fun setInsuranceObserver() {
        mViewModel.insuranceResult.observe(this, object : Observer<InsuranceResult> {
            override fun onChanged(insuranceResult: InsuranceResult?) {
                if (insuranceResult == null) {
                    return
                }
                val loadingView = findViewById<LoadingPanel>(R.id.loadingPanel)
                loadingView?.setVisibility(View.GONE)
                if (insuranceResult.success != null) {
                    // A missing active or prolongation value falls back to 0, and 0/0 shows the
                    // orange buy button.
                    setButtonProps( insuranceResult.success?.insurance?.active ?: 0, insuranceResult.success?.insurance?.prolongation ?: 0)
                }
                if (insuranceResult.error != null) {
                    val errorCode: Int? = insuranceResult.error?.errorCode

                    // Error code 301 is not shown to the user
                    if (errorCode == null || errorCode != ErrorCode.USER_NOT_AUTHED) {
                        AlertManager.showErrorAlert(this@InsuranceActivity, insuranceResult.error?.errorMessage)
                    }
                }
            }
        } )

    }

    override fun onStart() {
        super.onStart()
        // The observer is attached on each start and removed again in onStop, so only one is
        // registered at a time.
        setInsuranceObserver()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.insuranceResult.removeObservers(this);
        // Clearing the value stops the next onStart from delivering an old result again and
        // reapplying a stale button state; the observer returns early on null.
        mViewModel.insuranceResult?.value = null
    }

    /**
     * Row clicks need no handling here, because the buy button reads each row's checked state
     * straight from the adapter.
     */
    override fun onFormItemClick(item: MyAdapter.ListItem) {
    }
}
