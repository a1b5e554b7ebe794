package com.evtaza.connectworld.animUtils;

/**
 * The easing curves as functions of the elapsed fraction of an animation. Every curve maps 0 to 0
 * and 1 to 1; BACK_OUT overshoots in between.
 */
public final class EasingProvider {

    // How far BACK_OUT overshoots: about 10%.
    private static final float BACK_OVERSHOOT = 1.70158f;

    private EasingProvider() {
    }

    public static float get(Ease ease, float elapsedTimeRate) {
        float t = elapsedTimeRate;
        switch (ease) {
            case QUAD_IN:
                return t * t;
            case QUAD_OUT:
                return -t * (t - 2);
            case CUBIC_OUT:
                t -= 1;
                return t * t * t + 1;
            case BACK_OUT:
                t -= 1;
                return t * t * ((BACK_OVERSHOOT + 1) * t + BACK_OVERSHOOT) + 1;
            case BOUNCE_OUT:
                return bounceOut(t);
            default:
                return t;
        }
    }

    // Four falling parabolas, each bounce lower and shorter than the one before.
    private static float bounceOut(float t) {
        if (t < 1 / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
