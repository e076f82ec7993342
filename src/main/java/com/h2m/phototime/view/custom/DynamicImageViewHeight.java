/*
 * Image view whose width comes from its measured height and the drawable's proportions, so the box
 * matches the picture's shape. Without a drawable it measures like a plain image view.
 */
package com.h2m.phototime.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DynamicImageViewHeight extends AppCompatImageView {

    public DynamicImageViewHeight(Context context) {
        super(context);
    }

    public DynamicImageViewHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // width follows the drawable's aspect ratio, rounded up
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Example: a height of 500 with a 640x480 drawable gives 500*640/480 = 666.67, so 667.
            // The width spec is not consulted.
            int width = (int) Math.ceil(height * (float) d.getIntrinsicWidth() / d.getIntrinsicHeight());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
