/*
 * Handles taps on call notifications. Each recognised action first clears all of the app's
 * notifications. "itemClick" and "accept" then open RequestVideoCallActivity with the caller
 * model, source and time copied from the incoming intent. "decline" opens NewMainActivity on a
 * fresh task. onReceive stores the context and intent in fields before init reads extras from
 * them, and the helpers rely on that order.
 */
package com.evtaza.connectworld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.RequestVideoCallActivity;
import com.evtaza.connectworld.model.AllUserModel;

public class GlobalReceiver extends BroadcastReceiver {
    private Context context;
    private Intent intent;
    private NotificationManagerCompat notificationManager;
    private AllUserModel.UsersBean model;
    private PrefsHelper prefsHelper;
    /**
     * Of these, init fills only from and fcmTime; the others stay null.
     */
    private String messagePushId,callPushId,channel,from,firebaseUserKey,fcmTime;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent=intent;
        this.context=context;
        String action = intent.getAction();
        init();
        // A String switch on a null action throws NullPointerException, so every sender must set
        // an action. Unmatched actions do nothing, not even clear notifications.
        switch (action){

            case "itemClick":
                notificationManager.cancelAll();
                openCall();
                break;

            case "accept":
                notificationManager.cancelAll();
                openCall();
                break;

            case "decline":
                notificationManager.cancelAll();
                openHomePage();
                break;
        }
    }

    private void init() {
        prefsHelper=PrefsHelper.getPrefsHelper(context);
        from=intent.getStringExtra("intent_from");
        model= intent.getParcelableExtra("model");
        fcmTime=intent.getStringExtra("current_time");
        notificationManager = NotificationManagerCompat.from(context);
    }


    private void openCall() {
        Intent intent = new Intent(context, RequestVideoCallActivity.class);
        intent.putExtra("intent_from",from);
        intent.putExtra("intent_way_from","notify");
        // This uses the same key as the line above, so the started activity receives this later
        // value.
        intent.putExtra("intent_way_from","noti");
        intent.putExtra("current_time",fcmTime);
        intent.putExtra("model",model);
        // NEW_TASK is required to start an activity from a receiver context. MULTIPLE_TASK lets
        // another task open even if one for the activity already exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);

    }
    private void openProfile() {
        Intent intent = new Intent(context, NewUiProfileActivity.class);
        intent.putExtra("user_id",model.getUser_id());
        intent.putExtra("intent_from","receiver");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    private void openHomePage() {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra("intent_way_from","notify");
        // CLEAR_TASK drops every activity already in the task before the home screen opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }
}
