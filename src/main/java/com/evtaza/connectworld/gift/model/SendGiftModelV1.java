package com.evtaza.connectworld.gift.model;

/**
 * Response of API.sendV1Gift: lucky_coin is the win ("0" for none), available_diamond the new
 * balance.
 */
public class SendGiftModelV1 {
    private boolean status;
    private String message;
    private String lucky_coin;
    private String available_diamond;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public String getLucky_coin() { return lucky_coin; }
    public String getAvailable_diamond() { return available_diamond; }
}
