/*
 * Receives the broadcasts fired from ReminderBroadcast's notifications and opens NewMainActivity
 * on a cleared task. "availableUserClick" gives a plain launch. "paymentClick" gives a launch
 * carrying the plan model and a PAY_FAIL tag. The values arrive inside a nested "bundle" extra,
 * which must be present or reading the message throws.
 */
package com.evtaza.connectworld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.model.DiamondsPlanModel;

public class PaymentBroadcastReceiver extends BroadcastReceiver {
    private Bundle bundle=new Bundle();
    private PrefsHelper prefsHelper;
    private String message;
    private DiamondsPlanModel.planBean model;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Replaces the field's initial empty Bundle, so a missing extra leaves null here.
        bundle=intent.getBundleExtra("bundle");
        message=bundle.getString("message");
        model= bundle.getParcelable("model");
        String action = intent.getAction();
        switch (action){

            case "availableUserClick":

                Intent intent2 = new Intent(context, NewMainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent2);

                break;

            case "paymentClick":
                Intent intent1 = new Intent(context, NewMainActivity.class);
                // Receiver_Data, coinModel and tag match the extras ReminderBroadcast puts on its
                // direct activity intent, so NewMainActivity sees one format whichever route the
                // tap took.
                intent1.putExtra("Receiver_Data",true);
                intent1.putExtra("coinModel",model);
                intent1.putExtra("tag","PAY_FAIL");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent1);
                break;
        }

    }
}
