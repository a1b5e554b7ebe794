// Stand-in for Play Billing's BillingFlowParams (see BillingClient).
package com.android.billingclient.api;

/**
 * Builds params that drop the SkuDetails given to setSkuDetails; Play Billing's params keep it.
 */
public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
