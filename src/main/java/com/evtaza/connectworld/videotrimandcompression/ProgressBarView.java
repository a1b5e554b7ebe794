package com.evtaza.connectworld.videotrimandcompression;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar under the time line: the chosen range, filled as far as playback has got through it.
 * Values are fractions (0..1) of the video.
 */
public class ProgressBarView extends View {
    private final Paint rangePaint = new Paint();
    private final Paint progressPaint = new Paint();
    private float start = 0f, end = 1f, progress = 0f;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setColor(0x66FFFFFF);
        progressPaint.setColor(0xFFFF4081);
    }

    public void setRange(float start, float end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        canvas.drawRect(start * w, 0, end * w, getHeight(), rangePaint);
        if (progress > start) canvas.drawRect(start * w, 0, Math.min(progress, end) * w, getHeight(), progressPaint);
    }
}
