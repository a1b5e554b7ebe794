/*
 * Single-method callback that hands over a Context and an Intent for network events.
 */
package com.evtaza.connectworld.listener;

import android.content.Context;
import android.content.Intent;

public interface NetworkListener {
    void NetworkCallback(Context context, Intent intent);
}
