/*
 * Holds one post's position and its animation, handler and image views, captured when the listener
 * is created. Each click passes them unchanged to NewUiProfileActivity.handlePostClick, together
 * with the clicked view, so the activity handles the tap for that post without looking its views
 * up again.
 */
package com.evtaza.connectworld.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class NewUiProfilePostClickListener implements View.OnClickListener {
    public final NewUiProfileActivity activity;
    public final int position;
    public final LottieAnimationView lottieView;
    public final Handler handler;
    public final ImageView imageView;

    public NewUiProfilePostClickListener(NewUiProfileActivity activity, int position, LottieAnimationView lottieView, Handler handler, ImageView imageView) {
        this.activity = activity;
        this.position = position;
        this.lottieView = lottieView;
        this.handler = handler;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handlePostClick(this.position, this.lottieView, this.handler, this.imageView, view);
    }
}
