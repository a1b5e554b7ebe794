/*
 * Gson fills this response through the private fields, so each field name must equal its JSON key
 * exactly. The nested bean carries the buyer's counters as strings, which callers have to parse
 * before doing any arithmetic.
 */
package com.evtaza.connectworld.model;

/**
 * Response of API.diamondPurchaseSuccess: the buyer's totals after the purchase.
 */
public class DiamondPurchaseSuccessModel {
    private boolean status;
    private UserDetailBean user_detail;

    public boolean isStatus() { return status; }
    public UserDetailBean getUser_detail() { return user_detail; }

    /**
     * Every counter is a String and stays null when the server leaves its key out.
     */
    public static class UserDetailBean {
        private String total_diamond;
        private String level;
        private String energy;
        private String following;
        private String followers;

        public String getTotal_diamond() { return total_diamond; }
        public String getLevel() { return level; }
        public String getEnergy() { return energy; }
        public String getFollowing() { return following; }
        public String getFollowers() { return followers; }
    }
}
