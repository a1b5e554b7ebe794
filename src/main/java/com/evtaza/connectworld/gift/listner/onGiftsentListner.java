package com.evtaza.connectworld.gift.listner;

import com.evtaza.connectworld.gift.model.GiftModel;

/**
 * Events of the gift dialog for the live or call screen that opened it.
 */
public interface onGiftsentListner {
    /** The user needs more diamonds: open the diamond plans. */
    void onPlanDialog();

    /** A gift was sent; luckyCoin is the lucky win, null or "0" when there is none. */
    void onGiftsentSuccess(String giftName, String giftCount, String luckyCoin, GiftModel.Tab.CategoryItem item);

    void onGiftDismiss();
}
