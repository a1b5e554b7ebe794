/*
 * Declares the single data-binding id, _all, numbered 0.
 */
package com.evtaza.connectworld;

public class BR {
    public static final int _all = 0;
}
