/*
 * Receives Firebase Cloud Messaging callbacks and turns each one into stored state or a system
 * notification. A refreshed token goes into shared preferences through the DataManager that MApp
 * hands out, so MApp.onCreate must already have run. An incoming message is read either from its
 * notification payload or from its "title" and "body" data keys, with the app name as the fallback
 * title, and sendNotification posts it. The notification opens MainActivity. Every notification
 * uses the same fixed id, so a new push replaces the one already shown.
 */
package com.h2m.phototime;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.h2m.phototime.manager.Definition;
import com.h2m.phototime.view.activity.MainActivity;

public class FCMIntentService extends FirebaseMessagingService {

  @Override
  public void onNewToken(String token) {
    Log.e("FCMIntentService", "FCM token refreshed");
    // Two writes happen: a flag saying a token exists, and the token string under FCM_VALUE. Both
    // go to the single preferences file DataManager uses.
    MApp.getMAppContext().getDataManager().setPrefBoolean(Definition.FCM_REGISTRATION, true);
    MApp.getMAppContext().getDataManager().setPrefString(Definition.FCM_VALUE, token);
  }

  @SuppressLint("NewApi")
  @Override
  public void onMessageReceived(@NonNull RemoteMessage rm) {
    // A message with no notification payload is data-only, and only that path passes true, which
    // puts the body into the activity intent. The body may be null if the sender left out the
    // "body" key.
    if (rm.getNotification() == null) {
      String title = rm.getData().get("title");
      title = (title == null ? getString(R.string.app_name) : title);
      String body = rm.getData().get("body");
      sendNotification(title, body, true);
    } else {
      String title = rm.getNotification().getTitle();
      title = (title == null ? getString(R.string.app_name) : title);
      sendNotification(title, rm.getNotification().getBody(), false);
    }
  }

  @SuppressLint("NewApi")
  private void sendNotification(String strTitle, String strMessage, boolean isDirectMessage) {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    // CLEAR_TOP together with SINGLE_TOP means a MainActivity already in the task is brought
    // forward and gets the intent through onNewIntent, instead of a second copy being stacked on
    // top of it.
    intent.addFlags(Definition.INTENT_FLAG);
    if (isDirectMessage) {
      intent.putExtra("NotificationMessage", strMessage);// 메세지 정보 즉시전송
    }
    // The request code equals the notification id, and FLAG_ONE_SHOT lets the content intent fire
    // only once; FLAG_CANCEL_CURRENT makes a new one with this message's extras, not an earlier one's.
    PendingIntent pendingIntent = PendingIntent.getActivity(
        getApplicationContext(),
        Definition.NOTIFICATION_ID,
        intent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
    Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

    Uri uriNotificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // From Android O, the channel id is the app_label string, the same id MApp.onCreate creates
    // the channel with. Sound then comes from the channel, so setSound is applied only in the
    // older branch below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The vibration pattern {0, 0} means wait 0 ms, then vibrate 0 ms.
      Notification n = new Notification.Builder(this, getString(R.string.app_label))
          .setSmallIcon(R.mipmap.ic_launcher)
          .setLargeIcon(largeIcon)
          .setContentTitle(strTitle)
          .setContentText(strMessage)
          .setVibrate(new long[]{0, 0})
          .setAutoCancel(true)
          .setContentIntent(pendingIntent)
          .build();
      // Reusing NOTIFICATION_ID here and as the PendingIntent request code keeps just one
      // notification and one content intent alive at a time.
      nm.notify(Definition.NOTIFICATION_ID, n);
    } else {
      Notification.Builder builder = new Notification.Builder(this)
          .setSmallIcon(R.mipmap.ic_launcher)
          .setLargeIcon(largeIcon)
          .setContentTitle(strTitle)
          .setContentText(strMessage)
          .setVibrate(new long[]{0, 0})
          .setAutoCancel(true)
          .setSound(uriNotificationSound)
          .setContentIntent(pendingIntent);
      nm.notify(Definition.NOTIFICATION_ID, builder.build());
    }
  }

}
