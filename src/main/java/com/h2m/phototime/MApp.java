/*
 * Application subclass that publishes itself as a process-wide singleton through getMAppContext,
 * which is how other classes such as the FCM service reach the DataManager. onCreate sets
 * Definition's debug and admin flags from the manifest's debuggable bit, loads the regular and
 * bold Noto typefaces, and on Android O and later creates the notification channel the first time
 * the app runs. A separate "photo" typeface is picked by a Definition FONT_* index in setPhotoFont
 * and then applied by setPhotoFontToView. Until setPhotoFont has run, that typeface is null.
 */
package com.h2m.phototime;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.multidex.MultiDexApplication;

import com.h2m.phototime.manager.DataManager;
import com.h2m.phototime.manager.Definition;

public class MApp extends MultiDexApplication {

    /**
     * The field is volatile so that a thread calling getMAppContext sees the assignment made in
     * onCreate.
     */
    private static volatile MApp instance = null;
    private Typeface fontType;
    private Typeface regularType;
    private Typeface boldType;
    /**
     * This holds the last index passed to setPhotoFont, even one that matched no case. It is 0
     * before the first call.
     */
    int currentFont;


    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, so that getDataManager and getMAppContext already work during the
        // rest of onCreate.
        instance = this;

        // ADMIN_MODE starts out true in Definition. Here it is cleared for non-debuggable builds
        // and left unchanged for debuggable ones.
        Definition.DEBUG_MODE = this.isDebuggable(this);
        if (!Definition.DEBUG_MODE) {
            Definition.ADMIN_MODE = false;
        }

        setBaseFont();

        // The preference flag makes this block run only once. It is stored before the channel is
        // created, and once it is true, later launches skip the block entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getDataManager().getPrefBoolean(Definition.NOTIFICATION_CHANNEL, false)) {
            getDataManager().setPrefBoolean(Definition.NOTIFICATION_CHANNEL, true);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Oreo 미만 버전은 무시
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_label), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 0});
            // VISIBILITY_PRIVATE shows the notification on the lock screen but hides its content
            // there.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * setNormalFontToView and setBoldFontToView apply the typefaces loaded here. Calling this
     * again replaces them with freshly loaded copies.
     */
    public void setBaseFont() {
        regularType = Typeface.createFromAsset(getAssets(), Definition.FONT_NOTO_REGULAR);
        boldType = Typeface.createFromAsset(getAssets(), Definition.FONT_NOTO_BOLD);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // After this, getMAppContext throws until onCreate runs again.
        instance = null;
    }

    /**
     * The application context is bound to the DataManager singleton lazily, on the first call.
     * Every preference method there reads that context, so going through this method ensures it is
     * set.
     */
    public DataManager getDataManager() {
        if (DataManager.getInstance().getContext() == null) {
            DataManager.getInstance().setContext(this);
        }

        return DataManager.getInstance();
    }


    public void setNormalFontToView(TextView... views) {

        for (TextView view : views) {
            view.setTypeface(regularType);
        }
    }

    public void setBoldFontToView(TextView... views) {

        for (TextView view : views) {
            view.setTypeface(boldType);
        }
    }


    /**
     * index is one of Definition's FONT_* values, 0 to 10, and each case loads a new Typeface from
     * assets. For example, 7 (FONT_GUNGSEO) loads fonts/NanumMyeongjo.otf. An index outside 0 to
     * 10 leaves fontType unchanged but still updates currentFont.
     */
    public void setPhotoFont(int index) {


        switch (index) {
            case Definition.FONT_NOTO:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_NOTO_REGULAR);
                break;
            case Definition.FONT_NOTO_B:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_NOTO_BOLD);
                break;
            case Definition.FONT_DOHYUN:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_DOHYUN_REGULAR);
                break;
            case Definition.FONT_DIGIT:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_DIGIT_REGULAR);
                break;
            case Definition.FONT_GODO:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_GODO_REGULAR);
                break;
            case Definition.FONT_GAMEBOY:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_GAMEBOY_REGULAR);
                break;
            case Definition.FONT_YANOLJA:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_YANOLJA_REGULAR);
                break;
            case Definition.FONT_GUNGSEO:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_NANUMMYUNGJO_REGULAR);
                break;
            case Definition.FONT_HANNA:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_HANNA_REGULAR);
                break;
            case Definition.FONT_YEONSUNG:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_YEONSUNG_REGULAR);
                break;
            case Definition.FONT_JUA:
                fontType = Typeface.createFromAsset(getAssets(), Definition.FONT_JUA_REGULAR);
                break;
        }

        currentFont = index;

    }


    /**
     * This applies whatever typeface setPhotoFont loaded last, or null if it has never been
     * called.
     */
    public void setPhotoFontToView(TextView... views) {
        for (TextView view : views) {
            view.setTypeface(fontType);
        }
    }


    /**
     * It throws IllegalStateException before onCreate has run and after onTerminate.
     */
    public static MApp getMAppContext() {
        if (instance == null)
            throw new IllegalStateException("this application does not inherit MultiDexApplication");
        return instance;
    }

    /**
     * The result is the FLAG_DEBUGGABLE bit of this package's own ApplicationInfo. If the lookup
     * throws NameNotFoundException, it returns false.
     */
    private boolean isDebuggable(Context ctx) {
        boolean debuggable = false;

        PackageManager pm = ctx.getPackageManager();
        try {
            ApplicationInfo appinfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
            /*debuggable variable will remain false*/
        }

        return debuggable;
    }


}
