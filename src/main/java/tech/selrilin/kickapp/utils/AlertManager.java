package tech.selrilin.kickapp.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Manager to show one alert dialog at a time.
 */
public class AlertManager {

    /**
     * Holds the most recently shown dialog so the next call can dismiss it; only one alert stays
     * visible at a time.
     */
    private static AlertDialog lastAlert;

    public static void showErrorAlert(Context context, String msg) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle("Ошибка").setMessage(msg);
        showAlert(alertBuilder.create());
    }

    public static void showAlert(Context context, String title, String msg) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(title).setMessage(msg);
        showAlert(alertBuilder.create());
    }

    public static void showAlert(AlertDialog alert) {
        // The previous dialog is dismissed, which releases its window, and is then replaced as
        // the tracked alert.
        if(lastAlert != null) lastAlert.dismiss();
        lastAlert = alert;
        alert.show();
    }
}
