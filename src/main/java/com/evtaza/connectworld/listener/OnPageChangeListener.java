/*
 * Single-method callback reporting the position of the next page.
 */
package com.evtaza.connectworld.listener;

public interface OnPageChangeListener {
    void nextPage(int position);
}
