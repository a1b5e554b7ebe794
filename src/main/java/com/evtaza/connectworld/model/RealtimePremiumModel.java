/*
 * Read from and written to the realtime database, which needs the public no-argument constructor
 * plus a getter and a setter for each field. Property names are derived from the getters, so each
 * stored key matches its field name. Every value, counts and diamonds included, is a string.
 */
package com.evtaza.connectworld.model;

/**
 * A premium viewer of a live (Firebase node LIVE_PREMIUM_DETAIL/host/viewer).
 */
public class RealtimePremiumModel {
    private String user_id;
    private String name;
    private String image;
    private String purchased_diamonds;
    private String available_diamonds;
    private String level;
    private String user_type;

    /**
     * Left empty so the database mapper can create the object first and then call the setters.
     */
    public RealtimePremiumModel() {
    }

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getPurchased_diamonds() { return purchased_diamonds; }
    public void setPurchased_diamonds(String purchased_diamonds) { this.purchased_diamonds = purchased_diamonds; }
    public String getAvailable_diamonds() { return available_diamonds; }
    public void setAvailable_diamonds(String available_diamonds) { this.available_diamonds = available_diamonds; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getUser_type() { return user_type; }
    public void setUser_type(String user_type) { this.user_type = user_type; }
}
