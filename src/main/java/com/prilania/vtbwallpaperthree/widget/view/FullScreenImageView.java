/*
 * An image view that always measures itself to the display's full pixel size, ignoring the
 * parent's constraints, and center-crops its picture to fill that area.
 */
package com.prilania.vtbwallpaperthree.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Takes the whole screen and crops the picture to fill it.
 */
public class FullScreenImageView extends AppCompatImageView {

    public FullScreenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The measure specs are ignored: on a 1080 by 2400 display this view is 1080 by 2400
        // whatever the layout asks for.
        setMeasuredDimension(metrics.widthPixels, metrics.heightPixels);
    }
}
