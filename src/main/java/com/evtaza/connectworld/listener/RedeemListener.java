/*
 * Result callback for a redeem request: success passes a message, failure passes nothing.
 */
package com.evtaza.connectworld.listener;

public interface RedeemListener {
    void onRedeemSuccess(String message);

    void onRedeemFailed();
}
