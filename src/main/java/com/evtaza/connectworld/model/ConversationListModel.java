/*
 * Read-only holder for a flag and a list of conversation entries, each with the other user's
 * identity strings and the latest message's text, time and type fields. There are no setters and
 * no constructors with arguments, so values can arrive only through direct field writes such as
 * reflection. Until then the list is null and the flag is false.
 */
package com.evtaza.connectworld.model;

import java.util.List;

public class ConversationListModel {

    private boolean status;
    private List<Conversation> conversation_detail;

    public boolean isStatus() {
        return status;
    }

    public List<Conversation> getConversation_detail() {
        return conversation_detail;
    }

    /**
     * An inner, non-static class, so creating a Conversation in Java code needs an enclosing
     * ConversationListModel instance; it offers getters only.
     */
    public class Conversation {

        private String conversation_id;
        private String user_id;
        private String device_token;
        private String name;
        private String profile_image;
        private String added_time;
        private String admin_read;
        private String message;
        private String energy;
        private String zego_url;

        public String getConversation_id() {
            return conversation_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getDevice_token() {
            return device_token;
        }

        public String getName() {
            return name;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public String getAdded_time() {
            return added_time;
        }

        public String getAdmin_read() {
            return admin_read;
        }

        public String getMessage() {
            return message;
        }

        public String getEnergy() {
            return energy;
        }

        public String getZego_url() {
            return zego_url;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getType() {
            return type;
        }

        private String file_type;
        private String type;
    }
}
