/*
 * Routes notification taps for posts, stories, calls and live sessions. Each matched action
 * cancels only the notification whose id came in the intent, then opens a screen chosen by global
 * flags in Constants. Post and story taps open the user's profile unless a single-host live is
 * showing. Call taps open RequestVideoCallActivity. Live taps either start
 * ZegoLiveViewPagerActivity or, when it is already showing, hand the model to a registered
 * listener. init must run before the switch, because every branch uses the notification manager,
 * model and id it reads.
 */
package com.evtaza.connectworld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.RequestVideoCallActivity;
import com.evtaza.connectworld.activity.SplashActivity;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;

public class GlobalReceiverv1 extends BroadcastReceiver {
    private Context context;
    private String from;
    private Intent intent;
    private NotificationManagerCompat notificationManager;
    private AllUserModeV1.UsersBean model;
    /**
     * Read from the extra spelled "notificatioId" and defaults to 0 when absent. cancel(0) then
     * targets whatever notification was posted with id 0.
     */
    private int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent = intent;
        this.context = context;
        String action = intent.getAction();
        init();
        switch (action) {
            // Post and story taps fall through to one shared path.
            case "postitemClick":
            case "storyitemClick":
                notificationManager.cancel(notificationId);
                viewPost();
                break;
            case"itemClick":
                notificationManager.cancel(notificationId);
                openCall();
                break;
            case"live_itemClick":
                notificationManager.cancel(notificationId);
                joinLive();
                break;
            case"liveButton":
                notificationManager.cancel(notificationId);
                joinLive();
                break;
            case"accept":
                notificationManager.cancel(notificationId);
                openCall();
                break;
            case "decline":
                notificationManager.cancel(notificationId);
                openHomePage();
                break;

            case "clickButton":
                notificationManager.cancel(notificationId);
                // When the app is in the foreground, the tap only dismisses the notification.
                // Otherwise the app restarts from SplashActivity on a cleared task.
                if (!Constants.ISAPPFORGROUNT) {
                    Intent splashIntent=new Intent(context, SplashActivity.class);
                    splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(splashIntent);
                }
                break;
        }
    }

    private void init() {

        notificationManager = NotificationManagerCompat.from(context);
        model = intent.getParcelableExtra("model");
        notificationId = intent.getIntExtra("notificatioId", 0);
        from = intent.getStringExtra("intent_from");
    }

    private void joinLive() {
        // If the live pager is already on screen, it is not relaunched with CLEAR_TASK; the model
        // goes to the listener instead. That listener must be set whenever this flag is true.
        if (!Constants.ISLIVEVIEWPAGERACTIVITY) {
            Intent i = new Intent(context, ZegoLiveViewPagerActivity.class);
            i.putExtra("model", model);
            i.putExtra("intent_way_from", "notify");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(i);
        } else {
            Constants.liveNotificationListenserV1.onLiveNotificationClick(model);
        }
    }

    private void viewPost() {

        // While a single-host live is showing, post and story taps only cancel the notification.
        if (!Constants.ISSINGLEHOSTLIVE) {

            Intent intent = new Intent(context, NewUiProfileActivity.class);
            intent.putExtra("user_id", model.getUser_id());
            intent.putExtra("intent_way_from", "notify");
            intent.putExtra("model",model);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
        }
    }

    private void openCall() {
        // This parses as (!ISONGOINGCALLACTIVITY) | ISLIVEVIEWPAGERACTIVITY. The call screen opens
        // when no call activity is flagged, or when the live pager is flagged even during a call.
        // Only a flagged call with no live pager blocks it.
        if (!Constants.ISONGOINGCALLACTIVITY | Constants.ISLIVEVIEWPAGERACTIVITY) {
            Intent intent = new Intent(context, RequestVideoCallActivity.class);
            intent.putExtra("intent_from", from);
            intent.putExtra("intent_way_from", "notify");
            intent.putExtra("model", model);
            // Forwards the id under the same "notificatioId" key it was read from.
            intent.putExtra("notificatioId", notificationId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    private void openHomePage() {

        // Uses the same condition as openCall, so a decline during a flagged call with no live
        // pager leaves the current screen in place.
        if (!Constants.ISONGOINGCALLACTIVITY | Constants.ISLIVEVIEWPAGERACTIVITY) {

            Intent intent = new Intent(context, NewMainActivity.class);
            intent.putExtra("intent_way_from", "notify");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("notificatioId", notificationId);
            context.startActivity(intent);
        }
    }


}
