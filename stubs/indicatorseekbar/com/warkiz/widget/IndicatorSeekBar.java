// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served here): a SeekBar whose range and
// progress are set as floats; the range may start above 0 (min is kept as an offset, so this works
// below API 26 too).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private boolean ranged; // false until a float setter runs: until then it is a plain SeekBar
    private float min, max, progress;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMin(float min) {
        takeRange();
        this.min = min;
        apply();
    }

    public void setMax(float max) {
        takeRange();
        this.max = max;
        apply();
    }

    public void setProgress(float progress) {
        takeRange();
        this.progress = progress;
        apply();
    }

    /** An int progress is a value in the float range too (not a raw SeekBar step). */
    @Override
    public synchronized void setProgress(int progress) {
        if (ranged) setProgress((float) progress);
        else super.setProgress(progress);
    }

    private void takeRange() {
        if (ranged) return;
        ranged = true;
        max = getMax();
        progress = getProgress();
    }

    private void apply() {
        super.setMax(Math.max(0, Math.round(max - min)));
        super.setProgress(Math.round(Math.min(Math.max(progress, min), max) - min));
    }
}
