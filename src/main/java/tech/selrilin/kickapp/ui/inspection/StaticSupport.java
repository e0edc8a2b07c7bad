/*
 * Stateless helpers shared by screens: sp-to-pixel conversion, card-number masking and choosing a
 * brand icon, bitmap downscaling and in-place recompression, ARGB colour blending, and posting
 * work to an activity's UI thread only while that activity is alive. No method keeps state between
 * calls. compressBitmapFile builds on getScaledBitmap, which in turn takes its factor from
 * getScale.
 */
package tech.selrilin.kickapp.ui.inspection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;

import tech.selrilin.kickapp.R;

public class StaticSupport {
    public static final String LOGCAT_TAG = "StaticSupport";

    public static int spToPx(float sp, Context context) {
        // The cast truncates, so a converted value of 31.7 px becomes 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Needs at least 6 characters, or substring throws. Shows the first six and the last four.
     * Example: "1234567890123456" and "123456**3456" both become "1234 56•• •••• 3456".
     */
    public static String formatCardNumber(String cardNumber) {
        return cardNumber.substring(0, 4) + " "
                + cardNumber.substring(4, 6) + "•• "
                + "•••• "
                + cardNumber.substring(cardNumber.length() - 4);
    }

    /**
     * Only the first character decides the icon: 4, 5 and 2 pick the matching label, and anything
     * else keeps the photo icon. An empty string makes charAt throw.
     */
    public static int getResIdByCardNumber(String cardNumber) {
        int id = R.drawable.ic_photo;
        switch (cardNumber.charAt(0)) {
            case '4':
                id = R.drawable.ic_visa_label;
                break;
            case '5':
                id = R.drawable.ic_mc_label;
                break;
            case '2':
                id = R.drawable.ic_mir_label;
                break;
        }

        return id;
    }

    /**
     * Both sides use one factor, so the aspect ratio is kept. Example: a 4000x3000 bitmap with
     * both limits at 1919 gets min(1919/3000, 1919/4000) = 0.47975 and becomes 1919x1439. The
     * factor can exceed 1, so small images are enlarged.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap, double max_W, double max_H) {
        double scale = getScale(max_W, max_H, bitmap.getHeight(), bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), false);
    }

    public static double getScale(double max_W, double max_H, double H, double W) {
        // The smaller ratio keeps both sides within their limits. Note the parameter order is
        // height and then width, which the caller above follows.
        return Math.min(max_H / H, max_W / W);
    }

    /**
     * Blends each channel linearly, with ratio 0 giving from and ratio 1 giving to. Example: red 0
     * to 200 at ratio 0.25 gives 50; fractional results are truncated.
     */
    public static int colorInterpolation(int from, int to, double ratio) {
        int from_a = Color.alpha(from);
        int to_a = Color.alpha(to);
        int from_r = Color.red(from);
        int to_r = Color.red(to);
        int from_g = Color.green(from);
        int to_g = Color.green(to);
        int from_b = Color.blue(from);
        int to_b = Color.blue(to);

        int to_a_start = (int) (from_a + (to_a - from_a) * ratio);
        int to_r_start = (int) (from_r + (to_r - from_r) * ratio);
        int to_g_start = (int) (from_g + (to_g - from_g) * ratio);
        int to_b_start = (int) (from_b + (to_b - from_b) * ratio);

        return Color.argb(to_a_start, to_r_start, to_g_start, to_b_start);
    }

    /**
     * The destroyed check runs twice: once before posting, and again when the runnable executes,
     * because the activity can be destroyed in between. A null activity only produces a log line.
     */
    public static void safeRunOnUiThread(Activity activity, Runnable run) {
        if ((activity != null) && !activity.isDestroyed()) {
            Log.v(LOGCAT_TAG, "runOnUiThread OK, " + activity.getClass().getSimpleName());
            activity.runOnUiThread(() -> {
                if(!activity.isDestroyed()) {
                    run.run();
                } else {
                    Log.v(LOGCAT_TAG, "runOnUiThread decline, start task, but activity is already destroyed");
                }
            });
        } else {
            Log.v(LOGCAT_TAG, "runOnUiThread decline, activity " + ((activity == null) ? "null" : activity.getClass().getSimpleName()));
        }
    }

    public static void compressBitmapFile(File file) {
        Log.v(LOGCAT_TAG, "request compress photo "+file.getAbsolutePath());

        // The file must hold an image that BitmapFactory can decode, since decodeFile returns null
        // otherwise and the size check would throw.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if((bitmap.getHeight() > 1920) || (bitmap.getWidth() > 1920)) { // Compress only if the image is too big
            Log.v(LOGCAT_TAG, "photo need compression");

            // 1919 keeps both sides below the 1920 threshold even after truncation, so a file that
            // has been compressed once is skipped on later calls.
            bitmap = StaticSupport.getScaledBitmap(bitmap, 1919, 1919);
            // Overwrites the original file in place and writes it as JPEG at quality 95, whatever
            // format it had before.
            try(FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                Log.e(LOGCAT_TAG, "compress photo error: "+e.getMessage());
            }
        } else {
            Log.v(LOGCAT_TAG, "photo is already small enough");
        }
    }


}
