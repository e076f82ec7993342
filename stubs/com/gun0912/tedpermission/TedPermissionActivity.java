/*
 * Stand-in for TedPermission 2.x's screen: it shows the rationale message, asks the system for the
 * missing permissions, and hands the answer to the listener, with the denied message on a denial.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE_MESSAGE = "rationale_message";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";

    /** The listener of the latest check; a listener cannot travel in the intent. */
    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TedPermission shows the rationale in a dialog; this stub only toasts it and asks at
        // once.
        Toast.makeText(this, getIntent().getStringExtra(EXTRA_RATIONALE_MESSAGE), Toast.LENGTH_LONG).show();
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        finish();
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            // A toast again, where TedPermission shows a dialog that can open the app's settings.
            Toast.makeText(this, getIntent().getStringExtra(EXTRA_DENIED_MESSAGE), Toast.LENGTH_LONG).show();
            listener.onPermissionDenied(denied);
        }
    }
}
