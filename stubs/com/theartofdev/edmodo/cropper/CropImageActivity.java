/*
 * Stand-in for the Android-Image-Cropper library's crop screen: it reads the image at the given Uri
 * and writes the whole of it, in the format and quality asked for, to a new file in the app's cache.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(getIntent().getStringExtra(CropImage.EXTRA_FORMAT));
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode the image at " + getIntent().getData());
            }
            File out = File.createTempFile("cropped", "." + format.name().toLowerCase(Locale.ROOT), getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(format, getIntent().getIntExtra(CropImage.EXTRA_QUALITY, 90), os);
            }
            setResult(RESULT_OK, result.setData(Uri.fromFile(out)));
        } catch (Exception e) {
            // The library puts the exception in the result's extras; here the error shows only in
            // the result code.
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
