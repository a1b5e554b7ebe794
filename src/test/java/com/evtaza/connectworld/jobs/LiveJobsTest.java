package com.evtaza.connectworld.jobs;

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
import android.app.Application;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.service.base.ZegoBaseActivity;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.zegoexpress.ExpressManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import im.zego.zegoexpress.entity.ZegoUser;

/**
 * Jobs 17 and 18: a host goes live, a viewer watches. ExpressManager is one per process in the
 * app, so each test runs one side through the app's screens and the other side as the other
 * device would: its own Zego engine handle, its writes to the realtime database and its backend calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void leaveRooms() {
        ExpressManager.getInstance().leaveRoom();
    }

    private void settings() {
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
        Constructor<ExpressManager> c = ExpressManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        ExpressManager m = c.newInstance();
        long appId = Long.parseLong(PrefsHelper.getPrefsHelper(app).getPref("zego_app_id"));
        m.createEngine(app, appId);
        int[] result = {-1};
        m.joinRoom(room, new ZegoUser(userId, userId + "-" + name), ExpressManager.generateToken(userId, appId,
                PrefsHelper.getPrefsHelper(app).getPref("zego_app_sexrete_key")), 15, (e, d) -> result[0] = e);
        waitFor("the other device in the room", () -> result[0] == 0);
        return m;
    }

    private static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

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
        Map<String, Object> row = new HashMap<>();
        row.put("user_id", userId);
        row.put("name", name);
        row.put("type", type);
        row.put("user_type", "0");
        row.put("message", message);
        row.put("level", "Lv0");
        ref("live_rtchat/" + host).push().setValue(row);
    }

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

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The soft keyboard opens over the live screen: the screen's own keyboard handler runs. */
    private static void keyboardShown(Activity a) throws Exception {
        Method m = ZegoBaseActivity.class.getDeclaredMethod("onInputMethodToggle", boolean.class, int.class);
        m.setAccessible(true);
        m.invoke(a, true, 600);
    }

    private String liveStatus(String userId) throws Exception {
        NewUserProfileDetailModel p = RetrofitClient.getLoginApiClient().create(API.class).getProfileDetails(userId, "0").execute().body();
        return p.getUser_detail().getLive_status();
    }

    /** A new host opens the app on her profile tab and taps "Go live". */
    private ZegoHostLiveActivity goLive(String name) {
        signIn(name, "female");
        settings();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.gotolivebtn).performClick();
        ZegoHostLiveActivity live = next(main, ZegoHostLiveActivity.class);
        String id = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        waitFor("the live registered", () -> rtdb("live_detail/" + id + "/status") != null);
        return live;
    }

    private static void endLive(ZegoHostLiveActivity live) {
        live.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
    }

    /** A caller's device places a call to the host as the outgoing-call screen writes it. */
    private static void call(String host, String callerId) {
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
        int[] rounds = {0};
        waitFor("", () -> ++rounds[0] > 10);
    }

    private static int incomingCalls(Activity live) {
        return ((RecyclerView) live.findViewById(R.id.live_incoming_recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void hostGoesLiveMeetsViewersAndEndsTheLive() throws Exception {
        ZegoHostLiveActivity live = goLive("Lina");
        String id = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        assertEquals("LIVE", rtdb("live_detail/" + id + "/status"));
        assertNotEquals("0", rtdb("live_detail/" + id + "/live_mysql_id"));
        assertEquals("5", liveStatus(id));

        // A viewer's device joins the room, sees the host's stream, and announces itself.
        ExpressManager viewer = device(id, "990001", "Vik");
        waitFor("the host's stream", () -> viewer.getParticipant(id) != null && viewer.getParticipant(id).streamID != null);
        ref("live_detail/" + id).updateChildren(Map.of("count", ServerValue.increment(1)));
        say(id, "990001", "Vik", "4", "");
        waitFor("the viewer counted", () -> text(live, R.id.memberCount).equals("1"));
        waitFor("the viewer announced", () -> text(live, R.id.memberStatus).equals("Vik Enter the Room"));
        RecyclerView audience = live.findViewById(R.id.single_live_audienceRecyclerView);
        assertEquals(1, audience.getAdapter().getItemCount());
        say(id, "990001", "Vik", "1", "hello Lina");
        waitFor("the viewer's message", () -> shows(live.findViewById(R.id.chatRecycler), "hello Lina"));

        // The host answers through the message row.
        LiveMessageEditLayout row = live.findViewById(R.id.single_live_message_layout);
        keyboardShown(live);
        ((EditText) row.findViewById(LiveMessageEditLayout.EDIT_TEXT_ID)).setText("hi Vik");
        row.findViewById(LiveMessageEditLayout.BUTTON_ID).performClick();
        waitFor("the host's message stored", () -> chatHas(id, id, "1", "hi Vik"));

        // Back opens the exit dialog; confirming ends the live.
        endLive(live);
        assertTrue(live.isFinishing());
        waitFor("the live closed", () -> "OFFLINE".equals(rtdb("live_detail/" + id + "/status")));
        assertNull(rtdb("live_rtchat/" + id));
        waitFor("the stream gone", () -> viewer.getParticipant(id) == null);
        assertNotEquals("5", liveStatus(id));
        viewer.leaveRoom();
    }

    /** S22: no call is listed once the host is taking one, nor after the live has ended. */
    @Test
    public void incomingCallsStopWithAnAcceptAndWithTheEnd() {
        ZegoHostLiveActivity live = goLive("Mira");
        String id = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        call(id, "990011");
        waitFor("the call listed", () -> incomingCalls(live) == 1);
        RecyclerView calls = live.findViewById(R.id.live_incoming_recyclerView);
        waitFor("the call's row", () -> calls.getChildCount() == 1);
        calls.getChildAt(0).performClick();
        call(id, "990012");
        settle();
        assertEquals(0, incomingCalls(live));
        endLive(live);
        waitFor("the first live closed", () -> "OFFLINE".equals(rtdb("live_detail/" + id + "/status")));

        ZegoHostLiveActivity next = goLive("Nina");
        String nextId = PrefsHelper.getPrefsHelper(app).getPref("user_id");
        endLive(next);
        waitFor("the live closed", () -> "OFFLINE".equals(rtdb("live_detail/" + nextId + "/status")));
        call(nextId, "990013");
        settle();
        assertEquals(0, incomingCalls(next));
    }

    private static void assertNotEquals(Object a, Object b) {
        assertFalse(String.valueOf(b), a.equals(b));
    }
}
