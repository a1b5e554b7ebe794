package com.evtaza.connectworld.model;

/**
 * Holds one leaderboard row: a user's profile details together with diamond, cards, bean and rank
 * values, all kept as strings. There is no no-argument constructor, so instances come from the
 * sixteen-argument constructor, and any field can then be changed through its setter. Nothing is
 * validated or converted, and each getter returns exactly the string that was stored.
 */
public class LeaderBoardModel {
    /**
     * Count-like values such as this one are Strings, so an empty or non-numeric value is stored
     * as it is and must be parsed before any arithmetic.
     */
    private String diamond;
    private String cards;
    private String bean;
    private String user_id;
    private String name;
    private String email;
    private String age;
    private String gender;
    private String user_bio;
    private String call_rate;
    private String profile_image;
    private String verification;
    private String level_id;
    private String device_token;
    /**
     * Kept as a String, so rank must be parsed before any numeric comparison. Compared as text,
     * "10" sorts before "9".
     */
    private String rank;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Declared below its accessors but set like any other field, from the constructor's last
     * argument.
     */
    private String user_type;

    /**
     * The arguments are positional and all Strings, so passing two in the wrong order still
     * compiles and silently stores them under the wrong fields. The order is diamond, cards, bean,
     * user_id, name, email, age, gender, user_bio, call_rate, profile_image, verification,
     * level_id, device_token, rank, user_type.
     */
    public LeaderBoardModel(String diamond, String cards, String bean, String user_id, String name, String email, String age, String gender, String user_bio, String call_rate, String profile_image, String verification, String level_id, String device_token, String rank, String user_type) {
        this.diamond = diamond;
        this.cards = cards;
        this.bean = bean;
        this.user_id = user_id;
        this.name = name;
        this.email = email;
        this.age = age;
        this.gender = gender;
        this.user_bio = user_bio;
        this.call_rate = call_rate;
        this.profile_image = profile_image;
        this.verification = verification;
        this.level_id = level_id;
        this.device_token = device_token;
        this.rank = rank;
        this.user_type = user_type;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getCards() {
        return cards;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUser_bio() {
        return user_bio;
    }

    public void setUser_bio(String user_bio) {
        this.user_bio = user_bio;
    }

    public String getCall_rate() {
        return call_rate;
    }

    public void setCall_rate(String call_rate) {
        this.call_rate = call_rate;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
