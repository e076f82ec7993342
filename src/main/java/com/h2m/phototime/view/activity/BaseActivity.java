/*
 * Base for the app's activities that locks each one to portrait at creation. The request goes
 * through the guarded override below, so a subclass that calls super.onCreate gets the lock
 * without the request's exception reaching it.
 */
package com.h2m.phototime.view.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dispatches to the override below, so on API 26 the activity is left unlocked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }



    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            // Orientation requests are skipped on API 26; IllegalStateException is ignored
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                super.setRequestedOrientation(requestedOrientation);
            }
        } catch (IllegalStateException ignored) {
        }
    }

}
