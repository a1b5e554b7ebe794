/*
 * Wraps a status flag, the profile bean and a top-level user_type, which Gson fills from the JSON
 * keys of the same names. The bean can also be built by hand from five list fields, so its
 * remaining fields stay null until a response supplies them, and its user_type can be set
 * afterwards.
 */
package com.evtaza.connectworld.model;

/**
 * Response of API.getProfileDetails: another user's profile.
 */
public class NewUserProfileDetailModel {
    private boolean status;
    private ProfileDetail user_detail;
    /**
     * Separate from ProfileDetail.user_type: the two come from different keys, and neither is
     * copied into the other here.
     */
    private String user_type;

    public boolean isStatus() { return status; }
    public ProfileDetail getUser_detail() { return user_detail; }
    public String getUser_type() { return user_type; }

    public static class ProfileDetail {
        private String user_id;
        private String name;
        private String profile_image;
        private String device_token;
        private String call_rate;
        private String age;
        private String level;
        private String language;
        private String location;
        private String energy;
        private String user_bio;
        private String last_call;
        private String followers;
        private String following;
        private String gender;
        private String zego_url;
        private String user_type;
        private String live_status;

        /**
         * The header of a profile opened from a list, before its details arrive.
         */
        public ProfileDetail(String user_id, String name, String profile_image, String device_token, String call_rate) {
            // Only these five fields are set, so age, level, followers and the rest read as null
            // on a hand-built bean and must be null-checked by callers.
            this.user_id = user_id;
            this.name = name;
            this.profile_image = profile_image;
            this.device_token = device_token;
            this.call_rate = call_rate;
        }

        public String getUser_id() { return user_id; }
        public String getName() { return name; }
        public String getProfile_image() { return profile_image; }
        public String getDevice_token() { return device_token; }
        public String getCall_rate() { return call_rate; }
        public String getAge() { return age; }
        public String getLevel() { return level; }
        public String getLanguage() { return language; }
        public String getLocation() { return location; }
        public String getEnergy() { return energy; }
        public String getUser_bio() { return user_bio; }
        public String getLast_call() { return last_call; }
        public String getFollowers() { return followers; }
        public String getFollowing() { return following; }
        public String getGender() { return gender; }
        public String getZego_url() { return zego_url; }
        public String getUser_type() { return user_type; }
        /**
         * The only setter, so user_type is the one field that can change after the bean is built
         * or parsed.
         */
        public void setUser_type(String user_type) { this.user_type = user_type; }
        public String getLive_status() { return live_status; }
    }
}
