/*
 * Image view built on AppCompatImageView; the one- and two-argument constructors pass null
 * attributes and a default style of 0 down to the three-argument one, which obtains the PhotoView
 * styleable attributes.
 */
package com.evtaza.connectworld.gift.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtaza.connectworld.R;

public class PhotoView extends AppCompatImageView {

    public int styleIndex;
    public int scaleMode;
    public int tintColor;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);
        // A TypedArray is a shared resource and must be recycled once it has been read.
        array.recycle();
    }

    public void setImage(String image) {
    }
}
