package com.evtaza.connectworld.jobs;

import static com.evtaza.connectworld.AppHarness.backend;
import static com.evtaza.connectworld.AppHarness.cardsAtApprovalThreshold;
import static com.evtaza.connectworld.AppHarness.next;
import static com.evtaza.connectworld.AppHarness.signIn;
import static com.evtaza.connectworld.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.CallEndActivity;
import com.evtaza.connectworld.activity.FakeCallActivity;
import com.evtaza.connectworld.activity.NotificationActivity;
import com.evtaza.connectworld.activity.RequestVideoCallActivity;
import com.evtaza.connectworld.firebase.FirebaseServiceV1;
import com.evtaza.connectworld.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;
import com.evtaza.connectworld.activity.NewMainActivity;
import com.evtaza.connectworld.live.LiveMessageEditLayout;
import com.evtaza.connectworld.zego.view.activity.ZegoOnGoingActivity;
import com.evtaza.connectworld.activity.SplashActivity;
import com.evtaza.connectworld.model.LoginModel;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;
import com.evtaza.connectworld.zego.view.activity.ZegoOutGoingActivity;
import com.evtaza.zegoexpress.ExpressManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    private static int serial;
    private ExpressManager original;

    /** One phone: its own preferences file and its own Zego engine handle. */
    private static final class Phone {
        final Context ctx;
        final ExpressManager zego;
        LoginModel user;
        NewMainActivity main;

        Phone(String tag) {
            ctx = new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public SharedPreferences getSharedPreferences(String name, int mode) {
                    return super.getSharedPreferences(name + "." + tag, mode);
                }
            };
            try {
                Constructor<ExpressManager> c = ExpressManager.class.getDeclaredConstructor();
                c.setAccessible(true);
                zego = c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        String id() {
            return user.getUser_detail().getUser_id();
        }
    }

    @Before
    public void setUp() throws Exception {
        original = ExpressManager.getInstance();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The phone has the app's sounds: every media source plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        backend();
    }

    @After
    public void tearDown() throws Exception {
        setZego(original);
    }

    private static void setZego(ExpressManager m) throws ReflectiveOperationException {
        Field f = ExpressManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, m);
    }

    /** From here on the app's shared preferences and Zego engine are this phone's. */
    private static void use(Phone p) {
        try {
            Field prefs = MilkyApplication.class.getDeclaredField("prefsHelper");
            prefs.setAccessible(true);
            prefs.set(RuntimeEnvironment.getApplication(), new PrefsHelper(p.ctx));
            setZego(p.zego);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Phone open(String name, String gender) {
        return open(name, gender, false);
    }

    /**
     * Signs a new user in on the phone and opens the app: splash (settings) then the main screen. An
     * approved host's card record at the backend has reached card_default_value (the backend's state:
     * no endpoint lets a client raise it there), so the main screen's approval check approves it.
     */
    private static Phone open(String name, String gender, boolean approved) {
        Phone p = new Phone(name);
        use(p);
        p.user = signIn(name, gender);
        if (approved) cardsAtApprovalThreshold(p.id());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        p.main = next(splash, NewMainActivity.class);
        if (approved) waitFor("the approval", () -> "2".equals(PrefsHelper.getPrefsHelper(p.ctx).getPref("user_type")));
        return p;
    }

    /** Runs the main looper one task at a time until cond holds, so the test can change phones between two tasks. */
    private static void stepUntil(String what, BooleanSupplier cond) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (!looper.isIdle()) {
                looper.runOneTask();
                continue;
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object rtdb(String path) {
        Object[] value = {null};
        boolean[] done = {false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitFor(path, () -> done[0]);
        return value[0];
    }

    private static ZegoHostLiveActivity goLive(Phone host) {
        use(host);
        ((BottomNavigationView) host.main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bottom_nav_settings);
        waitFor("the profile tab", () -> host.main.findViewById(R.id.gotolivebtn) != null);
        host.main.findViewById(R.id.gotolivebtn).performClick();
        ZegoHostLiveActivity live = next(host.main, ZegoHostLiveActivity.class);
        waitFor("the host to be live", () -> "LIVE".equals(rtdb("live_detail/" + host.id() + "/status")));
        return live;
    }

    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.userName);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Started activities are one queue for the whole app: gathered here, taken by class and extras. */
    private final List<Intent> startedQueue = new ArrayList<>();

    private Intent started(Class<?> cls, Predicate<Intent> p) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) startedQueue.add(i);
        for (Intent s : startedQueue)
            if (s.getComponent() != null && s.getComponent().getClassName().equals(cls.getName()) && p.test(s)) return s;
        return null;
    }

    /** Creates the started activity, without running the main looper (the other phone's events wait). */
    private <T extends Activity> ActivityController<T> take(Class<T> cls, Predicate<Intent> p) {
        Intent i = started(cls, p);
        assertNotNull(cls.getSimpleName() + " started", i);
        startedQueue.remove(i);
        return Robolectric.buildActivity(cls, i).create().start().postCreate(null).resume();
    }

    /** The live pager's page showing that host. */
    private static View pageOf(FragmentActivity a, String host) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            TextView t = f.getView() == null ? null : f.getView().findViewById(R.id.liveFakeCallName);
            if (t != null && host.contentEquals(t.getText())) return f.getView();
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The caller rings the live host from the feed up to "Ringing", the host takes the call; returns the host's and the caller's call screens. */
    private List<ActivityController<ZegoOnGoingActivity>> callFromFeed(Phone caller, Phone host, ZegoHostLiveActivity live, String hostName) {
        RecyclerView feed = caller.main.findViewById(R.id.newLiveRecycler);
        waitFor("the host in the feed", () -> rowOf(feed, hostName) != null);
        rowOf(feed, hostName).findViewById(R.id.callBtn).performClick();
        ZegoOutGoingActivity out = next(caller.main, ZegoOutGoingActivity.class);
        stepUntil("ringing", () -> text(out, R.id.outGoingTxtCallStatus).equals(out.getString(R.string.ringing)));

        return hostTakesTheCall(host, live, caller);
    }

    /** The host takes the first call in the live's list and the caller joins; returns the host's and the caller's call screens. */
    private List<ActivityController<ZegoOnGoingActivity>> hostTakesTheCall(Phone host, ZegoHostLiveActivity live, Phone caller) {
        use(host);
        RecyclerView incoming = live.findViewById(R.id.live_incoming_recyclerView);
        waitFor("the call in the host's list", () -> incoming.getChildCount() > 0);
        incoming.getChildAt(0).performClick();
        stepUntil("the host to take the call", () -> started(ZegoOnGoingActivity.class, i -> true) != null);
        ActivityController<ZegoOnGoingActivity> hostCall = take(ZegoOnGoingActivity.class, i -> true);
        use(caller);
        stepUntil("the caller to join", () -> started(ZegoOnGoingActivity.class, i -> true) != null);
        return Arrays.asList(hostCall, take(ZegoOnGoingActivity.class, i -> true));
    }

    /** A caller rings a live host from the feed, the host takes the call, they chat, the caller hangs up and pays one card. */
    @Test
    public void callToLiveHostIsTakenChattedEndedAndBilled() {
        int n = ++serial;
        Phone host = open("Hema" + n, "female");
        ZegoHostLiveActivity live = goLive(host);

        Phone caller = open("Ravi" + n, "male");
        List<ActivityController<ZegoOnGoingActivity>> calls = callFromFeed(caller, host, live, "Hema" + n);
        ActivityController<ZegoOnGoingActivity> hostCall = calls.get(0), callerCall = calls.get(1);
        assertTrue(String.valueOf(rtdb("figure_call_v4/calllog_detail_v4/" + host.id())).contains("call_accept"));
        assertEquals("BUSY", rtdb("live_detail/" + host.id() + "/status"));
        waitFor("a few seconds of call", () -> !text(callerCall.get(), R.id.onGoingTimer).matches("(00:0[0-2])?"));
        hostCall.visible();
        callerCall.visible();

        // The call chat: the send button beside the field posts to the call's conversation, the host's list shows it.
        callerCall.get().findViewById(R.id.live_bottom_message_input_hint).performClick();
        ((TextView) callerCall.get().findViewById(LiveMessageEditLayout.EDIT_TEXT_ID)).setText("hello there");
        callerCall.get().findViewById(R.id.onGoingChatSendBtn).performClick();
        waitFor("the message", () -> String.valueOf(rtdb("figure_call_v4/call_conversion_v4")).contains("hello there"));
        RecyclerView hostChat = hostCall.get().findViewById(R.id.chatRecycler);
        waitFor("the message on the host's screen", () -> hostChat.getAdapter().getItemCount() > 0);

        // The caller's own controls: mic off (the host sees it) and on again, camera off, the other camera, the swapped views.
        View mic = callerCall.get().findViewById(R.id.onGoingLocalAudioMute), flip = callerCall.get().findViewById(R.id.onGoingSwitchCamera);
        assertTrue(mic.performClick());
        waitFor("the host to see the mic off", () -> !host.zego.getParticipant(caller.id()).mic);
        mic.performClick();
        assertTrue(caller.zego.getLocalParticipant().mic);
        callerCall.get().findViewById(R.id.onGoingLocalVideoMute).performClick();
        assertFalse(caller.zego.getLocalParticipant().camera);
        assertTrue(flip.performClick());
        assertFalse(flip.isSelected());
        assertTrue(callerCall.get().findViewById(R.id.localViewConstraint).performClick());

        callerCall.get().findViewById(R.id.videoCallBottomLayout).findViewById(R.id.liveEndImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        use(host);
        Predicate<Intent> isHost = i -> i.getBooleanExtra("isHost", false);
        stepUntil("both call ends", () -> started(CallEndActivity.class, isHost) != null && started(CallEndActivity.class, isHost.negate()) != null);
        assertTrue(String.valueOf(rtdb("figure_call_v4/calllog_detail_v4/" + host.id())).contains("call_end"));
        assertNull(rtdb("figure_call_v4/call_conversion_v4/" + host.id() + "_" + caller.id()));

        CallEndActivity hostEnd = take(CallEndActivity.class, isHost).visible().get();
        assertEquals("Call Ended", text(hostEnd, R.id.callEndtxt));
        assertEquals("Not Received Card,Because you not finished 1 min duration", text(hostEnd, R.id.callEndSpentCoins));
        waitFor("the host back live", () -> started(ZegoHostLiveActivity.class, i -> true) != null);
        use(caller);
        CallEndActivity callerEnd = take(CallEndActivity.class, isHost.negate()).visible().get();
        assertEquals("Deducted 1 Card", text(callerEnd, R.id.callEndSpentCoins));
        waitFor("the card debited", () -> "0".equals(PrefsHelper.getPrefsHelper(caller.ctx).getPref("cards")));
        // The finished call screens go as on a phone (they clear the app's "in a call" state).
        callerCall.pause().stop().destroy();
        use(host);
        hostCall.pause().stop().destroy();
    }

    /** Paid: a caller with enough diamonds calls an approved host; the diamonds count down each second and the call is billed by the second. */
    @Test
    public void paidCallCountsDiamondsDownAndIsBilledBySeconds() {
        int n = ++serial;
        Phone host = open("Rekha" + n, "female", true);
        assertEquals("1", PrefsHelper.getPrefsHelper(host.ctx).getPref("call_rate"));
        ZegoHostLiveActivity live = goLive(host);

        Phone caller = open("Sunil" + n, "male");
        int before = Integer.parseInt(PrefsHelper.getPrefsHelper(caller.ctx).getPref("diamond"));
        assertTrue(before > 10); // passes the gate diamond > 10 x call_rate
        List<ActivityController<ZegoOnGoingActivity>> calls = callFromFeed(caller, host, live, "Rekha" + n);
        ActivityController<ZegoOnGoingActivity> hostCall = calls.get(0), callerCall = calls.get(1);
        waitFor("two seconds' diamonds gone", () -> text(callerCall.get(), R.id.diamondTV).equals(String.valueOf(before - 2)));
        assertEquals(String.valueOf(before - 2), PrefsHelper.getPrefsHelper(caller.ctx).getPref("diamond"));

        callerCall.get().findViewById(R.id.videoCallBottomLayout).findViewById(R.id.liveEndImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        use(host);
        Predicate<Intent> isHost = i -> i.getBooleanExtra("isHost", false);
        stepUntil("both call ends", () -> started(CallEndActivity.class, isHost) != null && started(CallEndActivity.class, isHost.negate()) != null);
        use(caller);
        CallEndActivity callerEnd = take(CallEndActivity.class, isHost.negate()).visible().get();
        String deducted = text(callerEnd, R.id.callEndSpentCoins);
        assertTrue(deducted, deducted.matches("Deducted \\d+ Diamonds"));
        int spent = Integer.parseInt(deducted.replaceAll("\\D", ""));
        assertTrue(deducted, spent >= 2);
        // The balance is call_end.php's, the backend having billed the same seconds.
        assertEquals("Total Coins : " + (before - spent), text(callerEnd, R.id.callEndBalanceCoin));
        callerCall.pause().stop().destroy();
        use(host);
        CallEndActivity hostEnd = take(CallEndActivity.class, isHost).visible().get();
        assertTrue(text(hostEnd, R.id.callEndSpentCoins).matches("Received [1-9]\\d* Diamonds")); // by the host's own clock
        // The backend billed the caller's seconds: the host's beans from call_end.php are its share (host_bean_percent 50).
        assertEquals(String.valueOf(spent / 2), PrefsHelper.getPrefsHelper(host.ctx).getPref("beans"));
        hostCall.pause().stop().destroy();
    }

    /**
     * The request screen with its callers: a payer with nothing left gets, on Back, a host
     * "calling" from recent_active_user.php; a fake_call_topic push posts the request, whose accept opens
     * the request screen; attend goes to the fake call and its low-coin sheet, which cancel closes.
     */
    @Test
    public void callRequestsLeadNonPayersToTheLowCoinSheet() {
        int n = ++serial;
        Phone caller = open("Arun" + n, "male");
        PrefsHelper prefs = PrefsHelper.getPrefsHelper(caller.ctx);
        prefs.savePref("cards", "0");
        prefs.savePref("diamond", "0");

        caller.main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        waitFor("the call request", () -> started(RequestVideoCallActivity.class, i -> true) != null);
        RequestVideoCallActivity back = Robolectric.buildActivity(RequestVideoCallActivity.class, started(RequestVideoCallActivity.class, i -> true)).setup().get();
        assertFalse(text(back, R.id.requestCallName).isEmpty());
        startedQueue.clear();

        // The push (only to user_type 0, under an hour old) posts a notification tagged by the host.
        String model = "{\"user_id\":\"4242\",\"name\":\"Zara\",\"profile_image\":\"\",\"device_token\":\"\",\"call_rate\":\"2\",\"user_type\":\"2\"}";
        FirebaseServiceV1 fcm = Robolectric.setupService(FirebaseServiceV1.class);
        ShadowNotificationManager nm = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        fcm.onMessageReceived(new RemoteMessage.Builder("x").addData("type", "fake_call_topic").addData("body", "is calling you").addData("model", model)
                .addData("current_time", String.valueOf(System.currentTimeMillis() - 7200_000L)).build());
        assertNull(nm.getNotification("FAKE_4242", 4242));
        fcm.onMessageReceived(new RemoteMessage.Builder("x").addData("type", "fake_call_topic").addData("body", "is calling you").addData("model", model)
                .addData("current_time", String.valueOf(System.currentTimeMillis())).build());
        assertNotNull(nm.getNotification("FAKE_4242", 4242));

        // Accept: NotificationActivity hands the host to the request screen, which takes the notification away.
        Robolectric.buildActivity(NotificationActivity.class).setup();
        RequestVideoCallActivity request = Robolectric.buildActivity(RequestVideoCallActivity.class, started(RequestVideoCallActivity.class, i -> true)).setup().get();
        assertEquals("Zara", text(request, R.id.requestCallName));
        assertNull(nm.getNotification("FAKE_4242", 4242));

        request.findViewById(R.id.requestAttenBtn).performClick();
        waitFor("the fake call", () -> started(FakeCallActivity.class, i -> true) != null);
        ActivityController<FakeCallActivity> fake = Robolectric.buildActivity(FakeCallActivity.class, started(FakeCallActivity.class, i -> true)).setup();
        waitFor("the low-coin sheet", () -> Utils.diamondDialogFragmentNew.isAdded());
        fake.get().findViewById(R.id.fakeCallImgCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.get().isFinishing());
        assertFalse(Utils.diamondDialogFragmentNew.isAdded());
    }

    /** A viewer watching a host's live calls from inside it; the host takes the call and both are in the call. */
    @Test
    public void callFromInsideALiveIsTakenByTheHost() {
        int n = ++serial;
        Phone host = open("Lata" + n, "female");
        ZegoHostLiveActivity live = goLive(host);

        Phone viewer = open("Vikram" + n, "male");
        RecyclerView feed = viewer.main.findViewById(R.id.newLiveRecycler);
        waitFor("the host in the feed", () -> rowOf(feed, "Lata" + n) != null);
        rowOf(feed, "Lata" + n).performClick();
        ZegoLiveViewPagerActivity watch = next(viewer.main, ZegoLiveViewPagerActivity.class);
        waitFor("the host's page in the live", () -> pageOf(watch, "Lata" + n) != null);
        pageOf(watch, "Lata" + n).findViewById(R.id.liveVideoCallBtn).performClick();
        stepUntil("the call placed", () -> !PrefsHelper.getPrefsHelper(viewer.ctx).getPref("call_log_key", "").isEmpty());

        List<ActivityController<ZegoOnGoingActivity>> calls = hostTakesTheCall(host, live, viewer);
        ActivityController<ZegoOnGoingActivity> hostCall = calls.get(0), viewerCall = calls.get(1);
        waitFor("the call running", () -> !text(viewerCall.get(), R.id.onGoingTimer).matches("(00:0[0-1])?"));
        assertEquals("BUSY", rtdb("live_detail/" + host.id() + "/status"));
        viewerCall.pause().stop().destroy();
        use(host);
        hostCall.pause().stop().destroy();
    }
}
