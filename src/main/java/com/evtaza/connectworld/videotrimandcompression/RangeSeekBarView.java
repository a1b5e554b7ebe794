package com.evtaza.connectworld.videotrimandcompression;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over the time line that pick the start and the end of the trim, as fractions (0..1)
 * of the video across the view's width. Outside the range is shaded.
 */
public class RangeSeekBarView extends View {
    public interface OnRangeSeekBarListener {
        // thumb is 0 for the start and 1 for the end.
        void onRangeChanged(float start, float end, int thumb);
    }

    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final float thumbWidth;
    private final float[] values = {0f, 1f};
    private float minGap;
    private int dragging = -1;
    private OnRangeSeekBarListener listener;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * The shortest range, as a fraction of the video.
     */
    public void setMinGap(float minGap) {
        this.minGap = minGap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = values[0] * getWidth(), end = values[1] * getWidth(), h = getHeight(), edge = thumbWidth / 4;
        canvas.drawRect(0, 0, start, h, shadePaint);
        canvas.drawRect(end, 0, getWidth(), h, shadePaint);
        // Each thumb lies inside the range, the frame joins them along the top and bottom.
        canvas.drawRect(start, 0, start + thumbWidth, h, thumbPaint);
        canvas.drawRect(end - thumbWidth, 0, end, h, thumbPaint);
        canvas.drawRect(start, 0, end, edge, thumbPaint);
        canvas.drawRect(start, h - edge, end, h, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        float value = event.getX() / getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger.
                dragging = Math.abs(value - values[0]) <= Math.abs(value - values[1]) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                float gap = Math.min(1f, Math.max(minGap, 2 * thumbWidth / getWidth()));
                values[dragging] = dragging == 0 ? Math.max(0f, Math.min(value, values[1] - gap))
                        : Math.min(1f, Math.max(value, values[0] + gap));
                invalidate();
                if (listener != null) listener.onRangeChanged(values[0], values[1], dragging);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
        }
        return false;
    }
}
