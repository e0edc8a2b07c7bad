/*
 * Holds shared number and date formats for prices, tariffs, timers and trip details, plus helpers
 * that turn durations, numeric strings and range figures into display text or values. The static
 * DecimalFormat and SimpleDateFormat instances are shared by every caller.
 */
package tech.selrilin.kickapp.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatsStorage {
    public static final DecimalFormat costFormat = new DecimalFormat("0.00 ₽");
    public static final DecimalFormat intCostFormat = new DecimalFormat("0 ₽");
    public static final DecimalFormat costFormatOnSheet = new DecimalFormat("0.0 ₽");
    public static final DecimalFormat costSumFormatOnSheet = new DecimalFormat("0 ₽");
    public static final DecimalFormat costPerMinuteFormat = new DecimalFormat("0.0 ₽/мин");
    public static final DecimalFormat costPerDayFormat = new DecimalFormat("0 ₽/день");
    public static final DecimalFormat minCostPerDayFormat = new DecimalFormat("От 0 ₽");
    public static final DecimalFormat costPerKmFormat = new DecimalFormat("0.0 ₽/км");
    public static final SimpleDateFormat timerFormat = new SimpleDateFormat("mm:ss", Locale.US);
    public static final SimpleDateFormat dateFormatForSignUp = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    public static final SimpleDateFormat dateFormatLogcat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    public static final SimpleDateFormat detailingBeginTime = new SimpleDateFormat("d MMM HH:mm", Locale.getDefault());
    public static final SimpleDateFormat detailingCartrekTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
    public static final SimpleDateFormat reportTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
    public static final SimpleDateFormat detailingEndTime = new SimpleDateFormat("HH:mm", Locale.US);

    public static final String detailingFormatRun = "%d км • %.2f ₽";
    public static final String detailingFormatTime = "%d мин • %.2f ₽";

    private static final int MILLIS_IN_HOUR = 1000 * 60 * 60;

    /**
     * Under an hour the timer shows minutes and seconds only; from an hour on, whole hours are
     * prefixed because the "mm" field wraps at 60. For example, 3,723,000 ms gives "1:02:03".
     */
    public static String formatTime(long millis) {
        if(millis < MILLIS_IN_HOUR) {
            return timerFormat.format(millis);
        } else {
            return millis / MILLIS_IN_HOUR + ":" + timerFormat.format(millis);
        }
    }

    /**
     * Accepts a comma as the decimal separator, so "12,5" parses as 12.5. Text that is not a
     * number throws NumberFormatException.
     */
    public static double parseLocale(String strVal) {
        return Double.parseDouble(strVal.replace(',', '.'));
    }

    /**
     * For example, 12 km and 30 minutes give "⚡ 12 км • 30 мин".
     */
    public static String createRangeTime(int kilometers, int minutes) {
        return "⚡ " + kilometers + " км • " + minutes + " мин";
    }
}
