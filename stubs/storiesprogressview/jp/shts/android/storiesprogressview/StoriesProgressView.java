// Stand-in for storiesprogressview's StoriesProgressView (jp.shts.android.storiesprogressview, not
// served here): a row of progress bars, one per story, filled one after another by an animator;
// the listener hears onNext when a story ends, onPrev on reverse(), and onComplete after the last.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Arrays;

public class StoriesProgressView extends LinearLayout {
    private static final int MAX = 1000;
    private static final long DEFAULT_DURATION_MS = 2000;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private ProgressBar[] bars = new ProgressBar[0];
    private long[] durations = new long[0];
    private StoriesListener listener;
    private ValueAnimator animator;
    private int current = -1;

    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStoriesCount(int count) {
        long[] d = new long[count];
        Arrays.fill(d, DEFAULT_DURATION_MS);
        setStoriesCountWithDurations(d);
    }

    public void setStoriesCountWithDurations(long[] durations) {
        stop();
        this.durations = durations.clone();
        removeAllViews();
        setOrientation(HORIZONTAL);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        bars = new ProgressBar[durations.length];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bars[i].setMax(MAX);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(gap, 0, gap, 0);
            addView(bars[i], lp);
        }
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories(int from) {
        if (from < 0 || from >= bars.length) return;
        for (int i = 0; i < bars.length; i++) bars[i].setProgress(i < from ? MAX : 0);
        play(from);
    }

    private void play(int index) {
        stop();
        current = index;
        ProgressBar bar = bars[index];
        bar.setProgress(0);
        ValueAnimator a = ValueAnimator.ofInt(0, MAX).setDuration(durations[index]);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(v -> bar.setProgress((int) v.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled || animation != animator) return;
                animator = null;
                bar.setProgress(MAX);
                if (index + 1 < bars.length) {
                    if (listener != null) listener.onNext();
                    play(index + 1);
                } else if (listener != null) listener.onComplete();
            }
        });
        animator = a;
        a.start();
    }

    private void stop() {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) a.cancel();
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) animator.resume();
    }

    /** Ends the current story now: the next one starts, or the stories complete. */
    public void skip() {
        if (animator != null) animator.end();
    }

    /** Goes back one story (or restarts the first). */
    public void reverse() {
        if (current < 0) return;
        bars[current].setProgress(0);
        if (current == 0) {
            play(0);
            return;
        }
        if (listener != null) listener.onPrev();
        play(current - 1);
    }

    public void destroy() {
        stop();
        listener = null;
    }
}
