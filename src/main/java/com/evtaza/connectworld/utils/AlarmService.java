/*
 * Registers the payment reminder notification channel and schedules or cancels the one alarm that
 * later wakes ReminderBroadcast with the plan, message and payment flag. setPaymentFailedAlerm and
 * cancelAlarm build matching PendingIntents from the same receiver class and request code, which
 * lets a cancel find the alarm a set created. createNotifyChannel should run before the reminder
 * is posted, since on API 26 and up a notification needs its channel to exist.
 */
package com.evtaza.connectworld.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.receiver.ReminderBroadcast;

/**
 * The "paymentNotify" notification channel and the reminder alarm that ReminderBroadcast posts
 * after a failed payment.
 */
public class AlarmService {
    /**
     * ReminderBroadcast posts its notification on this channel id.
     */
    public static final String CHANNEL_ID = "paymentNotify";
    /**
     * The receiver class plus this request code identify the single PendingIntent, so every set
     * call and cancelAlarm address the same alarm.
     */
    private static final int REQUEST_CODE = 200;
    private final Context context;

    public AlarmService(Context context) {
        // Keeping the application context means an activity passed in is not held by the alarm
        // helper.
        this.context = context.getApplicationContext();
    }

    public void createNotifyChannel() {
        // Notification channels exist from API 26 on; older devices need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.payment_channel_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(R.string.payment_channel_description));
            // Creating a channel whose id already exists does not reset the importance the user
            // has chosen for it.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Schedules the reminder delayMinutes from now with the extras ReminderBroadcast reads; a new
     * call replaces the pending one.
     */
    public void setPaymentFailedAlerm(int delayMinutes, DiamondsPlanModel.planBean model, String message, boolean isPayment) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putParcelable("model", model);
        bundle.putBoolean("isPayment", isPayment);
        Intent intent = new Intent(context, ReminderBroadcast.class).putExtra("bundle", bundle);
        // FLAG_UPDATE_CURRENT swaps the extras of a matching pending intent for the new bundle,
        // which is how a new call replaces the old reminder.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Elapsed realtime counts sleep time and the WAKEUP type wakes the device. The long
        // literal keeps the product from overflowing: 30 minutes gives 1,800,000 ms.
        alarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMinutes * 60_000L, pendingIntent);
    }

    public void cancelAlarm() {
        // The lookup matches on the intent's component, not its extras, so this finds the alarm
        // whatever bundle it carries; FLAG_NO_CREATE returns null when none exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, new Intent(context, ReminderBroadcast.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            alarmManager().cancel(pendingIntent);
            // Cancelling the PendingIntent too means a later NO_CREATE lookup returns null.
            pendingIntent.cancel();
        }
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
