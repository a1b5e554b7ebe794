/*
 * Holds one chat entry as a mutable record: sender name, id and image, a type and message, flags
 * for mention, host, animation start and missed call, diamond and coin values kept as strings, a
 * set of last-call summary strings, an int itemType, and optional Gift and CallDetailsModel
 * references. Every field is read and written through a getter and setter pair with no logic or
 * checks, so each entry is only as complete as the setters its caller invoked.
 */
package com.evtaza.connectworld.model;

import com.evtaza.connectworld.gift.model.Gift;

public class RealtimeChatModel {

    private String name;
    private String user_id;
    private String image;
    private String type;
    private String message;
    /**
     * Boolean fields named isX are reached through isX() and setX(), with the "is" dropped from
     * the setter name.
     */
    private boolean isMentioned;
    private String level;
    /**
     * The explicit false matches Java's default for boolean fields, as do the initializers of
     * isAnimStarted and isMissedCall.
     */
    private boolean isHost = false;
    private String premium_user_status;
    private String premium_log_key;
    /**
     * Diamond counts are Strings, so any arithmetic on them needs parsing by the caller.
     */
    private String purchased_diamonds;
    private String available_diamonds;
    private boolean isAnimStarted = false;
    private boolean isMissedCall = false;
    private String user_type;
    private String lucky_coin;
    /**
     * Four String fields declared on one line, each with its own getter and setter further down.
     */
    private String lastCallUserName,lastCallUserProfile,lastCallDuration,lastCallDiamondSpent;
    private String lastCallReceivedGift;
    private String lastCallCard;

    /**
     * Defaults to 0 until setItemType is called; this class defines no constants for its values.
     */
    private int itemType;

    /**
     * Both fields have package-private access, so classes in this package can read or assign them
     * directly without the setters; each is null until set.
     */
    Gift gift;
    CallDetailsModel callDetailsModel;


    public String getLucky_coin() {
        return lucky_coin;
    }

    public void setLucky_coin(String lucky_coin) {
        this.lucky_coin = lucky_coin;
    }



    public boolean isMissedCall() {
        return isMissedCall;
    }

    public void setMissedCall(boolean missedCall) {
        // The parameter name differs from the field, so the assignment needs no this qualifier;
        // setHost, setMentioned and setAnimStarted follow the same pattern.
        isMissedCall = missedCall;
    }

    public String getPurchased_diamonds() {
        return purchased_diamonds;
    }

    public void setPurchased_diamonds(String purchased_diamonds) {
        this.purchased_diamonds = purchased_diamonds;
    }

    public String getAvailable_diamonds() {
        return available_diamonds;
    }

    public void setAvailable_diamonds(String available_diamonds) {
        this.available_diamonds = available_diamonds;
    }

    public boolean isAnimStarted() {
        return isAnimStarted;
    }

    public void setAnimStarted(boolean animStarted) {
        isAnimStarted = animStarted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public boolean isMentioned() {
        return isMentioned;
    }

    public void setMentioned(boolean mentioned) {
        isMentioned = mentioned;
    }

    public String getPremium_user_status() {
        return premium_user_status;
    }

    public void setPremium_user_status(String premium_user_status) {
        this.premium_user_status = premium_user_status;
    }

    public String getPremium_log_key() {
        return premium_log_key;
    }

    public void setPremium_log_key(String premium_log_key) {
        this.premium_log_key = premium_log_key;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public CallDetailsModel getCallDetailsModel() {
        return callDetailsModel;
    }

    public void setCallDetailsModel(CallDetailsModel callDetailsModel) {
        this.callDetailsModel = callDetailsModel;
    }


    public String getLastCallUserName() {
        return lastCallUserName;
    }

    public void setLastCallUserName(String lastCallUserName) {
        this.lastCallUserName = lastCallUserName;
    }

    public String getLastCallUserProfile() {
        return lastCallUserProfile;
    }

    public void setLastCallUserProfile(String lastCallUserProfile) {
        this.lastCallUserProfile = lastCallUserProfile;
    }

    public String getLastCallDuration() {
        return lastCallDuration;
    }

    public void setLastCallDuration(String lastCallDuration) {
        this.lastCallDuration = lastCallDuration;
    }

    public String getLastCallDiamondSpent() {
        return lastCallDiamondSpent;
    }

    public void setLastCallDiamondSpent(String lastCallDiamondSpent) {
        this.lastCallDiamondSpent = lastCallDiamondSpent;
    }

    public String getLastCallReceivedGift() {
        return lastCallReceivedGift;
    }

    public void setLastCallReceivedGift(String lastCallReceivedGift) {
        this.lastCallReceivedGift = lastCallReceivedGift;
    }

    public String getLastCallCard() {
        return lastCallCard;
    }

    public void setLastCallCard(String lastCallCard) {
        this.lastCallCard = lastCallCard;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
