/*
 * Shows the image at the "url" intent extra full screen in a zoomable view, loaded with Glide; the
 * toolbar's back button closes the screen.
 */
package com.evtaza.connectworld.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.zolad.zoominimageview.ZoomInImageView;

public class FullImageActivity extends BaseCallActivity {

    private Toolbar toolBar;
    private ZoomInImageView fullImageImg;
    private ImageView fullImageBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_full_image_activity");

        init();
        // equals is called on this value, so the extra must be present; an empty string skips
        // loading and leaves the view empty.
        String imgUrl = getIntent().getStringExtra("url");

        fullImageBackBtn.setOnClickListener(v -> finish());

        if (!imgUrl.equals("")) {
            // Enable the drawing cache
            fullImageImg.buildDrawingCache(true);
            Glide.with(this)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(fullImageImg);
        }
    }

    private void init() {
        toolBar = findViewById(R.id.toolBar);
        // The back button is looked up inside the toolbar rather than the whole layout.
        fullImageBackBtn = toolBar.findViewById(R.id.fullImageBackBtn);
        fullImageImg = findViewById(R.id.fullImageImg);
    }
}
