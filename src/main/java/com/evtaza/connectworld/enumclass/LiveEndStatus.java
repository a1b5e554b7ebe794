package com.evtaza.connectworld.enumclass;

/**
 * Live status written by name() to the live detail node.
 */
public enum LiveEndStatus {
    LIVE, OFFLINE, BUSY
}
