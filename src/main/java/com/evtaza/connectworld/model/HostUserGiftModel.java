/*
 * Mirrors EndUserGiftModel from the receiving side. Each nested row names a host instead of a
 * sender and also carries gift_name, and Gson fills every field from the JSON key of the same
 * name.
 */
package com.evtaza.connectworld.model;

import java.util.List;

/**
 * Response of API.getGiftReceivedDetails: the hosts who received one gift, and how many times.
 */
public class HostUserGiftModel {
    private boolean status;
    private List<GiftModel> gift_details;

    public boolean isStatus() { return status; }
    public List<GiftModel> getGift_details() { return gift_details; }

    public static class GiftModel {
        private String host_user_id;
        private String host_name;
        private String host_image;
        private String level;
        private String gift_count;
        /**
         * The gift's name is repeated in each row rather than given once per response.
         */
        private String gift_name;

        public String getHost_user_id() { return host_user_id; }
        public String getHost_name() { return host_name; }
        public String getHost_image() { return host_image; }
        public String getLevel() { return level; }
        public String getGift_count() { return gift_count; }
        public String getGift_name() { return gift_name; }
    }
}
