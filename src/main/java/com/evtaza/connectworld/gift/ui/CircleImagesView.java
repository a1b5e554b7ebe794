package com.evtaza.connectworld.gift.ui;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar image, such as the sender's picture in a gift banner.
 */
public class CircleImagesView extends CircleImageView {

    public CircleImagesView(Context context) {
        super(context);
    }

    public CircleImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImagesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
