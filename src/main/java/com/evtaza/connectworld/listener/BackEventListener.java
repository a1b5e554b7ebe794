/*
 * Single-method callback, BackEventconfirm, for confirming a back event.
 */
package com.evtaza.connectworld.listener;

public interface BackEventListener {
    void BackEventconfirm();
}
