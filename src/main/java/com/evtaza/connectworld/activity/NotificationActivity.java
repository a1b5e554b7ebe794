/*
 * Forwards a pending-intent launch to RequestVideoCallActivity as the caller side, then closes
 * itself. getAcceptIntent builds that pending intent and also copies the user and notification id
 * into static fields. onCreate prefers the intent extras, falls back to those fields, and starts
 * the target in a fresh task.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtaza.connectworld.model.AllUserModeV1;

public class NotificationActivity extends Activity {
    /**
     * The static fields are set by getAcceptIntent. onCreate takes the user and id from the
     * intent extras, and from these fields when the extras lack them.
     */
    static AllUserModeV1.UsersBean Usermodel;
    static int notificationIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intent_from is set to caller, and the model and notificatioId extras carry the user and
        // id forward under the same keys getAcceptIntent uses.
        Intent newIntent = new Intent(this, RequestVideoCallActivity.class);
        newIntent.putExtra("intent_from", "caller");
        AllUserModeV1.UsersBean extraModel = getIntent().getParcelableExtra("model");
        newIntent.putExtra("model", extraModel != null ? extraModel : Usermodel);
        newIntent.putExtra("notificatioId", getIntent().getIntExtra("notificatioId", notificationIds));
        // Clearing the task starts the target with nothing beneath it, and finish removes this
        // screen.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newIntent);
        finish();
    }

    public static PendingIntent getAcceptIntent(int notificatioId, Context context, AllUserModeV1.UsersBean usersBean) {
        Usermodel = usersBean;
        notificationIds = notificatioId;
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("notificatioId", notificatioId);
        intent.putExtra("model", usersBean);
        // Request code 0 with FLAG_CANCEL_CURRENT makes a newer call replace any earlier matching
        // pending intent, so only the latest user and id stay live; FLAG_IMMUTABLE keeps its
        // extras fixed.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
