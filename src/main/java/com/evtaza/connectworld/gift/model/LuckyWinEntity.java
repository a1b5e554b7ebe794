/*
 * Carries the four values the lucky-win banner in GiftControlLayout binds: the sender's picture,
 * gift icon, gift name and the win. There are no setters, so an instance is fixed once it is
 * built.
 */
package com.evtaza.connectworld.gift.model;

/**
 * A lucky win shown in the gift channel layout.
 */
public class LuckyWinEntity {
    private String fromUserPic;
    private String giftUrl;
    private String giftName;
    /**
     * Text that is shown exactly as given, with no number parsing.
     */
    private String winEnergy;

    public LuckyWinEntity(String fromUserPic, String giftUrl, String giftName, String winEnergy) {
        this.fromUserPic = fromUserPic;
        this.giftUrl = giftUrl;
        this.giftName = giftName;
        this.winEnergy = winEnergy;
    }

    public String getFromUserPic() { return fromUserPic; }
    public String getGiftUrl() { return giftUrl; }
    public String getGiftName() { return giftName; }
    public String getWinEnergy() { return winEnergy; }
}
