/*
 * The outer class has no fields and only groups the nested bean. Callers build that bean by hand
 * from seven strings in field order and read it back through its getters.
 */
package com.evtaza.connectworld.model;

/**
 * Holder of the user bean a chat conversation is opened with.
 */
public class UsersDetailsModelV1 {

    public static class UserDetailBean {
        private String user_id;
        private String name;
        private String profile_image;
        private String device_token;
        private String call_rate;
        private String zego_url;
        private String energy;

        /**
         * Nothing is validated here: null values are stored as given and handed back unchanged by
         * the getters.
         */
        public UserDetailBean(String user_id, String name, String profile_image, String device_token,
                              String call_rate, String zego_url, String energy) {
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.call_rate = call_rate;
            this.zego_url = zego_url;
            this.energy = energy;
        }

        /**
         * There are no setters, so changing any value means building a new bean.
         */
        public String getUser_id() { return user_id; }
        public String getName() { return name; }
        public String getProfile_image() { return profile_image; }
        public String getDevice_token() { return device_token; }
        public String getCall_rate() { return call_rate; }
        public String getZego_url() { return zego_url; }
        public String getEnergy() { return energy; }
    }
}
