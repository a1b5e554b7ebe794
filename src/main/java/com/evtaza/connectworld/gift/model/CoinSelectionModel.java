package com.evtaza.connectworld.gift.model;

/**
 * A gift multiplier choice of the gift sheet; name is the multiplier as text.
 */
public class CoinSelectionModel {
    private String name;
    private int count;
    private boolean selected;

    public CoinSelectionModel(String name, int count, boolean selected) {
        this.name = name;
        this.count = count;
        this.selected = selected;
    }

    public String getName() { return name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
