/*
 * Tests the map's scanner flow with Robolectric. Before each test the device gets a back camera in
 * both camera APIs, camera permission is granted, and the main screen waits until the map holds
 * its ten cars. Each test starts ScannerActivity from the QR button's intent and feeds it a read
 * code or a typed number. answer passes each finished screen's result back to the screen that
 * started it, after which the map's car sheet shows the found car or a toast says none was found.
 */
package tech.selrilin.kickapp.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static tech.selrilin.kickapp.AppRun.mainScreen;
import static tech.selrilin.kickapp.AppRun.server;
import static tech.selrilin.kickapp.AppRun.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.MainActivity;
import tech.selrilin.kickapp.ui.map.MapFragmentTest;

/** J8: finding a scooter by its QR code or typed number, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    /**
     * Built in setup and reused by every test and helper.
     */
    private MainActivity main;

    /** The device has a back camera and the user allows the app to use it; the map holds the cars. */
    @Before
    public void mapWithACamera() throws Exception {
        server().state().reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Both the old Camera API and camera2 get a camera, so either lookup in the scanner finds
        // one.
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = mainScreen("79000000001");
        // Waiting for the ten markers makes sure the cars are on the map before a found car's
        // sheet is asked for.
        waitFor(() -> MapFragmentTest.map(main) != null && MapFragmentTest.map(main).getMarkers().size() == 10);
    }

    /** The caller hears the result that the activity it started finished with. */
    private static void answer(Activity caller, Intent request, Activity finished) {
        // Activities built separately with Robolectric are not linked, so this hands the caller
        // the finished activity's result code and intent as if it had returned.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling the main looper runs work posted by the result handler, such as opening the
        // sheet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of the car whose sheet the map shows. */
    private String sheetCarNumber() {
        Fragment map = main.getSupportFragmentManager().findFragmentByTag("MAP");
        Fragment sheet = map.getChildFragmentManager().findFragmentById(R.id.car_info_sheet_fragment);
        // requireView throws if the sheet has no view, failing the test when no car sheet was
        // opened.
        return ((TextView) sheet.requireView().findViewById(R.id.carNum)).getText().toString();
    }

    @Test
    public void readCodeOpensThatCarsSheet() throws Exception {
        main.findViewById(R.id.iv_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();

        // The sheet must show 200103, the code's num parameter; the second argument is null.
        scanner.onQRCodeRead("https://kickapp.example/scooter?num=200103", null);
        answer(main, scan.intent, scanner);

        assertEquals("200103", sheetCarNumber());
    }

    /** The camera allowed only when the scanner asks: the reader that takes its place reads codes. */
    @Test
    public void cameraAllowedWhenAskedReadsCodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denied at first, so the scanner has to ask for the camera when it opens.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the grant as if the user had allowed the camera in the system dialog, with
        // request code 0.
        scanner.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        QRCodeReaderView reader = scanner.findViewById(R.id.qrdecoderview);
        // The listener field is read by reflection; holding the scanner shows that the new reader
        // reports codes back to it.
        assertSame(scanner, ReflectionHelpers.getField(reader, "mOnQRCodeReadListener"));
    }

    /** The QR button on the map, the scanner's number button, the number typed and sent. */
    private void findByTypedNumber(String number) {
        main.findViewById(R.id.iv_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        Activity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
        // iv_code opens the screen for typing the number.
        scanner.findViewById(R.id.iv_code).performClick();
        ShadowActivity.IntentForResult type = shadowOf(scanner).getNextStartedActivityForResult();
        Activity code = Robolectric.buildActivity(ScooterCodeActivity.class, type.intent).setup().get();
        ((EditText) code.findViewById(R.id.smsInp)).setText(number);
        code.findViewById(R.id.signInBtn).performClick();
        // The number screen's result goes to the scanner first and only then the scanner's result
        // to the map, the order in which the screens close, so the scanner's result is read after
        // it has handled the number.
        answer(scanner, type.intent, code);
        answer(main, scan.intent, scanner);
    }

    @Test
    public void typedNumberOpensThatCarsSheetAndAnUnknownOneIsNotFound() throws Exception {
        findByTypedNumber("999999");
        // An unknown number gives this toast and no sheet.
        assertEquals("Самокат не найден", ShadowToast.getTextOfLatestToast());

        // main is reused, so this search starts again from the QR button.
        findByTypedNumber("300105");
        assertEquals("300105", sheetCarNumber());
    }
}
