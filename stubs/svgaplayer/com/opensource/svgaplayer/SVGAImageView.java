// Stand-in for SVGAPlayer-Android's SVGAImageView: an ImageView that "plays" for a fixed short
// time (it pulses its own drawable) and reports steps and the end to its SVGACallback. SVGA frames
// are not rendered here.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private static final int FRAMES = 40;
    private static final long DURATION_MS = 2000;

    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Frames are not rendered here: any loaded item plays as the same short pulse. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    /**
     * Each call plays once and ends with onFinished, and onRepeat is never called. The library's
     * view repeats by its loops setting, where 0 (its default) repeats without end; nothing here
     * matches that.
     */
    public void startAnimation() {
        if (animator != null) animator.cancel();
        ValueAnimator a = ValueAnimator.ofInt(0, FRAMES - 1).setDuration(DURATION_MS);
        a.addUpdateListener(v -> {
            int frame = (int) v.getAnimatedValue();
            float scale = 1f + 0.1f * (float) Math.sin(Math.PI * 4 * v.getAnimatedFraction());
            setScaleX(scale);
            setScaleY(scale);
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) FRAMES);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setScaleX(1f);
                setScaleY(1f);
                if (animator == animation) animator = null;
                if (!cancelled && callback != null) callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    public void pauseAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
            if (callback != null) callback.onPause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
