package com.evtaza.zegoexpress;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

/**
 * <h1>ZegoParticipant</h1>
 * <p>
 * ZegoParticipant class is used for holding data related to a participant.
 */
public class ZegoParticipant {
    public ZegoParticipant(String userID, String userName) {
        this.userID = userID;
        this.name = userName;
    }

    /**
     * Leaves name null; mic and camera start false, and streamID and network stay null until
     * assigned.
     */
    public ZegoParticipant(String userID) {
        this.userID = userID;
    }

    public String userID;
    public String streamID;
    public String name;
    public boolean mic;
    public boolean camera;
    public ZegoStreamQualityLevel network;
}
