/*
 * A plain bean for one sent gift with a public no-arg constructor and a getter and setter per
 * field. Realtime Database uses these to map the node's keys to and from the object. Each key's
 * name comes from the getter, so renaming a getter changes the key read and written. Sender and
 * receiver fields come in from/to pairs, and the animation fields tell how the gift is played.
 */
package com.evtaza.connectworld.gift.model;

/**
 * A sent gift as carried in a chat row's "gift" node (Realtime Database). fromUserSex is the
 * sender's user_type; combo, giftType and source are written as false, 0 and 2 by the senders.
 * animationType is "lotty" or "svga".
 */
public class Gift {
    private int count;
    private String fromHead;
    private String fromName;
    /**
     * User and gift ids are numeric longs here, not strings.
     */
    private long fromUserId;
    private int fromUserSex;
    private String fromUserVlevel;
    private long giftId;
    private boolean combo;
    private String icon;
    private int giftType;
    private String name;
    private int source;
    private int toUserSex;
    private String toHeadUrl;
    private String toName;
    private long toUserId;
    private String toUserVlevel;
    private String icon_type;
    private String animation_file;
    private String animationType;
    private boolean animation;
    private String giftCoin;

    /**
     * Needed so the database can create the object before filling it through the setters.
     */
    public Gift() {
    }

    /**
     * The arguments are all positional and several in a row are Strings, so callers must keep this
     * exact order.
     */
    public Gift(int count, String fromHead, String fromName, long fromUserId, int fromUserSex,
                String fromUserVlevel, long giftId, boolean combo, String icon, int giftType, String name,
                int source, int toUserSex, String toHeadUrl, String toName, long toUserId,
                String toUserVlevel, String icon_type, String animation_file, String animationType,
                boolean animation, String giftCoin) {
        this.count = count;
        this.fromHead = fromHead;
        this.fromName = fromName;
        this.fromUserId = fromUserId;
        this.fromUserSex = fromUserSex;
        this.fromUserVlevel = fromUserVlevel;
        this.giftId = giftId;
        this.combo = combo;
        this.icon = icon;
        this.giftType = giftType;
        this.name = name;
        this.source = source;
        this.toUserSex = toUserSex;
        this.toHeadUrl = toHeadUrl;
        this.toName = toName;
        this.toUserId = toUserId;
        this.toUserVlevel = toUserVlevel;
        this.icon_type = icon_type;
        this.animation_file = animation_file;
        this.animationType = animationType;
        this.animation = animation;
        this.giftCoin = giftCoin;
    }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getFromHead() { return fromHead; }
    public void setFromHead(String fromHead) { this.fromHead = fromHead; }
    public String getFromName() { return fromName; }
    public void setFromName(String fromName) { this.fromName = fromName; }
    public long getFromUserId() { return fromUserId; }
    public void setFromUserId(long fromUserId) { this.fromUserId = fromUserId; }
    public int getFromUserSex() { return fromUserSex; }
    public void setFromUserSex(int fromUserSex) { this.fromUserSex = fromUserSex; }
    public String getFromUserVlevel() { return fromUserVlevel; }
    public void setFromUserVlevel(String fromUserVlevel) { this.fromUserVlevel = fromUserVlevel; }
    public long getGiftId() { return giftId; }
    public void setGiftId(long giftId) { this.giftId = giftId; }
    /**
     * Named getCombo rather than isCombo, which still maps to the key "combo".
     */
    public boolean getCombo() { return combo; }
    public void setCombo(boolean combo) { this.combo = combo; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getGiftType() { return giftType; }
    public void setGiftType(int giftType) { this.giftType = giftType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
    public int getToUserSex() { return toUserSex; }
    public void setToUserSex(int toUserSex) { this.toUserSex = toUserSex; }
    public String getToHeadUrl() { return toHeadUrl; }
    public void setToHeadUrl(String toHeadUrl) { this.toHeadUrl = toHeadUrl; }
    public String getToName() { return toName; }
    public void setToName(String toName) { this.toName = toName; }
    public long getToUserId() { return toUserId; }
    public void setToUserId(long toUserId) { this.toUserId = toUserId; }
    public String getToUserVlevel() { return toUserVlevel; }
    public void setToUserVlevel(String toUserVlevel) { this.toUserVlevel = toUserVlevel; }
    /**
     * The underscores stay in the names, so the keys are "icon_type" and "animation_file", unlike
     * the camel-case keys around them.
     */
    public String getIcon_type() { return icon_type; }
    public void setIcon_type(String icon_type) { this.icon_type = icon_type; }
    public String getAnimation_file() { return animation_file; }
    public void setAnimation_file(String animation_file) { this.animation_file = animation_file; }
    public String getAnimationType() { return animationType; }
    public void setAnimationType(String animationType) { this.animationType = animationType; }
    /**
     * A boolean flag that sits beside animation_file and animationType in the same node.
     */
    public boolean getAnimation() { return animation; }
    public void setAnimation(boolean animation) { this.animation = animation; }
    /**
     * Kept as text, so readers must parse it before doing any arithmetic with it.
     */
    public String getGiftCoin() { return giftCoin; }
    public void setGiftCoin(String giftCoin) { this.giftCoin = giftCoin; }
}
