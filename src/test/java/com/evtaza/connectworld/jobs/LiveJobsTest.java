/*
 * Runs end-to-end live-streaming scenarios under Robolectric: one side is driven through the app's
 * activities, and the other side is simulated by a second Zego engine handle, direct
 * realtime-database writes and backend calls. The helpers build that simulated side. device joins
 * a room with its own ExpressManager, hostDevice also publishes and writes live_detail, and say
 * and call push the rows another device's screens would push. rtdb and chatHas read database state
 * back by blocking on waitFor. Each test signs users in and loads settings before opening screens,
 * then waits on both the UI and the database.
 */
package com.evtaza.connectworld.jobs;

import static com.evtaza.connectworld.AppHarness.late;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.shown;
import static com.evtaza.connectworld.AppHarness.signIn;
import static com.evtaza.connectworld.AppHarness.turned;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.EndUserGiftActivity;
import com.evtaza.connectworld.activity.GiftReceivedActivity;
import com.evtaza.connectworld.activity.HostUserGiftActivity;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.connectworld.zego.service.base.ZegoBaseFragment;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;
import com.evtaza.connectworld.zego.view.fragment.ZegoLiveViewPagerFragment;
import com.evtaza.zegoexpress.ExpressManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import im.zego.zegoexpress.entity.ZegoUser;

/**
 * A host goes live, a viewer watches. ExpressManager is one per process in the
 * app, so each test runs one side through the app's screens and the other side as the other
 * device would: its own Zego engine handle, its writes to the realtime database and its backend calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * The Robolectric application shared by every helper; its prefs hold the signed-in user_id and
     * the Zego values that device reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test starts like a new app process: no Zego manager yet, so the app's own start creates
     * its engine with the app id from the settings (another test class may have left the
     * singleton with an engine of its own app id).
     */
    @Before
    public void freshZego() throws Exception {
        // The singleton field is static, so setting it through reflection with a null target
        // clears it for the whole process.
        Field instance = ExpressManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * JUnit runs this after every test, pass or fail, so the app-side engine leaves its room;
     * handles made by device are separate and each test leaves them itself at its end.
     */
    @After
    public void leaveRooms() {
        ExpressManager.getInstance().leaveRoom();
    }

    /**
     * Starts the app's settings fetch and blocks until its success listener sets the flag.
     * onFailed is empty, so a failed fetch shows up only as the wait never being satisfied. device
     * later reads zego_app_id and the key from these prefs, so this must run first. Camera and
     * microphone are granted so the live screens can start capture.
     */
    private void settings() {
        // A one-element array lets the anonymous listener change a value captured from an
        // effectively final local.
        boolean[] done = {false};
        new Utils.SettingsAsync(app, PrefsHelper.getPrefsHelper(app), null, new SettingsListener() {
            public void onSuccess() { done[0] = true; }
            public void onFailed() { }
        }, "36").execute();
        waitFor("settings", () -> done[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The other device's engine handle, in the room as userId. */
    private ExpressManager device(String room, String userId, String name) throws Exception {
        // Reflection builds a manager apart from the singleton, so the simulated device gets its
        // own engine while the app keeps the one getInstance returns.
        Constructor<ExpressManager> c = ExpressManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        ExpressManager m = c.newInstance();
        long appId = Long.parseLong(PrefsHelper.getPrefsHelper(app).getPref("zego_app_id"));
        m.createEngine(app, appId);
        // result starts at -1, so only a join callback reporting 0 ends the wait; any other code
        // keeps waiting. The Zego user name joins id and name, e.g. "990001-Vik".
        int[] result = {-1};
        m.joinRoom(room, new ZegoUser(userId, userId + "-" + name), ExpressManager.generateToken(userId, appId,
                PrefsHelper.getPrefsHelper(app).getPref("zego_app_sexrete_key")), 15, (e, d) -> result[0] = e);
        waitFor("the other device in the room", () -> result[0] == 0);
        return m;
    }

    /**
     * Uses the default FirebaseDatabase instance, the same one the app's screens write to.
     */
    private static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /**
     * Reads the path once and blocks until the snapshot arrives. getValue gives null for an absent
     * node, a Long for numbers and a Map for children, which is why counts are compared through
     * String.valueOf. onCancelled is empty, so a cancelled read never ends the wait.
     */
    private static Object rtdb(String path) {
        Object[] out = {null};
        boolean[] done = {false};
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); done[0] = true; }
            public void onCancelled(DatabaseError e) { }
        });
        waitFor(path, () -> done[0]);
        return out[0];
    }

    /** A chat row in LIVE_RTCHAT/host as a viewer's device writes it. */
    private static void say(String host, String userId, String name, String type, String message) {
        // The type values the tests use are 1 for a message, 4 for a join, 5 for a leave, 2 for a
        // gift and 11 for a call request.
        Map<String, Object> row = new HashMap<>();
        row.put("user_id", userId);
        row.put("name", name);
        row.put("type", type);
        row.put("user_type", "0");
        row.put("message", message);
        row.put("level", "Lv0");
        // push() creates a fresh child key each time, so repeated rows from the same user never
        // overwrite each other.
        ref("live_rtchat/" + host).push().setValue(row);
    }

    /**
     * Scans every row under the host's chat node and returns false when the node is absent. A null
     * message matches any text, so join and leave rows can be checked by sender and type alone.
     * The casts expect a map of maps, which is the shape push() writes.
     */
    @SuppressWarnings("unchecked")
    private static boolean chatHas(String host, String userId, String type, String message) {
        Object chat = rtdb("live_rtchat/" + host);
        if (chat == null) return false;
        for (Object row : ((Map<String, Object>) chat).values()) {
            Map<String, Object> m = (Map<String, Object>) row;
            if (userId.equals(m.get("user_id")) && type.equals(m.get("type")) && (message == null || message.equals(m.get("message"))))
                return true;
        }
        return false;
    }

    /**
     * Depth-first search for a visible TextView whose text contains the given string. A view that
     * is not VISIBLE hides its whole subtree, because the check returns before its children are
     * visited. The match is by substring, not equality.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Casts straight to TextView, so the id must name a TextView in the activity or this throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The soft keyboard opens over the live screen: the screen's own keyboard handler runs. */
    private static void keyboardShown(Activity a) throws Exception {
        // getDeclaredMethod sees only methods declared on the exact class it is called on, so the
        // lookup goes to ZegoBaseActivity rather than to a's runtime class.
        Method m = ZegoBaseActivity.class.getDeclaredMethod("onInputMethodToggle", boolean.class, int.class);
        m.setAccessible(true);
        m.invoke(a, true, 600);
    }

    /**
     * Blocks on execute(). A failed request gives a null body, and the next line then throws
     * NullPointerException.
     */
    private String liveStatus(String userId) throws Exception {
        NewUserProfileDetailModel p = RetrofitClient.getLoginApiClient().create(API.class).getProfileDetails(userId, "0").execute().body();
        return p.getUser_detail().getLive_status();
    }

    /** A new host opens the app on her profile tab and taps "Go live". */
    private ZegoHostLiveActivity goLive(String name) {
        // signIn comes first so that the prefs hold this host's user_id, which is read below and
        // by the caller.
        signIn(name, "female");
        settings();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.gotolivebtn).performClick();
        ZegoHostLiveActivity live = next(main, ZegoHostLiveActivity.class);
        String id = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        // Holds the caller until the screen's registration has reached the database, so later
        // reads of live_detail see the live.
        waitFor("the live registered", () -> rtdb("live_detail/" + id + "/status") != null);
        return live;
    }

    private static void endLive(ZegoHostLiveActivity live) {
        // Back opens the exit dialog instead of finishing; the most recent dialog is taken to be
        // that one, and its positive button confirms.
        live.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
    }

    /** A caller's device places a call to the host as the outgoing-call screen writes it. */
    private static void call(String host, String callerId) {
        // The call-log entry is written first under a fresh push key with status call_initiate.
        // That key goes into the call row so the two nodes point at each other. The row is then
        // pushed under call_list_v4 for the host, which is what the live screen lists. Host 123
        // and caller 990011 give channel_room_id VC-123-990011.
        String key = ref("figure_call_v4/calllog_detail_v4/" + host).push().getKey();
        ref("figure_call_v4/calllog_detail_v4/" + host + "/" + key).setValue(Map.of("status", "call_initiate"));
        Map<String, Object> c = new HashMap<>();
        c.put("call_log_key", key);
        c.put("call_log_id", "1");
        c.put("call_time", String.valueOf(System.currentTimeMillis()));
        c.put("utc_time", false);
        c.put("from_user_id", callerId);
        c.put("from_user_name", "Caller " + callerId);
        c.put("from_user_profile", "");
        c.put("to_user_id", host);
        c.put("to_user_name", "Host");
        c.put("to_user_type", "1");
        c.put("channel_room_id", "VC-" + host + "-" + callerId);
        ref("figure_call_v4/call_list_v4/" + host).push().setValue(c);
    }

    /** Lets the main looper run for half a second of its time. */
    private static void settle() {
        // The condition counts its own checks and turns true on the eleventh, so the wait length
        // does not depend on anything the app does. This is used where the expected outcome is
        // that nothing happens.
        int[] rounds = {0};
        waitFor("", () -> ++rounds[0] > 10);
    }

    private static int incomingCalls(Activity live) {
        // Uses the adapter's item count rather than laid-out children, so it reflects the list's
        // data even when no rows are drawn.
        return ((RecyclerView) live.findViewById(R.id.live_incoming_recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void hostGoesLiveMeetsViewersAndEndsTheLive() throws Exception {
        ZegoHostLiveActivity live = goLive("Lina");
        String id = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        // goLive has already waited for status to exist. Here it must read LIVE, live_mysql_id
        // must differ from "0", and the backend must report live_status "5".
        assertEquals("LIVE", rtdb("live_detail/" + id + "/status"));
        assertNotEquals("0", rtdb("live_detail/" + id + "/live_mysql_id"));
        assertEquals("5", liveStatus(id));

        // A viewer's device joins the room, sees the host's stream, and announces itself.
        ExpressManager viewer = device(id, "990001", "Vik");
        // The viewer's handle shows the host with a stream id only once her stream is published.
        waitFor("the host's stream", () -> viewer.getParticipant(id) != null && viewer.getParticipant(id).streamID != null);
        // ServerValue.increment adds on the server, as a joining viewer's app would. This single
        // join is what makes memberCount read "1".
        ref("live_detail/" + id).updateChildren(Map.of("count", ServerValue.increment(1)));
        say(id, "990001", "Vik", "4", "");
        waitFor("the viewer counted", () -> text(live, R.id.memberCount).equals("1"));
        waitFor("the viewer announced", () -> text(live, R.id.memberStatus).equals("Vik Enter the Room"));
        RecyclerView audience = live.findViewById(R.id.single_live_audienceRecyclerView);
        // One viewer joined, so the audience list holds exactly one entry.
        assertEquals(1, audience.getAdapter().getItemCount());
        say(id, "990001", "Vik", "1", "hello Lina");
        waitFor("the viewer's message", () -> shows(live.findViewById(R.id.chatRecycler), "hello Lina"));

        // The host answers through the message row.
        LiveMessageEditLayout row = live.findViewById(R.id.single_live_message_layout);
        // The row is used as on a device: the keyboard opens first, then the text is typed and
        // sent.
        keyboardShown(live);
        ((EditText) row.findViewById(LiveMessageEditLayout.EDIT_TEXT_ID)).setText("hi Vik");
        row.findViewById(LiveMessageEditLayout.BUTTON_ID).performClick();
        // The host's own message must be stored as a type 1 row under her id in her chat node.
        waitFor("the host's message stored", () -> chatHas(id, id, "1", "hi Vik"));

        // From the viewer's message, the host opens his card and from it his level sheet.
        FragmentManager sheets = live.getSupportFragmentManager();
        RecyclerView chats = live.findViewById(R.id.chatRecycler);
        // Only laid-out child rows are searched. The sender name inside the row holding "hello
        // Lina" opens his card.
        for (int i = 0; i < chats.getChildCount(); i++)
            if (shows(chats.getChildAt(i), "hello Lina")) chats.getChildAt(i).findViewById(R.id.chatName).performClick();
        // The user card is found under the tag "Low Coin", and its liveEndLevel view opens the
        // sheet tagged "Level".
        shown(sheets, "Low Coin", DialogFragment.class).requireView().findViewById(R.id.liveEndLevel).performClick();
        shown(sheets, "Level", DialogFragment.class);

        // The phone turns with the gift box, the card and the sheet open: the box's state, pages and
        // all, goes to the system in a parcel; the live goes on, and what it restores closes.
        live.findViewById(R.id.live_bottom_btn_gift).performClick();
        DialogFragment box = shown(sheets, "gift", DialogFragment.class);
        waitFor("the gifts", () -> find(box.requireView(), "Rose") != null);
        // Writing the saved state into a real Parcel makes any value in it that cannot be
        // parcelled fail the test. The parcel itself is discarded.
        Parcel saved = Parcel.obtain();
        saved.writeParcelable(sheets.saveFragmentInstanceState(box), 0);
        saved.recycle();
        // Every later step uses the activity returned here; the old instance is not touched again.
        ZegoHostLiveActivity turned = turned(live);
        // All three tags must be absent on the recreated screen: the restored box, card and sheet
        // are closed rather than shown again.
        waitFor("the restored box, card and sheet closed", () -> List.of("gift", "Low Coin", "Level").stream()
                .allMatch(tag -> turned.getSupportFragmentManager().findFragmentByTag(tag) == null));

        // Back opens the exit dialog; confirming ends the live.
        endLive(turned);
        // Checked right after confirming, before any database round trip.
        assertTrue(turned.isFinishing());
        waitFor("the live closed", () -> "OFFLINE".equals(rtdb("live_detail/" + id + "/status")));
        // rtdb returns null for an absent node, so the chat must be deleted once the live ends.
        assertNull(rtdb("live_rtchat/" + id));
        waitFor("the stream gone", () -> viewer.getParticipant(id) == null);
        assertNotEquals("5", liveStatus(id));
        // This handle is not the singleton, so the @After step would not reach it.
        viewer.leaveRoom();
    }

    /** No call is listed once the host is taking one, nor after the live has ended. */
    @Test
    public void incomingCallsStopWithAnAcceptAndWithTheEnd() {
        ZegoHostLiveActivity live = goLive("Mira");
        String id = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        call(id, "990011");
        // The list must show exactly this one call before the host accepts it.
        waitFor("the call listed", () -> incomingCalls(live) == 1);
        RecyclerView calls = live.findViewById(R.id.live_incoming_recyclerView);
        // The row has to be laid out as a child before it can be clicked.
        waitFor("the call's row", () -> calls.getChildCount() == 1);
        calls.getChildAt(0).performClick();
        // The second call arrives while the first is being taken. After settle, neither the
        // accepted call nor the new one may be listed.
        call(id, "990012");
        settle();
        assertEquals(0, incomingCalls(live));
        endLive(live);
        waitFor("the first live closed", () -> "OFFLINE".equals(rtdb("live_detail/" + id + "/status")));

        // A second host signs in within the same process, so the user_id pref is read again after
        // goLive.
        ZegoHostLiveActivity next = goLive("Nina");
        String nextId = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        endLive(next);
        waitFor("the live closed", () -> "OFFLINE".equals(rtdb("live_detail/" + nextId + "/status")));
        // The call arrives only after the live has closed, and the ended screen must not list it.
        call(nextId, "990013");
        settle();
        assertEquals(0, incomingCalls(next));
    }

    /** The viewer's own page of the live screen. */
    private static ZegoLiveViewPagerFragment page(ZegoLiveViewPagerActivity a) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id. With default ids
        // that is the position, so "f0" is the first page.
        return (ZegoLiveViewPagerFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Unlike shows, this needs the whole text to be equal and ignores visibility. It returns the
     * first match depth-first, or null.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** A host's device is live in its room: stream published, LIVE_DETAIL written. */
    private ExpressManager hostDevice(String hostId, String name) throws Exception {
        // The host id serves as both the room name and the Zego user id, so the viewer finds the
        // host under that id.
        ExpressManager host = device(hostId, hostId, name);
        host.setLocalVideoView(new TextureView(app));
        host.setRoomExtraInfo("hostID", hostId);
        // setValue replaces the whole node, so count starts at 0 and one join brings it to 1.
        ref("live_detail/" + hostId).setValue(Map.of("status", "LIVE", "count", 0, "live_mysql_id", "1"));
        return host;
    }

    /** A caller opens the main screen and taps a live host in the feed (the extra the feed passes). */
    private ZegoLiveViewPagerActivity watch(String hostId, String name) {
        // The main screen is set up first, as it would be when a caller taps the feed. Its
        // instance is not kept.
        Robolectric.buildActivity(NewMainActivity.class).setup();
        Intent i = new Intent(app, ZegoLiveViewPagerActivity.class);
        i.putExtra("model", new AllUserModeV1.UsersBean(hostId, name, "", "25", "Lv0", "", "0", "Hindi", "India", "1", "0"));
        ZegoLiveViewPagerActivity live = Robolectric.buildActivity(ZegoLiveViewPagerActivity.class, i).setup().get();
        // Both the first page fragment and its view must exist before callers read views from it.
        waitFor("the page", () -> page(live) != null && page(live).getView() != null);
        return live;
    }

    /**
     * The ranking screens' lists get no height from their layouts under Robolectric (a 0dp list in
     * a vertical chain), so the list is given the screen's size to lay out its rows.
     */
    private static int laidOut(RecyclerView list) {
        // Exact 480x800 specs, followed by a layout pass, make the list bind its rows. The child
        // count then equals the rows drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildCount();
    }

    @Test
    public void viewerWatchesChatsAndSeesTheLiveEnd() throws Exception {
        // The later signIn leaves Ravi as the app's signed-in user; Hema is kept only as an id for
        // the simulated host.
        String hostId = signIn("Hema", "female").getUser_detail().getUser_id();
        String me = signIn("Ravi", "male").getUser_detail().getUser_id();
        settings();
        ExpressManager host = hostDevice(hostId, "Hema");
        ZegoLiveViewPagerActivity live = watch(hostId, "Hema");
        View page = page(live).getView();

        // Joining counts the viewer, announces him and plays the host's stream.
        waitFor("the viewer counted", () -> "1".equals(String.valueOf(rtdb("live_detail/" + hostId + "/count"))));
        assertTrue(chatHas(hostId, me, "4", null));
        waitFor("the host's stream", () -> ExpressManager.getInstance().getParticipant(hostId) != null
                && ExpressManager.getInstance().getParticipant(hostId).streamID != null);
        // The host's own handle must also see the viewer as a participant in the room.
        waitFor("the host counted in the room", () -> host.getParticipant(me) != null);

        // Chat both ways.
        say(hostId, hostId, "Hema", "1", "welcome Ravi");
        waitFor("the host's message", () -> shows(page.findViewById(R.id.chatRecycler), "welcome Ravi"));
        // Tapping the input hint is what makes the message row visible.
        page.findViewById(R.id.live_bottom_message_input_hint).performClick();
        LiveMessageEditLayout row = page.findViewById(R.id.single_live_message_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The page is a fragment, so its handler is looked up on ZegoBaseFragment, where it is
        // declared.
        Method keyboard = ZegoBaseFragment.class.getDeclaredMethod("onInputMethodToggle", boolean.class, int.class);
        keyboard.setAccessible(true);
        keyboard.invoke(page(live), true, 600);
        ((EditText) row.findViewById(LiveMessageEditLayout.EDIT_TEXT_ID)).setText("hi Hema");
        row.findViewById(LiveMessageEditLayout.BUTTON_ID).performClick();
        waitFor("the viewer's message stored", () -> chatHas(hostId, me, "1", "hi Hema"));

        // a call request is shown only to the viewer it names.
        View request = page.findViewById(R.id.single_live_requestLayout);
        // A request naming another user must leave the request layout hidden. settle gives the
        // screen time to react before the check.
        say(hostId, "990021", "", "11", "");
        settle();
        assertEquals(View.GONE, request.getVisibility());
        say(hostId, me, "", "11", "");
        waitFor("the call request", () -> request.getVisibility() == View.VISIBLE);

        // Following the host from her card, closed before the answer comes.
        late(() -> {
            // The card is found under "Low Coin" in the page's child manager and is dismissed
            // right after the follow tap, before any answer comes back.
            page.findViewById(R.id.onLiveUserName).performClick();
            DialogFragment card = shown(page(live).getChildFragmentManager(), "Low Coin", DialogFragment.class);
            card.requireView().findViewById(R.id.followLay).performClick();
            card.dismiss();
        });

        // The host ends the live: the end card replaces the video.
        ref("live_detail/" + hostId).updateChildren(Map.of("count", 0, "status", "OFFLINE", "live_mysql_id", "0", "live_duration", "00:10:00", "live_unique_count", 1));
        waitFor("the end card", () -> shows(page.findViewById(R.id.newLiveEndLayout), "LIVE ENDED"));
        assertTrue(shows(page.findViewById(R.id.newLiveEndLayout), "00:10:00"));
        host.leaveRoom();
    }

    @Test
    public void aViewerWhoSwipesAndLeavesAtOnceIsNotTakenToTheNextLive() throws Exception {
        String hostId = signIn("Lata", "female").getUser_detail().getUser_id();
        String me = signIn("Kiran", "male").getUser_detail().getUser_id();
        settings();
        ExpressManager host = hostDevice(hostId, "Lata");
        ZegoLiveViewPagerActivity live = watch(hostId, "Lata");
        // The type 4 row marks that this viewer's join has gone through.
        waitFor("joined", () -> chatHas(hostId, me, "4", null));
        // The next live is asked for, and its answer comes after the screen is gone.
        late(() -> {
            ((ViewPager2) live.findViewById(R.id.viewPager)).setCurrentItem(1, false);
            // The controller that built the screen is read from its shadow, so the screen can be
            // paused, stopped and destroyed in order.
            ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(live), "controller");
            screen.pause().stop().destroy();
        });
        // The wait ends only once the next live's answer has reached the view model, after the
        // screen was destroyed. Whatever the app does with that answer runs inside this test.
        waitFor("the next live's answer", () -> live.liveViewModel.getMutableLiveData().getValue() != null);
        host.leaveRoom();
    }

    @Test
    public void viewerSendsAGiftAndTooDearAGiftOpensThePlans() throws Exception {
        String hostId = signIn("Gita", "female").getUser_detail().getUser_id();
        String me = signIn("Sam", "male").getUser_detail().getUser_id();
        settings();
        ExpressManager host = hostDevice(hostId, "Gita");
        ZegoLiveViewPagerActivity live = watch(hostId, "Gita");
        ZegoLiveViewPagerFragment page = page(live);
        waitFor("joined", () -> chatHas(hostId, me, "4", null));
        // The getPref default "0" would fail this check, so the balance must already have been
        // stored as 20.
        assertEquals("20", PrefsHelper.getPrefsHelper(app).getPref("diamond", "0"));

        page.getView().findViewById(R.id.live_bottom_btn_fun2).performClick();
        // The box, its view and the Rose label must all exist before their views are used.
        waitFor("the gift box", () -> page.getChildFragmentManager().findFragmentByTag("gift") != null
                && page.getChildFragmentManager().findFragmentByTag("gift").getView() != null
                && find(page.getChildFragmentManager().findFragmentByTag("gift").getView(), "Rose") != null);
        View box = page.getChildFragmentManager().findFragmentByTag("gift").getView();
        RecyclerView counts = box.findViewById(R.id.rvTotalCoins);

        // Gate: coin x count must stay within diamond - 10. Picking a gift under 50 coins switches
        // the count to x11: 11 > 20 - 10.
        ((View) find(box, "Rose").getParent()).performClick();
        box.findViewById(R.id.sendTv).performClick();
        assertEquals("Insufficient diamond", ShadowToast.getTextOfLatestToast());
        settle();
        // settle comes first, because the plans dialog is added after the toast.
        assertTrue(Utils.diamondDialogFragmentNew.isAdded());
        assertEquals("20", PrefsHelper.getPrefsHelper(app).getPref("diamond", "0"));

        // One rose: 1 <= 10. The balance comes from the answer.
        counts.getChildAt(0).performClick();
        box.findViewById(R.id.sendTv).performClick();
        waitFor("the gift in the live chat", () -> chatHas(hostId, me, "2", null));
        waitFor("the balance from the answer", () -> "19".equals(PrefsHelper.getPrefsHelper(app).getPref("diamond", "0")));
        assertEquals("19", ((TextView) box.findViewById(R.id.availableCoinTv)).getText().toString());

        // Another tab shows no gift picked, so Send sends none.
        waitFor("the send button back", () -> box.findViewById(R.id.sendTv).getVisibility() == View.VISIBLE);
        ((TabLayout) box.findViewById(R.id.tab_layout)).getTabAt(1).select();
        box.findViewById(R.id.sendTv).performClick();
        assertEquals("Please select any one Gift", ShadowToast.getTextOfLatestToast());

        // Back leaves the live: uncounted, the leave announced, the main screen opened.
        live.onBackPressed();
        // Leaving must bring the count back to 0, store a type 5 row and start the main screen.
        waitFor("the viewer uncounted", () -> "0".equals(String.valueOf(rtdb("live_detail/" + hostId + "/count"))));
        assertTrue(chatHas(hostId, me, "5", null));
        assertTrue(live.isFinishing());
        assertEquals(NewMainActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        host.leaveRoom();
    }

    @Test
    public void hostSeesReceivedGiftsTheirSendersAndTheirHosts() throws Exception {
        // The fan signs in first, so the host, signed in second, is the app's user for the screens
        // below.
        String fan = signIn("Arun", "male").getUser_detail().getUser_id();
        String hostId = signIn("Uma", "female").getUser_detail().getUser_id();
        API api = RetrofitClient.getLoginApiClient().create(API.class);
        // The fan's device sends two roses.
        assertTrue(api.sendV1Gift("1", fan, "0", hostId, "1", "2", "", "", "").execute().body().isStatus());
        settings();

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.giftcard).performClick();
        GiftReceivedActivity received = next(main, GiftReceivedActivity.class);
        RecyclerView grid = received.findViewById(R.id.receivedGiftRecycler);
        waitFor("the gift grid", () -> grid.getChildCount() == 1);
        // Substring match on the gift's count of two.
        assertTrue(shows(grid, "2"));
        grid.getChildAt(0).performClick();
        EndUserGiftActivity senders = next(received, EndUserGiftActivity.class);
        RecyclerView list = senders.findViewById(R.id.giftRecycler);
        // Each check lays the list out again, since rows arrive after the answer.
        waitFor("the senders", () -> laidOut(list) == 1 && shows(list, "Arun"));
        senders.findViewById(R.id.giftLinear).performClick();
        HostUserGiftActivity hosts = next(senders, HostUserGiftActivity.class);
        RecyclerView ranking = hosts.findViewById(R.id.hostUserGiftRecycler);
        // other tests' hosts may have received roses too
        waitFor("the hosts who received it", () -> laidOut(ranking) >= 1 && shows(ranking, "Uma"));
    }

    /**
     * equals is called on a, so a must be non-null. Every caller passes a literal first.
     */
    private static void assertNotEquals(Object a, Object b) {
        assertFalse(String.valueOf(b), a.equals(b));
    }
}
