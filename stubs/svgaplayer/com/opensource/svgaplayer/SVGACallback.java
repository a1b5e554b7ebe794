// Stand-in for SVGAPlayer-Android's SVGACallback (com.opensource.svgaplayer, not served here).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
