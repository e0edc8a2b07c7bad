/*
 * Broadcast receiver that stops RadarService whenever it receives a broadcast, whatever the
 * intent's action or extras.
 */
package tech.selrilin.kickapp.ui.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopServiceReceiver extends BroadcastReceiver {
    public static final int REQUEST_CODE = 333;

    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, RadarService.class));
    }

}
