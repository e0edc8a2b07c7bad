/*
 * Shows a swipeable pager of car models for one city and, below it, a form with the current
 * model's price, included mileage, age and experience, transmission and a select button.
 * onActivityCreated creates the injected view model and the pager adapter. onStart then asks for
 * models and cities and attaches observers, whose results fill the pager and rebuild the form
 * through refresh; onStop detaches them. Page swipes and city picks update position and curCity,
 * and form clicks open the price or order screen with models[position].
 */
package tech.selrilin.kickapp.ui.prime

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.ErrorCode
import tech.selrilin.kickapp.model.PrimeCity
import tech.selrilin.kickapp.model.PrimeModel
import tech.selrilin.kickapp.model.User
import tech.selrilin.kickapp.ui.profile.MyAdapter
import tech.selrilin.kickapp.ui.profile.MyAdapter.ItemsTypes
import tech.selrilin.kickapp.ui.profile.WebViewActivity
import tech.selrilin.kickapp.utils.AlertManager
import tech.selrilin.kickapp.utils.FormatsStorage

class PrimeFragment : Fragment(), MyAdapter.OnFormItemListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Built once per fragment; refresh clears, refills and reinstalls it on scrollable_layout on
     * every call, so the form always reflects the latest model.
     */
    private val adapter = MyAdapter()
    private lateinit var carImageAdapter: CarPagerAdapter
    var cities: ArrayList<PrimeCity>? = null
    lateinit var mViewModel: PrimeViewModel
    private var models: ArrayList<PrimeModel>? = null
    /**
     * Index of the last selected pager page, set only by onPageSelected; onFormItemClick uses it
     * to choose which model to pass on.
     */
    private var position: Int = 0
    /**
     * Id 1 is the starting value; the cities observer shows the first loaded city's name only
     * while curCity.id is still 1, and onMenuItemClick replaces it.
     */
    var curCity: PrimeCity = PrimeCity(1, "Москва")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The adapter gets the inflater here, before the view exists, because refresh later needs
        // it to build the form rows.
        adapter.setLayoutInflater(layoutInflater)
        return inflater.inflate(R.layout.fragment_prime, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a limit of 100, pages up to 100 positions away from the current one stay alive
        // instead of being destroyed during swipes.
        requireView().findViewById<ViewPager>(R.id.viewPager).setOffscreenPageLimit(100)
        requireView().findViewById<ViewPager>(R.id.viewPager).setPageMargin(getResources().getDimensionPixelOffset(R.dimen.view_pager));

        requireView().findViewById<ImageView>(R.id.docBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.extraTitle, "Условия")
                intent.putExtra(WebViewActivity.extraURL, "https://rental.example/pdf/viewer.html?file=%2Frental_terms.pdf")
                startActivity(intent)
            }
        })
    }

    /**
     * Precondition: getCurUser() and its status must be non-null because of the !! operators. A
     * null primeModel still builds the form, but string templates render its missing fields as the
     * text "null".
     */
    fun refresh(primeModel: PrimeModel?) {
        val curUser = mViewModel.getCurUser()
        val status = curUser!!.status!!

        val item = MyAdapter.ListItem(ItemsTypes.BUTTON, "ВЫБРАТЬ").setID(ITEM_ID_SELECT)
        // The select button is enabled only for an ACTIVE user; all other statuses leave it
        // disabled.
        item.setEnabled(status == User.UserStatus.ACTIVE)

        val list = arrayListOf(
                MyAdapter.ListItem(ItemsTypes.HEADER, "АРЕНДА АВТОМОБИЛЯ"),
                MyAdapter.ListItem(ItemsTypes.TWO_TV_NARROW, "Стоимость").setID(ITEM_ID_PRICE)
                        .setUserText(FormatsStorage.minCostPerDayFormat.format(primeModel?.price?.let { it.size.minus(1) }?.let { primeModel?.price?.get(it)?.price?.div(100) })),
                MyAdapter.ListItem(ItemsTypes.LABEL_TEXT, "Включено").setID(ITEM_ID_INCLUDED)
                        .setUserText("${primeModel?.mileageIncluded}"),
                MyAdapter.ListItem(ItemsTypes.LABEL_TEXT, "Возраст и стаж").setID(ITEM_ID_AGE)
                        .setUserText("${primeModel?.ageAndExp}"),
                MyAdapter.ListItem(ItemsTypes.LABEL_TEXT, "Коробка передач").setID(ITEM_ID_TRANSMISSION)
                        .setUserText("${primeModel?.transmissionType}"),
                item
        )
        val layout = requireView().findViewById<LinearLayout>(R.id.scrollable_layout)
        // When the view has no such layout, the form is left unchanged.
        if (layout != null) {
            adapter.reset()
            adapter.setItems(list)
            adapter.installOn(layout)
            adapter.setOnItemClickListener(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment and is injected before onStart calls getModels
        // and getCities on it.
        mViewModel = ViewModelProviders.of(this).get(PrimeViewModel::class.java)

        App.getInstance().getComponent().inject(mViewModel)

        carImageAdapter = CarPagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = carImageAdapter
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Rebuilds the form for the newly selected page; while models is still null, this
            // becomes refresh(null).
            override fun onPageSelected(position: Int) {
                this@PrimeFragment.position = position
                refresh(models?.get(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setModelsObserver() {
        // The observer is bound to the fragment, and onStop removes it so that calling this again
        // in onStart does not stack listeners.
        mViewModel.getModelsResult().observe(this, object : Observer<PrimeModelsResult> {
            override fun onChanged(result: PrimeModelsResult?) {
                if (result == null) return

                // Success and error are checked independently, so a result that carries both is
                // handled both ways.
                if (result.success != null) {
                    models = result.success!!.models
                    carImageAdapter.setData(models)

                    // After new data arrives, the form shows model 0; with an empty list, the form
                    // keeps its previous content.
                    if (result.success!!.models.size > 0) refresh(result.success!!.models.get(0))
                }
                if (result.error != null) {
                    when (result.error!!.errorCode) {
                        ErrorCode.USER_NOT_AUTHED -> {
                            refresh(null)
                        }
                        else -> {
                            // Falls back to the first model of the last cached result and then
                            // shows the error message.
                            refresh(mViewModel.getLastModels()?.models?.get(0))
                            AlertManager.showErrorAlert(context, result.error!!.errorMessage)
                        }
                    }
                }
            }
        })
    }

    private fun setCitiesObserver() {
        mViewModel.getCitiesResult().observe(this, object : Observer<PrimeCitiesResult> {
            override fun onChanged(result: PrimeCitiesResult?) {
                if (result == null) return

                if (result.success != null) {
                    cities = result.success!!.cities

                    // The label is filled from getLastCities() rather than result.success.
                    if (curCity.id == 1) requireView().findViewById<TextView>(R.id.tv_city).text = mViewModel.getLastCities()?.cities?.get(0)?.name

                    // The click listener is set again on every success. The popup is built from
                    // the cities field when clicked, so it always lists the latest cities.
                    requireView().findViewById<LinearLayout>(R.id.llCity).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (this@PrimeFragment.context != null) {
                                val popupMenu = PopupMenu(this@PrimeFragment.context!!, requireView().findViewById<LinearLayout>(R.id.llCity))
                                cities?.forEach {
                                    popupMenu.menu.add(it.name)
                                }
                                popupMenu.setGravity(Gravity.START);
                                popupMenu.setOnMenuItemClickListener(this@PrimeFragment)
                                popupMenu.show()
                            }
                        }
                    })
                }
                if (result.error != null) {
                    when (result.error!!.errorCode) {
                        ErrorCode.USER_NOT_AUTHED -> {
                            refresh(null)
                        }
                        else -> {
                            // On failure, the label falls back to the first cached city.
                            requireView().findViewById<TextView>(R.id.tv_city).text = mViewModel.getLastCities()?.cities?.get(0)?.name
                            AlertManager.showErrorAlert(context, result.error!!.errorMessage)
                        }
                    }
                }
            }
        })
    }


    override fun onStart() {
        super.onStart()

        // Returns the pager to the first page before new models arrive.
        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)

        // Reloads for curCity, so a city picked before the fragment stopped is requested again.
        mViewModel.getModels(curCity.id)
        mViewModel.getCities()

        // The observers are attached after the requests are made; LiveData still delivers any
        // value already held once the observer becomes active.
        setModelsObserver()
        setCitiesObserver()
    }

    override fun onStop() {
        super.onStop()

        mViewModel.getModelsResult().removeObservers(this)
        mViewModel.getCitiesResult().removeObservers(this)
        // Errors other than 301 are cleared so they are not shown again on the next start
        if (mViewModel.getModelsResult().value?.error != null && mViewModel.getModelsResult().value!!.error!!.errorCode != ErrorCode.USER_NOT_AUTHED) mViewModel.getModelsResult().value = null
        // Successful results are kept, so they are shown again as soon as the observers reattach
        // on the next start.
        if (mViewModel.getCitiesResult().value?.error != null && mViewModel.getCitiesResult().value!!.error!!.errorCode != ErrorCode.USER_NOT_AUTHED) mViewModel.getCitiesResult().value = null
    }

    companion object {
        fun newInstance(): PrimeFragment {
            return PrimeFragment()
        }

        /**
         * These ids are matched in onFormItemClick; only PRICE and SELECT lead anywhere.
         */
        const val ITEM_ID_PRICE = 1
        const val ITEM_ID_INCLUDED = 2
        const val ITEM_ID_AGE = 3
        const val ITEM_ID_TRANSMISSION = 4
        const val ITEM_ID_SELECT = 5
    }

    /**
     * Both actions pass models[position] under the key "model" and do nothing until models have
     * loaded.
     */
    override fun onFormItemClick(item: MyAdapter.ListItem) {
        when (item.getId()) {
            ITEM_ID_PRICE -> {
                if (models != null) {
                    val intent = Intent(this.context, PrimePricesActivity::class.java)
                    intent.putExtra("model", models?.get(position))
                    startActivity(intent)
                }
            }
            ITEM_ID_SELECT -> {
                if (models != null) {
                    val intent = Intent(this.context, PrimeOrderActivity::class.java)
                    intent.putExtra("model", models?.get(position))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The city is found by comparing its name with the menu title. Each matching city reloads
     * models and updates the label, so with duplicate names the last match becomes curCity.
     * Returning true marks the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        cities!!.forEach {
            if (it.name == item?.title) {
                mViewModel.getModels(it.id)
                requireView().findViewById<TextView>(R.id.tv_city).text = it.name
                curCity = it
            }
        }

        return true
    }
}
