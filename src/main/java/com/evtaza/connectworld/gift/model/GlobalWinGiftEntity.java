/*
 * Holds one lucky win as a plain record: who sent the gift, what it was and how many, who received
 * it, the energy won, the room it happened in, and extra details about the receiver. The sender
 * fields and the receiver fields mirror each other: id, nickname, sex, picture and level. Every
 * field has a getter and setter pair except isLive and isGo, which are public fields that callers
 * read and write directly. Beyond storing values, the class does no checking or conversion.
 */
package com.evtaza.connectworld.gift.model;

/**
 * A lucky win published to every live and call (Realtime Database). roomId is the host the gift
 * went to; isLive says whether that was a live, and isGo (set by the reader) whether tapping the
 * banner offers a switch to that live.
 */
public class GlobalWinGiftEntity {
    /**
     * Sender block: fromUserId, fromNickName, fromSex, fromUserPic and fromVLevel mirror the
     * receiver block that starts at toUserID.
     */
    private long fromUserId;
    private String fromNickName;
    private int fromSex;
    private String fromUserPic;
    private String fromVLevel;
    /**
     * Number of gifts in this send, as opposed to the winEnergy won by it.
     */
    private int count;
    private String giftName;
    private String giftDesc;
    private String giftUrl;
    private String giftId;
    /**
     * The receiver's id; the field is spelled toUserID, with a capital D, unlike fromUserId, and
     * its accessors follow that spelling.
     */
    private long toUserID;
    private String toNickName;
    private int toSex;
    private String toUserPic;
    private String toVLevel;
    /**
     * Kept as a long here, while LuckyWinEntity carries its win as ready-to-show text.
     */
    private long winEnergy;
    private long roomId;
    private String roomName;
    /**
     * Public with no accessor, so it is read and written only as a field, and a mapper that goes
     * through getters and setters will not see it.
     */
    public boolean isLive;
    private String iconType;
    private String toAge;
    private String toLanguage;
    private String toLocation;
    private String toCallRate;
    /**
     * Like isLive, a bare public field; GlobalWinLayout reads it directly to show or hide its go
     * arrow.
     */
    public boolean isGo;

    /**
     * Leaves every field at its Java default: 0 for the numbers, false for the flags, null for the
     * strings.
     */
    public GlobalWinGiftEntity() {
    }

    /**
     * Takes all 25 fields in declaration order; many neighbouring parameters are Strings, so two
     * swapped arguments still compile and silently land in the wrong fields.
     */
    public GlobalWinGiftEntity(long fromUserId, String fromNickName, int fromSex, String fromUserPic, String fromVLevel,
                               int count, String giftName, String giftDesc, String giftUrl, String giftId,
                               long toUserID, String toNickName, int toSex, String toUserPic, String toVLevel,
                               long winEnergy, long roomId, String roomName, boolean isLive, String iconType,
                               String toAge, String toLanguage, String toLocation, String toCallRate, boolean isGo) {
        this.fromUserId = fromUserId;
        this.fromNickName = fromNickName;
        this.fromSex = fromSex;
        this.fromUserPic = fromUserPic;
        this.fromVLevel = fromVLevel;
        this.count = count;
        this.giftName = giftName;
        this.giftDesc = giftDesc;
        this.giftUrl = giftUrl;
        this.giftId = giftId;
        this.toUserID = toUserID;
        this.toNickName = toNickName;
        this.toSex = toSex;
        this.toUserPic = toUserPic;
        this.toVLevel = toVLevel;
        this.winEnergy = winEnergy;
        this.roomId = roomId;
        this.roomName = roomName;
        this.isLive = isLive;
        this.iconType = iconType;
        this.toAge = toAge;
        this.toLanguage = toLanguage;
        this.toLocation = toLocation;
        this.toCallRate = toCallRate;
        this.isGo = isGo;
    }

    /**
     * Plain accessors with no validation: any setter stores null or any number as given.
     */
    public long getFromUserId() { return fromUserId; }
    public void setFromUserId(long fromUserId) { this.fromUserId = fromUserId; }
    public String getFromNickName() { return fromNickName; }
    public void setFromNickName(String fromNickName) { this.fromNickName = fromNickName; }
    public int getFromSex() { return fromSex; }
    public void setFromSex(int fromSex) { this.fromSex = fromSex; }
    public String getFromUserPic() { return fromUserPic; }
    public void setFromUserPic(String fromUserPic) { this.fromUserPic = fromUserPic; }
    public String getFromVLevel() { return fromVLevel; }
    public void setFromVLevel(String fromVLevel) { this.fromVLevel = fromVLevel; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getGiftName() { return giftName; }
    public void setGiftName(String giftName) { this.giftName = giftName; }
    public String getGiftDesc() { return giftDesc; }
    public void setGiftDesc(String giftDesc) { this.giftDesc = giftDesc; }
    public String getGiftUrl() { return giftUrl; }
    public void setGiftUrl(String giftUrl) { this.giftUrl = giftUrl; }
    public String getGiftId() { return giftId; }
    public void setGiftId(String giftId) { this.giftId = giftId; }
    public long getToUserID() { return toUserID; }
    public void setToUserID(long toUserID) { this.toUserID = toUserID; }
    public String getToNickName() { return toNickName; }
    public void setToNickName(String toNickName) { this.toNickName = toNickName; }
    public int getToSex() { return toSex; }
    public void setToSex(int toSex) { this.toSex = toSex; }
    public String getToUserPic() { return toUserPic; }
    public void setToUserPic(String toUserPic) { this.toUserPic = toUserPic; }
    public String getToVLevel() { return toVLevel; }
    public void setToVLevel(String toVLevel) { this.toVLevel = toVLevel; }
    public long getWinEnergy() { return winEnergy; }
    public void setWinEnergy(long winEnergy) { this.winEnergy = winEnergy; }
    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getIconType() { return iconType; }
    public void setIconType(String iconType) { this.iconType = iconType; }
    public String getToAge() { return toAge; }
    public void setToAge(String toAge) { this.toAge = toAge; }
    public String getToLanguage() { return toLanguage; }
    public void setToLanguage(String toLanguage) { this.toLanguage = toLanguage; }
    public String getToLocation() { return toLocation; }
    public void setToLocation(String toLocation) { this.toLocation = toLocation; }
    public String getToCallRate() { return toCallRate; }
    public void setToCallRate(String toCallRate) { this.toCallRate = toCallRate; }
}
