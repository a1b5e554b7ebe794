package com.evtaza.connectworld.animUtils;

/**
 * Named easing curves; EasingProvider gives their values. IN curves start slowly, OUT curves end
 * slowly.
 */
public enum Ease {
    QUAD_IN,
    QUAD_OUT,
    CUBIC_OUT,
    BACK_OUT,
    BOUNCE_OUT
}
