/*
 * Single-method callback reporting the position of a clicked status item.
 */
package com.evtaza.connectworld.listener;

public interface HomeFeedStatusListener {
    void onStatusClick(int position);
}
