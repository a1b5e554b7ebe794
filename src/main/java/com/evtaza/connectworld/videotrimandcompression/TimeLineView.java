/*
 * Loads frames of a video on a background thread and draws them left to right as square tiles as
 * high as the view. setVideo and onSizeChanged both start a load, which waits until there is a uri
 * and a nonzero size. Each load takes a new loadId, and its result replaces frames on the UI
 * thread only if no later load has started.
 */
package com.evtaza.connectworld.videotrimandcompression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A strip of square frames taken evenly across the video, drawn under the range seek bar.
 */
public class TimeLineView extends View {
    private Uri videoUri;
    private List<Bitmap> frames = new ArrayList<>();
    // Frames of an older load (an earlier size or video) are dropped.
    private int loadId;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
        loadFrames();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadFrames();
    }

    private void loadFrames() {
        int width = getWidth(), height = getHeight();
        // Before layout the size is zero; onSizeChanged starts the load once the size is known.
        if (videoUri == null || width == 0 || height == 0) return;
        int id = ++loadId;
        // The uri and context are copied into locals so the thread keeps this load's values even
        // if setVideo runs again.
        Uri uri = videoUri;
        Context context = getContext();
        new Thread(() -> {
            List<Bitmap> list = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                // The duration metadata is in milliseconds and getFrameAtTime takes microseconds.
                // A missing value makes parseLong throw, which the catch below handles, leaving
                // the list empty.
                long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                // Tiles needed to cover the width, rounded up: width 1000 and height 120 give 1119
                // / 120 = 9, the last tile running partly past the right edge.
                int count = (width + height - 1) / height;
                for (int i = 0; i < count; i++) {
                    // The frame at the time under its left edge.
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i * height / width, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // A null frame is skipped, so the tiles after it shift left.
                    if (frame != null) list.add(ThumbnailUtils.extractThumbnail(frame, height, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT));
                }
            } catch (RuntimeException e) {
                Log.e("TimeLineView", "no frames from " + uri, e);
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
            post(() -> {
                // A later load has started, and its frames will be drawn instead.
                if (id != loadId) return;
                frames = list;
                invalidate();
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each tile is height pixels wide, so advancing x by its width makes the tiles abut.
        int x = 0;
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, x, 0, null);
            x += frame.getWidth();
        }
    }
}
