// Stands in for the Zego Express SDK (im.zego.zegoexpress, not served by any registry).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /** Taken from the user who creates the room; 0 means no limit. */
    public int maxMemberCount;
    public String token;
}
