package com.evtaza.connectworld.model;

/**
 * Response of API.startLive: the server's id of the new live.
 */
public class StartLiveModel {
    private int live_id;

    public int getLive_id() { return live_id; }
}
