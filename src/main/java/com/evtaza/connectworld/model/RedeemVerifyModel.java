package com.evtaza.connectworld.model;

/**
 * Response of API.verifyToken: the redeemed diamonds and the new balance.
 */
public class RedeemVerifyModel {
    private boolean status;
    private String message;
    private String redeem_diamond;
    private String diamond;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public String getRedeem_diamond() { return redeem_diamond; }
    public String getDiamond() { return diamond; }
}
