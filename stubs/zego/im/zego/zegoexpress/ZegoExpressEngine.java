// Stands in for the Zego Express SDK (im.zego.zegoexpress, not served by any registry).
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The audio/video engine with its rooms server kept in memory for the process: rooms, their users,
 * streams and extra info live in a static registry shared by every engine handle, and each handle
 * is one user with its own event handler. No media and no network: capture and rendering calls
 * are accepted and do nothing. Events and callbacks are delivered on the main thread.
 * Unlike the SDK, createEngine makes a new handle on each call, and a handle may be in several
 * rooms at once; it publishes into the room it logged into last.
 */
public final class ZegoExpressEngine {
    // The stand-in's own nonzero error codes.
    private static final int ERROR_TOKEN = 1, ERROR_ROOM_FULL = 2, ERROR_NOT_IN_ROOM = 3;
    private static final int TOKEN_WARNING_SECONDS = 30;
    private static final Map<String, Room> ROOMS = new HashMap<>();

    private static final class Room {
        final int maxMemberCount;
        final Map<String, ZegoExpressEngine> members = new LinkedHashMap<>();
        final Map<String, ZegoStream> streams = new LinkedHashMap<>();
        final Map<String, ZegoRoomExtraInfo> extraInfo = new LinkedHashMap<>();

        Room(int maxMemberCount) {
            this.maxMemberCount = maxMemberCount;
        }
    }

    private interface Event {
        void fire(IZegoEventHandler handler);
    }

    private final long appID;
    private final IZegoEventHandler handler;
    private final Map<String, ZegoUser> logins = new LinkedHashMap<>();
    private final Set<String> playing = new HashSet<>();
    private String lastRoomID, publishRoomID, publishStreamID;

    private ZegoExpressEngine(long appID, IZegoEventHandler handler) {
        this.appID = appID;
        this.handler = handler;
    }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        return new ZegoExpressEngine(profile.appID, eventHandler);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        synchronized (ROOMS) {
            post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject()));
            Room room = ROOMS.get(roomID);
            long expire = tokenExpiry(config.token, user.userID);
            int error = expire * 1000 <= System.currentTimeMillis() ? ERROR_TOKEN
                    : room != null && room.maxMemberCount > 0 && room.members.size() >= room.maxMemberCount
                    && !room.members.containsKey(user.userID) ? ERROR_ROOM_FULL : 0;
            if (error != 0) {
                post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGIN_FAILED, error, new JSONObject()));
                main(() -> callback.onRoomLoginResult(error, new JSONObject()));
                return;
            }
            lastRoomID = roomID;
            post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
            main(() -> callback.onRoomLoginResult(0, new JSONObject()));
            if (logins.containsKey(roomID)) return;
            if (room == null) ROOMS.put(roomID, room = new Room(config.maxMemberCount));
            // The newcomer learns who and what is already there; the others learn of the newcomer.
            ArrayList<ZegoUser> users = new ArrayList<>();
            for (ZegoExpressEngine member : room.members.values()) users.add(member.logins.get(roomID));
            ArrayList<ZegoStream> streams = new ArrayList<>(room.streams.values());
            ArrayList<ZegoRoomExtraInfo> extraInfo = new ArrayList<>(room.extraInfo.values());
            // Existing users are announced to the newcomer, and the newcomer and later a leaver to
            // the others, whatever the config's isUserStatusNotify says. The SDK sends
            // onRoomUserUpdate only to users who logged in with that flag set to true.
            if (!users.isEmpty()) post(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            if (!streams.isEmpty()) post(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
            if (!extraInfo.isEmpty()) post(h -> h.onRoomExtraInfoUpdate(roomID, extraInfo));
            ArrayList<ZegoUser> self = new ArrayList<>(Collections.singletonList(user));
            toOthers(room, h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, self));
            room.members.put(user.userID, this);
            logins.put(roomID, user);
            long warnAt = expire * 1000 - TOKEN_WARNING_SECONDS * 1000L - System.currentTimeMillis();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (handler != null && logins.get(roomID) == user) handler.onRoomTokenWillExpire(roomID, TOKEN_WARNING_SECONDS);
            }, Math.max(0, warnAt));
        }
    }

    public void logoutRoom(String roomID) {
        synchronized (ROOMS) {
            ZegoUser user = logins.get(roomID);
            if (user == null) return;
            if (roomID.equals(publishRoomID)) stopPublishingStream();
            Room room = ROOMS.get(roomID);
            playing.removeAll(room.streams.keySet());
            logins.remove(roomID);
            room.members.remove(user.userID);
            ArrayList<ZegoUser> self = new ArrayList<>(Collections.singletonList(user));
            toOthers(room, h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, self));
            if (room.members.isEmpty()) ROOMS.remove(roomID);
            if (roomID.equals(lastRoomID)) lastRoomID = null;
            post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
        }
    }

    public void startPublishingStream(String streamID) {
        synchronized (ROOMS) {
            stopPublishingStream();
            if (lastRoomID == null) {
                post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_IN_ROOM, new JSONObject()));
                return;
            }
            Room room = ROOMS.get(lastRoomID);
            ZegoStream stream = new ZegoStream();
            stream.user = logins.get(lastRoomID);
            stream.streamID = streamID;
            room.streams.put(streamID, stream);
            publishRoomID = lastRoomID;
            publishStreamID = streamID;
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
            String roomID = publishRoomID;
            ArrayList<ZegoStream> added = new ArrayList<>(Collections.singletonList(stream));
            toOthers(room, h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, added, new JSONObject()));
        }
    }

    public void stopPublishingStream() {
        synchronized (ROOMS) {
            if (publishStreamID == null) return;
            String roomID = publishRoomID, streamID = publishStreamID;
            publishRoomID = publishStreamID = null;
            Room room = ROOMS.get(roomID);
            ArrayList<ZegoStream> deleted = new ArrayList<>(Collections.singletonList(room.streams.remove(streamID)));
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
            toOthers(room, h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, deleted, new JSONObject()));
        }
    }

    /** Calling it again for a stream being played only changes the view. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        synchronized (ROOMS) {
            boolean published = false;
            for (String roomID : logins.keySet()) published |= ROOMS.get(roomID).streams.containsKey(streamID);
            // Here a stream that is not published yet stays at PLAY_REQUESTING, and nothing moves
            // it to PLAYING when it appears later; it takes another startPlayingStream call. The
            // SDK keeps trying and starts playing once the stream exists.
            if (!published) {
                post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
            } else if (playing.add(streamID)) {
                post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
            }
        }
    }

    public void stopPlayingStream(String streamID) {
        synchronized (ROOMS) {
            if (playing.remove(streamID)) post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback) {
        synchronized (ROOMS) {
            Room room = logins.containsKey(roomID) ? ROOMS.get(roomID) : null;
            if (room != null) {
                ZegoRoomExtraInfo info = new ZegoRoomExtraInfo();
                info.key = key;
                info.value = value;
                room.extraInfo.put(key, info);
                ArrayList<ZegoRoomExtraInfo> all = new ArrayList<>(room.extraInfo.values());
                toOthers(room, h -> h.onRoomExtraInfoUpdate(roomID, all));
            }
            int error = room == null ? ERROR_NOT_IN_ROOM : 0;
            if (callback != null) main(() -> callback.onRoomSetRoomExtraInfoResult(error));
        }
    }

    /** An empty or null toUserList sends to every other user in the room. */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        synchronized (ROOMS) {
            ZegoUser from = logins.get(roomID);
            if (from != null) {
                Set<String> to = new HashSet<>();
                if (toUserList != null) for (ZegoUser user : toUserList) to.add(user.userID);
                for (Map.Entry<String, ZegoExpressEngine> member : ROOMS.get(roomID).members.entrySet()) {
                    if (member.getValue() != this && (to.isEmpty() || to.contains(member.getKey()))) {
                        member.getValue().post(h -> h.onIMRecvCustomCommand(roomID, from, command));
                    }
                }
            }
            int error = from == null ? ERROR_NOT_IN_ROOM : 0;
            if (callback != null) main(() -> callback.onIMSendCustomCommandResult(error));
        }
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    public void muteMicrophone(boolean mute) {
    }

    /**
     * The expiry (epoch seconds) of a room token: "04" + base64 of [payload length (2 bytes)]
     * [JSON payload: app_id, user_id, nonce, ctime, expire][HMAC-SHA256 of the payload, 32 bytes].
     * The signature can only be checked by a server that holds the app secret; the stand-in checks
     * the layout, the app id, the user id and the expiry. 0 when the token doesn't fit.
     */
    private long tokenExpiry(String token, String userID) {
        if (token == null || !token.startsWith("04")) return 0;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(Base64.decode(token.substring(2), Base64.NO_WRAP));
            byte[] json = new byte[buffer.getShort()];
            buffer.get(json);
            JSONObject payload = new JSONObject(new String(json, StandardCharsets.UTF_8));
            boolean fits = buffer.remaining() == 32 && payload.getLong("app_id") == appID
                    && userID.equals(payload.getString("user_id"));
            return fits ? payload.getLong("expire") : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private void toOthers(Room room, Event event) {
        for (ZegoExpressEngine member : room.members.values()) if (member != this) member.post(event);
    }

    private void post(Event event) {
        main(() -> {
            if (handler != null) event.fire(handler);
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
