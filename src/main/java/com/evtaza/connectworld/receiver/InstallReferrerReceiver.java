package com.evtaza.connectworld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Takes the install referrer (extra "referrer" of an INSTALL_REFERRER intent) and passes it on,
 * URL-decoded, as the app-internal broadcast "referral" with the same-named extra that
 * SplashActivity listens for.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (!ACTION_INSTALL_REFERRER.equals(intent.getAction()) || referrer == null) {
            return;
        }
        try {
            referrer = URLDecoder.decode(referrer, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            // kept as received
        }
        context.sendBroadcast(new Intent("referral").setPackage(context.getPackageName()).putExtra("referral", referrer));
    }
}
