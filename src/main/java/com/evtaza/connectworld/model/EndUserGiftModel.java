/*
 * Holds one sender list per response. Gson maps gift_details to a list of nested GiftModel rows by
 * field name, and each row pairs a sender's id, name and image with a level and a count.
 */
package com.evtaza.connectworld.model;

import java.util.List;

/**
 * Response of API.getFromUserGift: who sent a user one gift, and how many times.
 */
public class EndUserGiftModel {
    private boolean status;
    private List<GiftModel> gift_details;

    public boolean isStatus() { return status; }
    public List<GiftModel> getGift_details() { return gift_details; }

    /**
     * Inside this class the simple name GiftModel means this nested row, not any other GiftModel
     * type.
     */
    public static class GiftModel {
        private String from_user_id;
        private String from_name;
        private String from_image;
        private String level;
        private String gift_count;

        public String getFrom_user_id() { return from_user_id; }
        public String getFrom_name() { return from_name; }
        public String getFrom_image() { return from_image; }
        public String getLevel() { return level; }
        public String getGift_count() { return gift_count; }
    }
}
