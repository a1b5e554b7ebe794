/*
 * Callback with two no-argument methods, one for an add event and one for removing all.
 */
package com.evtaza.connectworld.listener;

public interface SetCallLogListener {
    void onAddListener();

    void onRemoveAllListener();
}
