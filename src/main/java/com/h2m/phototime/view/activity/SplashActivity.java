/*
 * Splash screen that styles its title and at once hands over to MainActivity. It finishes itself,
 * so Back does not return here.
 */
package com.h2m.phototime.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.h2m.phototime.MApp;
import com.h2m.phototime.R;

public class SplashActivity extends BaseActivity {
    TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        textTitle = findViewById(R.id.textTitle);
        MApp.getMAppContext().setNormalFontToView(textTitle);

        moveToMainActivity();
    }

    /**
     * Every finish fades this screen out, with no enter animation for the screen beneath.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    public void moveToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // Set after finish, whose own transition would otherwise replace the main screen's fade-in.
        overridePendingTransition(R.anim.fade_in_slow_more, R.anim.fade_out);
    }
}
