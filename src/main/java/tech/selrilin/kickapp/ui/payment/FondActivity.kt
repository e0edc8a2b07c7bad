/*
 * Collects a donation amount, converts it to kopecks and passes it to FondViewModel, then reports
 * the outcome from its donateResult LiveData. The result observer is attached in onStart and
 * detached in onStop. onStop also clears the stored value so that a result that was already
 * handled is not shown again. A loading panel is shown when a request starts and hidden when any
 * non-null result arrives.
 */
package tech.selrilin.kickapp.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import kotlinx.android.synthetic.main.activity_fond.*
import kotlinx.android.synthetic.main.legacy_list_edit_text_item.*
import kotlinx.android.synthetic.main.legacy_list_view_header.*
import kotlinx.android.synthetic.main.list_big_header.*

import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.model.ErrorCode
import tech.selrilin.kickapp.ui.carinfo.ActivityWithExitButton
import tech.selrilin.kickapp.utils.AlertManager

class FondActivity : ActivityWithExitButton() {

    private lateinit var mViewModel: FondViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fond)

        mViewModel =  ViewModelProviders.of(this).get(FondViewModel::class.java)
        // Injection runs right after the view model is obtained, so its dependencies are in place
        // before the button can call donate.
        App.getInstance().component.inject(mViewModel)

        big_header_text.text = getString(R.string.activity_fond_big_header_title)
        small_header_text.text = getString(R.string.activity_fond_big_header_descr)
        header_text_view.text = getString(R.string.activity_fond_header)
        textInputEditText.hint = getString(R.string.fond_et_placeholdrt)
        textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        content.text = getString(R.string.activity_fond_content)

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The field accepts digits only, so an empty text or an amount whose kopecks do not
                // fit an Int is rejected.
                if (textInputEditText.text.toString().toIntOrNull()?.let { it <= Int.MAX_VALUE / 100 } != true) {
                    // Shown for empty input and for amounts too large to convert to kopecks.
                    AlertManager.showErrorAlert(this@FondActivity, "Введите сумму")
                } else {
                    loading_panel?.visibility = View.VISIBLE
                    // The entered amount is multiplied by 100 before donating, so 150 becomes
                    // 15000.
                    mViewModel.donate(textInputEditText.text.toString().toInt() * 100)
                }
            }
        })


    }

    private fun setDonateObserver() {
        mViewModel.donateResult.observe(this, object : Observer<FondDonateResult> {
            override fun onChanged(donateResult: FondDonateResult?) {
                // After onStop stores null, the observer added in the next onStart receives that
                // null, and returning here ignores it.
                if (donateResult == null)
                    return
                loading_panel?.visibility = View.GONE



                // On success a dialog opens that cannot be dismissed by tapping outside, and its
                // only button closes the activity.
                donateResult.success?.let {
                    val alert = AlertDialog.Builder(this@FondActivity)
                        .setMessage("Успешно")
                        .setPositiveButton("ОК", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                finish()
                            }
                        })
                        .setCancelable(false)
                        .create()
                    AlertManager.showAlert(alert)
                }

                donateResult.error?.let {
                    // An unauthenticated-user error shows no alert, and other errors show their
                    // message. Success and error are checked separately, so a result that carries
                    // both shows both.
                    if (it.errorCode != ErrorCode.USER_NOT_AUTHED) {
                        AlertManager.showErrorAlert(this@FondActivity, donateResult.error!!.errorMessage)
                    }
                }
            }
        })
    }


    override fun onStart() {
        super.onStart()
        // Because observing starts here and stops in onStop, a result that arrives while the
        // activity is stopped is delivered when it starts again.
        setDonateObserver()
    }



    override fun onStop() {
        super.onStop()
        mViewModel.donateResult.removeObservers(this)
        mViewModel.donateResult.value = null
    }
}
