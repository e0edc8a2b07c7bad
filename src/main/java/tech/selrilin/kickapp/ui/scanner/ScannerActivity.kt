/*
 * Scans a QR code with the camera and hands the caller the text after its first "=" as the "num"
 * extra with RESULT_OK, then closes. A button opens ScooterCodeActivity instead, and its "num"
 * result is forwarded the same way. Reader setup needs camera permission: it runs at start if the
 * permission is already held, or after a granted request, which first swaps in a fresh reader
 * view. The camera starts on resume and stops on pause, and the torch is turned off on destroy.
 */
package tech.selrilin.kickapp.ui.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import kotlinx.android.synthetic.clearFindViewByIdCache
import kotlinx.android.synthetic.main.activity_scanner.*
import timber.log.Timber
import tech.selrilin.kickapp.R

class ScannerActivity : AppCompatActivity(), ActivityCompat.OnRequestPermissionsResultCallback,
    QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Request code for the manual-entry screen, checked in onActivityResult so only that screen's
     * result is forwarded.
     */
    private val CODE_REQUEST_CODE = 1

    private var mCameraManager: CameraManager? = null

    private var mCameraId: String? = null

    /**
     * Kept locally because each tap flips it and sends the new value to the reader view.
     */
    private var isTorchOn: Boolean = false

    private val MY_PERMISSION_REQUEST_CAMERA = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner)

        mCameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        try {
            // Takes the first id the camera manager lists; an access failure is only printed and
            // leaves the id null.
            mCameraId = mCameraManager?.getCameraIdList()?.get(0)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

        iv_flash.setOnClickListener {
            isTorchOn = !isTorchOn
            qrdecoderview.setTorchEnabled(isTorchOn)
        }

        iv_code.setOnClickListener {
            startActivityForResult(Intent(this, ScooterCodeActivity::class.java), CODE_REQUEST_CODE)
        }

        iv_close.setOnClickListener {
            finish()
        }

        val hasCameraPermission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            initQRCodeReaderView()
        } else {
            requestCameraPermission()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreate; paired with onPause, the camera
        // runs only while the screen is in front.
        qrdecoderview?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        qrdecoderview?.stopCamera()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Counts as granted only when exactly one result comes back and it is a grant;
            // otherwise a toast is shown and the reader is not set up.
            MY_PERMISSION_REQUEST_CAMERA -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                reinit()
            } else {
                Toast.makeText(this, "Необходимо предоставить доступ к камере", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
        val returnIntent = Intent()
        // Keeps what follows the first "=", e.g. "abc=123" gives "123"; text with no "=" is
        // returned whole, and null text gives a null extra.
        returnIntent.putExtra("num", text?.substringAfter("="))
        Timber.d(text?.substringAfter("="))
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun requestCameraPermission() {
        // When the system says a rationale should be shown, a dialog explains first and its OK
        // button sends the request; otherwise the request goes out directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            AlertDialog.Builder(this)
                .setMessage("Необходимо предоставить доступ к камере")
                .setPositiveButton("ОК") { dialog, _ ->
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        MY_PERMISSION_REQUEST_CAMERA
                    )
                    dialog.dismiss()
                }
                .setCancelable(true)
                .create()
                .show()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                MY_PERMISSION_REQUEST_CAMERA
            )
        }
    }

    // Replaces the camera view with a fresh instance once the permission is granted
    private fun reinit() {
        val old = findViewById<QRCodeReaderView>(R.id.qrdecoderview)

        val newView = QRCodeReaderView(this)
        newView.id = R.id.qrdecoderview
        // The new view takes the old view's layout params and id, so it keeps its place and the
        // synthetic lookup finds it once its cache is cleared.
        newView.layoutParams = old.layoutParams
        newView.elevation = 0F

        ((old.parent) as ViewGroup).apply {
            // The lookup still finds the old view here, because the new one is not attached yet.
            this.removeView(this@ScannerActivity.findViewById<QRCodeReaderView>(R.id.qrdecoderview))
            this.addView(newView)
        }

        // The synthetic lookup cached the old view; cleared so that setup applies to the new view.
        clearFindViewByIdCache()
        initQRCodeReaderView()
    }

    private fun initQRCodeReaderView() {
        // Autofocus repeats every 2000 ms, and the listener is attached before decoding and the
        // camera start, so reads reach onQRCodeRead.
        qrdecoderview.setAutofocusInterval(2000L)
        qrdecoderview.setOnQRCodeReadListener(this)
        qrdecoderview.setBackCamera()
        qrdecoderview.setQRDecodingEnabled(true)
        qrdecoderview.startCamera()
    }

    override fun onDestroy() {
        // Turns the torch off whatever its last toggled state was.
        qrdecoderview.setTorchEnabled(false)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the manual-entry request is passed on, under the same
        // "num" key as a scanned code; a cancelled entry leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_REQUEST_CODE) {
            val returnIntent = Intent()
            returnIntent.putExtra("num", data?.getStringExtra("num"))
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}
