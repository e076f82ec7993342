/*
 * Robolectric tests of FCMIntentService. Tokens must land in the app's private preferences. Each
 * message, data or notification, must be posted as the same notification on the app's channel,
 * with a tap intent for MainActivity. Both tests build the service with Robolectric.setupService
 * and read the results back through the application context and the shadow NotificationManager.
 */
package com.h2m.phototime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.h2m.phototime.manager.DataManager;
import com.h2m.phototime.manager.Definition;
import com.h2m.phototime.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token and push messages, through the service as Robolectric creates it. */
@RunWith(RobolectricTestRunner.class)
public class FCMIntentServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void newTokenIsStoredAndReplacesTheEarlierOne() {
        // DataManager is left without a context, so the token has to be stored without relying on
        // it.
        DataManager.getInstance().setContext(null);
        FCMIntentService service = Robolectric.setupService(FCMIntentService.class);
        service.onNewToken("first");
        service.onNewToken("second");

        // The preferences file is named by the app_label string; the registration flag must be set
        // and the later token must overwrite the first.
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.app_label), Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean(Definition.FCM_REGISTRATION, false));
        assertEquals("second", prefs.getString(Definition.FCM_VALUE, null));
    }

    @Test
    public void messagesBecomeOneNotificationOnTheAppChannel() {
        FCMIntentService service = Robolectric.setupService(FCMIntentService.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A data message without a title: the app name, and the body handed on to MainActivity.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("body", "hello").build());
        // Both messages are looked up under the one NOTIFICATION_ID, which is why the second
        // replaces the first.
        Notification n = shadowOf(nm).getNotification(Definition.NOTIFICATION_ID);
        // The channel id is the app_label string, the same channel that LaunchTest finds created
        // at start-up.
        assertEquals(app.getString(R.string.app_label), n.getChannelId());
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", n.extras.getString(Notification.EXTRA_TEXT));
        // The content PendingIntent's saved intent shows where a tap goes and what it carries.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("hello", tap.getStringExtra("NotificationMessage"));

        // A notification message replaces it, with its own title and no extra.
        Bundle bundle = new Bundle();
        // gcm.n.e marks the bundle as a notification message, so RemoteMessage reads its title and
        // body from the gcm.notification keys.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "News");
        bundle.putString("gcm.notification.body", "world");
        service.onMessageReceived(new RemoteMessage(bundle));
        assertEquals(1, shadowOf(nm).size());
        n = shadowOf(nm).getNotification(Definition.NOTIFICATION_ID);
        assertEquals("News", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("world", n.extras.getString(Notification.EXTRA_TEXT));
        assertFalse(shadowOf(n.contentIntent).getSavedIntent().hasExtra("NotificationMessage"));
    }
}
