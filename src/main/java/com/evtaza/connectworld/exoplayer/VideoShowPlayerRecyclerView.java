package com.evtaza.connectworld.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The shows feed: the same player as the discover feed, over item_shows_layout rows.
 */
public class VideoShowPlayerRecyclerView extends VideoPlayerRecyclerView {

    public VideoShowPlayerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public VideoShowPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
