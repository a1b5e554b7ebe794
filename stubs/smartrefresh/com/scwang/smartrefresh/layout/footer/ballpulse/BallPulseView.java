// Stand-in for SmartRefreshLayout 1.x's BallPulseView (not served here): three balls that pulse
// one after another once startAnim() is called, drawn in the animating colour meanwhile.
package com.scwang.smartrefresh.layout.footer.ballpulse;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class BallPulseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = 0xFFEEEEEE;
    private int animatingColor = 0xFFE75946;
    private ValueAnimator animator;
    private float phase;

    public BallPulseView(Context context) {
        super(context);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BallPulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
    }

    public void startAnim() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 3f).setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * dp), widthMeasureSpec), resolveSize((int) (16 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        float radius = Math.min(step, getHeight()) * 0.35f;
        paint.setColor(animator != null ? animatingColor : indicatorColor);
        for (int i = 0; i < 3; i++) {
            float scale = animator == null ? 1f : 0.5f + 0.5f * Math.max(0f, 1f - Math.abs(phase - i - 0.5f));
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius * scale, paint);
        }
    }
}
