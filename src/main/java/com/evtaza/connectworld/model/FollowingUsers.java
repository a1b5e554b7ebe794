/*
 * Holds a following list and a status flag as Serializable objects, so a whole response can be
 * stored as an Intent extra. Every field is public, so it can be set directly as well as through
 * the accessors.
 */
package com.evtaza.connectworld.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowingUsers implements Serializable {
    public ArrayList<FollowerModel> following;

    /**
     * This is a boxed Boolean, so it stays null until it is assigned, and unboxing a null value
     * throws.
     */
    public Boolean status;

    /**
     * This class must itself be Serializable, or serializing a FollowingUsers with a non-empty
     * list would fail.
     */
    public static class FollowerModel implements Serializable {
        public String to_image;
        public String to_name;
        public String user_id;

        public String getTo_image() {
            return to_image;
        }

        public void setTo_image(String to_image) {
            this.to_image = to_image;
        }

        public String getTo_name() {
            return to_name;
        }

        public void setTo_name(String to_name) {
            this.to_name = to_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}
