/*
 * Holds one post as an immutable record: all five String fields are final and set once in the
 * constructor, with getters only.
 */
package com.evtaza.connectworld.model;

import com.google.gson.annotations.SerializedName;

public class UserPostModel {

    private final String post_type;
    /**
     * Gson reads and writes this field under the JSON key "PostItems" instead of "post"; the other
     * fields use their own names as keys.
     */
    @SerializedName("PostItems")
    private final String post;
    private final String title;
    private final String last_seen;
    private final String post_id;

    public UserPostModel(String post_type, String post, String title, String last_seen, String post_id) {
        this.post_type = post_type;
        this.post = post;
        this.title = title;
        this.last_seen = last_seen;
        this.post_id = post_id;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getPost() {
        return post;
    }

    public String getTitle() {
        return title;
    }

    public String getLast_seen() {
        return last_seen;
    }

    /**
     * The getter name keeps a lowercase p after get, unlike the other getters in this class.
     */
    public String getpost_id() {
        return post_id;
    }

}
