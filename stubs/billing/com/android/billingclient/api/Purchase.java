// Stand-in for Play Billing's Purchase (see BillingClient). This stand-in sells nothing, so no
// Purchase is ever made.
package com.android.billingclient.api;

public final class Purchase {
    private final String purchaseToken;

    private Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
