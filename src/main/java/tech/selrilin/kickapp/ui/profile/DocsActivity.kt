/*
 * Builds a one-section MyAdapter list with a header and a contract row. Tapping the contract row
 * starts WebViewActivity with a title and an address taken from string resources. The up arrow, or
 * any other options item, closes the screen.
 */
package tech.selrilin.kickapp.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.databinding.ActivityDocsBinding

/**
 * Lists the legal documents; a tap opens the document in WebViewActivity.
 */
class DocsActivity : AppCompatActivity(), MyAdapter.OnFormItemListener {

    private val adapter = MyAdapter()
    private lateinit var binding: ActivityDocsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.account_docs_laws)
        }

        adapter.setLayoutInflater(layoutInflater)
        // The items are set before installOn, which inflates them. The click listener can be added
        // afterwards, because MyAdapter looks it up on each tap.
        adapter.setItems(
            arrayListOf(
                MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, getString(R.string.account_docs_section_header)),
                MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.docs_laws_contract_title))
                    .setID(ITEM_ID_CONTRACT)
            )
        )
        adapter.installOn(binding.scrollableLayout)
        adapter.setOnItemClickListener(this)
    }

    override fun onFormItemClick(item: MyAdapter.ListItem) {
        // Only ITEM_ID_CONTRACT is handled. The header row keeps MyAdapter's default id of -1, so
        // taps on it do nothing.
        when (item.id) {
            ITEM_ID_CONTRACT -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.extraTitle, getString(R.string.docs_laws_contract_title))
                intent.putExtra(WebViewActivity.extraURL, getString(R.string.docs_laws_contract_url))
                startActivity(intent)
            }
        }
    }

    /**
     * Every options item finishes the activity, including the up arrow enabled in onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * Must differ from -1, the default id of MyAdapter items, so that the header row never
         * matches it.
         */
        const val ITEM_ID_CONTRACT = 1
    }
}
