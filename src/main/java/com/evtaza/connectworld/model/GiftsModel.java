package com.evtaza.connectworld.model;

import com.evtaza.connectworld.gift.model.GiftModel;

/**
 * Gift list of the send-gift sheet.
 */
public class GiftsModel {
    /**
     * A sendable gift, as listed by API.getGiftsData.
     */
    public static class GiftBean extends GiftModel.Tab.CategoryItem {
    }
}
