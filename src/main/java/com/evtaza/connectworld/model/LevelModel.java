package com.evtaza.connectworld.model;

/**
 * Describes a level by a level string, a coins string and an image held in one of two fields: an
 * int from the first constructor or a String from the second. isUrl is set by the caller of the
 * second constructor.
 */
public class LevelModel {
    private String level;
    private String coins;
    private int levelImg;
    private String levelImage;
    private boolean isUrl =false;

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    /**
     * Leaves levelImage null and isUrl false.
     */
    public LevelModel(String level, String coins, int levelImg) {
        this.level = level;
        this.coins = coins;
        this.levelImg = levelImg;
    }

    /**
     * Leaves levelImg at 0; isUrl takes whatever flag is passed, even false.
     */
    public LevelModel(String level, String coins, String levelImage,boolean isURL) {
        this.level = level;
        this.coins = coins;
        this.levelImage = levelImage;
        this.isUrl=isURL;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public int getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(int levelImg) {
        this.levelImg = levelImg;
    }
}
