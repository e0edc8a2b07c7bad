/*
 * Shows support contacts for one chosen city and turns taps on them into mail, Telegram link,
 * WhatsApp, FAQ page or intro screen intents. Each onStart shows the progress bar and asks the
 * view model to load support info. The contacts observer then picks the saved city, or the first
 * one, and sets currentCity. The currentCity observer rebuilds the rows through refresh. Tapping
 * the title opens a popup of the loaded cities keyed by city id. Choosing one saves the id and
 * sets currentCity again, and onFormItemClick reads the current city's values only at tap time.
 */
package tech.selrilin.kickapp.ui.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.databinding.ActivitySupportBinding
import tech.selrilin.kickapp.model.CitySupport
import tech.selrilin.kickapp.ui.carinfo.ActivityWithExitButton
import tech.selrilin.kickapp.ui.main.IntroActivityV2
import tech.selrilin.kickapp.ui.profile.MyAdapter
import tech.selrilin.kickapp.ui.profile.WebViewActivity
import tech.selrilin.kickapp.utils.AlertManager

class SupportActivityV2 : ActivityWithExitButton(), MyAdapter.OnFormItemListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Row ids are set in refresh and matched by the when in onFormItemClick, so the values must
     * stay distinct from each other.
     */
    private val ITEM_ID_CALL = 6
    private val ITEM_ID_MESSAGE = 7
    private val ITEM_ID_TELEGRAM_BOT = 8
    private val ITEM_ID_FAQ = 9
    private val FIRST_STEPS = 11
    private lateinit var supportViewModel: SupportViewModel
    lateinit var binding: ActivitySupportBinding
    /**
     * This list is reused and rebuilt from scratch by every refresh call.
     */
    private val staticItems = ArrayList<MyAdapter.ListItem>()
    private var myAdapter: MyAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection fills userRepository, which getSupInfo and citySupport need; both are first
        // reached after onCreate, from onStart and the contacts observer.
        supportViewModel = ViewModelProviders.of(this).get(SupportViewModel::class.java)
        App.getInstance().component.inject(supportViewModel)
        // The adapter starts with no rows; rows arrive only when refresh runs for a selected city.
        myAdapter = MyAdapter(layoutInflater, arrayOf())
        myAdapter?.setOnItemClickListener(this)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        val currentCity = supportViewModel.currentCity
        // This fires on every currentCity set, whether it comes from a contacts result or from a
        // popup choice.
        currentCity.observe(this, Observer { support ->
            binding.cityButton.text = support.city
            binding.title.visibility = View.VISIBLE
            refresh(support)
        })

        supportViewModel.contacts.observe(this, Observer { result ->
            if (result == null) return@Observer

            // The progress bar is hidden for both success and error results.
            binding.progBar.visibility = View.GONE
            if (result.success != null) {
                val contacts = result.success!!.contacts
                // -69 means no city has been saved yet, so the first one is taken, if there is one
                if (supportViewModel.citySupport == -69) {
                    contacts.firstOrNull()?.let { supportViewModel.currentCity.value = it }
                } else {
                    // A saved id that matches no city leaves currentCity unset, so no rows are
                    // built; for example, saved id 3 with cities 1 and 2 sets nothing.
                    for (support in contacts) {
                        if (support.id == supportViewModel.citySupport) {
                            supportViewModel.currentCity.value = support
                        }
                    }
                }
            }
            if (result.error != null) {
                AlertManager.showErrorAlert(this, result.error!!.errorMessage)
            }
        })
        // The popup is rebuilt from the latest contacts on every tap.
        binding.title.setOnClickListener {view ->
            showPopupMenu(view)
        }
    }

    override fun onFormItemClick(item: MyAdapter.ListItem) {

        // These are read at tap time, so they follow the latest selection; they are null if no
        // city was ever set.
        val email = supportViewModel.currentCity.value?.email
        val telegram = supportViewModel.currentCity.value?.telegram
        val whatsapp = supportViewModel.currentCity.value?.whatsapp
        val faq = supportViewModel.currentCity.value?.faq

        when (item.id) {
            // If no mail app can handle the address, the tap silently does nothing.
            ITEM_ID_MESSAGE -> try {
                // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mail
                // addresses.
                val intent = Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", email, null))
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }

            ITEM_ID_TELEGRAM_BOT -> try {
                // The telegram value is parsed as a complete URI, so it must already carry its
                // scheme.
                val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(telegram))
                startActivity(telegramIntent)
            } catch (ignored: ActivityNotFoundException) {
            }

            ITEM_ID_FAQ -> {
                val faqIntent = Intent(this, WebViewActivity::class.java)
                faqIntent.putExtra(WebViewActivity.extraTitle, getString(R.string.title_activity_faq))
                faqIntent.putExtra(WebViewActivity.extraURL, faq)
                startActivity(faqIntent)
            }


            ITEM_ID_CALL -> {
                val pm = packageManager
                try {
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA)
                    val whatsappIntent = Intent(Intent.ACTION_VIEW)
                    whatsappIntent.data = Uri.parse("https://wa.me/$whatsapp")
                    startActivity(whatsappIntent)
                } catch (ex: PackageManager.NameNotFoundException) {
                    Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
                }
            }

            FIRST_STEPS -> {
                val introIntent = Intent(this, IntroActivityV2::class.java)
                introIntent.putExtra("FROM_SUPPORT", true)
                startActivity(introIntent)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        binding.progBar.visibility = View.VISIBLE
        // Every start triggers a new load, and its result reaches the screen through the contacts
        // observer.
        supportViewModel.getSupInfo()
    }

    private fun refresh(currentCity: CitySupport) {
        // The list is cleared first so that repeated refreshes do not append duplicate rows.
        staticItems.clear()

        staticItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, "Bright Ride"))

        // Row order is a header, then the email, WhatsApp and Telegram rows showing the city's
        // values, then two navigation rows for intro and FAQ.
        staticItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_support_email_label))
                .setID(ITEM_ID_MESSAGE)
                .setUserText(currentCity.email))

        staticItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_support_call_us_label))
                .setID(ITEM_ID_CALL)
                .setUserText(currentCity.whatsapp))

        staticItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_support_telegram_label))
                .setID(ITEM_ID_TELEGRAM_BOT)
                .setUserText(currentCity.telegram))

        staticItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.answers_and_questions)).setID(FIRST_STEPS))


        staticItems.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW,
                getString(R.string.account_support_faq)).setID(ITEM_ID_FAQ))


        // The order is reset, then the new items, then attaching to scrollableLayout; onStop also
        // resets.
        myAdapter?.reset()
        myAdapter?.setItems(staticItems)
        myAdapter?.installOn(binding.scrollableLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportViewModel.currentCity.removeObservers(this)
        supportViewModel.contacts.removeObservers(this)
    }

    override fun onStop() {
        super.onStop()
        // The title stays hidden until currentCity emits again after the next load started in
        // onStart.
        binding.title.visibility = View.GONE
        myAdapter?.reset()
    }

    fun showPopupMenu(view: View) {
        val popup = PopupMenu(this, view)
        val contacts = supportViewModel.contacts.value?.success?.contacts
        if (contacts != null) {
            for ((number, city) in contacts.withIndex()) {
                // Each menu item id is the city id and its order is the list index, which lets
                // onMenuItemClick find the city by itemId.
                popup.menu.add(Menu.NONE, city.id, number, city.city)
            }
        }

        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {

        // The chosen item is matched back to a city by id, not by position.
        val contacts = supportViewModel.contacts.value?.success?.contacts
        if (contacts != null) {
            for (city in contacts) {
                val id = city.id
                if (item != null && id == item.itemId) {
                    // The id is saved in the repository that citySupport reads, and the contacts
                    // observer compares against it on the next load.
                    supportViewModel.saveCitySupport(city.id)
                    binding.cityButton.text = city.city
                    // This triggers the currentCity observer, which sets cityButton again and
                    // rebuilds the rows.
                    supportViewModel.currentCity.value = city
                }
            }
        }
        // It returns true for every item, marking the click as handled.
        return true
    }


}
