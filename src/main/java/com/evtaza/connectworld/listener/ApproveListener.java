/*
 * Single-method callback, taking no arguments, for a pending approval.
 */
package com.evtaza.connectworld.listener;

public interface ApproveListener {
    void onApprovePending();
}
