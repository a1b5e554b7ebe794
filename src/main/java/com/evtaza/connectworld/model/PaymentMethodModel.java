/*
 * Holds a title, an int image value and a tag in public fields.
 */
package com.evtaza.connectworld.model;

public class PaymentMethodModel {

    public String title;
    public int image;
    public String tag;

    public PaymentMethodModel(String title, int image, String tag) {
        this.title = title;
        this.image = image;
        this.tag = tag;
    }

    /**
     * Sets only the title, leaving image at 0 and tag null.
     */
    public PaymentMethodModel(String title) {
        this.title = title;
    }
}
