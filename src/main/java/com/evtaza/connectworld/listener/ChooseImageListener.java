/*
 * Callback for choosing camera or gallery as the image source.
 */
package com.evtaza.connectworld.listener;

public interface ChooseImageListener {
    void onCameraClick();

    void onGalleryClick();
}
