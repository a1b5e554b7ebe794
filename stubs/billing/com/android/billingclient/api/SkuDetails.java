// Stand-in for Play Billing's SkuDetails (see BillingClient): the store's prices are not known
// here, so the price is empty.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "";
    }
}
