/*
 * Built by hand through the fourteen-argument constructor. Every value is a string, age and
 * call_rate included, and the getters expose the id, name, image, device token, call rate and user
 * type.
 */
package com.evtaza.connectworld.model;

/**
 * A recently active user, read from the active-user list.
 */
public class UserModelV1 {
    private String user_id;
    private String name;
    private String age;
    private String gender;
    private String user_bio;
    private String profile_image;
    private String verification;
    private String level_id;
    private String device_token;
    private String call_rate;
    private String location;
    private String category;
    private String language;
    private String user_type;

    /**
     * Parameters are stored by position and all are Strings, so a caller that swaps two
     * neighbours, say age and gender, still compiles but stores each value in the other's field.
     */
    public UserModelV1(String user_id, String name, String age, String gender, String user_bio, String profile_image,
                       String verification, String level_id, String device_token, String call_rate, String location,
                       String category, String language, String user_type) {
        this.user_id = user_id;
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.user_bio = user_bio;
        this.profile_image = profile_image;
        this.verification = verification;
        this.level_id = level_id;
        this.device_token = device_token;
        // Kept as text, so a caller doing arithmetic with the rate has to parse it and handle a
        // null or non-numeric value.
        this.call_rate = call_rate;
        this.location = location;
        this.category = category;
        this.language = language;
        this.user_type = user_type;
    }

    public String getUser_id() { return user_id; }
    public String getName() { return name; }
    public String getProfile_image() { return profile_image; }
    public String getDevice_token() { return device_token; }
    public String getCall_rate() { return call_rate; }
    public String getUser_type() { return user_type; }
}
