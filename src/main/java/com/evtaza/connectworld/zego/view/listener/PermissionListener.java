package com.evtaza.connectworld.zego.view.listener;

/**
 * Result of asking for camera and microphone: all granted, or not.
 */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
