/*
 * Adapts an Ease curve to Android's Interpolator by handing each value to EasingProvider.
 */
package com.evtaza.connectworld.animUtils;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(final Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(final float input) {
        // The animation fraction is passed straight through without change.
        return EasingProvider.get(ease, input);
    }

    public Ease getEase() {
        return ease;
    }

}
