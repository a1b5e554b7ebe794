package com.evtaza.zegoexpress;

/**
 * <h1>ZegoDeviceUpdateType</h1>
 * <p>
 * Camera and microphone state changes.
 */
public enum ZegoDeviceUpdateType {
    /**
     * Each value pairs one device with one new state.
     */
    cameraOpen, cameraClose, micUnmute, micMute
}
