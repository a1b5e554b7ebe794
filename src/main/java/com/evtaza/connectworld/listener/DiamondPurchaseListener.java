/*
 * Result callback for a diamond purchase: success passes a DiamondPurchaseSuccessModel and an
 * isPurchase flag, failure passes nothing.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;

public interface DiamondPurchaseListener {
    void onDiamondPurchaseSuccess(DiamondPurchaseSuccessModel model, boolean isPurchase);

    void onDiamondPurchaseFailed();
}
