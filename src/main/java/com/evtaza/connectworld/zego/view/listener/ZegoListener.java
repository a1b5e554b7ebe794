package com.evtaza.connectworld.zego.view.listener;

/**
 * Result of joining a Zego room: success or failure, no details.
 */
public interface ZegoListener {
    void onJoinSuccess();

    void onJoinFailed();
}
