// Stand-in for scratchcardlayout's ScratchListener (dev.skymansandy.scratchcardlayout, not served
// here); see ScratchCardLayout.
package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public interface ScratchListener {
    void onScratchStarted();

    void onScratchProgress(ScratchCardLayout scratchCardLayout, int atLeastScratchedPercent);

    void onScratchComplete();
}
