/*
 * Contract consent screen: a header, a row that opens the contract in WebViewActivity, and a
 * switch the user must turn on. The OK button reads the switch through the adapter. Only when the
 * switch is checked does the activity return RESULT_OK and close; otherwise an error alert appears
 * and the screen stays open.
 */
package tech.selrilin.kickapp.ui.carinfo

import android.content.Intent
import android.os.Bundle
import android.view.View

import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.ui.profile.WebViewActivity
import tech.selrilin.kickapp.utils.AlertManager

class SignContractActivity : ActivityWithExitButton(),
    OnFormItemClickListener {
    /**
     * Created with this as listener so item clicks arrive in handleItemClick.
     */
    private val adapter: BaseAdapter = BaseAdapter(this)
    override fun onFormItemClick(item: BaseItem?) { handleItemClick(item) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout must provide scrollableLayout and but_ok for the steps below.
        setContentView(R.layout.activity_sign_contarct)

        adapter.items.add(HeaderItem(getString(R.string.sign_contract_section_header)))
        adapter.items.add(
            ImageTextItem(
                ITEM_ID_LINK, getString(R.string.sign_contract_contract_link), null,
                getDrawable(R.drawable.small_narrow)
            )
        )
        adapter.items.add(
            SwitchItem(
            ITEM_ID_SWITCH, getString(R.string.sign_contract_switch), false
        ))

        adapter.installOn(findViewById(R.id.scrollableLayout), layoutInflater)

        findViewById<View>(R.id.but_ok)?.setOnClickListener {
            // The id lookup may return null; checked == true treats a missing item the same as an
            // unchecked switch.
            val switchItem = adapter.getItemByID(ITEM_ID_SWITCH)
            if (switchItem?.checked == true) {
                setResult(RESULT_OK)
                finish()
            } else {
                AlertManager.showErrorAlert(
                    this@SignContractActivity,
                    resources.getString(R.string.sign_contract_popup)
                )
            }
        }
    }

    fun handleItemClick(item: BaseItem?) {
        // Only the link row is handled; null and other ids, including the switch's, fall through.
        when (item?.id) {
            ITEM_ID_LINK -> {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                // Title and URL come from string resources and are passed as extras under the keys
                // WebViewActivity defines.
                intent.putExtra(WebViewActivity.extraTitle, getString(R.string.docs_laws_contract_title))
                intent.putExtra(WebViewActivity.extraURL, getString(R.string.docs_laws_contract_url))
                startActivity(intent)
            }
        }
    }

    companion object {
        private const val ITEM_ID_LINK = 2
        private const val ITEM_ID_SWITCH = 3
    }
}
