/*
 * Result callback with no-argument success and failure methods.
 */
package com.evtaza.connectworld.listener;

public interface SettingsListener {
    void onSuccess();

    void onFailed();
}
