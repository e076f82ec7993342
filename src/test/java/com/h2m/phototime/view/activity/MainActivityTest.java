/*
 * Robolectric tests of MainActivity's photo flow. A tap on textPhotoLoad opens a chooser. The
 * picked Uri then goes either to the crop screen or to a READ_EXTERNAL_STORAGE request, and a
 * cropped file opens PhotoActivity. The pick and crop helpers feed each result back to the same
 * MainActivity in order, so each step sees what the last one started. A third test forces an older
 * SDK to check the storage prompt that MainActivity starts through TedPermission.
 */
package com.h2m.phototime.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.h2m.phototime.R;
import com.h2m.phototime.manager.DataManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** The storage permission prompt, and pick and crop, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters: this array is compared with the requested one as a list.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the next request MainActivity starts after the pick: the crop, a permission request,
     * or null when it starts nothing.
     */
    private ShadowActivity.IntentForResult pick(Intent picked) {
        main.findViewById(R.id.textPhotoLoad).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1011, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The picked intent is handed back as the chooser's RESULT_OK answer, which drives
        // MainActivity's onActivityResult.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Runs the crop screen that MainActivity started and hands its result back to MainActivity. */
    private Intent crop(ShadowActivity.IntentForResult request) {
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);
        // create() is enough, because CropImageActivity does all its work and finishes inside
        // onCreate.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).create().get();
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(main).receiveResult(request.intent, shadowOf(crop).getResultCode(), result);
        return result;
    }

    private File file(String name) {
        return new File(main.getCacheDir(), name);
    }

    private void assertLoadError() {
        // The reset lets the later assertNull on the latest toast see only new toasts.
        assertEquals(main.getString(R.string.err_load_photo), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void pickedImageIsCroppedAndOpensThePhotoScreen() throws Exception {
        File image = file("picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40 by 30 PNG, so the picked Uri can be opened and no permission is asked for.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = crop(pick(new Intent().setData(Uri.fromFile(image))));

        Uri cropped = DataManager.getInstance().imageUri;
        assertEquals(result.getData(), cropped);
        assertEquals(main.getCacheDir(), new File(cropped.getPath()).getParentFile());
        byte[] jpeg = Files.readAllBytes(new File(cropped.getPath()).toPath());
        // 0xFFD8 is the JPEG start marker, so the crop came out as JPEG although a PNG went in.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The size is unchanged because CropImageActivity writes the whole image.
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        ShadowActivity.IntentForResult photo = shadowOf(main).getNextStartedActivityForResult();
        // A successful crop goes straight on to PhotoActivity, under request code 1010.
        assertEquals(1010, photo.requestCode);
        assertEquals(PhotoActivity.class.getName(), photo.intent.getComponent().getClassName());
    }

    @Test
    public void loadErrorsShowTheirMessageAndACancelledCropDoesNothing() throws Exception {
        // An intent with no data is an empty pick: nothing is started and the load error is shown.
        assertNull(pick(new Intent()));
        assertLoadError();

        // A Uri that cannot be opened asks for READ_EXTERNAL_STORAGE; a denial ends there.
        Intent missing = new Intent().setData(Uri.fromFile(file("missing.png")));
        assertEquals(201, pick(missing).requestCode);
        main.onRequestPermissionsResult(201, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertLoadError();
        // After a denial neither the crop screen nor anything else is started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // With the permission, the crop screen cannot read it either and answers with its error.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult request = pick(missing);
        crop(request);
        // The error result code from the crop screen is what MainActivity turns into this toast.
        assertLoadError();

        // A cancel with no data must neither toast nor start anything.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void belowAndroid10StoragePermissionsAreAskedUntilGranted() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 28, below Android 10, where MainActivity asks for storage permissions
        // on creation. The finally block puts it back because the static field is shared by every
        // later test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent prompt = shadowOf(asking).getNextStartedActivity();
            // The started intent is run as TedPermissionActivity, which toasts the rationale and
            // asks the system.
            TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, prompt).setup().get();
            assertEquals(asking.getString(R.string.home_need_permission), ShadowToast.getTextOfLatestToast());
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(ted).getNextStartedActivity().getAction());
            String[] asked = shadowOf(ted).getLastRequestedPermission().requestedPermissions;
            assertEquals(Arrays.asList(STORAGE), Arrays.asList(asked));

            // One of the two is denied, so the denied message appears and MainActivity starts the
            // prompt again.
            ted.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
            assertEquals(asking.getString(R.string.home_permission_confirm), ShadowToast.getTextOfLatestToast());
            assertEquals(TedPermissionActivity.class.getName(), shadowOf(asking).getNextStartedActivity().getComponent().getClassName());

            shadowOf(asking.getApplication()).grantPermissions(STORAGE);
            // With both granted, a new MainActivity starts nothing.
            assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Back on the runner's own SDK, even denied permissions bring no prompt.
        shadowOf(main.getApplication()).denyPermissions(STORAGE);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }
}
