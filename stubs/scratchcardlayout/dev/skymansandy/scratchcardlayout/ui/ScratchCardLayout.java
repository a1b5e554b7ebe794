// Stand-in for scratchcardlayout's ScratchCardLayout (dev.skymansandy.scratchcardlayout, not
// served here): a FrameLayout that covers its child with a grey layer, built when the view gets its
// size; touch moves wipe the layer along a thick stroke. The listener hears when scratching starts,
// the scratched percentage, and completion; at the reveal percentage the whole layer goes.
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {
    private static final int COVER_COLOR = 0xFFB0B0B0;
    private static final int SAMPLES = 40; // per side, to measure the scratched share

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap cover;
    private Canvas coverCanvas;
    private ScratchListener listener;
    private boolean scratchEnabled = true, started;
    private int revealAtPercent = 100, lastPercent;
    private float lastX, lastY;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // No layout attributes are read here (scratch drawable, width, reveal percentage,
        // enabled), so only the setters change them. The library takes them from XML, and it draws
        // its scratch drawable where this stub fills the cover with a fixed grey.
        super(context, attrs, defStyleAttr);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        setScratchWidthDip(30f);
        setWillNotDraw(false);
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setScratchWidthDip(float dip) {
        eraser.setStrokeWidth(dip * getResources().getDisplayMetrics().density);
    }

    public void setRevealFullAtPercent(int percent) {
        revealAtPercent = percent;
    }

    public void setScratchEnabled(boolean enabled) {
        scratchEnabled = enabled;
    }

    /** A fresh cover over the child (once the view has a size). */
    public void resetScratch() {
        started = false;
        lastPercent = 0;
        cover = null;
        if (getWidth() > 0 && getHeight() > 0) {
            cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            cover.eraseColor(COVER_COLOR);
            coverCanvas = new Canvas(cover);
        }
        invalidate();
    }

    /** Takes the cover away; the listener hears completion. */
    public void revealScratch() {
        if (cover == null) return;
        cover = null;
        invalidate();
        if (listener != null) listener.onScratchComplete();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetScratch();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scratchEnabled && cover != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scratchEnabled || cover == null) return super.onTouchEvent(ev);
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!started && listener != null) listener.onScratchStarted();
                started = true;
                coverCanvas.drawPoint(x, y, eraser);
                break;
            case MotionEvent.ACTION_MOVE:
                coverCanvas.drawLine(lastX, lastY, x, y, eraser);
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) report();
        return true;
    }

    private void report() {
        if (cover == null) return;
        int clear = 0;
        for (int i = 0; i < SAMPLES; i++)
            for (int j = 0; j < SAMPLES; j++)
                if (Color.alpha(cover.getPixel((int) ((i + 0.5f) * cover.getWidth() / SAMPLES), (int) ((j + 0.5f) * cover.getHeight() / SAMPLES))) == 0)
                    clear++;
        int percent = clear * 100 / (SAMPLES * SAMPLES);
        if (percent != lastPercent && listener != null) listener.onScratchProgress(this, percent);
        lastPercent = percent;
        if (percent >= revealAtPercent) revealScratch();
    }
}
