/*
 * A single shared manager, from getInstance, wraps one ZegoExpressEngine. createEngine has to run
 * before any method that uses the engine, and joinRoom before setLocalVideoView, enableCamera or
 * enableMic, which use localParticipant. A successful joinRoom registers the room in rooms and
 * makes it the current roomID. setLocalVideoView then previews and publishes into that room once.
 * eventHandler tracks remote participants and their streams and plays them into the views set by
 * setRemoteVideoView. Camera and mic state travels as custom commands between sendDeviceState and
 * onIMRecvCustomCommand. The last leaveRoom stops the preview and forgets the views.
 */
package com.evtaza.zegoexpress;

import android.app.Application;
import android.util.Base64;
import android.view.TextureView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * <h1>ExpressManager</h1>
 * <p>
 * Wraps the Zego engine for live rooms and calls. It keeps the participants of the joined rooms,
 * publishes the local stream once a local view is set, plays the others' streams as they come and
 * go, and passes room, stream and device events to the handler.
 */
public class ExpressManager {
    /**
     * Token lifetime, 86400 seconds.
     */
    private static final int TOKEN_SECONDS = 24 * 3600;
    /**
     * Created lazily inside the synchronized getInstance.
     */
    private static ExpressManager instance;

    private ZegoExpressEngine engine;
    private ExpressManagerHandler handler;
    /**
     * Created by the first joinRoom and reused for every later room, so the camera and mic flags
     * carry over between joins.
     */
    private ZegoParticipant localParticipant;
    /** Remote participants by user id, per joined room. */
    private final Map<String, Map<String, ZegoParticipant>> rooms = new LinkedHashMap<>();
    /**
     * Views by user id for all rooms, kept until the last room is left.
     */
    private final Map<String, TextureView> remoteViews = new HashMap<>();
    /** The last room joined: the local stream and the room extra info go there. */
    private String roomID;
    /**
     * The room the local stream is published in, set by setLocalVideoView. It is null while
     * nothing is published or after that room is left.
     */
    private String publishRoomID;

    public interface ExpressManagerHandler {
        void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList);

        void onRoomUserDeviceUpdate(ZegoDeviceUpdateType updateType, String userID, String roomID);

        void onRoomTokenWillExpire(String roomID, int remainTimeInSecond);

        void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList);

        void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData);

        void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData);

        void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData);
    }

    ExpressManager() {
    }

    public static synchronized ExpressManager getInstance() {
        if (instance == null) instance = new ExpressManager();
        return instance;
    }

    /**
     * The room token: "04" + base64 of [payload length (2 bytes)][JSON payload: app_id, user_id,
     * nonce, ctime, expire][HMAC-SHA256 of the payload keyed with the app secret].
     */
    public static String generateToken(String userID, long appId, String appSecret) {
        try {
            long now = System.currentTimeMillis() / 1000;
            // Times are in seconds, and expire is ctime plus 86400: with now 1000, expire is
            // 87400.
            byte[] payload = new JSONObject().put("app_id", appId).put("user_id", userID)
                    .put("nonce", new SecureRandom().nextInt()).put("ctime", now).put("expire", now + TOKEN_SECONDS)
                    .toString().getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // 32 bytes is the HMAC-SHA256 output. ByteBuffer writes the 2-byte length big-endian.
            ByteBuffer token = ByteBuffer.allocate(2 + payload.length + 32)
                    .putShort((short) payload.length).put(payload).put(mac.doFinal(payload));
            return "04" + Base64.encodeToString(token.array(), Base64.NO_WRAP);
        } catch (JSONException | GeneralSecurityException e) {
            // Turns the checked failures (for example, an unavailable HmacSHA256) into an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public void createEngine(Application application, long appId) {
        // Later calls are ignored, so the first appId stays in use.
        if (engine != null) return;
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = appId;
        profile.application = application;
        engine = ZegoExpressEngine.createEngine(profile, eventHandler);
    }

    public void setExpressHandler(ExpressManagerHandler handler) {
        this.handler = handler;
    }

    /** The user name carries the local stream id the callers build for this user. */
    public void joinRoom(String roomID, ZegoUser user, String token, int maxMemberCount, IZegoRoomLoginCallback callback) {
        // A new local participant starts with the camera and mic on.
        if (localParticipant == null) {
            localParticipant = new ZegoParticipant(user.userID);
            localParticipant.camera = localParticipant.mic = true;
        }
        localParticipant.userID = user.userID;
        // Refreshed on every call, even if the login later fails.
        localParticipant.name = localParticipant.streamID = user.userName;
        ZegoRoomConfig config = new ZegoRoomConfig();
        config.maxMemberCount = maxMemberCount;
        config.token = token;
        // Only errorCode 0 registers the room and makes it current. A failed login leaves rooms
        // and roomID as they were, and the callback gets every result.
        engine.loginRoom(roomID, user, config, (errorCode, extendedData) -> {
            if (errorCode == 0) {
                // Joining a room that is already registered keeps its participants.
                if (!rooms.containsKey(roomID)) rooms.put(roomID, new LinkedHashMap<>());
                this.roomID = roomID;
            }
            if (callback != null) callback.onRoomLoginResult(errorCode, extendedData);
        });
    }

    public void leaveRoom() {
        // Iterates over a copy, because leaveRoom(id) removes entries from rooms.
        for (String id : new ArrayList<>(rooms.keySet())) leaveRoom(id);
    }

    public void leaveRoom(String roomID) {
        Map<String, ZegoParticipant> room = rooms.remove(roomID);
        // A room that was never joined or was already left is ignored and not logged out.
        if (room == null) return;
        for (ZegoParticipant participant : room.values()) {
            if (participant.streamID != null) engine.stopPlayingStream(participant.streamID);
        }
        // Clearing publishRoomID lets a later setLocalVideoView publish again.
        if (roomID.equals(publishRoomID)) publishRoomID = null;
        if (roomID.equals(this.roomID)) this.roomID = null;
        engine.logoutRoom(roomID);
        // Once no room is left, the preview stops and the remote views are dropped.
        if (rooms.isEmpty()) {
            engine.stopPreview();
            remoteViews.clear();
        }
    }

    public ZegoParticipant getLocalParticipant() {
        return localParticipant;
    }

    public ZegoParticipant getParticipant(String userID) {
        // The local participant is checked first, then the rooms in join order; the first room
        // that holds the user wins.
        if (localParticipant != null && localParticipant.userID.equals(userID)) return localParticipant;
        for (Map<String, ZegoParticipant> room : rooms.values()) {
            if (room.containsKey(userID)) return room.get(userID);
        }
        return null;
    }

    /** The value goes out as a JSON object {key: value}, which the room's other users read back. */
    public void setRoomExtraInfo(String key, String value) {
        if (roomID != null) {
            // For example, key "k" and value "v" are sent as {"k":"v"} to the current room only.
            // Without a room, the call does nothing.
            engine.setRoomExtraInfo(roomID, key, new JSONObject(Collections.singletonMap(key, value)).toString(), null);
        }
    }

    /** Shows the preview there, and starts publishing into the last joined room. */
    public void setLocalVideoView(TextureView view) {
        // The preview starts on every call. Publishing starts once per room, and only after a join
        // has succeeded; if the call comes before that, it has to be made again to publish.
        engine.startPreview(new ZegoCanvas(view));
        if (publishRoomID == null && roomID != null) {
            publishRoomID = roomID;
            engine.startPublishingStream(localParticipant.streamID);
            // Others treat a new stream as camera and mic on, so a state that is already off is
            // sent at once.
            if (!localParticipant.camera || !localParticipant.mic) sendDeviceState(null);
        }
    }

    /** The view is kept for the user, so a stream that comes later plays into it. */
    public void setRemoteVideoView(String userID, TextureView view) {
        // Stored even when the user or the stream is not there yet.
        remoteViews.put(userID, view);
        ZegoParticipant participant = getParticipant(userID);
        // With no stream yet, play happens later in onRoomStreamUpdate, which picks up this view.
        if (participant != null && participant != localParticipant && participant.streamID != null) play(participant);
    }

    public void switchFrontCamera(boolean front) {
        engine.useFrontCamera(front);
    }

    public void enableCamera(boolean enable) {
        engine.enableCamera(enable);
        // The new state is sent, but sendDeviceState does nothing while nothing is published.
        localParticipant.camera = enable;
        sendDeviceState(null);
    }

    public void enableMic(boolean enable) {
        engine.muteMicrophone(!enable);
        localParticipant.mic = enable;
        sendDeviceState(null);
    }

    private void play(ZegoParticipant participant) {
        TextureView view = remoteViews.get(participant.userID);
        // With no registered view, the stream plays without a canvas. setRemoteVideoView calls
        // play again once a view arrives.
        engine.startPlayingStream(participant.streamID, view == null ? null : new ZegoCanvas(view));
    }

    /** Tells the users of the publishing room (or only toUsers) the local camera and mic state. */
    private void sendDeviceState(ArrayList<ZegoUser> toUsers) {
        if (publishRoomID == null) return;
        // For example, camera off and mic on gives {"camera":false,"mic":true}.
        String state = "{\"camera\":" + localParticipant.camera + ",\"mic\":" + localParticipant.mic + "}";
        engine.sendCustomCommand(publishRoomID, state, toUsers, null);
    }

    private final IZegoEventHandler eventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
            if (handler != null) handler.onRoomStateChanged(roomID, reason, errorCode, extendedData);
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            // Events for rooms that are not registered are dropped, and the handler is not called
            // for them.
            Map<String, ZegoParticipant> room = rooms.get(roomID);
            if (room == null) return;
            for (ZegoUser user : userList) {
                // DELETE removes the user. Any other type adds the user only if missing, so a
                // known participant keeps its stream and device state.
                if (updateType == ZegoUpdateType.DELETE) {
                    room.remove(user.userID);
                } else if (!room.containsKey(user.userID)) {
                    room.put(user.userID, new ZegoParticipant(user.userID, user.userName));
                }
            }
            // Newcomers take a new stream's camera and mic as on; tell them otherwise.
            boolean devicesOff = !localParticipant.camera || !localParticipant.mic;
            // The state goes only to the users in this update.
            if (updateType == ZegoUpdateType.ADD && roomID.equals(publishRoomID) && devicesOff) sendDeviceState(userList);
            if (handler != null) handler.onRoomUserUpdate(roomID, updateType, userList);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            Map<String, ZegoParticipant> room = rooms.get(roomID);
            if (room == null) return;
            for (ZegoStream stream : streamList) {
                // A stream can come before its user's update, in which case the participant is
                // created here.
                ZegoParticipant participant = room.get(stream.user.userID);
                if (updateType == ZegoUpdateType.ADD) {
                    if (participant == null) {
                        participant = new ZegoParticipant(stream.user.userID, stream.user.userName);
                        room.put(participant.userID, participant);
                    }
                    participant.streamID = stream.streamID;
                    // A new stream counts as camera and mic on until a device state from its
                    // sender says otherwise.
                    participant.camera = participant.mic = true;
                    play(participant);
                } else {
                    // A removed stream is stopped by its id even when its participant is unknown.
                    engine.stopPlayingStream(stream.streamID);
                    if (participant != null) participant.streamID = null;
                }
            }
            if (handler != null) handler.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
        }

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            if (handler != null) handler.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
        }

        @Override
        public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {
            if (handler != null) handler.onRoomTokenWillExpire(roomID, remainTimeInSecond);
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            if (handler != null) handler.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
        }

        /** A device state from sendDeviceState: each change becomes a device update. */
        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            Map<String, ZegoParticipant> room = rooms.get(roomID);
            ZegoParticipant participant = room == null ? null : room.get(fromUser.userID);
            // Commands from rooms or users that are not tracked are ignored.
            if (participant == null) return;
            try {
                JSONObject state = new JSONObject(command);
                // getBoolean throws if either key is missing, so commands that are not device
                // states fall into the empty catch.
                boolean camera = state.getBoolean("camera"), mic = state.getBoolean("mic");
                // Only a change fires a callback, so a repeated state produces none.
                if (camera != participant.camera) {
                    participant.camera = camera;
                    if (handler != null) handler.onRoomUserDeviceUpdate(camera ? ZegoDeviceUpdateType.cameraOpen : ZegoDeviceUpdateType.cameraClose, participant.userID, roomID);
                }
                if (mic != participant.mic) {
                    participant.mic = mic;
                    if (handler != null) handler.onRoomUserDeviceUpdate(mic ? ZegoDeviceUpdateType.micUnmute : ZegoDeviceUpdateType.micMute, participant.userID, roomID);
                }
            } catch (JSONException e) {
                // not a device state
            }
        }
    };
}
