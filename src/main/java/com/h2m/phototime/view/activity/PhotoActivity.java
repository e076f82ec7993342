/*
 * Shows the cropped image whose Uri DataManager holds, with the hour and minute at creation
 * written over it. A tap on the time text advances an index into MApp's photo fonts and restyles
 * the text. A PaintColorPalette added to the layout reports picks through its static listener,
 * which this activity sets to itself, and each pick recolours the time.
 */
package com.h2m.phototime.view.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h2m.phototime.MApp;
import com.h2m.phototime.R;
import com.h2m.phototime.manager.DataManager;
import com.h2m.phototime.manager.Definition;
import com.h2m.phototime.view.custom.OnPaintColorPaletteListener;
import com.h2m.phototime.view.custom.PaintColorPalette;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo screen: the cropped image from DataManager with the current time written over it, in the
 * photo font and the colour picked on the palette.
 */
public class PhotoActivity extends BaseActivity implements OnPaintColorPaletteListener {
    ImageView imagePhoto;
    TextView textTime;
    /**
     * Index into the photo fonts kept by MApp; the modulo in onClick keeps it between 0 and
     * Definition.FONT_JUA.
     */
    int currentFont = Definition.FONT_NOTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        imagePhoto = findViewById(R.id.imagePhoto);
        textTime = findViewById(R.id.textTime);
        // The crop result is a file in the app's cache.
        imagePhoto.setImageBitmap(BitmapFactory.decodeFile(DataManager.getInstance().imageUri.getPath()));
        textTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));

        // The index goes to MApp before the view is styled, the same two steps that each tap
        // repeats.
        MApp.getMAppContext().setPhotoFont(currentFont);
        MApp.getMAppContext().setPhotoFontToView(textTime);
        // Each tap steps to the next of the photo fonts, from the last back to the first.
        textTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFont = (currentFont + 1) % (Definition.FONT_JUA + 1);
                MApp.getMAppContext().setPhotoFont(currentFont);
                MApp.getMAppContext().setPhotoFontToView(textTime);
            }
        });

        // Static, so the palette reports to whichever PhotoActivity set it last; it is set before
        // the palette is built.
        PaintColorPalette.listener = this;
        LinearLayout layoutPhoto = findViewById(R.id.layoutPhoto);
        layoutPhoto.addView(new PaintColorPalette(this));
    }

    @Override
    public void onColorSelected(String color) {
        // The palette passes hex digits without the '#', so for example "FF0000" becomes "#FF0000"
        // here.
        textTime.setTextColor(Color.parseColor("#" + color));
    }
}
