package com.evtaza.connectworld;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtaza.connectworld.listener.NetworkListener;

/**
 * Registered for connectivity changes; hands each broadcast to the listener as it came.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final NetworkListener listener;

    public NetworkReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.NetworkCallback(context, intent);
    }
}
