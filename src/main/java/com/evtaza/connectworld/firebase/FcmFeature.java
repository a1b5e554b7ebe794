package com.evtaza.connectworld.firebase;

import android.content.Context;
import android.util.Log;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a chat push from this device to the peer's: the payload {"to": device token, "data": {...}}
 * is posted in the FCM legacy HTTP format to the send endpoint, the setting fcm_send_url
 * (res/values/config.xml, overridden by the system property "fcm.send.url").
 */
public class FcmFeature {
    private static final String TAG = FcmFeature.class.getSimpleName();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private final PrefsHelper prefsHelper;

    /**
     * The auth and the database reference are the callers' session context; the push itself needs
     * only the prefs (the optional server key "fcm_key").
     */
    public FcmFeature(FirebaseAuth auth, DatabaseReference reference, PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    /**
     * A null payload (a message type without a push) sends nothing. The request runs off the
     * calling thread; a failure is only logged.
     */
    public void sendNotification(JSONObject payload, Context context) {
        if (payload == null || context == null) {
            return;
        }
        String url = RetrofitClient.setting(context.getApplicationContext(), "fcm.send.url", R.string.fcm_send_url);
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(payload.toString(), JSON));
        String serverKey = prefsHelper.getPref(PrefsHelper.FCM_KEY, "");
        if (!serverKey.isEmpty()) {
            request.header("Authorization", "key=" + serverKey);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "push not sent: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "push refused: " + response.code());
                }
                response.close();
            }
        });
    }
}
