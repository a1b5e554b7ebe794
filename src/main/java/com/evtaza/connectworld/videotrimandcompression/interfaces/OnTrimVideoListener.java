package com.evtaza.connectworld.videotrimandcompression.interfaces;

import android.net.Uri;

/**
 * Told by DeepVideoTrimmer when a trim starts, when it has written the trimmed file, and when it
 * gave up. getResult and cancelAction arrive on the trimming thread.
 */
public interface OnTrimVideoListener {
    void getResult(Uri uri);

    void cancelAction();

    void trimStarted();
}
