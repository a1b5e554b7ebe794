/*
 * Builds push-message JSON bodies for call signalling and topic notifications, reading the
 * sender's details from PrefsHelper preferences. Every method assembles three objects in the same
 * order: a data map, an android object holding only a ttl, and a top-level object with the target
 * under "to" plus the other two. Each stage has its own try block, so a JSONException in one stage
 * is logged and the later stages are still built from whatever the earlier ones hold. The result
 * is only returned; nothing here sends it.
 */
package com.evtaza.connectworld;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.evtaza.connectworld.model.AllUserModeV1;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCreator {
    /**
     * Preferences are read each time a method runs, so a message carries the values stored at
     * build time, not at construction.
     */
    private final PrefsHelper prefsHelper;

    public JsonCreator(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    /**
     * Builds the "video" call offer from the sender's id, name, picture and device token plus the
     * push ids, channel, peer key, date and call log id passed in. The collapseKey "video_call" is
     * also set on the accept and first cancel messages.
     */
    public JSONObject makeJsonForVideoCall(String peerFcmToken, String callPushId, String messagePushId, String channelId, String peerFirebaseToken, String callDate, String callLogId) {
        JSONObject dataObj = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a preference that reads as
            // null leaves its field out instead of writing null.
            dataObj.put("id", this.prefsHelper.getPref("user_id"));
            dataObj.put("name", this.prefsHelper.getPref("name"));
            dataObj.put("call", "video");
            dataObj.put("peer_image", this.prefsHelper.getPref("profile_picture"));
            dataObj.put("device_token", this.prefsHelper.getPref("device_token"));
            dataObj.put("call_push_id", callPushId);
            dataObj.put("message_push_id", messagePushId);
            dataObj.put("firebase_user_key", peerFirebaseToken);
            dataObj.put("collapseKey", "video_call");
            dataObj.put("key-calling-channel", channelId);
            dataObj.put("current_time", callDate);
            dataObj.put("call_log_id", callLogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            // Offers and topic notifications carry a 15s ttl, while accept and cancel messages use
            // 0s.
            androidObj.put("ttl", "15s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", peerFcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Has the same fields as makeJsonForVideoCall, except the call type "video_v1". A failure in
     * the final stage is also sent to Crashlytics instead of being printed.
     */
    public JSONObject makeJsonForVideoCall_V1(String peerFcmToken, String callPushId, String messagePushId, String channelId, String peerFirebaseToken, String callDate, String callLogId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("id", this.prefsHelper.getPref("user_id"));
            dataObj.put("name", this.prefsHelper.getPref("name"));
            dataObj.put("call", "video_v1");
            dataObj.put("peer_image", this.prefsHelper.getPref("profile_picture"));
            dataObj.put("device_token", this.prefsHelper.getPref("device_token"));
            dataObj.put("call_push_id", callPushId);
            dataObj.put("message_push_id", messagePushId);
            dataObj.put("firebase_user_key", peerFirebaseToken);
            dataObj.put("collapseKey", "video_call");
            dataObj.put("key-calling-channel", channelId);
            dataObj.put("current_time", callDate);
            dataObj.put("call_log_id", callLogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            androidObj.put("ttl", "15s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", peerFcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            FirebaseCrashlytics.getInstance().recordException(e3);
        }
        return mainObj;
    }

    /**
     * Builds a reduced offer with only the sender details, the call log id and a send time. It has
     * no push ids, channel or peer key, so call_log_id is its only call identifier.
     */
    public JSONObject makeJsonForVideoCall_V3(String peerFcmToken, String callLogId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("id", this.prefsHelper.getPref("user_id"));
            dataObj.put("name", this.prefsHelper.getPref("name"));
            dataObj.put("call", "video_v3");
            dataObj.put("call_log_id", callLogId);
            // The time comes from the device clock when the message is built, as decimal
            // milliseconds held in a string.
            dataObj.put("current_time", String.valueOf(System.currentTimeMillis()));
            dataObj.put("peer_image", this.prefsHelper.getPref("profile_picture"));
            dataObj.put("device_token", this.prefsHelper.getPref("device_token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            androidObj.put("ttl", "15s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", peerFcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            FirebaseCrashlytics.getInstance().recordException(e3);
        }
        return mainObj;
    }

    /**
     * Builds the accept reply. It echoes the call identifiers back with the sender's name, picture
     * and device token, but has no user id and no time.
     */
    public JSONObject makeJsonForAcceptNotification(String peerFcmToken, String callPushId, String messagePushId, String channelId, String peerFirebaseToken, String callLogId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("name", this.prefsHelper.getPref("name"));
            dataObj.put("call", "accept");
            dataObj.put("peer_image", this.prefsHelper.getPref("profile_picture"));
            dataObj.put("device_token", this.prefsHelper.getPref("device_token"));
            dataObj.put("call_push_id", callPushId);
            dataObj.put("message_push_id", messagePushId);
            dataObj.put("firebase_user_key", peerFirebaseToken);
            dataObj.put("key-calling-channel", channelId);
            dataObj.put("call_log_id", callLogId);
            dataObj.put("collapseKey", "video_call");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            // Replies use a ttl of 0s, against 15s for offers and notifications.
            androidObj.put("ttl", "0s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", peerFcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Builds the cancel message with no sender details. The peer key, message push id and call log
     * id identify the call, and the message is stamped with the current time.
     */
    public JSONObject makeJsonForCancelNotification(String peerFcmToken, String peerFirebaseToken, String messagePushId, String callLogId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("call", "cancel");
            dataObj.put("firebase_user_key", peerFirebaseToken);
            dataObj.put("message_push_id", messagePushId);
            dataObj.put("call_log_id", callLogId);
            dataObj.put("collapseKey", "video_call");
            dataObj.put("current_time", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            androidObj.put("ttl", "0s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", peerFcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Counterpart of makeJsonForVideoCall_V3 that carries only call_log_id and the time. It is the
     * only call message without a collapseKey.
     */
    public JSONObject makeJsonForCancelNotification_v3(String peerFcmToken, String callLogId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("call", "cancel_v3");
            dataObj.put("call_log_id", callLogId);
            dataObj.put("current_time", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            androidObj.put("ttl", "0s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("to", peerFcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Builds a topic notification. The user bean is serialised whole with Gson into the "model"
     * string, and the message is addressed to a topic instead of one device token.
     */
    public JSONObject makeJsonForNotification(String fcmToken, String notificationType, String status, AllUserModeV1.UsersBean liveStreaming, String postMediaUrl) {
        // Gson turns a null bean into the string "null", so the model field is still written.
        String model = new Gson().toJson(liveStreaming);
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("type", notificationType);
            dataObj.put("body", status);
            // Only an exact empty string skips the media url. A null url passes this test and put
            // then drops the key, so both cases omit the field.
            if (!"".equals(postMediaUrl)) {
                dataObj.put("to_post_media_url", postMediaUrl);
            }
            // Stored as a number here, whereas the call messages store current_time as a string.
            dataObj.put("current_time", System.currentTimeMillis());
            dataObj.put("model", model);
            dataObj.put("ISNOTIFY", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject androidObj = new JSONObject();
        try {
            androidObj.put("ttl", "15s");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        JSONObject mainObj = new JSONObject();
        try {
            // fcmToken is used as a topic name: "news" becomes "/topics/news".
            mainObj.put("to", "/topics/" + fcmToken);
            mainObj.put("data", dataObj);
            mainObj.put("android", androidObj);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return mainObj;
    }
}
