/*
 * Opens a card-payment web page when getSmsButton is pressed, passing a title and a URL built from
 * the server address, a payment path string and the current user's id, and then closes itself.
 */
package tech.selrilin.kickapp.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.databinding.ActivityVerifyMailV2Binding
import tech.selrilin.kickapp.ui.profile.WebViewActivity

class VerifyMailActivityV2 : AppCompatActivity(), View.OnClickListener {

    private lateinit var mViewModel: AddCardAfterRegViewModel
    private lateinit var binding: ActivityVerifyMailV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_mail_v2)

        // The binding's root replaces the layout set just above, so only the binding's views are
        // on screen.
        binding = ActivityVerifyMailV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.getSmsButton.setOnClickListener(this)

        mViewModel = ViewModelProviders.of(this).get(AddCardAfterRegViewModel::class.java)
        // This fills the repository field that onClick depends on, so it must run before any
        // click.
        App.getInstance().component.inject(mViewModel)
    }

    override fun onClick(v: View?) {
        val bankCardIntent = Intent(this, WebViewActivity::class.java)
        bankCardIntent.putExtra(WebViewActivity.extraTitle, getString(R.string.payment_web_view_title))

        bankCardIntent.putExtra(
            WebViewActivity.extraURL,
            App.APP_SERVER + getString(R.string.for_payment) + mViewModel.getCuruser().id
        )

        startActivity(bankCardIntent)
        // Finishing removes this screen from the back stack, so going back from the web page skips
        // it.
        finish()
    }
}
