/*
 * Home screen that lets the user pick an image, crop it and then opens PhotoActivity. Below API 29
 * it first asks for storage access through TedPermission. Tapping the load text opens a chooser.
 * The returned uri may wait in mCropImageUri while read permission is requested, and then goes to
 * CropImage. The cropped uri is put on the DataManager instance before PhotoActivity starts.
 * onActivityResult and onRequestPermissionsResult link these steps through their request codes.
 */
package com.h2m.phototime.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.h2m.phototime.MApp;
import com.h2m.phototime.R;
import com.h2m.phototime.manager.DataManager;
import com.h2m.phototime.manager.Definition;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    public static final String TAG = "MainActivity";

    /**
     * Kept as a field so that the denial callback can hand this same listener to its retry check.
     */
    PermissionListener permissionlistener;

    TextView textTitle;
    TextView textPhotoLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView so the views exist, and must precede setBtnClickListener,
        // which uses textPhotoLoad.
        initView();
        setBtnClickListener();

        // Q is API 29, so from there on no storage request is made at start-up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    // Each denial starts another check with this same listener, so the request
                    // repeats after every refusal.
                    TedPermission.with(MainActivity.this)
                            .setPermissionListener(permissionlistener)
                            .setRationaleMessage(getString(R.string.home_need_permission))
                            .setDeniedMessage(getString(R.string.home_permission_confirm))
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .check();
                }
            };

            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setRationaleMessage(getString(R.string.home_need_permission))
                    .setDeniedMessage(getString(R.string.home_permission_confirm))
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        }
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textPhotoLoad = findViewById(R.id.textPhotoLoad);
        MApp.getMAppContext().setNormalFontToView(textPhotoLoad);
        MApp.getMAppContext().setBoldFontToView(textTitle);
    }

    private void setBtnClickListener() {
        textPhotoLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGallery();
            }
        });
    }

    /**
     * Opens a chooser of apps that return openable image content; the pick comes back to
     * onActivityResult under Definition.REQ_IMAGE_PICKER.
     */
    private void selectGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.write_image_select)), Definition.REQ_IMAGE_PICKER);
    }

    public void moveToPhoto() {
        Intent intent = new Intent(this, PhotoActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a PhotoActivity already in the task, removing
        // the activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, Definition.REQ_POST_ACTIVITY);
        // Fades the incoming screen in with no exit animation for this one; it has to come right
        // after the start call to apply.
        overridePendingTransition(R.anim.fade_in, 0);
    }


    /**
     * Holds the chosen image while the read-permission request is pending, for
     * onRequestPermissionsResult to use.
     */
    Uri mCropImageUri;

    /**
     * Always produces a JPEG at quality 100, whatever the input format; the result returns under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri).setOutputCompressQuality(100).setOutputCompressFormat(Bitmap.CompressFormat.JPEG).start(this);
    }

    /**
     * The three checks are separate ifs, not a chain. The crop block runs before the RESULT_OK
     * return, so a crop error still shows a toast, while a cancelled crop does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri;
                // The value 201 only ties this request to the matching check in
                // onRequestPermissionsResult.
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(imageUri);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The image is passed on through the DataManager instance; the intent built in
                // moveToPhoto carries no extras.
                DataManager.getInstance().imageUri = resultUri;
                moveToPhoto();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, R.string.err_load_photo, Toast.LENGTH_SHORT).show();
            }
        }

        // Everything below handles only successful results.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == Definition.REQ_IMAGE_PICKER) { //Photo Library
            Uri selectedImage = data.getData();
            if (selectedImage == null)
                Toast.makeText(this, R.string.err_load_photo, Toast.LENGTH_SHORT).show();
            else {
                // For API >= 23 we need to check specifically that we have permissions to read external storage.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, selectedImage)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    mCropImageUri = selectedImage;
                    requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                } else {
                    // no permissions required or already granted, can start crop image activity
                    startCropImageActivity(selectedImage);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            // Falls through to the toast when no uri was stored, or when the grant array is empty,
            // which happens if the request is interrupted.
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(mCropImageUri);
            } else {
                Toast.makeText(this, R.string.err_load_photo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
