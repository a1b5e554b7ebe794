/*
 * Robolectric tests that drive the app's chat screens against the harness backend that `backend()`
 * supplies, using real API calls to register other accounts and seed conversations. Each test
 * signs one user in on this device. Other users act only through the API, through direct writes to
 * the Realtime Database under the chat root, and through FCM data messages handed to
 * `FirebaseServiceV1` on a worker thread. Results are checked in three places: on screen, on the
 * peer's database path through a child listener, and in the backend's FCM outbox. Screen controls
 * are found structurally, by the "Type a message" hint and by child index in the input row. The
 * Room database is emptied after each test.
 */
package com.evtaza.connectworld.jobs;

import static com.evtaza.connectworld.AppHarness.backend;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.signIn;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.SplashActivity;
import com.evtaza.connectworld.activity.StrangersChatListActivity;
import com.evtaza.connectworld.dialogfragment.BottomChatDialogFragment;
import com.evtaza.connectworld.fragment.bottom_chat.StrangersChatListFragment;
import com.evtaza.connectworld.firebase.FirebaseServiceV1;
import com.evtaza.connectworld.model.Chat;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.model.Messages;
import com.evtaza.connectworld.model.SupportModel;
import com.evtaza.connectworld.model.Users;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.zegoexpress.ExpressManager;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** 1:1 chat, chat lists, notifications, support and the host's chat inbox in a live. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Counter that `tag()` joins with clock digits to make each test's account names and device
     * tokens distinct.
     */
    private static int seq;

    // ---------------------------------------------------------------- 1:1 chat

    @Test
    public void textMessageReachesThePeerTheBackendAndAPush() throws Exception {
        String tag = tag();
        // The peer gets its own device token, so `pushes()` can later pick out just the outbox
        // entries addressed to it.
        LoginModel.UserDetailBean host = account("Hema" + tag, "female", "", "token-hema" + tag);
        LoginModel.UserDetailBean me = signIn("Ajay" + tag, "male").getUser_detail();
        // The conversation's id, which the chat screen's intent and the push data carry, comes
        // from this `Users` record.
        Users peer = conversation(me, host);
        // what the peer's chat screen listens to
        List<Messages> atPeer = listen(host.getUser_id(), me.getUser_id());

        ChatRoomActivity chat = open(peer);
        RecyclerView list = chat.findViewById(R.id.recyclerviewChat);
        input(chat).setText("hello there");
        // `SEND` is the fifth child of the input row; `button()` finds it as a sibling of the text
        // field.
        button(chat, SEND).performClick();

        waitFor("the message on screen", () -> texts(list).contains("hello there"));
        waitFor("the message on the peer's path", () -> atPeer.stream()
                .anyMatch(m -> m.getMessage().equals("hello there") && m.getFrom().equals(me.getUser_id())));
        // Page 0 of the backend's stored conversation, checked so that the send reached
        // `chat_add_message` as well as the database.
        List<Chat> stored = api().chatConversation(String.valueOf(peer.getConversationId()), 0).execute().body().getChat();
        assertTrue(stored.stream().anyMatch(c -> c.getMessage().equals("hello there") && c.getFrom().equals(me.getUser_id())));
        // `pushes()` fetches the whole outbox on each poll, so the condition only turns true once
        // the backend has queued the push.
        waitFor("a push to the peer's device", () -> pushes("token-hema" + tag).stream()
                .anyMatch(d -> d.get("type").getAsString().equals("message") && d.get("chat_message").getAsString().equals("hello there")
                        && d.get("conversation_id").getAsString().equals(String.valueOf(peer.getConversationId()))
                        && d.get("user_id").getAsString().equals(me.getUser_id())));

        // the peer answers from their phone: both copies, as their chat screen writes them, and a push to this phone
        long time = reply(host.getUser_id(), me.getUser_id(), "fine, thanks");
        // The reply arrives twice, through the database write and through the push, as it would on
        // a phone.
        push(messagePush(host, peer, "fine, thanks", time));
        waitFor("the reply on screen", () -> texts(list).contains("fine, thanks"));
        // Lets the work done on the reply finish before the screen is closed, so the reopened
        // screen reads the final stored state.
        settle();
        // reopened, the chat shows what this phone keeps: the reply once
        chat.finish();
        RecyclerView again = open(peer).findViewById(R.id.recyclerviewChat);
        waitFor("the kept conversation", () -> rows(again).stream().anyMatch(r -> texts(r).contains("fine, thanks")));
        // Exactly one row must hold the reply, even though it came by both the database and the
        // push.
        assertEquals(1, rows(again).stream().filter(r -> texts(r).contains("fine, thanks")).count());
    }

    @Test
    public void theFirstMessageOfANewConversationIsShown() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = account("Lata" + tag, "female", "", "");
        LoginModel.UserDetailBean me = signIn("Mohan" + tag, "male").getUser_detail();
        ChatRoomActivity chat = open(conversation(me, host));
        // Written after the screen is open, into a conversation with no earlier messages, so the
        // screen's listener sees the first child ever added.
        reply(host.getUser_id(), me.getUser_id(), "hi, welcome");
        waitFor("the first message on screen", () -> texts(chat.findViewById(R.id.recyclerviewChat)).contains("hi, welcome"));
    }

    @Test
    public void attachmentsAndVoiceNotesAreUploadedAndSent() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = account("Isha" + tag, "female", "", "");
        LoginModel.UserDetailBean me = signIn("Bala" + tag, "male").getUser_detail();
        // Storage permissions are for the pickers, and camera and audio are for the voice
        // recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        List<Messages> atPeer = listen(host.getUser_id(), me.getUser_id());
        ChatRoomActivity chat = open(conversation(me, host));

        pick(chat, "Gallery", file(chat, "holiday_photo.png"));
        // In a new conversation the listener starts empty, so the list of file labels grows by one
        // per upload: the photo is labelled "image".
        waitFor("the photo", () -> files(atPeer).equals(List.of("image")));
        pick(chat, "Audio", file(chat, "song_from_the_phone.mp3"));
        waitFor("the audio file", () -> files(atPeer).equals(List.of("image", "audio")));
        RecyclerView list = chat.findViewById(R.id.recyclerviewChat);
        // `rows()` binds every adapter position, so the audio row's file-name label is found even
        // if the row is off screen.
        waitFor("the audio's label", () -> rows(list).stream().anyMatch(r -> find(r, TextView.class, t -> "song_from_the_phone.mp3".contentEquals(t.getText())) != null));
        pick(chat, "PDF/DOC", file(chat, "terms_and_conditions.pdf"));
        waitFor("the document", () -> files(atPeer).equals(List.of("image", "audio", "pdf")));
        // Every attachment is sent as type "file", with a backend URL under files/ as its message.
        assertTrue(atPeer.stream().allMatch(m -> m.getType().equals("file") && m.getMessage().startsWith(backend().baseUrl() + "files/")));

        // a voice note needs at least 2 s
        record(chat, 1500);
        waitFor("the refusal", () -> "recording must be more than 2 Seconds".equals(ShadowToast.getTextOfLatestToast()));
        // 2500 ms passes the minimum; the voice note is labelled "audio", like the picked audio
        // file.
        record(chat, 2500);
        waitFor("the voice note", () -> files(atPeer).equals(List.of("image", "audio", "pdf", "audio")));
    }

    @Test
    public void olderPagesOfTheConversationAreShown() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = account("Jaya" + tag, "female", "", "");
        LoginModel.UserDetailBean me = signIn("Chetan" + tag, "male").getUser_detail();
        Users peer = conversation(me, host);
        // Twelve messages are two server pages (10 + 2), so a count of 12 means the screen fetched
        // the second page too.
        for (int i = 1; i <= 12; i++) say(host, me, "note " + i); // the server pages 10 at a time
        ChatRoomActivity chat = open(peer);
        RecyclerView list = chat.findViewById(R.id.recyclerviewChat);
        waitFor("all 12 messages", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void noNetworkSheetRetriesAndOpensTheChat() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = account("Kiran" + tag, "female", "", "");
        LoginModel.UserDetailBean me = signIn("Dev" + tag, "male").getUser_detail();
        Users peer = conversation(me, host);
        say(host, me, "are you there?");
        ChatRoomActivity chat;
        // The API base URL property points at port 1 on the loopback, where nothing listens, so
        // every request fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/"); // nothing answers: no network
        try {
            // The "notify" entry path is the one the background message notification gives the
            // chat screen.
            chat = Robolectric.buildActivity(ChatRoomActivity.class, intent(peer).putExtra("intent_way_from", "notify")).setup().get();
            waitFor("the no-network sheet", () -> chat.getSupportFragmentManager().findFragmentByTag("Network") != null);
        } finally {
            // Restored in finally, so a failed wait cannot leave later requests pointed at the
            // dead address.
            System.setProperty("api.base.url", backend().baseUrl());
        }
        DialogFragment sheet = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Network");
        // The base URL is back to the backend by now, so the retry's request succeeds and the
        // conversation loads.
        sheet.getDialog().findViewById(R.id.retryBtn).performClick();
        waitFor("the conversation after the retry", () -> texts(chat.findViewById(R.id.recyclerviewChat)).contains("are you there?"));
    }

    // ---------------------------------------------------------------- chat lists

    @Test
    public void chatTabListsSupportStrangersAndContacts() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = signIn("Gita" + tag, "female").getUser_detail();
        // energy: Rahul 150, Vikram 1 (callers who bought diamonds), Zed 0
        LoginModel.UserDetailBean rahul = account("Rahul", "male", "9000000101", ""), zed = account("Zed" + tag, "male", "", "");
        say(zed, host, "hey");
        say(rahul, host, "hi");
        say(account("Vikram", "male", "9000000102", ""), host, "hello");

        NewMainActivity main = home();
        waitFor("the home screen", () -> main.findViewById(R.id.bottom_nav_chat) != null);
        main.findViewById(R.id.bottom_nav_chat).performClick();
        String team = main.getString(R.string.app_name) + " Team";
        // The list shows the app's team row, the strangers entry and the two callers with energy,
        // in any order.
        waitFor("the chat list", () -> names(main.findViewById(R.id.chatRecycler)).containsAll(List.of(team, "Strangers Message", "Rahul", "Vikram")));
        settle();
        // After the per-row work settles, the zero-energy sender is still absent from the main
        // list.
        assertFalse(names(main.findViewById(R.id.chatRecycler)).contains(zed.getName()));

        row(main.findViewById(R.id.chatRecycler), "Rahul").performClick();
        Intent toRahul = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), toRahul.getComponent().getClassName());
        // The chat screen receives the peer's id as a long extra, not a string.
        assertEquals(Long.parseLong(rahul.getUser_id()), toRahul.getLongExtra("userId", 0));

        row(main.findViewById(R.id.chatRecycler), "Strangers Message").performClick();
        StrangersChatListActivity strangers = next(main, StrangersChatListActivity.class);
        waitFor("the strangers", () -> names(strangers.findViewById(R.id.strangersRecycler)).contains(zed.getName()));
        settle();
        // The strangers list holds exactly the zero-energy sender.
        assertEquals(List.of(zed.getName()), names(strangers.findViewById(R.id.strangersRecycler)));
    }

    @Test
    public void strangersListLoadsTheNextPageAtTheEnd() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = signIn("Lata" + tag, "female").getUser_detail();
        // Eleven distinct senders: one more than the first page of 10.
        for (int i = 1; i <= 11; i++) say(account("Caller" + tag + "x" + i, "male", "", ""), host, "hello");
        StrangersChatListActivity strangers = Robolectric.buildActivity(StrangersChatListActivity.class).setup().get();
        RecyclerView list = strangers.findViewById(R.id.strangersRecycler);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Each poll drags the list once more, until the scroll listener has loaded the 11th row.
        waitFor("the next page", () -> {
            dragUp(list);
            return list.getAdapter().getItemCount() == 11;
        });

        // the same list in the chat sheet that a host opens during a live
        ActivityController<FragmentActivity> sheet = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before `setup()` inflates anything, so the fragment's views can resolve
        // the app's theme attributes.
        sheet.get().setTheme(R.style.AppTheme);
        // `commitNow()` attaches the fragment synchronously, so its list can be found on the next
        // line.
        sheet.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StrangersChatListFragment()).commitNow();
        RecyclerView inSheet = sheet.get().findViewById(R.id.strangersRecycler);
        waitFor("the first page in the sheet", () -> inSheet.getAdapter().getItemCount() == 10);
        waitFor("the next page in the sheet", () -> {
            dragUp(inSheet);
            return inSheet.getAdapter().getItemCount() == 11;
        });
    }

    // ---------------------------------------------------------------- support

    @Test
    public void supportChatAndContactOptions() throws Exception {
        signIn("Mohan" + tag(), "male");
        // The support user is fetched straight from the API, so the intent's extras can be
        // compared against it.
        SupportModel support = api().getSupportUser().execute().body();
        NewMainActivity main = home();
        waitFor("the home screen", () -> main.findViewById(R.id.bottom_nav_settings) != null);
        main.findViewById(R.id.bottom_nav_settings).performClick();
        waitFor("my account", () -> main.findViewById(R.id.liveSupportConstraint) != null);
        // Without this, the tap could land before the support user's details have loaded.
        settle(); // get_supportuser_detail.php answered
        main.findViewById(R.id.liveSupportConstraint).performClick();
        Intent[] chat = new Intent[1];
        // The array lets the lambda keep the started intent it finds.
        waitFor("the support chat", () -> (chat[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChatRoomActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(Long.parseLong(support.getUser_detail().getUser_id()), chat[0].getLongExtra("userId", 0));
        assertEquals(support.getUser_detail().getName(), chat[0].getStringExtra("name"));
        // The conversation id travels as a string extra and must name a real conversation.
        assertTrue(Integer.parseInt(chat[0].getStringExtra("conversationId")) > 0);
        // the support chat: no report menu, no profile
        assertEquals(main.getString(R.string.app_name) + " Team", chat[0].getStringExtra("name"));
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, chat[0]).setup().get();
        assertEquals(View.GONE, room.findViewById(R.id.chatMenu).getVisibility());
        room.findViewById(R.id.llName).performClick();
        // Tapping the name of the support chat starts no activity.
        assertNull(shadowOf(room).getNextStartedActivity());

        // a failed purchase offers WhatsApp and mail
        main.onDiamondPurchaseFailed();
        waitFor("the contact sheet", () -> main.getSupportFragmentManager().findFragmentByTag("contact_admin") != null);
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("contact_admin")).getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.llleft).performClick();
        // The left option opens a web link with that prefix, and the right option composes mail to
        // the help address.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://wa.me/"));
        sheet.findViewById(R.id.llright).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.help_email), mail.getDataString());
    }

    // ---------------------------------------------------------------- the host's chat inbox in a live

    @Test
    public void hostAnswersAChatWithoutLeavingTheLive() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean host = signIn("Nila" + tag, "female").getUser_detail();
        LoginModel.UserDetailBean rahul = account("Rahul", "male", "9000000101", "token-rahul" + tag);
        say(rahul, host, "are you live?");
        // This is the caller's copy of the conversation, where the host's answer must arrive.
        List<Messages> atRahul = listen(rahul.getUser_id(), host.getUser_id());

        // a fresh start of the app has no video engine yet (another test may have made one with its own app id)
        Field engine = ExpressManager.class.getDeclaredField("instance");
        engine.setAccessible(true);
        engine.set(null, null);
        NewMainActivity main = home();
        waitFor("the profile tab", () -> main.findViewById(R.id.gotolivebtn) != null);
        // Camera and audio are granted before the live starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.gotolivebtn).performClick();
        ZegoHostLiveActivity live = next(main, ZegoHostLiveActivity.class);
        live.findViewById(R.id.onLiveChat).performClick();
        View[] inbox = new View[1];
        // The sheet and its dialog come up asynchronously, so each poll looks them up again before
        // searching the dialog's decor view.
        waitFor("the chat inbox", () -> {
            DialogFragment d = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag(BottomChatDialogFragment.TAG);
            inbox[0] = d == null || d.getDialog() == null ? null : d.getDialog().getWindow().getDecorView();
            return inbox[0] != null && names(find(inbox[0], RecyclerView.class, r -> r.getId() == R.id.chatRecycler)).contains("Rahul");
        });
        row(find(inbox[0], RecyclerView.class, r -> r.getId() == R.id.chatRecycler), "Rahul").performClick();
        // The chat room opens inside the same dialog, so the input and message texts are searched
        // under its decor view.
        waitFor("the chat room", () -> input(inbox[0]) != null && texts(inbox[0]).contains("are you live?"));
        input(inbox[0]).setText("yes, join me");
        button(inbox[0], SEND).performClick();
        waitFor("the answer on Rahul's path", () -> atRahul.stream().anyMatch(m -> m.getMessage().equals("yes, join me")));
        waitFor("a push to Rahul's phone", () -> pushes("token-rahul" + tag).stream().anyMatch(d -> d.get("chat_message").getAsString().equals("yes, join me")));
    }

    // ---------------------------------------------------------------- notifications

    @Test
    public void pushesShowBannersAndNotificationsThatOpenTheirScreens() throws Exception {
        String tag = tag();
        LoginModel.UserDetailBean me = signIn("Om" + tag, "male").getUser_detail();
        LoginModel.UserDetailBean host = account("Rani" + tag, "female", "", "token-rani" + tag);
        // The conversation is made from the host's side, as the sender of the pushes below would
        // make it.
        Users peer = conversation(host, me);
        NewMainActivity main = home();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> msg = messagePush(host, peer, "free tonight?", System.currentTimeMillis());

        // in the app: the home screen shows a banner (with its sound) that opens the chat
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.web_message),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // The app is in the foreground here, so the message push shows a banner on the home screen
        // rather than a notification.
        push(msg);
        View banner = main.findViewById(R.id.notifyDialouge);
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(host.getName(), ((TextView) banner.findViewById(R.id.tvName)).getText().toString());
        banner.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Long.parseLong(host.getUser_id()), chat.getLongExtra("userId", 0));

        // a new post of someone followed opens their profile
        String model = "{\"user_id\":\"" + host.getUser_id() + "\",\"name\":\"" + host.getName() + "\",\"user_type\":\"1\",\"profile_image\":\""
                + backend().baseUrl() + "files/img/user-" + host.getUser_id() + ".png\"}";
        // `notified()` asserts that exactly one notification is new and returns it, and the
        // content intent's saved intent is checked.
        PendingIntent post = notified(nm, Map.of("type", "post_based_topic", "body", "new photo", "model", model)).contentIntent;
        assertTrue(shadowOf(post).isActivityIntent());
        assertEquals(NewUiProfileActivity.class.getName(), shadowOf(post).getSavedIntent().getComponent().getClassName());
        assertEquals(host.getUser_id(), shadowOf(post).getSavedIntent().getStringExtra("user_id"));

        // in the background: a notification that opens the conversation
        boolean foreground = Constants.ISAPPFORGROUNT, fakeCall = Constants.isReceivedFakeCall;
        // The push handler reads this flag, so setting it false makes the same message push post a
        // notification instead of a banner.
        Constants.ISAPPFORGROUNT = false;
        try {
            Intent open = shadowOf(notified(nm, msg).contentIntent).getSavedIntent();
            assertEquals(ChatRoomActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(String.valueOf(peer.getConversationId()), open.getStringExtra("conversationId"));
            assertEquals("notify", open.getStringExtra("intent_way_from"));

            // a host's call request reaches a caller as a notification
            Constants.isReceivedFakeCall = false;
            push(Map.of("type", "fake_call_topic", "body", "is calling you", "current_time", String.valueOf(System.currentTimeMillis()), "model", model));
            // The notification's tag is "FAKE_" plus the host id, and its id is the host id as an
            // int.
            assertNotNull(shadowOf(nm).getNotification("FAKE_" + host.getUser_id(), Integer.parseInt(host.getUser_id())));
        } finally {
            Constants.ISAPPFORGROUNT = foreground;
            Constants.isReceivedFakeCall = fakeCall;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The Room singleton outlives each test's Application: leave it empty, as a fresh install has it. */
    @After
    public void emptyDatabase() throws Exception {
        // Run off the main thread, because Room's `clearAllTables()` refuses the main thread;
        // `get()` waits until it is done.
        Executors.newSingleThreadExecutor().submit(() -> AppDB.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
    }

    /**
     * Children of the input row by index: emoji 0, text 1, attach 2, camera 3, send 4, record 5.
     */
    private static final int ATTACH = 2, SEND = 4, RECORD = 5; // the input row: emoji, text, attach, camera, send, record

    private static String tag() {
        backend();
        // For example, with seq 3 and nanoTime/1000 equal to 123456789, the tag is "3" + "56789" =
        // "356789".
        return String.valueOf(++seq) + (System.nanoTime() / 1000 % 100000);
    }

    private static API api() {
        return RetrofitClient.getLoginApiClient().create(API.class);
    }

    private static RequestBody part(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /** Someone else's account with a photo, registered from their own phone; this device's session is untouched. */
    private static LoginModel.UserDetailBean account(String name, String gender, String mobile, String token) throws IOException {
        byte[] png;
        // The profile photo is the backend's own sample image, downloaded and then uploaded as the
        // new account's photo.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(backend().baseUrl() + "files/img/photo.png").build()).execute()) {
            png = r.body().bytes();
        }
        MultipartBody.Part photo = MultipartBody.Part.createFormData("profile_image", name + ".png", RequestBody.create(MediaType.parse("image/png"), png));
        // The response's user detail is returned as is; nothing is stored on this device.
        return api().getnewguestregister(part("dev-" + name), part(name), part(token), part(gender), part("Hindi"), part(""), part(""),
                part(mobile), part("in"), part("India"), part("25"), part(""), part("36"), photo).execute().body().getUser_detail();
    }

    /** conversation_making.php as the profile's chat button calls it. */
    private static Users conversation(LoginModel.UserDetailBean from, LoginModel.UserDetailBean to) throws IOException {
        // The argument order is: the two user ids, then the target's token, name, image, then the
        // sender's name, image, token, and last the target's energy.
        return api().chatConversationMaking(from.getUser_id(), to.getUser_id(), to.getDevice_token(), to.getName(), to.getProfile_image(),
                from.getName(), from.getProfile_image(), from.getDevice_token(), to.getEnergy()).execute().body().getUsers();
    }

    /** A text message sent from someone's phone through chat_add_message.php. */
    private static void say(LoginModel.UserDetailBean from, LoginModel.UserDetailBean to, String text) throws IOException {
        // The send time is the current clock, type and file are both "text", and the file part is
        // null; the call must report a true status.
        assertTrue(api().chatAddedMsg(part(from.getUser_id()), part(to.getUser_id()), part(String.valueOf(System.currentTimeMillis())),
                part("text"), part("text"), null, part(text), part("")).execute().body().getStatus());
    }

    /** The extras the chat list passes for a conversation. */
    private static Intent intent(Users u) {
        // conversationId goes in as a string and userId as a long, the types the chat screen
        // reads.
        return new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("conversationId", String.valueOf(u.getConversationId())).putExtra("name", u.getName())
                .putExtra("profileImage", u.getProfileImage()).putExtra("userId", Long.parseLong(u.getUserId()))
                .putExtra("deviceToken", u.getDeviceToken()).putExtra("navFlag", "Home").putExtra("energy", u.getEnergy())
                .putExtra("zego_url", u.getZego_url());
    }

    /** The app opened from the launcher by a signed-in user. */
    private static NewMainActivity home() {
        // A launcher intent, so the splash handles it as a normal app start and goes on to the
        // main screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), NewMainActivity.class);
    }

    private static ChatRoomActivity open(Users peer) {
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, intent(peer)).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerviewChat);
        // The screen counts as open once its list has an adapter and the message field exists.
        waitFor("the chat to open", () -> list.getAdapter() != null && input(chat) != null);
        return chat;
    }

    private static DatabaseReference messages() {
        return FirebaseDatabase.getInstance().getReference(Constants.FIGURE_CHAT_V4).child("messages");
    }

    /** New messages at owner/peer, as owner's chat screen receives them. */
    private static List<Messages> listen(String owner, String peer) {
        List<Messages> got = new ArrayList<>();
        // With `limitToLast(1)`, the newest existing message is delivered first, and then each
        // message added after it.
        messages().child(owner).child(peer).limitToLast(1).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // Only additions are collected; changes such as seen flags are ignored.
                got.add(snapshot.getValue(Messages.class));
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return got;
    }

    private static List<String> files(List<Messages> got) {
        return got.stream().map(Messages::getFile).toList();
    }

    /** The peer's phone writing a text message to both copies. */
    private static long reply(String from, String to, String text) {
        // One push key is shared by both copies, so the two sides name the message the same way.
        String push = messages().push().getKey();
        // The time is set one minute ahead of now and returned, so the matching push can carry the
        // same time.
        long time = System.currentTimeMillis() + 60_000;
        Map<String, Object> mine = new HashMap<>(Map.of("message", text, "seen", false, "type", "text",
                "time", time, "from", from, "file", "text"));
        // The copy stored under the receiver's path has seen set to true, while the sender's copy
        // under from/to keeps false.
        Map<String, Object> theirs = new HashMap<>(mine);
        theirs.put("seen", true);
        Map<String, Object> both = new HashMap<>();
        both.put(from + "/" + to + "/" + push, mine);
        both.put(to + "/" + from + "/" + push, theirs);
        // One multi-path update, so both copies are written together.
        messages().updateChildren(both);
        return time;
    }

    /** The push of a text message, as the sender's chat screen sends it. */
    private static Map<String, String> messagePush(LoginModel.UserDetailBean from, Users peer, String text, long time) {
        // `Map.of` takes at most ten pairs, which these are, so the last two keys are added
        // afterwards.
        Map<String, String> msg = new HashMap<>(Map.of("type", "message", "conversation_id", String.valueOf(peer.getConversationId()),
                "added_time", String.valueOf(time), "admin_read", "0", "chat_message", text,
                "chat_file_type", "text", "user_id", from.getUser_id(), "user_name", from.getName(), "user_profile", "",
                "device_token", from.getDevice_token()));
        msg.put("zego_url", "");
        msg.put("energy", "0");
        return msg;
    }

    /** The data of the pushes in the backend's FCM outbox addressed to a device. */
    private static List<JsonObject> pushes(String token) {
        // The outbox holds every push the backend sent; only entries whose "to" equals the token
        // are kept, and each one's data object is returned.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(backend().baseUrl() + "fcm/outbox").build()).execute()) {
            JsonArray all = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("messages");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("to") && o.get("to").getAsString().equals(token)) out.add(o.getAsJsonObject("data"));
            }
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An FCM data message arriving; the messaging service handles it on its own thread, as on a phone. */
    private static void push(Map<String, String> data) throws Exception {
        FirebaseServiceV1 service = Robolectric.setupService(FirebaseServiceV1.class);
        RemoteMessage m = new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build();
        // The handler runs on a worker thread while `waitFor` keeps polling, and `get()` rethrows
        // anything it threw.
        Future<?> done = Executors.newSingleThreadExecutor().submit(() -> service.onMessageReceived(m));
        waitFor(data.get("type") + " handled", done::isDone);
        done.get();
    }

    /** The notification a push posts. */
    private static Notification notified(NotificationManager nm, Map<String, String> data) throws Exception {
        // Snapshot before the push, so the difference afterwards is only what this push posted.
        List<Notification> before = shadowOf(nm).getAllNotifications();
        push(data);
        List<Notification> added = new ArrayList<>(shadowOf(nm).getAllNotifications());
        added.removeAll(before);
        assertEquals(1, added.size());
        return added.get(0);
    }

    private static File file(Activity a, String name) throws IOException {
        File f = new File(a.getCacheDir(), name);
        // The file just holds a line of text; only its name and its existence matter to the
        // upload.
        Files.write(f.toPath(), ("content of " + name).getBytes());
        return f;
    }

    /** Chooses an attachment option and hands the picked file back, as the system picker does. */
    private static void pick(Activity a, String option, File picked) {
        View decor = a.getWindow().getDecorView();
        button(a, ATTACH).performClick();
        ((View) find(decor, TextView.class, t -> option.contentEquals(t.getText())).getParent()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(option + " opens a picker", request);
        // The picker's request is answered with a file URI, as the system picker would answer it.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Holds the record button while the recorder (which writes nothing here) records a file of the given length. */
    private static void record(ChatRoomActivity chat, int millis) throws Exception {
        View record = button(chat, RECORD);
        // Pressing down starts recording, which sets the activity's `recordPath`.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Field recordPath = ChatRoomActivity.class.getDeclaredField("recordPath");
        recordPath.setAccessible(true);
        String path = (String) recordPath.get(chat);
        // The recorder writes nothing here, so 2048 zero bytes are put at that path for the
        // upload.
        Files.write(new File(path).toPath(), new byte[2048]);
        // The registered duration is what the metadata retriever reports, and the screen checks it
        // against the 2 s minimum.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(chat, Uri.parse(path)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static EditText input(Activity a) {
        return input(a.getWindow().getDecorView());
    }

    private static EditText input(View root) {
        // The message field is the EditText whose hint is "Type a message"; returns null when
        // there is none under root.
        return find(root, EditText.class, e -> "Type a message".contentEquals(e.getHint()));
    }

    private static View button(Activity a, int index) {
        return button(a.getWindow().getDecorView(), index);
    }

    private static View button(View root, int index) {
        // The input row's controls are found by position among the field's siblings (see `ATTACH`,
        // `SEND` and `RECORD`).
        return ((ViewGroup) input(root).getParent()).getChildAt(index);
    }

    /** Every row of a list as its adapter shows it, laid out or not (the screen fits only a few). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        RecyclerView.Adapter a = list == null ? null : list.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            // A new holder is created and bound for each position, so rows off screen are
            // included; a null list or adapter gives an empty list.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** The names of the rows a chat list shows. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            TextView name = row.findViewById(R.id.tvName);
            // Rows without a name view, such as headers, are skipped.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, String name) {
        for (View row : rows(list)) {
            TextView t = row.findViewById(R.id.tvName);
            if (t != null && name.contentEquals(t.getText())) return row;
        }
        // Fails with the names the list does show, to make the failure easier to read.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** A finger dragging the list up by its height. */
    private static void dragUp(RecyclerView list) {
        // Drags from 5 px above the bottom to 5 px below the top, with ten moves 10 ms apart, and
        // lifts at 110 ms.
        float x = list.getWidth() / 2f, from = list.getHeight() - 5, to = 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, from - (from - to) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Lets background work (the lists' per-row checks) finish. */
    private static void settle() {
        int[] rounds = {0};
        // The condition is true on its 31st poll, so this waits however long `waitFor` takes for
        // 31 rounds.
        waitFor("the app to settle", () -> ++rounds[0] > 30);
    }

    private static <T extends View> T find(View v, Class<T> cls, Predicate<T> p) {
        // A depth-first, pre-order search that returns the first match, or null.
        if (cls.isInstance(v) && p.test(cls.cast(v))) return cls.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), cls, p);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text shown under a view. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // The predicate always returns false, so the search visits every TextView; each text is
        // added followed by '|' for substring checks.
        find(v, TextView.class, t -> {
            out.append(t.getText()).append('|');
            return false;
        });
        return out.toString();
    }
}
