/*
 * Draws RIPPLE_COUNT filled circles centred in the view, behind its children, each growing from
 * START_SCALE of half the shorter side to full size while it fades. onAttachedToWindow starts an
 * endless linear animator from 0 to 1, and each frame of it invalidates the view. dispatchDraw
 * reads the animator's value, paints the rings, then lets the children draw. onDetachedFromWindow
 * cancels and drops the animator, which stops the rings.
 */
package com.evtaza.connectworld.animUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * Container that draws rings pulsing outward from its centre behind its children, to draw the eye
 * to what it holds. The pulse runs while the view is attached to a window.
 */
public class RippleBackground extends RelativeLayout {

    /**
     * The three rings start a third of a cycle apart, so with a 3000 ms cycle a new ring appears
     * every second.
     */
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;
    private static final int MAX_ALPHA = 160;
    // The smallest ring, as a share of the largest.
    private static final float START_SCALE = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public RippleBackground(Context context) {
        super(context);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(themeColor(getContext(), android.R.attr.colorAccent, Color.GRAY));
    }

    /**
     * Shared with RippleView. resolveAttribute follows references, and only a colour-int result is
     * returned; a missing attribute, or one that resolves to a colour-list file, gives the
     * fallback.
     */
    static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return fallback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before attach or after detach no rings are drawn, but the children still are.
        if (animator != null) {
            float fraction = (float) animator.getAnimatedValue();
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            int alpha = Color.alpha(paint.getColor());
            // The rings are evenly spaced in time; each one grows and fades out.
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // Example at fraction 0.5: the three rings get progress 0.5, 0.833 and 0.167.
                float progress = (fraction + (float) i / RIPPLE_COUNT) % 1f;
                // QUAD_OUT makes a ring grow fast, then slow. Progress 0.5 eases to 0.75, so scale
                // is 0.3 + 0.7 × 0.75 = 0.825.
                float scale = START_SCALE + (1 - START_SCALE) * EasingProvider.get(Ease.QUAD_OUT, progress);
                // MAX_ALPHA replaces the colour's own alpha and falls off linearly; progress 0.5
                // gives 80.
                paint.setAlpha((int) (MAX_ALPHA * (1 - progress)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * scale, paint);
            }
            paint.setAlpha(alpha);
        }
        // The children draw after the rings, so they sit on top of them.
        super.dispatchDraw(canvas);
    }
}
