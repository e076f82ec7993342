/*
 * Image view whose height comes from its measured width and the drawable's proportions, so the box
 * matches the picture's shape. Without a drawable it measures like a plain image view.
 */
package com.h2m.phototime.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DynamicImageView extends AppCompatImageView {
    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height follows the drawable's aspect ratio, rounded up
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 with a 500x333 drawable gives 1080*333/500 = 719.28, so
            // 720. The height spec is not consulted.
            int height = (int) Math.ceil(width * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
