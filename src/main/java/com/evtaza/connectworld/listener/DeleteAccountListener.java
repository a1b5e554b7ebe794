/*
 * Single-method callback, taking no arguments, for successful account deletion.
 */
package com.evtaza.connectworld.listener;

public interface DeleteAccountListener {
    void onDeleteAccountSuccess();
}
