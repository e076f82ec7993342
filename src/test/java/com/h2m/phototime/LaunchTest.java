/*
 * Starts the app the way the launcher does. It resolves the launch activity from the package
 * manager and builds it through its full lifecycle. It then checks the notification channel, the
 * title font and the hand-over to MainActivity.
 */
package com.h2m.phototime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.h2m.phototime.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: the launcher that the manifest names, as a phone starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenOpensMain() throws Exception {
        MApp app = (MApp) RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No activity has run yet, so the channel must come from application start-up.
        assertNotNull(nm.getNotificationChannel(app.getString(R.string.app_label)));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest, so a change of launcher is followed without
        // editing the test.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView base = new TextView(app);
        app.setNormalFontToView(base);
        Typeface title = ((TextView) splash.findViewById(R.id.textTitle)).getTypeface();
        assertNotEquals(Typeface.DEFAULT, base.getTypeface());
        // assertSame: the title uses the very Typeface object that setNormalFontToView applies,
        // not just an equal one.
        assertSame(base.getTypeface(), title);
        // Setup alone, with no clock advanced, already starts MainActivity and finishes the
        // splash.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
