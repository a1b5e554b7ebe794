/*
 * Single-method callback, taking no arguments, signalling that audio has completed.
 */
package com.evtaza.connectworld.listener;

public interface AudioListener {
    void onAudioComplete();
}
