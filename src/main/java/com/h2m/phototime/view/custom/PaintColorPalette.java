/*
 * Panel of color buttons inflated from a layout. Each button reports its tag, minus a leading 0x,
 * to one static listener. Because the listener is a static field, it is shared by every palette.
 * Until it is set, clicks are ignored.
 */
package com.h2m.phototime.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.h2m.phototime.R;

public class PaintColorPalette extends RelativeLayout {
    /**
     * Static, so the listener set last receives picks from all palettes, and it stays set after a
     * palette is gone.
     */
    public static OnPaintColorPaletteListener listener;

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Removes one leading 0x from the tag text: a tag of 0x12AB34 yields 12AB34, and a
                // tag without the prefix passes unchanged.
                String color = v.getTag().toString().replaceFirst("^0x","");
                listener.onColorSelected(color);
            }
        }
    };

    /**
     * Only this constructor exists, so the palette is built in code rather than inflated from XML.
     */
    public PaintColorPalette(Context context) {
        super(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's children are added to this view, which is
        // why the findViewById calls below find the buttons.
        li.inflate(R.layout.paint_colorselector, this, true);

        // All 23 buttons share mClickListener; a button added to the layout must also be wired
        // here.
        findViewById(R.id.whiteBtn).setOnClickListener(mClickListener);
        findViewById(R.id.blackBtn).setOnClickListener(mClickListener);
        findViewById(R.id.hotpinkBtn).setOnClickListener(mClickListener);
        findViewById(R.id.redBtn).setOnClickListener(mClickListener);
        findViewById(R.id.orangeBtn).setOnClickListener(mClickListener);
        findViewById(R.id.lightOrangeBtn).setOnClickListener(mClickListener);
        findViewById(R.id.yellowDeepBtn).setOnClickListener(mClickListener);
        findViewById(R.id.limeBtn).setOnClickListener(mClickListener);
        findViewById(R.id.lightGreenBtn).setOnClickListener(mClickListener);
        findViewById(R.id.deepGreenBtn).setOnClickListener(mClickListener);
        findViewById(R.id.mintBtn).setOnClickListener(mClickListener);
        findViewById(R.id.blueBtn).setOnClickListener(mClickListener);
        findViewById(R.id.aquaBlueBtn).setOnClickListener(mClickListener);
        findViewById(R.id.navyBtn).setOnClickListener(mClickListener);
        findViewById(R.id.puppleBtn).setOnClickListener(mClickListener);
        findViewById(R.id.wineBtn).setOnClickListener(mClickListener);
        findViewById(R.id.brownBtn).setOnClickListener(mClickListener);
        findViewById(R.id.peachBtn).setOnClickListener(mClickListener);
        findViewById(R.id.pinkBtn).setOnClickListener(mClickListener);
        findViewById(R.id.lightYellowBtn).setOnClickListener(mClickListener);
        findViewById(R.id.skyBlueBtn).setOnClickListener(mClickListener);
        findViewById(R.id.lightMintBtn).setOnClickListener(mClickListener);
        findViewById(R.id.grayBtn).setOnClickListener(mClickListener);
    }

}
