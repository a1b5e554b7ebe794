package com.evtaza.connectworld.animUtils;

/**
 * Named easing curves; EasingProvider gives their values. IN curves start slowly, OUT curves end
 * slowly, IN_OUT curves do both.
 */
public enum Ease {
    LINEAR,
    QUAD_IN,
    QUAD_OUT,
    QUAD_IN_OUT,
    CUBIC_IN,
    CUBIC_OUT,
    CUBIC_IN_OUT,
    SINE_IN,
    SINE_OUT,
    SINE_IN_OUT,
    BACK_IN,
    BACK_OUT,
    ELASTIC_OUT,
    BOUNCE_OUT
}
