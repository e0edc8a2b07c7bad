/*
 * Shows the account screen as a list of rows rendered by MyAdapter, chosen by the current user's
 * status, and sends row and social-icon clicks to other activities or external links. onCreateView
 * builds the fixed rows and the sign-out row. onActivityCreated obtains and injects
 * ProfileViewModel. onStart asks it for fresh user info and observes the result, and each result
 * rebuilds the list through refresh. onStop detaches the observer and drops a stored error result
 * other than USER_NOT_AUTHED, so the next onStart does not show that alert again.
 */
package tech.selrilin.kickapp.ui.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import java.util.Arrays
import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.BuildConfig
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.ErrorCode
import tech.selrilin.kickapp.model.User
import tech.selrilin.kickapp.ui.getsms.GetSmsActivity
import tech.selrilin.kickapp.ui.registration.RegActivity
import tech.selrilin.kickapp.utils.AlertManager

/**
 * Implements both listener interfaces so that adapter rows (onFormItemClick) and the four social
 * icons (onClick) report back to this fragment.
 */
class ProfileFragment : Fragment(), MyAdapter.OnFormItemListener, View.OnClickListener {
    /**
     * Created once per fragment instance and kept across view recreation; every install onto a
     * layout is preceded by reset().
     */
    private val adapter = MyAdapter()
    /**
     * Filled in onCreateView; the array order is the on-screen order of these rows.
     */
    private lateinit var staticItems: Array<MyAdapter.ListItem>
    /**
     * A fixed-size list backed by staticItems; refresh copies its references into each new row
     * list.
     */
    private lateinit var staticItemsList: List<MyAdapter.ListItem>
    /**
     * Set in onCreateView, so refresh, which runs only after onStart, finds it non-null and
     * appends it for signed-in statuses.
     */
    private var signOutItem: MyAdapter.ListItem? = null
    private var loadingPanel: View? = null
    private var progressBar: ProgressBar? = null
    /**
     * Null until onActivityCreated; onStart and setUserObserver dereference it with !!, so they
     * rely on that callback having run first.
     */
    private var mViewModel: ProfileViewModel? = null
    private var textViewFullName: TextView? = null
    private var textViewStatus: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The panel is looked up in the host activity, not in this fragment's layout.
        loadingPanel = activity!!.findViewById(R.id.loadingPanel)
        // A custom-view row that holds the four social icons; each icon's clicks go to onClick.
        val itemCircleLink = MyAdapter.ListItem(MyAdapter.ItemsTypes.CUSTOM_VIEW, "")
        itemCircleLink.view = layoutInflater.inflate(R.layout.item_circle_links, null)
        itemCircleLink.view?.findViewById<View>(R.id.view_social_vk)?.setOnClickListener(this)
        itemCircleLink.view?.findViewById<View>(R.id.view_social_facebook)?.setOnClickListener(this)
        itemCircleLink.view?.findViewById<View>(R.id.view_social_instagram)?.setOnClickListener(this)
        itemCircleLink.view?.findViewById<View>(R.id.view_social_telegram)?.setOnClickListener(this)
        // Rows in display order: social header, icons row, documents header, laws row and an about
        // row that shows the app version name.
        staticItems = arrayOf(
            MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.account_support_social_network)),
            itemCircleLink,
            MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.account_docs_section_header)),
            MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.account_docs_laws))
                .setID(ITEM_ID_SHOW_LAWS),
            MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_docs_about))
                .setID(ITEM_ID_SHOW_ABOUT)
                .setUserText(BuildConfig.VERSION_NAME)
        )
        staticItemsList = Arrays.asList(*staticItems)
        adapter.setLayoutInflater(layoutInflater)
        // A custom-view row whose ITEM_ID_SIGN_OUT id is what routes its clicks to the logout
        // branch of onFormItemClick.
        signOutItem = MyAdapter.ListItem(MyAdapter.ItemsTypes.CUSTOM_VIEW, "").setID(ITEM_ID_SIGN_OUT)
        signOutItem?.view = layoutInflater.inflate(R.layout.button_signout, null)
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    /**
     * Rebuilds the whole row list from scratch on each call and re-installs it, so calling it
     * repeatedly does not duplicate rows.
     */
    private fun refresh() {
        val items = ArrayList<MyAdapter.ListItem>()
        // Throws if the view model or its current user is null, so callers must only run after a
        // user has been loaded.
        val curUser = mViewModel?.curUser!!
        textViewStatus?.text =  mViewModel?.curUser?.status?.stringStatus
        // Every status is listed, so only a missing status reaches the empty branch. Such a user
        // gets only the trailing POWERED item and keeps the previous name text.
        when(curUser.status) {
            // Example for an ACTIVE user with a phone: profile header, phone row, five static
            // rows, sign-out and the final POWERED row make 9 items. Without a phone there are 8.
            User.UserStatus.ACTIVE, User.UserStatus.NEED_DOCS, User.UserStatus.ON_CHECK, User.UserStatus.BLOCKED -> {
                items.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.account_profile_section_header)))
                if (curUser.phone != null) {
                    items.add(
                        MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_phone_number_label))
                            .setUserText(curUser.phone!!)
                    )
                }
                items.addAll(staticItemsList)
                if (signOutItem != null) {
                    items.add(signOutItem!!)
                }
                // The name gets a trailing space, so "Ann" is shown as "Ann ". A null name gives
                // empty text rather than the placeholder.
                val fullName = StringBuilder()
                if (curUser.name != null) {
                    fullName.append(curUser.name + " ")
                }
                textViewFullName?.text = fullName.toString()
            }
            // Unlike the branch above, the phone row is always added, and the !! throws if a NEW
            // user has no phone.
            User.UserStatus.NEW -> {
                items.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.account_profile_section_header)))
                items.add(
                    MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_phone_number_label))
                        .setUserText(curUser.phone!!)
                )

                items.addAll(staticItemsList)
                if (signOutItem != null) {
                    items.add(signOutItem!!)
                }
                textViewFullName?.setText(R.string.account_profile_fio_placeholder)
            }
            // A signed-out user gets no profile header or sign-out row; a sign-in button follows
            // the static rows instead.
            User.UserStatus.NO_AUTHED -> {
                items.addAll(staticItemsList)
                items.add(
                    MyAdapter.ListItem(MyAdapter.ItemsTypes.BUTTON, getString(R.string.account_sign_in_button))
                        .setID(ITEM_ID_SIGN_IN)
                )
                textViewFullName?.setText(R.string.account_profile_fio_placeholder)
            }
            else -> {
            }
        }
        // Added after the status branch, so it is the last row in every case.
        items.add(MyAdapter.ListItem(MyAdapter.ItemsTypes.POWERED, ""))
        // When the fragment has no view at this moment, the list is built but not installed.
        view?.let { itemListView ->
            itemListView.findViewById<ViewGroup>(R.id.scrollable_layout)?.let {
                adapter.reset()
                adapter.setItems(items)
                adapter.installOn(it)
                adapter.setOnItemClickListener(this)
            }
        }
    }



    /**
     * Builds an smsto intent limited to one messaging package and opens it through a chooser with
     * an empty title.
     */
    private fun onClickWhatsApp() {
        try {
            val toNumber = "5550100100" // Replace with mobile phone number without +Sign or leading zeros.
            val smsUri = Uri.parse("smsto:$toNumber")
            val smsIntent = Intent(Intent.ACTION_SENDTO, smsUri)
            smsIntent.setPackage("com.whatsapp")
            startActivity(Intent.createChooser(smsIntent, ""))
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On first creation onActivityCreated has not run yet, so mViewModel is null here: the name
     * shows the placeholder and the status is null. The adapter is reset and installed with no
     * rows until the first refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.reset()
        adapter.installOn(view.findViewById(R.id.scrollable_layout))
        textViewFullName = view.findViewById(R.id.action_bar_full_name)
        textViewStatus = view.findViewById(R.id.action_bar_status)
        progressBar = view.findViewById(R.id.progress_bar)
        textViewFullName?.let {
            val userName = mViewModel?.curUser?.name ?: getString(R.string.account_profile_fio_placeholder)
            it.text = userName
        }
        textViewStatus?.let {
            it.text = mViewModel?.curUser?.status?.stringStatus
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model survives configuration changes. It is
        // injected through the app component on every call.
        mViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        App.getInstance().component.inject(mViewModel)

    }

    /**
     * The order is request fresh info, show the spinner, then observe, so the spinner is visible
     * before any result arrives.
     */
    override fun onStart() {
        super.onStart()
        mViewModel!!.updateUserInfo()
        progressBar?.visibility = View.VISIBLE
        setUserObserver()
    }

    private fun setUserObserver() {
        // If a value is already stored, observe delivers that old value at once. The flag starts
        // false, so that old value does not hide the spinner, and the next emission does.
        var hideSpinnerOnResult = mViewModel!!.getUserInfoResult().value == null
        mViewModel!!.getUserInfoResult().observe(this, Observer { userInfoResult ->
            refresh()

            // refresh runs even for a null result. Only non-null results affect the spinner or the
            // error handling.
            userInfoResult ?: return@Observer
            if (hideSpinnerOnResult) {
                progressBar?.visibility = View.GONE
            }
            hideSpinnerOnResult = true

            if (userInfoResult.getError() != null) {
                // A USER_NOT_AUTHED error is not shown as an alert. The list is just rebuilt again
                // for the signed-out state.
                if (userInfoResult.getError()!!.errorCode != null && userInfoResult.getError()!!.errorCode == ErrorCode.USER_NOT_AUTHED) {
                    refresh()
                } else
                    AlertManager.showErrorAlert(context, userInfoResult.getError()!!.errorMessage)
            }
        })
    }





    /**
     * Removing observers here keeps onStart from stacking a second observer on the same LiveData.
     */
    override fun onStop() {
        super.onStop()
        mViewModel?.getUserInfoResult()?.removeObservers(this)
        // The stored value is cleared only when it holds an error whose code is null or is not
        // USER_NOT_AUTHED. A USER_NOT_AUTHED error is kept.
        if (mViewModel?.getUserInfoResult()?.getValue()?.getError() != null &&
            (mViewModel?.getUserInfoResult()?.getValue()!!.getError()!!.errorCode == null || mViewModel?.getUserInfoResult()?.getValue()!!.getError()!!.errorCode != ErrorCode.USER_NOT_AUTHED)) {
            mViewModel?.getUserInfoResult()?.setValue(null)
        }

    }

    /**
     * Row ids matched in onFormItemClick. Of these, only SIGN_OUT, SIGN_IN, SHOW_LAWS and
     * SHOW_ABOUT are set on rows built in this class.
     */
    companion object {
        const val ITEM_ID_SIGN_OUT = 1
        const val ITEM_ID_SIGN_IN = 2
        const val ITEM_ID_REG = 3
        const val ITEM_ID_SHOW_LAWS = 4
        const val ITEM_ID_SHOW_ABOUT = 5
        const val ITEM_ID_CALL = 6
        const val ITEM_ID_MESSAGE = 7
        const val ITEM_ID_TELEGRAM_BOT = 8
        const val ITEM_ID_FAQ = 9
        const val ITEM_ID_HISTORY = 10

    }

    override fun onFormItemClick(item: MyAdapter.ListItem) {
        when(item.id) {
            ITEM_ID_SIGN_OUT -> {
                // The panel comes from the host activity in onCreateView, and the !! throws if
                // that activity has no such view.
                loadingPanel!!.visibility = View.VISIBLE
                val data = mViewModel?.logout()
                // Each sign-out click observes the LiveData that logout returns. Null values are
                // skipped, and the loading panel is hidden on the first non-null result.
                data?.observe(this, Observer { logoutResult ->
                    if (logoutResult == null)
                        return@Observer
                    loadingPanel!!.visibility = View.GONE
                    if (logoutResult.getSuccess() != null) {
                        val intent = Intent(context, GetSmsActivity::class.java)
                        // CLEAR_TASK with NEW_TASK clears the existing task, so GetSmsActivity
                        // becomes the only screen and back does not return to this profile.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    if (logoutResult.getError() != null) {
                        // As in setUserObserver, USER_NOT_AUTHED only rebuilds the list; any other
                        // error shows its message in an alert.
                        if (logoutResult.getError()!!.errorCode != null && logoutResult.getError()!!.errorCode == ErrorCode.USER_NOT_AUTHED) {
                            refresh()
                        } else
                            AlertManager.showErrorAlert(context, logoutResult.getError()!!.errorMessage)
                    }
                })
            }
            ITEM_ID_SIGN_IN -> {
                val intent = Intent(context, GetSmsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            ITEM_ID_SHOW_LAWS -> {
                startActivity(Intent(context, DocsActivity::class.java))
            }
            // Starts the activity from the host activity rather than the context; the other
            // branches use the context.
            ITEM_ID_REG -> startActivity(Intent(activity, RegActivity::class.java))
            ITEM_ID_CALL -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://wa.me/+75550100100")
                        )
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
                }
            }
            ITEM_ID_TELEGRAM_BOT -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.account_contacts_link_tg_bot))))
            }
            ITEM_ID_MESSAGE -> {
                val uri = Uri.fromParts("mailto", getString(R.string.account_contacts_email), null)
                startActivity(Intent(Intent.ACTION_SENDTO, uri))
            }
            ITEM_ID_FAQ -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.extraTitle, getString(R.string.title_activity_faq))
                intent.putExtra(WebViewActivity.extraURL, getString(R.string.faq_url))
                startActivity(intent)
            }
            ITEM_ID_HISTORY -> {
                startActivity(Intent(context, HistoryActivity::class.java))
            }
            // The about row only shows the version name, so clicking it does nothing.
            ITEM_ID_SHOW_ABOUT -> {
            }
            else -> {
            }
        }
    }

    /**
     * Maps each social icon id to an ACTION_VIEW intent for the link in its string resource.
     * Clicks on other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_social_vk -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_contacts_link_vk))
                )
            )
            R.id.view_social_facebook -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_contacts_link_facebook))
                )
            )
            R.id.view_social_instagram -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_contacts_link_inst))
                )
            )
            R.id.view_social_telegram -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_contacts_link_tg))
                )
            )
        }
    }

}
