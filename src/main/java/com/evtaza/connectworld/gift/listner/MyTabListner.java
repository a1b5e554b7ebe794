package com.evtaza.connectworld.gift.listner;

import com.evtaza.connectworld.gift.model.GiftModel;

/**
 * Told when a gift is tapped on a page of the gift dialog.
 */
public interface MyTabListner {
    /**
     * mainPosition is the page (gift category), subArrayPosition and adapterPosition the gift's
     * place in it. item is null when the tap cleared the selection.
     */
    void onClick(int mainPosition, int subArrayPosition, int adapterPosition, boolean isSelected, GiftModel.Tab.CategoryItem item);
}
