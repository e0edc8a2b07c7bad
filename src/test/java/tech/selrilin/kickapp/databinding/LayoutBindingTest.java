/*
 * Checks that every generated binding class can inflate its layout, once under each of two app
 * themes. For each theme it builds a bare AppCompatActivity, lists the databinding source
 * directory and, by reflection, calls each class's static inflate(LayoutInflater). Errors thrown
 * inside inflate are collected, so a single run reports every broken layout. A final count check
 * catches a listing that finds too few files.
 */
package tech.selrilin.kickapp.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import tech.selrilin.kickapp.R;

/**
 * Inflates every layout through its generated binding class under each of the app's themes, so a
 * missing id, a view of another type than the binding casts to, or a broken R fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayoutUnderEachTheme() throws Exception {
        // The QR reader of activity_scanner opens a camera as it is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Registers camera 0 so that the camera opened during inflation finds a device.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The path is resolved against the working directory; if it is not a directory, list()
        // returns null and the loop below throws.
        File dir = new File("src/main/java/tech/selrilin/kickapp/databinding");
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (int theme : new int[]{R.style.AppTheme, R.style.AppTheme_NoActionBar}) {
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            AppCompatActivity activity = controller.get();
            // The theme is set before create so the inflater's context carries it.
            activity.setTheme(theme);
            controller.create();
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (String file : dir.list()) {
                // Each source file is named after its class, so dropping ".java" gives the class
                // name to load.
                String name = file.replace(".java", "");
                Method inflate = Class.forName("tech.selrilin.kickapp.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class);
                try {
                    ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                    assertNotNull(binding.getRoot());
                    bound++;
                } catch (InvocationTargetException e) {
                    failures.add(name + ": " + e.getCause());
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Two themes times 91 bindings; fewer successful inflations means files were missing from
        // the listing.
        assertTrue(bound >= 2 * 91);
    }
}
