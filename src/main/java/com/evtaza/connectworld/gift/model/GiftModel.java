/*
 * Holds the JSON reply as private fields with getters, so it is only read after parsing. Tab and
 * CategoryItem are Serializable so a tab list can go into a fragment Bundle, as the gift pages do
 * with "main_list". The outer GiftModel is not Serializable. Only the selected and totalCounts
 * setters change anything after parsing.
 */
package com.evtaza.connectworld.gift.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response of API.getGiftsData: gift tabs and the group multipliers (1, 11, ...).
 */
public class GiftModel {
    private boolean status;
    private String message;
    private List<Tab> tab;
    private List<Integer> groupgift;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
    public List<Tab> getTab() { return tab; }
    public List<Integer> getGroupgift() { return groupgift; }

    /**
     * Nested items are written with their tab, so CategoryItem must also stay Serializable for
     * Bundle storage to work.
     */
    public static class Tab implements Serializable {
        private String categoryName;
        private List<CategoryItem> categoryItem;

        public String getCategoryName() { return categoryName; }
        public List<CategoryItem> getCategoryItem() { return categoryItem; }

        /**
         * A gift. selected and totalCounts (the chosen multiplier) are set by the gift sheet.
         */
        public static class CategoryItem implements Serializable {
            private String gift_id;
            private String gift_name;
            private String coin;
            private String icon;
            private String icon_type;
            private boolean animation;
            private String animation_type;
            private String animation_file;
            /**
             * False until the sheet sets it; totalCounts stays null until then, and a null count
             * makes the gift page show the plain coin price.
             */
            private boolean selected;
            private String totalCounts;

            public String getGift_id() { return gift_id; }
            public String getGift_name() { return gift_name; }
            /**
             * The price stays a String and is parsed only when multiplied by totalCounts.
             */
            public String getCoin() { return coin; }
            public String getIcon() { return icon; }
            public String getIcon_type() { return icon_type; }
            public boolean getAnimation() { return animation; }
            public String getAnimation_type() { return animation_type; }
            public String getAnimation_file() { return animation_file; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
            public String getTotalCounts() { return totalCounts; }
            public void setTotalCounts(String totalCounts) { this.totalCounts = totalCounts; }
        }
    }
}
