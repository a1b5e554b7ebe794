/*
 * Exposes a status flag and a nested support person with read-only getters; no constructor or
 * setter takes values, so the fields stay false and null unless filled by code that writes fields
 * directly, such as reflection.
 */
package com.evtaza.connectworld.model;

public class SupportModel{

    private boolean status;
    private SupportPerson user_detail;

    public boolean isStatus() {
        return status;
    }

    public SupportPerson getUser_detail() {
        return user_detail;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing SupportModel; its four
     * Strings also have only getters.
     */
    public class SupportPerson{
        private String user_id;
        private String name;
        private String profile_image;
        private String device_token;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public String getDevice_token() {
            return device_token;
        }
    }
}
