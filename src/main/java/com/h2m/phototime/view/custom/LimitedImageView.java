/*
 * Image view shown at a fixed 200dp height, with its width scaled to the drawable's proportions.
 * Without a drawable it measures like a plain image view.
 */
package com.h2m.phototime.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class LimitedImageView extends AppCompatImageView {
    public LimitedImageView(Context context) {
        super(context);
    }

    public LimitedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // fixed 200dp height; width follows the drawable's aspect ratio, rounded up
            int MAX_HEIGHT_DP = 200;
            // Converts dp to pixels by screen density, and the cast truncates; at density 1.5 this
            // is 300px.
            int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_HEIGHT_DP, getResources().getDisplayMetrics());
            // With 300px and a 400x300 drawable, the width is 300*400/300 = 400. Neither measure
            // spec bounds the result.
            int newWidth = (int)Math.ceil(maxHeight * (float)d.getIntrinsicWidth() / d.getIntrinsicHeight());

            setMeasuredDimension(newWidth, maxHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
