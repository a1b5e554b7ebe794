/*
 * On each enabled ACTION_DOWN, dispatchTouchEvent stores the touch point and starts a 400 ms eased
 * animator that invalidates the view every frame. dispatchDraw draws the children first. Then,
 * while the animator runs, it draws a circle centred on that point that grows to reach the
 * farthest corner and fades out. Detaching cancels the animator.
 */
package com.evtaza.connectworld.animUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Container that shows a ripple spreading from the point where it is touched, over its children.
 * The touch itself goes on to the children as usual, so their clicks are unchanged.
 */
public class RippleView extends RelativeLayout {

    private static final long DURATION = 400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float touchX;
    private float touchY;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(RippleBackground.themeColor(getContext(), android.R.attr.colorControlHighlight, 0x40000000));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a down on an enabled view starts a ripple. A new down cancels the running ripple
        // and starts again from the new point.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            touchX = event.getX();
            touchY = event.getY();
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setInterpolator(new EasingInterpolator(Ease.QUAD_OUT));
            animator.addUpdateListener(animation -> invalidate());
            animator.start();
        }
        // The event always goes on to the base class, and its result is returned unchanged.
        return super.dispatchTouchEvent(event);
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
        super.dispatchDraw(canvas);
        if (animator != null && animator.isRunning()) {
            float fraction = (float) animator.getAnimatedValue();
            // Large enough to reach the farthest corner from the touch point.
            float maxRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
            int alpha = Color.alpha(paint.getColor());
            // The ripple fades from the colour's own alpha to 0. The 0x40000000 fallback starts at
            // 64 and is at 32 when the value reaches 0.5.
            paint.setAlpha((int) (alpha * (1 - fraction)));
            canvas.save();
            // The clip keeps the circle inside the view's bounds.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.drawCircle(touchX, touchY, maxRadius * fraction, paint);
            canvas.restore();
            paint.setAlpha(alpha);
        }
    }
}
