/*
 * Handles taps on live, post and story notifications. It clears every notification of the app
 * first. Post and story taps then open the poster's profile on a cleared task, and live taps join
 * the live session. Joining launches ZegoLiveViewPagerActivity on a cleared task, or, when
 * Constants reports that screen already open, passes the model to the registered listener instead
 * of launching again.
 */
package com.evtaza.connectworld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;

public class LiveReceiver extends BroadcastReceiver {
    private Context context;
    private Intent intent;
    private NotificationManagerCompat notificationManager;
    private AllUserModeV1.UsersBean model;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent=intent;
        this.context=context;
        String action= intent.getAction();
        // Runs after the fields are set, because it reads from them. Unmatched actions leave
        // notifications in place, and a null action throws in the String switch.
        init();
        switch (action)
        {
            case"postitemClick":
            case"storyitemClick":
                notificationManager.cancelAll();
                viewPost();
                break;
            case"live_itemClick":
                notificationManager.cancelAll();
                joinLive();
                break;
            case"liveButton":
                notificationManager.cancelAll();
                joinLive();
                break;
        }

    }

    private void init() {
        model=intent.getParcelableExtra("model");
        notificationManager = NotificationManagerCompat.from(context);
    }

    private void joinLive() {
        // When this flag is true, Constants.liveNotificationListenserV1 must be non-null, because
        // the else branch calls it directly.
        if (!Constants.ISLIVEVIEWPAGERACTIVITY)
        {
            Intent i=new Intent(context, ZegoLiveViewPagerActivity.class);
            i.putExtra("model",model);
            i.putExtra("intent_way_from","notify");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }else
        {
            Constants.liveNotificationListenserV1.onLiveNotificationClick(model);
        }

    }

    private void viewPost() {
        Intent intent = new Intent(context, NewUiProfileActivity.class);
        // The "model" extra must be present, since the user id is read from it directly.
        intent.putExtra("user_id", model.getUser_id());
        intent.putExtra("intent_way_from", "notify");
        intent.putExtra("model",model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
