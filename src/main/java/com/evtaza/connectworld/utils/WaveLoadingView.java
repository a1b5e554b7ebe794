/*
 * Draws a round gauge in four layers: a translucent background disc, a sine-shaped water fill
 * clipped to the circle, a border ring and an optional centred title. The setters only store a
 * value and invalidate, so each change shows on the next draw. On attach, a ValueAnimator sweeps
 * wavePhase from 0 to 2π every WAVE_PERIOD ms and redraws on each update, and onDraw shifts the
 * sine by that phase so the surface scrolls. Detaching or cancelAnimation cancels the animator,
 * and the cancelled flag stops any later attach from starting a new one.
 */
package com.evtaza.connectworld.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round progress gauge filled with water up to the progress level (0 to 100), whose surface moves
 * as a wave, with a title written across the middle. The wave moves from the time the view is
 * attached until cancelAnimation.
 */
public class WaveLoadingView extends View {

    private static final int WAVE_COLOR = 0xCC29B6F6;
    private static final int BACKGROUND_COLOR = 0x33FFFFFF;
    private static final int BORDER_COLOR = 0xFFFFFFFF;
    /**
     * Length in ms of one phase sweep; the wave scrolls by one wavelength, which is the circle's
     * width, each period.
     */
    private static final long WAVE_PERIOD = 1500;
    // Wave height as a share of the view's height.
    private static final float AMPLITUDE_RATIO = 0.05f;

    /**
     * The paints and both paths are built once and reused every frame; onDraw resets the paths
     * instead of allocating new ones.
     */
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path circlePath = new Path();

    private int progressValue;
    private String centerTitle = "";
    /**
     * Radians in 0 to 2π, written by the animator's update listener and read by onDraw.
     */
    private float wavePhase;
    /**
     * Once set, onAttachedToWindow no longer creates an animator; nothing here clears it.
     */
    private boolean cancelled;
    /**
     * Null whenever no wave is running, so stopWave can be called any number of times.
     */
    private ValueAnimator waveAnimator;

    public WaveLoadingView(Context context) {
        super(context);
        init();
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        wavePaint.setColor(WAVE_COLOR);
        backgroundPaint.setColor(BACKGROUND_COLOR);
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 1.5dp stroke converted to pixels for the screen density; at density 3 it is 4.5px.
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
    }

    public void setCenterTitle(String title) {
        // Null is stored as empty, which onDraw treats as no title.
        centerTitle = title == null ? "" : title;
        invalidate();
    }

    /**
     * Sets the water level in percent; values outside 0 to 100 are clamped.
     */
    public void setProgressValue(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Stops the wave; the water stays still at its level.
     */
    public void cancelAnimation() {
        // The flag is set first so a later reattach does not restart the wave that is being
        // stopped here.
        cancelled = true;
        stopWave();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!cancelled) {
            // A new animator is made on each attach because stopWave dropped the old one on
            // detach.
            waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            waveAnimator.setDuration(WAVE_PERIOD);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.addUpdateListener(animation -> {
                wavePhase = (float) animation.getAnimatedValue();
                invalidate();
            });
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so the listener no longer invalidates a view that is leaving the
        // window.
        stopWave();
        super.onDetachedFromWindow();
    }

    private void stopWave() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The diameter is the shorter side of the padded content box; with 300×200 and no padding,
        // size is 200, radius 100 and the centre is (150, 100).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // With no room inside the padding, nothing is drawn at all.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        float left = cx - radius;
        float top = cy - radius;

        canvas.drawCircle(cx, cy, radius, backgroundPaint);

        // The water: a sine curve across the circle at the progress level, filled down to the bottom.
        float amplitude = progressValue == 0 || progressValue == 100 ? 0 : size * AMPLITUDE_RATIO;
        // Y of the still surface; with top 0, size 200 and progress 25, level is 150, so the
        // bottom quarter is water. At progress 0 or 100 the amplitude is 0, so an empty or full
        // gauge shows no wave; at 25 it is 10px.
        float level = top + size * (1 - progressValue / 100f);
        wavePath.reset();
        // The path starts at the bottom-left of the square, follows the curve, drops to the
        // bottom-right and closes, which fills everything below the curve.
        wavePath.moveTo(left, top + size);
        for (float x = 0; x <= size; x += 2) {
            // Exactly one sine wavelength spans the width, and adding wavePhase slides it
            // sideways.
            wavePath.lineTo(left + x, level + amplitude * (float) Math.sin(2 * Math.PI * x / size + wavePhase));
        }
        wavePath.lineTo(left + size, top + size);
        wavePath.close();
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // The clip cuts the square fill's corners to the circle, and save/restore keeps the clip
        // from affecting the border and the title.
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        // The ring is inset by half the stroke width so the whole stroke lies inside the radius.
        canvas.drawCircle(cx, cy, radius - borderPaint.getStrokeWidth() / 2, borderPaint);

        if (!centerTitle.isEmpty()) {
            // The text scales with the gauge; size 200 gives about 44px.
            titlePaint.setTextSize(size / 4.5f);
            // Ascent is negative and descent positive, so this baseline centres the glyph box
            // vertically on cy.
            float baseline = cy - (titlePaint.descent() + titlePaint.ascent()) / 2;
            canvas.drawText(centerTitle, cx, baseline, titlePaint);
        }
    }
}
