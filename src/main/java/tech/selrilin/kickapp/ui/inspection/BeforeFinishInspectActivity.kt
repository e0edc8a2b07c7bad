/*
 * Screen shown before the inspection is finished, offering the openZamok unlock, moving on to the
 * photo step, or closing. The view model is fetched and then injected before the observers are
 * attached, because currentOrder and unlock read its repositories. Tapping openZamok shows the
 * loading panel and hands the current order id to the view model. The unlockResult observer then
 * hides the panel and shows an alert when the result holds an error.
 */
package tech.selrilin.kickapp.ui.inspection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.utils.AlertManager

class BeforeFinishInspectActivity : AppCompatActivity() {

    lateinit var viewModel: BeforeFinishInpsectionViewModel

    private lateinit var loadingPanel: View

    lateinit var openZamok: Button

    lateinit var takePhoto: Button

    lateinit var buttonCancel: ImageButton


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_before_finish_inspect)

        buttonCancel = findViewById(R.id.cancel_button)
        takePhoto = findViewById(R.id.button_take_photo)

        openZamok = findViewById(R.id.open_zamok)
        loadingPanel = findViewById(R.id.loading_panel)

        viewModel = ViewModelProviders.of(this).get(BeforeFinishInpsectionViewModel::class.java)

        // This runs on every onCreate, including after rotation, when the same view model instance
        // is returned.
        App.getInstance().component.inject(viewModel)

        buttonCancel.setOnClickListener {
            finish()
        }

        takePhoto.setOnClickListener {
            startActivity(Intent(this,FinishInspectActivity::class.java))
            // The photo activity replaces this one, so pressing back does not return here.
            finish()
        }

        setObservers()

        openZamok.setOnClickListener {
            loadingPanel.visibility = View.VISIBLE
            viewModel.unlock(viewModel.currentOrder.value?.id!!)
        }
    }

    fun setObservers() {
        viewModel.unlockResult.observe(this, Observer {
            val unlockResult = it ?: return@Observer

            loadingPanel.visibility = View.GONE

            if (unlockResult.error != null)
                AlertManager.showErrorAlert(this, unlockResult.error?.errorMessage)
        })
    }
}
