/*
 * Runs two ExpressManager engines in one process, a host and a viewer, through one live room. Both
 * join room 7, and the host shows its camera and sets room extra info. The viewer's first join
 * uses a token made for another user. Then the host turns off its camera and leaves. Each manager
 * reports to its own Recorder, which turns callbacks into strings. After each step the main looper
 * is drained, so queued callbacks arrive before the assertions check both event lists and the
 * participants each side tracks.
 */
package com.evtaza.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.TextureView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/** A host and a viewer in one live room see each other's participant and stream. */
@RunWith(RobolectricTestRunner.class)
public class ExpressManagerTest {
    /**
     * generateToken builds each token from a user id and these two values. The viewer's join with
     * a token made for 8 is expected to fail.
     */
    private static final long APP_ID = 1234567;
    private static final String SECRET = "0123456789abcdef0123456789abcdef";

    /**
     * Records each callback as a short string such as user ADD 9, so assertions can look for
     * events with contains or containsAll, whatever their order and whatever else arrived. Token
     * expiry is not recorded.
     */
    private static class Recorder implements ExpressManager.ExpressManagerHandler {
        final List<String> events = new ArrayList<>();

        public void onRoomUserUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoUser> users) {
            for (ZegoUser user : users) events.add("user " + type + " " + user.userID);
        }

        public void onRoomUserDeviceUpdate(ZegoDeviceUpdateType type, String userID, String roomID) {
            events.add("device " + type + " " + userID);
        }

        public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {
        }

        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> infos) {
            for (ZegoRoomExtraInfo info : infos) events.add("extra " + info.value);
        }

        public void onRoomStreamUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoStream> streams, JSONObject data) {
            for (ZegoStream stream : streams) events.add("stream " + type + " " + stream.streamID + " of " + stream.user.userID);
        }

        public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject data) {
            events.add("state " + reason.value());
        }

        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject data) {
            events.add("publisher " + state);
        }
    }

    /**
     * Runs every task waiting on Robolectric's main looper. The test calls it after each step so
     * that anything posted there has been delivered before results are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostAndViewerSeeEachOthersParticipantAndStream() {
        Application app = RuntimeEnvironment.getApplication();
        // The host is the instance from getInstance and the viewer a separate one, so each has its
        // own engine, handler and participants.
        ExpressManager host = ExpressManager.getInstance(), viewer = new ExpressManager();
        Recorder hostEvents = new Recorder(), viewerEvents = new Recorder();
        host.createEngine(app, APP_ID);
        viewer.createEngine(app, APP_ID);
        host.setExpressHandler(hostEvents);
        viewer.setExpressHandler(viewerEvents);
        // -1 marks a join callback that has not run. Slot i takes the error code of the i-th join
        // below.
        int[] results = {-1, -1, -1};

        host.joinRoom("7", new ZegoUser("7", "7-Ann-2-100"), ExpressManager.generateToken("7", APP_ID, SECRET), 15, (e, d) -> results[0] = e);
        idle();
        // After this the host is expected to publish: the checks look for publisher PUBLISHING on
        // the host and a stream named after the host's user name on the viewer.
        host.setLocalVideoView(new TextureView(app));
        host.setRoomExtraInfo("hostID", "7");
        idle();
        viewer.joinRoom("7", new ZegoUser("9", "9-Bob-1-100"), ExpressManager.generateToken("8", APP_ID, SECRET), 3, (e, d) -> results[1] = e);
        idle();
        // This second attempt uses a token made for 9, the viewer's own id, and is expected to
        // succeed with 0.
        viewer.joinRoom("7", new ZegoUser("9", "9-Bob-1-100"), ExpressManager.generateToken("9", APP_ID, SECRET), 3, (e, d) -> results[2] = e);
        viewer.setRemoteVideoView("7", new TextureView(app));
        idle();

        assertEquals(0, results[0]);
        assertNotEquals("a token made for another user is refused", 0, results[1]);
        assertEquals(0, results[2]);
        assertTrue(hostEvents.events.containsAll(List.of("state 1", "publisher PUBLISHING", "user ADD 9")));
        assertNotNull(host.getParticipant("9"));
        // Room extra info reaches the viewer as a JSON object holding the key and value the host
        // set.
        assertTrue(viewerEvents.events.containsAll(List.of("user ADD 7", "stream ADD 7-Ann-2-100 of 7", "extra {\"hostID\":\"7\"}")));
        assertEquals("7-Ann-2-100", viewer.getParticipant("7").streamID);

        host.enableCamera(false);
        idle();
        // Turning the camera off reaches the viewer as a device update naming user 7.
        assertTrue(viewerEvents.events.contains("device cameraClose 7"));

        host.leaveRoom();
        idle();
        // On the viewer's side, leaving removes both the host's stream and the host itself, and
        // the viewer no longer tracks 7 as a participant.
        assertTrue(viewerEvents.events.containsAll(List.of("stream DELETE 7-Ann-2-100 of 7", "user DELETE 7")));
        assertNull(viewer.getParticipant("7"));
        assertTrue(hostEvents.events.contains("state 7"));
    }
}
