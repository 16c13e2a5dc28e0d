/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification. For each
 * message, onMessageReceived reloads the saved user name from the private UserDetails preferences
 * into a field. If a data payload is present, it passes the value stored under
 * ApplicationConstants.MSG_KEY to sendNotification, which puts that name in front of it. Tapping
 * the notification opens EnterActivity. Notification payloads are only logged, and refreshed
 * tokens are logged and passed to sendRegistrationToServer.
 */
package com.bralarel.anmollenglish;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Reassigned at the start of every message before sendNotification reads it, so it only holds
     * a value for the message being handled.
     */
    private String UserName="";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedPreferences prefs = getSharedPreferences("UserDetails", MODE_PRIVATE);
        // Defaults to a single space when no name has been saved, so the notification text then
        // starts with a space.
        UserName = prefs.getString("UserName", " ");
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // If the payload has no MSG_KEY entry, get returns null and string concatenation in
            // sendNotification shows the name followed by "null".
            sendNotification(remoteMessage.getData().get(ApplicationConstants.MSG_KEY));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when the FCM registration token is generated or updated.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, EnterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP brings an existing EnterActivity forward by finishing the activities above it,
        // and FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Uses the channel constructor on Oreo and later, where every notification must name a
        // channel, and the older constructor below that version.
        Notification.Builder notificationBuilder =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? new Notification.Builder(this, channelId)
                        : new Notification.Builder(this))
                        .setSmallIcon(R.drawable.icon225x225)
                        .setContentTitle(getString(R.string.fcm_message))
                        .setContentText(UserName+messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an ID that already exists updates it and does not add a
            // second one, so calling this on every notification still leaves a single channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed ID 0, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
