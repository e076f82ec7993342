/*
 * Robolectric tests of the photo screen and the self-sizing image views. The first test stores a
 * JPEG's Uri in DataManager before building PhotoActivity. It then drives the time text's font
 * cycle and every palette swatch. The second test gives each custom ImageView a 400 by 300
 * drawable and checks the size it measures.
 */
package com.h2m.phototime.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h2m.phototime.R;
import com.h2m.phototime.manager.DataManager;
import com.h2m.phototime.manager.Definition;
import com.h2m.phototime.view.custom.DynamicImageView;
import com.h2m.phototime.view.custom.DynamicImageViewHeight;
import com.h2m.phototime.view.custom.LimitedImageView;
import com.h2m.phototime.view.custom.PaintColorPalette;
import com.h2m.phototime.view.custom.SquareImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The photo screen, its palette, and the image views that size themselves. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /**
     * Reads the family name that Robolectric's shadow records for the Typeface.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void showsThePhotoWithTheTimeInThePickedFontAndColour() throws Exception {
        File image = File.createTempFile("cropped", ".jpeg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Set directly, in place of the crop result that MainActivity would store.
        DataManager.getInstance().imageUri = Uri.fromFile(image);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();

        // An intrinsic width of 400 shows the file itself was decoded.
        assertEquals(400, ((ImageView) photo.findViewById(R.id.imagePhoto)).getDrawable().getIntrinsicWidth());
        TextView time = photo.findViewById(R.id.textTime);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));

        assertEquals(Definition.FONT_NOTO_REGULAR, font(time));
        time.performClick();
        assertEquals(Definition.FONT_NOTO_BOLD, font(time));
        // With the first tap, these make FONT_JUA - FONT_NOTO_B + 2 taps. That is one full turn of
        // the FONT_JUA + 1 cycle when FONT_NOTO_B is 1, so the font ends back on regular.
        for (int i = Definition.FONT_NOTO_B; i <= Definition.FONT_JUA; i++) {
            time.performClick();
        }
        assertEquals(Definition.FONT_NOTO_REGULAR, font(time));

        ViewGroup layout = photo.findViewById(R.id.layoutPhoto);
        // The palette is the layout's last child, as onCreate adds it after the rest; its first
        // child holds the swatches.
        ViewGroup swatches = (ViewGroup) ((PaintColorPalette) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(0);
        assertEquals(23, swatches.getChildCount());
        for (int i = 0; i < swatches.getChildCount(); i++) {
            View swatch = swatches.getChildAt(i);
            swatch.performClick();
            // Each swatch tag, minus its first two characters, is the hex that the time text must
            // now show.
            assertEquals(Color.parseColor("#" + swatch.getTag().toString().substring(2)), time.getCurrentTextColor());
        }
    }

    /**
     * A 400 by 300 drawable, a 4:3 ratio, measured under the given specs.
     */
    private static ImageView measured(ImageView view, int widthSpec, int heightSpec) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(400);
        drawable.setIntrinsicHeight(300);
        view.setImageDrawable(drawable);
        view.measure(widthSpec, heightSpec);
        return view;
    }

    @Test
    public void imageViewsSizeThemselvesFromTheDrawable() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        int exactly1080 = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY);
        int exactly600 = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY);
        int any = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Width fixed at 1080 gives a height of 1080 * 300 / 400 = 810.
        assertEquals(810, measured(new DynamicImageView(context), exactly1080, any).getMeasuredHeight());
        // Height fixed at 600 gives a width of 600 * 400 / 300 = 800.
        assertEquals(800, measured(new DynamicImageViewHeight(context), any, exactly600).getMeasuredWidth());
        ImageView limited = measured(new LimitedImageView(context), exactly1080, exactly600);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
        // The height stops at 200dp even with 600 offered, and the width follows at 4:3, rounded
        // up.
        assertEquals(height, limited.getMeasuredHeight());
        assertEquals((int) Math.ceil(height * 4 / 3f), limited.getMeasuredWidth());
        ImageView square = measured(new SquareImageView(context), exactly1080, exactly600);
        // Height copies the 1080 width, overriding the exact 600.
        assertEquals(1080, square.getMeasuredHeight());
    }
}
