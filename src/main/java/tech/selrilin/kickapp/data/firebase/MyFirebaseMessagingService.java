package tech.selrilin.kickapp.data.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.SplashActivity;

/**
 * Shows every incoming message as a system notification that reopens the app at SplashActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Notification messages
        // are only received here in onMessageReceived when the app is in the foreground. When the app is in the
        // background an automatically generated notification is displayed. Messages containing both notification
        // and data payloads are treated as notification messages.
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Handle message within 10 seconds
                handleNow();

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // A data "message" entry takes priority over the notification body, so a message with both
        // is shown once, using the data text.
        if(remoteMessage.getData () != null && remoteMessage.getData().containsKey("message")){
            sendNotification(remoteMessage.getData ().get ("message"));
        }else if(remoteMessage.getNotification ()!= null) {
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called if the FCM registration token is updated. Note that this is also called when the
     * FCM registration token is initially generated.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification shares this intent with request code 0, so it must stay usable after
        // a tap on another one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, 0);

        String channelId = "my_channel_id";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on older versions channelId is passed but ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel for the notification
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            // Any existing channel is reused, so the first channel returned decides importance for
            // every notification here.
            if (channels.size() > 0) {
                // the 0th channel is your app's main channel
                channelId = channels.get(0).getId();
            } else {
                // no channel yet, create a default one
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_push_logo_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round))
                        .setContentTitle("Selrilin")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        // Truncating the millisecond time to int gives each notification its own id so new ones do
        // not replace old ones; two within the same millisecond collide.
        int notificationId = (int) System.currentTimeMillis();
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Does nothing; the token is not sent anywhere.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }
}
