/*
 * Posts a reminder notification when its broadcast arrives. onReceive reads the nested "bundle"
 * extra. getData copies the message, plan model and isPayment flag from it, plus the saved name.
 * setNotify then builds one of two notifications on the "paymentNotify" channel. Payment reminders
 * use a custom layout with a Retry button; other reminders show the app name with the stored
 * diamond count and the message. Taps route through PaymentBroadcastReceiver, except that payment
 * reminders on Android 12 and later, while the app is in the background, start NewMainActivity
 * directly. The fields are refilled on each broadcast, so getData must run before setNotify.
 */
package com.evtaza.connectworld.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.model.DiamondsPlanModel;

public class ReminderBroadcast extends BroadcastReceiver {
    private PrefsHelper prefsHelper;
    private Bundle bundle;
    private String message,name;
    private DiamondsPlanModel.planBean model;
    private boolean isPayment;
    private PendingIntent clickPendingIntent;
    @Override
    public void onReceive(Context context, Intent intent) {

        // getData needs both prefsHelper and bundle, so they are set first. A missing "bundle"
        // extra makes getData throw.
        prefsHelper = PrefsHelper.getPrefsHelper(context);
        bundle=intent.getBundleExtra("bundle");
        getData();
        setNotify(context);
    }
    private void getData() {
        name = prefsHelper.getPref("name");
        message=bundle.getString("message");
        model= bundle.getParcelable("model");
        isPayment=bundle.getBoolean("isPayment");
    }

    private void setNotify(Context mContext) {

        Bundle b=new Bundle();

        // The values are wrapped in a Bundle under the same keys that PaymentBroadcastReceiver
        // reads back.
        Intent notificationIntent = new Intent(mContext, PaymentBroadcastReceiver.class);

        b.putString("message",message);
        b.putParcelable("model",model);
        notificationIntent.putExtra("bundle",b);


        if (isPayment) {
            RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.payment_notify_layout);
            contentView.setTextViewText(R.id.titleTxt, name);
            contentView.setTextViewText(R.id.messageTxt, message);
            contentView.setTextViewText(R.id.notifyLiveBtn, "Retry"); // lable on payment retry button
            // This action selects the branch in PaymentBroadcastReceiver.
            notificationIntent.setAction("paymentClick");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Android 12 blocks an activity started from a receiver that a notification tap
            // triggered. In that case the tap goes straight to the activity, with its manifest
            // parent stack. In the foreground the broadcast route is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Constants.ISAPPFORGROUNT)
            {
                Intent intent = new Intent(mContext, NewMainActivity.class);
                intent.putExtra("Receiver_Data",true);
                intent.putExtra("coinModel",model);
                intent.putExtra("tag","PAY_FAIL");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                clickPendingIntent = TaskStackBuilder.create(mContext.getApplicationContext()).addNextIntentWithParentStack(intent).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            }else
            {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier matching pending
                // intent and replaces its extras with this message and model.
                clickPendingIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            }
            // The whole row and the Retry button fire the same pending intent.
            contentView.setOnClickPendingIntent(R.id.notifyRelative, clickPendingIntent);
            contentView.setOnClickPendingIntent(R.id.notifyLiveBtn, clickPendingIntent);


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "paymentNotify")
                    .setCustomContentView(contentView)
                    .setSmallIcon(R.drawable.splash_logo)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);


            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
            Notification notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Posted under tag PAY_FAIL with id 200. The other branch posts id 200 with no tag, so
            // the two kinds never replace each other, while a repeat of the same kind does.
            notificationManager.notify("PAY_FAIL",200, notification);
        }
        else {

            notificationIntent.setAction("availableUserClick");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent contentIntent;

            // FLAG_IMMUTABLE exists only from API 23, so older versions omit it.
            // FLAG_CANCEL_CURRENT drops any earlier matching pending intent, so the new extras
            // take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                contentIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            else contentIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // The app logo, decoded here, is cropped to a circle by createRoundImage for the large
            // icon.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash_logo);


            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "paymentNotify");

            builder.setSmallIcon(R.drawable.splash_logo)
                    .setLargeIcon(createRoundImage(bitmap))
                    .setTicker(mContext.getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(mContext.getString(R.string.app_name)+" Available Daimond : "+prefsHelper.getPref("diamond"))
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.app_name)+" Available Daimond : "+prefsHelper.getPref("diamond")))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setColor(mContext.getResources().getColor(R.color.gray))
                    .setContentIntent(contentIntent);


            // DEFAULT_ALL asks for the default sound, vibration and lights.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            NotificationManager notificationManager0 = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification0 = builder.build();
            notification0.flags |= Notification.FLAG_AUTO_CANCEL;

            notificationManager0.notify(200,notification0);
        }
    }
    /**
     * Scales any source to 100 by 100 px, then paints a circle of radius 50 centred at (50, 50),
     * using the scaled image as a shader. The corners of the ARGB_8888 result stay transparent.
     * For example, a 400 by 300 source is stretched to 100 by 100 before cropping, so its aspect
     * ratio is not kept.
     */
    public static Bitmap createRoundImage(Bitmap source) {
        Bitmap bitmap = Bitmap.createScaledBitmap(source, 100, 100, true);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader (bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        // Integer division: with width 100, the centre x, centre y and radius all come out as 50.
        canvas.drawCircle(bitmap.getWidth()/2, bitmap.getHeight()/2,
                bitmap.getWidth()/2, paint);
        return result;
    }
}
