/*
 * Receives push data messages and turns each one, by its "type" field, into a local effect: a
 * forced logout, saved preference changes, an activity restart, a stored chat message, or one of
 * several custom notifications. onMessageReceived first calls init, which loads the preference
 * helper and Room DAO and registers the message channel, then returns early when no "user_id"
 * preference exists. Untagged notifications take their ids from the shared getId counter, while
 * the live and call notifications key on the sender's numeric user id under a "LIVE_" or "FAKE_"
 * tag. Several branches read global flags from Constants, such as whether the app is in the
 * foreground, to choose between an in-app EventBus post, an activity launch and a broadcast to
 * GlobalReceiverv1. The remaining static helpers build random tokens and circular bitmaps.
 */
package com.evtaza.connectworld.firebase;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.AudioAttributes;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.NotificationActivity;
import com.evtaza.connectworld.activity.RequestVideoCallActivity;
import com.evtaza.connectworld.enumclass.UserTypeEnum;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.Chat;
import com.evtaza.connectworld.model.NotificationModelResponse;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.receiver.GlobalReceiverv1;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;
import com.evtaza.zegoexpress.ExpressManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * A messaging service whose instance fields hold the helpers set by init and counters that last
 * only as long as the instance; each incoming message re-runs init before anything else.
 */
@SuppressLint("Registered")
public class FirebaseServiceV1 extends FirebaseMessagingService {

    /**
     * Tag for the debug log line in the fake call branch; the other log calls use their own
     * literal tags.
     */
    private static final String TAG = "FirebaseServiceV1";
    /**
     * Channel id passed to every notification builder here except defaultNotification, which takes
     * its channel from its caller; createNotificationChannel registers it on API 26 and above.
     */
    public static String messageChannelId = "msgChannelId";
    /**
     * Channel id registered by createVoiceCallChannel.
     */
    private final String voiceCallChannelId = "voiceCallChannelId";
    /**
     * Channel id registered by createVideoCallChannel; public and static like messageChannelId, so
     * it is readable without an instance.
     */
    public static String videoCallChannelId = "videoCallChannelId";
    /**
     * Assigned only in callRequestNotification, which posts the call notification through it; null
     * until that method first runs.
     */
    public NotificationManagerCompat notificationManager;
    /**
     * Source of the untagged notification ids and request codes; starting at 0 makes the first id
     * 1. Ids restart when a new service instance is created, which does not clash with the live
     * and call notifications because those are posted with a tag, and the system keys
     * notifications by tag plus id.
     */
    private final AtomicInteger atomicInteger = new AtomicInteger(0);
    /**
     * Returns the next id from the shared counter; incrementAndGet keeps ids distinct even if
     * messages are handled on more than one thread.
     */
    private int getId() {
        return atomicInteger.incrementAndGet();
    }
    /**
     * Set by init on every message; the login check in onMessageReceived reads it, so init must
     * run first.
     */
    private PrefsHelper prefsHelper;
    /**
     * Room database handle from AppDB's shared instance, set by init.
     */
    private AppDB myDb;
    /**
     * DAO taken from myDb, used by the "message" branch to store the sender and the chat line.
     */
    private UserDao myDao;
    /**
     * Conversation ids of every "message" push handled by this instance, appended in arrival order
     * and never cleared in this class.
     */
    ArrayList<String> messageList = new ArrayList<>();
    /**
     * Holds the value of Constants.msgCount taken in the "message" branch before that shared
     * counter is incremented.
     */
    int read = 0;


    /**
     * Only defers to the superclass; the refreshed token is not stored or sent anywhere in this
     * class.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    /**
     * Dispatches one push by its "type" data entry; the branches are mutually exclusive and an
     * unrecognised type does nothing. A push whose data map is empty skips everything after the
     * login check.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // init has to come before the login check because that check reads prefsHelper.
        init();
        // Returning here drops the push entirely, including logout and block pushes.
        if (!prefsHelper.isPrefExists("user_id")) {
            return; // user is not logged in
        }
        if (remoteMessage.getData().size() > 0) {
            // Every field is read up front even though each branch uses only some of them; a key
            // absent from the data map yields null.
            String type = remoteMessage.getData().get("type");
            String body = remoteMessage.getData().get("body");
            String conversationIdd = remoteMessage.getData().get("conversation_id");
            String addTime = remoteMessage.getData().get("added_time");
            String adminRead = remoteMessage.getData().get("admin_read");
            String onlineStatus = remoteMessage.getData().get("online_status");
            String chatMessage = remoteMessage.getData().get("chat_message");
            String chatFileType = remoteMessage.getData().get("chat_file_type");
            String userId = remoteMessage.getData().get("user_id");
            String userName = remoteMessage.getData().get("user_name");
            String userImage = remoteMessage.getData().get("user_profile");
            String deviceToken = remoteMessage.getData().get("device_token");
            String zegoUrl = remoteMessage.getData().get("zego_url");
            String energy = remoteMessage.getData().get("energy");

            //logout on this device when the same account has logged in on another device
            if (type.equals("old_device_logout")) {
                // Logs out with the reason "notification_logout" and no extra message; the
                // conversion branch below passes the push body instead.
                Utils.logout(getApplicationContext(), prefsHelper, "notification_logout", "");

            } else if (type.equals("Convert_FemaleToMale")) {
                // Leaves the current ExpressManager room before logging out, then hands the body
                // text to Utils.logout with its own reason.
                ExpressManager.getInstance().leaveRoom();
                Utils.logout(getApplicationContext(), prefsHelper, "notification_logout_ftom", body);
            } else if (type.equals("Converted_Female_Host")) {
                // Role read from the push; it is not used in this branch but passed on to
                // defaultNotification, which saves it as the "user_type" preference and so
                // replaces the value written on the next line.
                String user_type = remoteMessage.getData().get("user_type");
                prefsHelper.savePref("user_type", String.valueOf(UserTypeEnum.SPECIAL_USER.getValue()));
                prefsHelper.savePref("call_rate", "1");
                // Moves the device's topic subscription from "female" to "host", so later topic
                // pushes follow the new role.
                Utils.firebaseUnSubscribeTopic(getApplicationContext(), "female");
                Utils.setFirebaseSubscribeTopic(getApplicationContext(), "host");
                defaultNotification("Approval", body, "OK", messageChannelId, user_type);
                // Delivers the type string to any EventBus subscriber registered for String
                // events.
                EventBus.getDefault().post("Converted_Female_Host");

            } else if (type.equals("live_based_topic")) {
                // The "model" entry is a JSON user object; getModel parses it with Gson.
                AllUserModeV1.UsersBean model = getModel(remoteMessage.getData().get("model"));
                liveNotification(model, body);

            } else if (type.equals("post_based_topic")) {
                String postModel = remoteMessage.getData().get("model");
                String toPostMediaUrl = remoteMessage.getData().get("to_post_media_url");
                // Parsed the same way getModel does, only inline.
                AllUserModeV1.UsersBean modelRes = new Gson().fromJson(postModel, AllUserModeV1.UsersBean.class);
                // body selects the post kind: "audio" gets the custom audio layout, "video" the
                // big-picture style with fixed text, and any other value is itself shown as the
                // text beside the big picture.
                if (body.equals("audio")) {
                    String notificationBody = "added a new Audio Post";
                    audioPostNotification(modelRes, notificationBody);
                } else if (body.equals("video")) {
                    String notificationBody = "added a new Video Post";
                    postNotification(modelRes, notificationBody, toPostMediaUrl);
                } else {
                    postNotification(modelRes, body, toPostMediaUrl);
                }
            } else if ((type.equals("blocked") || type.equals("1_hour_blocked") ||
                    type.equals("2_hour_bloked") || type.equals("5_hour_bloked") ||
                    type.equals("24_hour_bloked"))) {
                // The three block preferences are written before the restart below; BLOCKED_HOURS
                // is cleared and BLOCK_HOURS receives the raw type, for example "5_hour_bloked".
                prefsHelper.savePref(PrefsHelper.IS_FIRST, "1");
                Log.e("Block type ", type);
                prefsHelper.savePref(PrefsHelper.BLOCKED_HOURS, "");
                prefsHelper.savePref(PrefsHelper.BLOCK_HOURS, type);

                // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
                // discards the existing task so the app comes back up at NewMainActivity.
                Intent intent = new Intent(FirebaseServiceV1.this, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (type.equals("message")) {
                messageList.add(conversationIdd);
                if (messageList.size() > 0) {
                    if (messageList.equals(messageList)) {
                        // Post-increment: read gets Constants.msgCount as it was, then the shared
                        // counter rises by one.
                        read = Constants.msgCount++;
                    } else {
                        read = 1;
                    }
                }
                // userId, conversation_id and added_time must be numeric strings; a missing or
                // non-numeric value makes parseLong or parseInt throw, and then nothing is stored
                // or shown. The user row is stamped with the current time in milliseconds.
                User user = new User(Long.parseLong(userId), userName, userImage,
                        deviceToken, "text", "text", String.valueOf(System.currentTimeMillis()), 0,
                        chatMessage, Integer.parseInt(conversationIdd), zegoUrl, energy);
                Chat chat = new Chat(0, conversationIdd, Long.parseLong(addTime),
                        adminRead, chatFileType, userId, chatMessage, chatFileType, userImage);
                // The sender row and the chat row are written before notifying, so the database
                // holds the message whether the app then shows a notification or posts an in-app
                // event.
                myDao.insertUserListForenterMessage(user);
                myDao.insertChatMessages(chat);
                // The preview text defaults to the message itself; a known file type replaces it
                // with a label, for example "pdf" or "docx" both become "Document", while an
                // unknown type keeps the raw text.
                String message = chatMessage;
                if (chatFileType != null) {
                    switch (chatFileType) {
                        case "image":
                            message = "Image";
                            break;
                        case "audio":
                            message = "Audio";
                            break;
                        case "pdf":
                        case "docx":
                            message = "Document";
                            break;
                        case "gift":
                            message = "You received a Gift";
                            break;
                    }
                }
                makeMessageNotify(userName, message, conversationIdd, addTime, adminRead,
                        onlineStatus, user, chat);

            } else if (type.equals("fake_call_topic")) {
                // Only users whose "user_type" preference is "0" get these call pushes; for
                // everyone else they are dropped without logging.
                if (prefsHelper.getPref("user_type").equalsIgnoreCase("0")) {
                    String currentTime = remoteMessage.getData().get("current_time");
                    // Freshness window: the push's current_time, in epoch milliseconds, must be no
                    // older than one hour. Example: now 10:00:00 gives a cutoff of 09:00:00, so a
                    // push stamped 09:30 is shown and one stamped 08:59 only logs.
                    long nowMillis = new Date().getTime();
                    long notification_curr_time = Long.parseLong(currentTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(nowMillis);
                    calendar.add(Calendar.HOUR, -1);
                    long oneHourAgoMillis = calendar.getTimeInMillis();
                    // A push that arrives while Constants.ISONGOINGCALLACTIVITY is set is only
                    // logged, whatever its time.
                    if (notification_curr_time >= oneHourAgoMillis && !Constants.ISONGOINGCALLACTIVITY) {
                        //call request received notification logic
                        AllUserModeV1.UsersBean model = getModel(remoteMessage.getData().get("model"));
                        callRequestNotification(model, body, currentTime);
                    } else {
                        Log.d(TAG, "in else " + oneHourAgoMillis);
                    }
                }
            }
        }
    }

    /**
     * Runs for every message; the preference helper and database come from shared getters, and
     * creating a channel that already exists only refreshes its name and description, so repeating
     * it each time changes nothing else.
     */
    private void init() {
        prefsHelper = PrefsHelper.getPrefsHelper(this);
        myDb = AppDB.Companion.getInstance(this);
        myDao = myDb.getUserDao();
        createNotificationChannel();
    }

    /**
     * Records the message in Constants.notifyList in every case, then either hands it to the
     * running app or shows a system notification. In the foreground the NotificationModelResponse
     * goes out on EventBus and nothing is posted; in the background a notification is posted only
     * when the message's conversation differs from Constants.conversationId.
     */
    @SuppressLint("MissingPermission")
    private void makeMessageNotify(String name, String chatMessage, String conversation_id,
                                   String time, String admin_read, String onlineStatus,
                                   User user, Chat chat) {
        NotificationModelResponse notificationModelResponse = new NotificationModelResponse(0,
                chatMessage, time, name, user.getProfileImage(), "text", "", conversation_id,
                user.getDeviceToken(), String.valueOf(user.getUserId()), user.getZegoUrl(),
                user.getEnergy());
        Constants.notifyList.add(notificationModelResponse);
        if (Constants.ISAPPFORGROUNT) {
            EventBus.getDefault().post(notificationModelResponse);
        } else {
            // Constants.conversationId is the receiver of equals, so it must be non-null here; a
            // match suppresses the notification.
            if (!Constants.conversationId.equals(conversation_id)) {
                Log.e("conversationId","conversationId");
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(FirebaseServiceV1.this);
                Intent intent = new Intent(FirebaseServiceV1.this, ChatRoomActivity.class);
                intent.putExtra("firebaseUserId", "");
                intent.putExtra("conversationId", conversation_id);
                intent.putExtra("name", name);
                intent.putExtra("profileImage", user.getProfileImage());
                intent.putExtra("userId", user.getUserId());
                intent.putExtra("deviceToken", user.getDeviceToken());
                intent.putExtra("intent_way_from", "notify");
                intent.putExtra("navFlag", "Notify");
                intent.putExtra("energy", user.getEnergy());
                intent.putExtra("zego_url", user.getZegoUrl());
                // NEW_TASK lets the service start the activity, and CLEAR_TASK makes the tap open
                // ChatRoomActivity on a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingIntent;
                // Each message notification has its own id as its request code, so each keeps its
                // own conversation's extras.
                int notifyId = getId();
                // FLAG_UPDATE_CURRENT refreshes the extras if a matching PendingIntent already
                // exists; mutability is declared explicitly because API 31 and above require one
                // of the two flags.
                pendingIntent = PendingIntent.getActivity(FirebaseServiceV1.this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                Log.e("PendingIntent===>","PendingIntent");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(FirebaseServiceV1.this, messageChannelId)
                        .setContentTitle(name)
                        .setContentText(Html.fromHtml(chatMessage))
                        .setSmallIcon(R.drawable.splash_logo)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
                // The id is the same value used as the request code, so each message gets its own
                // notification entry instead of replacing the previous one.
                notificationManagerCompat.notify(notifyId, builder.build());
            }
        }
    }


    /**
     * Registers the high-importance message channel used by the builders here.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.message_channel_name);
            String description = getString(R.string.message_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(messageChannelId, name, importance);
            channel.setDescription(description);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Same pattern as createNotificationChannel, with the call name and description strings and
     * voiceCallChannelId.
     */
    private void createVoiceCallChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.call_channel_name);
            String description = getString(R.string.call_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(voiceCallChannelId, name, importance);
            channel.setDescription(description);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Same pattern again for videoCallChannelId; the voice and video channels share the call name
     * and description strings, so they look alike in system settings.
     */
    private void createVideoCallChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.call_channel_name);
            String description = getString(R.string.call_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(videoCallChannelId, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Builds a token of random upper-case alphanumeric blocks interleaved with a fixed pattern
     * chosen by token length. For a pattern of n strings the loop runs n+1 times: each pass
     * appends nine random characters and then pattern[i], and the last pass, where i equals n,
     * throws ArrayIndexOutOfBoundsException, a subclass of the caught IndexOutOfBoundsException,
     * so one random character is appended instead. Example: with n = 5 the result is six
     * 9-character blocks, the five pattern strings and one trailing character, 55 characters plus
     * the pattern lengths.
     */
    public String generateAuthToken() {
        StringBuilder tokenBuilder = new StringBuilder();
        // The chosen length only decides which pattern array is used.
        int authTokenLength = pickRandomAuthTokenLength(Constants.AUTH_TOKEN_LENGTH);
        String[] authTokenPattern = new String[5];

        switch (authTokenLength) {
            case 40:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_40;
                break;

            case 50:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_50;
                break;

            case 60:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_60;
                break;
        }

        for (int i = 0; i < authTokenPattern.length + 1; i++) {
            int blockLength = 9;
            tokenBuilder.append(generateRandomId(blockLength)); // random alphanumeric block
            try {
                tokenBuilder.append(authTokenPattern[i]); // append pattern string
            } catch (IndexOutOfBoundsException ignored) {
                tokenBuilder.append(generateRandomId(1)); // generate random alphanumeric string
            }
        }

        return tokenBuilder.toString();
    }

    /**
     * Picks one entry uniformly at random; an empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public int pickRandomAuthTokenLength(int[] authTokenList) {
        return authTokenList[new Random().nextInt(authTokenList.length)];
    }

    /**
     * randomAlphanumeric mixes letter cases and digits; upper-casing folds the letters to A to Z,
     * so each character is one of 36 symbols.
     */
    public static String generateRandomId(int length) {
        return RandomStringUtils.randomAlphanumeric(length).toUpperCase();
    }

    /**
     * Scales the input to a fixed 100 by 100 pixels, ignoring its aspect ratio, and paints it
     * through a shader into a circle of radius 50 centred at (50, 50); pixels outside the circle
     * stay transparent in the ARGB_8888 result.
     */
    public static Bitmap createRoundImage(Bitmap bitmap) {
        int width = 100;
        int height = 100;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap resultBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // CLAMP only matters past the bitmap's edges; here the circle lies inside the scaled
        // image, so no edge pixels are stretched.
        BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawCircle(scaledBitmap.getWidth() / 2, scaledBitmap.getHeight() / 2, scaledBitmap.getWidth() / 2, paint);
        return resultBitmap;
    }

    /**
     * Returns null for a null or recycled bitmap; otherwise draws it clipped to a circle on a
     * slightly larger canvas and strokes a ring of borderColor around it. The border is width/40
     * in integer division, so a bitmap narrower than 40 pixels gets a stroke width of zero, which
     * Android draws as a one-pixel hairline.
     */
    public static Bitmap getCircularBitmapWithBorder(Bitmap bitmap, int borderColor) {
        int width;
        int height;

        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // Example: a 200 by 200 bitmap gives borderSize 5, a 205 by 205 canvas, a radius of 102.5
        // centred at (102, 102), and a ring drawn at radius 100.5 with width 5.
        int borderSize = bitmap.getWidth() / 40;

        width = bitmap.getWidth() + borderSize;
        height = bitmap.getHeight() + borderSize;

        Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The bitmap is placed at the canvas origin, so the extra borderSize pixels on the right
        // and bottom are filled by CLAMP with the bitmap's edge colours.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(finalBitmap);
        // Uses the shorter side so the circle fits a canvas that is not square.
        float radius = width > height ? ((float) height) / 2f : ((float) width) / 2f;
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        // Clearing the shader makes the second circle a solid-colour stroke instead of more of the
        // image.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderSize);
        canvas.drawCircle(width / 2, height / 2, radius - borderSize / 2, paint);

        return finalBitmap;
    }

    /**
     * Posts a live notification with custom collapsed and expanded layouts. The sender's numeric
     * user_id is both the notification id and the request code, so a newer live push from the same
     * sender replaces the earlier one under the "LIVE_" tag; a non-numeric id throws before
     * anything is posted.
     */
    private void liveNotification(AllUserModeV1.UsersBean userModel, String message) {
        int notificatioNid = Integer.parseInt(userModel.getUser_id());
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.live_notification_layout);
        RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.live_notification_expand_layout);
        Intent liveBtnIntent = new Intent(this, GlobalReceiverv1.class);
        liveBtnIntent.setAction("liveButton");
        liveBtnIntent.putExtra("model", userModel);
        liveBtnIntent.putExtra("notificatioId", notificatioNid);
        liveBtnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent itemClick = new Intent(this, GlobalReceiverv1.class);
        itemClick.setAction("live_itemClick");
        itemClick.putExtra("model", userModel);
        itemClick.putExtra("notificatioId", notificatioNid);
        itemClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent intent = new Intent(this, ZegoLiveViewPagerActivity.class);
        intent.putExtra("model", userModel);
        intent.putExtra("intent_way_from", "notify");
        intent.putExtra("notificatioId", notificatioNid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent liveBtnPendingIntent;
        PendingIntent profilePendingIntent;

        // On API 31 and above, with the app in the background, taps open ZegoLiveViewPagerActivity
        // directly with its parent stack; otherwise they go to GlobalReceiverv1 as broadcasts. In
        // this branch both calls pass the same intent and request code, so the button and the body
        // share one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Constants.ISAPPFORGROUNT) {
            liveBtnPendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(notificatioNid,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            profilePendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(notificatioNid, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Both broadcasts use the notification's id as request code, but they stay separate
            // PendingIntents because their actions differ. PendingIntent matching ignores extras
            // but not the action.
            liveBtnPendingIntent = PendingIntent.getBroadcast(this, notificatioNid, liveBtnIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            profilePendingIntent = PendingIntent.getBroadcast(this, notificatioNid, itemClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        collapsedView.setOnClickPendingIntent(R.id.notifyLiveBtn, liveBtnPendingIntent);
        collapsedView.setOnClickPendingIntent(R.id.notifyRelative, profilePendingIntent);

        expandedView.setOnClickPendingIntent(R.id.notifyLiveBtn, liveBtnPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.notifyRelative, profilePendingIntent);
        try {
            URL imageUrl = new URL(userModel.getProfile_image());
            // The download blocks the calling thread; FirebaseMessagingService delivers
            // onMessageReceived off the main thread, which is what allows this blocking read and
            // Glide's blocking get below.
            URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
            InputStream is = conn.getInputStream();

            Bitmap profileBitmap = BitmapFactory.decodeStream(is);
            is.close();
            // getCircularBitmapWithBorder returns null when decodeStream could not decode the
            // image, leaving the view without a bitmap.
            collapsedView.setImageViewBitmap(R.id.callerImage, getCircularBitmapWithBorder(profileBitmap, getResources().getColor(R.color.white)));
            expandedView.setImageViewBitmap(R.id.callerImage, getCircularBitmapWithBorder(profileBitmap, getResources().getColor(R.color.white)));

            // The same profile URL is fetched a second time through Glide for the two preview
            // images; any exception in this block is logged and the notification still goes out
            // with whatever images were set before the failure.
            Bitmap backPreview = Glide.with(this)
                    .asBitmap() // Get a Bitmap instead of a Drawable
                    .load(userModel.getProfile_image()) // Load the image URL
                    .submit()
                    .get();
            expandedView.setImageViewBitmap(R.id.backPreviewImage, backPreview);
            expandedView.setImageViewBitmap(R.id.frontPreviewImage, backPreview);


        } catch (Exception e) {
            Log.d("thisisdata", "Error " + e.getMessage());
        }

        collapsedView.setTextViewText(R.id.titleTxt, userModel.getName());
        collapsedView.setTextViewText(R.id.messageTxt, message);
        expandedView.setTextViewText(R.id.titleTxt, userModel.getName());
        expandedView.setTextViewText(R.id.messageTxt, message);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, messageChannelId)
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setSmallIcon(R.drawable.splash_logo)
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // The tag keeps this notification apart from the call notification that uses the same
        // numeric id under "FAKE_".
        String tag = "LIVE_"+userModel.getUser_id();
        Notification notification = builder.build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

        notificationManagerCompat.notify(tag,notificatioNid, notification);

    }

    /**
     * Posts an audio-post notification with custom layouts; getId supplies a fresh id and request
     * code each time, so audio posts stack instead of replacing each other. On API 31 and above
     * with the app in the background, a tap opens NewUiProfileActivity for the poster; otherwise
     * it broadcasts "postitemClick" to GlobalReceiverv1.
     */
    private void audioPostNotification(AllUserModeV1.UsersBean userModel, String message) {
        int id = getId();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_view);
        RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_big_view);
        Intent postBtnIntent = new Intent(this, GlobalReceiverv1.class);
        postBtnIntent.setAction("postitemClick");
        postBtnIntent.putExtra("notificatioId", id);
        postBtnIntent.putExtra("model", userModel);
        postBtnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent intent = new Intent(this, NewUiProfileActivity.class);
        intent.putExtra("user_id", userModel.getUser_id());
        intent.putExtra("intent_way_from", "notify");
        intent.putExtra("model", userModel);
        intent.putExtra("notificatioId", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Constants.ISAPPFORGROUNT) {
            pIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(id,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getBroadcast(this, id, postBtnIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // The body and the play icon share one PendingIntent, so both lead to the same place.
        collapsedView.setOnClickPendingIntent(R.id.notifyRelative, pIntent);
        collapsedView.setOnClickPendingIntent(R.id.iv_play, pIntent);

        expandedView.setOnClickPendingIntent(R.id.notifyRelative, pIntent);
        expandedView.setOnClickPendingIntent(R.id.iv_play, pIntent);
        // A failed download is only logged and leaves the logo views without an image; the text
        // and the notification itself are unaffected.
        try {
            URL imageUrl = new URL(userModel.getProfile_image());
            URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            collapsedView.setImageViewBitmap(R.id.iv_logo, bitmap);
            expandedView.setImageViewBitmap(R.id.iv_logo, bitmap);

        } catch (Exception e) {
            Log.d("thisisdata", "Error " + e.getMessage());
        }


        collapsedView.setTextViewText(R.id.tv_title, userModel.getName());
        collapsedView.setTextViewText(R.id.tv_text, message);
        expandedView.setTextViewText(R.id.tv_title, userModel.getName());
        expandedView.setTextViewText(R.id.tv_text, message);
        Notification notification = new NotificationCompat.Builder(this, messageChannelId)
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setTicker(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.splash_logo)
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        notificationManagerCompat.notify(id, notification);
    }

    /**
     * Posts a big-picture notification: the media at url becomes the expanded picture and the
     * poster's profile photo, cut into a circle, becomes the large icon. Both downloads block the
     * calling thread, and a fresh getId value keeps each post notification separate.
     */
    private void postNotification(AllUserModeV1.UsersBean userModel, String message, String url) {
        int id = getId();
        Bitmap profileBitmap = null;
        Bitmap br = null;
        // Only ExecutionException and InterruptedException are caught here; after either of them
        // br stays null and the expanded view has no picture.
        try {
            br = Glide.with(this)
                    .asBitmap() // Get a Bitmap instead of a Drawable
                    .load(url) // Load the image URL
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only MalformedURLException and IOException are caught here; in those cases profileBitmap
        // stays null and the large icon is left out below.
        try {
            URL imageUrl = new URL(userModel.getProfile_image());
            URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
            InputStream is = conn.getInputStream();
            profileBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent resultIntent = new Intent(this, NewUiProfileActivity.class);
        resultIntent.putExtra("user_id", userModel.getUser_id());
        resultIntent.putExtra("model", userModel);
        resultIntent.putExtra("notificatioId", id);
        resultIntent.putExtra("intent_way_from", "notify");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent resultPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Constants.ISAPPFORGROUNT) {
            resultPendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(resultIntent)
                    .getPendingIntent(id,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Below API 31, or with the app in the foreground, the tap opens NewUiProfileActivity
            // directly rather than through a parent stack.
            resultPendingIntent = PendingIntent.getActivity(this, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // add final notification
        NotificationCompat.BigPictureStyle bcs = new NotificationCompat.BigPictureStyle();
        bcs.bigPicture(br);
        bcs.setBigContentTitle(userModel.getName());
        bcs.setSummaryText(message);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, messageChannelId);
        if (profileBitmap != null) {
            mBuilder.setLargeIcon(createRoundImage(profileBitmap));
        }
        mBuilder.setSmallIcon(R.drawable.splash_logo)
                .setTicker(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(userModel.getName())
                .setContentText(message)
                .setStyle(bcs)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);
        // DEFAULT_ALL asks for sound, vibration and lights below API 26; on API 26 and above the
        // channel's settings govern these instead.
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Posts through the framework NotificationManager rather than NotificationManagerCompat,
        // with the same untagged id scheme.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);

    }

    /**
     * Shows an approval notice with a single button and, as a side effect, saves the
     * "special_user_approved" flag and the given user_type to preferences before anything is
     * posted. The channel comes from the caller.
     */
    private void defaultNotification(String title, String message, String buttonName, String channelId, String user_type) {
        int id = getId();
        RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.approve_notify_layout);

        collapsedView.setTextViewText(R.id.titleTxt, title);
        collapsedView.setTextViewText(R.id.messageTxt, message);
        collapsedView.setTextViewText(R.id.notifyLiveBtn, buttonName);
        Intent btnIntent = null;
        Intent intent = null;
        PendingIntent pendingIntent;

        btnIntent = new Intent(this, GlobalReceiverv1.class);
        btnIntent.putExtra("notificatioId", id);
        btnIntent.setAction("clickButton");
        btnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // These preference writes happen each time the method runs, not when the button is tapped.
        prefsHelper.savePref("special_user_approved", true);
        prefsHelper.savePref("user_type", user_type);
        intent = new Intent(this, NewMainActivity.class);
        btnIntent.putExtra("notificatioId", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Both branches use request code 0, so every notification from this method shares one
        // PendingIntent per target, and FLAG_UPDATE_CURRENT rewrites the broadcast's notificatioId
        // extra with the latest id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Constants.ISAPPFORGROUNT) {
            pendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        collapsedView.setOnClickPendingIntent(R.id.notifyLiveBtn, pendingIntent);
        collapsedView.setOnClickPendingIntent(R.id.notifyRelative, pendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setTicker(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.splash_logo)
                .setCustomContentView(collapsedView)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);

    }

    /**
     * Shows an incoming-call notification for a call push with accept, decline and body actions,
     * and also opens RequestVideoCallActivity at once when Constants.isReceivedFakeCall is set.
     * The sender's numeric user_id serves as the notification id under the "FAKE_" tag, so a
     * repeat push from the same sender replaces the earlier notification.
     */
    @SuppressLint("MissingPermission")
    public void callRequestNotification(AllUserModeV1.UsersBean userModel, String message, String currentTime) {

        notificationManager = NotificationManagerCompat.from(this);
        int notificatioNid = Integer.parseInt(userModel.getUser_id());
        RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.collapse_notification_view);

        // The three broadcast intents differ only in action; PendingIntent matching compares
        // actions, so the shared request code 0 still yields three distinct broadcasts.
        Intent acceptButton = new Intent(getApplicationContext(), GlobalReceiverv1.class);
        acceptButton.setAction("accept");
        acceptButton.putExtra("intent_from", "caller");
        acceptButton.putExtra("model", userModel);
        acceptButton.putExtra("notificatioId", notificatioNid);
        acceptButton.putExtra("current_time", currentTime);
        acceptButton.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent rejectButton = new Intent(getApplicationContext(), GlobalReceiverv1.class);
        rejectButton.setAction("decline");
        rejectButton.putExtra("intent_from", "caller");
        rejectButton.putExtra("model", userModel);
        rejectButton.putExtra("notificatioId", notificatioNid);
        rejectButton.putExtra("current_time", currentTime);
        rejectButton.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent itemClick = new Intent(getApplicationContext(), GlobalReceiverv1.class);
        itemClick.setAction("itemClick");
        itemClick.putExtra("intent_from", "caller");
        itemClick.putExtra("model", userModel);
        itemClick.putExtra("notificatioId", notificatioNid);
        itemClick.putExtra("current_time", currentTime);
        itemClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent intent = new Intent(this, RequestVideoCallActivity.class);
        intent.putExtra("intent_from", "caller");
        intent.putExtra("current_time", currentTime);
        intent.putExtra("model", userModel);
        intent.putExtra("notificatioId", notificatioNid);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This launch happens before the notification is built, so the call screen and the
        // notification both appear.
        if (Constants.isReceivedFakeCall) {
            startActivity(intent);
        }
        PendingIntent itemClickPendingIntent;
        PendingIntent acceptStartIntent;
        PendingIntent rejectStartIntent;
        Intent currentIntent = new Intent(this, NewMainActivity.class);
        currentIntent.putExtra("notificatioId", notificatioNid);
        currentIntent.putExtra("intent_way_from", "notify");
        currentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // On API 31 and above with the app in the background, the body opens
        // RequestVideoCallActivity and decline opens NewMainActivity, each with its parent stack;
        // acceptStartIntent and itemClickPendingIntent wrap the same intent with request code 0,
        // so they resolve to one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Constants.ISAPPFORGROUNT) {
            acceptStartIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rejectStartIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(currentIntent)
                    .getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            itemClickPendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            acceptStartIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, acceptButton, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            rejectStartIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, rejectButton, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            itemClickPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, itemClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        // The photo download blocks the calling thread like the other builders here.
        try {
            URL imageUrl = new URL(userModel.getProfile_image());
            URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            collapsedView.setImageViewBitmap(R.id.callerImage, createRoundImage(bitmap));

        } catch (Exception e) {
            // fall back to a random blurred placeholder photo
            Bitmap bitmap = null;
            int length = 5;
            // Math.random() lies in [0, 1), so index runs from 0 to 4 and intVal from 1 to 5.
            // Example: 0.73 times 5 is 3.65, truncated to 3, which picks intVal 4 and the fourth
            // blurred drawable.
            int index = (int) (Math.random() * length);
            int[] intArr = {1, 2, 3, 4, 5};
            int intVal = intArr[index];
            switch (intVal) {
                case 1:
                    bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_blur_photo);
                    break;
                case 2:
                    bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_blure_photo_2);
                    break;
                case 3:
                    bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_blure_photo_3);
                    break;
                case 4:
                    bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_blur_photo_4);
                    break;
                case 5:
                    bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_blur_photo_5);
                    break;
            }
            collapsedView.setImageViewBitmap(R.id.callerImage, createRoundImage(bitmap));
            // The exception is sent to Crashlytics after the fallback image is set, so the
            // notification is still posted.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        collapsedView.setTextViewText(R.id.titleTxt, userModel.getName());
        collapsedView.setTextViewText(R.id.messageTxt, message);

        // The accept button takes its PendingIntent from NotificationActivity.getAcceptIntent
        // instead of the ones built above; decline and the body use rejectStartIntent and
        // itemClickPendingIntent.
        collapsedView.setOnClickPendingIntent(R.id.notifyAcceptBtn, NotificationActivity.getAcceptIntent(notificatioNid, getApplicationContext(), userModel));
        collapsedView.setOnClickPendingIntent(R.id.notifyDeclineBtn, rejectStartIntent);
        collapsedView.setOnClickPendingIntent(R.id.notifyRelative, itemClickPendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), messageChannelId)
                .setCustomContentView(collapsedView)
                .setSmallIcon(R.drawable.splash_logo)
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        String tag = "FAKE_"+userModel.getUser_id();
        Notification notification = builder.build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        // Posted through the notificationManager field assigned at the start of this method.
        notificationManager.notify(tag,notificatioNid, notification);

    }

    /**
     * Parses the JSON from a push's "model" entry into a UsersBean with a new Gson instance; a
     * null string gives null.
     */
    public AllUserModeV1.UsersBean getModel(String modelFromFirebase) {
        return new Gson().fromJson(modelFromFirebase, AllUserModeV1.UsersBean.class);
    }
}
