/*
 * Holds one blog entry as nine strings set once by the constructor, with no setters. Six of them
 * can be read through getters: title, image, URL, created_at, user_name and user_profile; blog_id,
 * user_id and status are stored but not exposed. Every value is kept as given, including
 * created_at, which stays unparsed text.
 */
package com.evtaza.connectworld.model;

/**
 * A blog post by the support account, read from the blog list.
 */
public class AdminPostModel {
    private String blog_id;
    private String title;
    private String image;
    private String URL;
    private String user_id;
    private String created_at;
    private String user_name;
    private String user_profile;
    private String status;

    /**
     * Every parameter is a String, so two swapped arguments still compile and silently fill the
     * wrong fields.
     */
    public AdminPostModel(String blog_id, String title, String image, String URL, String user_id,
                          String created_at, String user_name, String user_profile, String status) {
        this.blog_id = blog_id;
        this.title = title;
        this.image = image;
        this.URL = URL;
        this.user_id = user_id;
        this.created_at = created_at;
        this.user_name = user_name;
        this.user_profile = user_profile;
        this.status = status;
    }

    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getURL() { return URL; }
    public String getCreated_at() { return created_at; }
    public String getUser_name() { return user_name; }
    public String getUser_profile() { return user_profile; }
}
