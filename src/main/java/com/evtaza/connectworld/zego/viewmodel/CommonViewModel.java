/*
 * Each public request method creates the API from RetrofitClient's login client, enqueues one
 * call, and delivers the result to one MutableLiveData that a matching getter exposes. postTo and
 * postJsonTo are the shared callbacks; eventTrackApi and getUpdateCard use their own.
 * eventTrackApi posts nothing and only clears stored events, and getUpdateCard posts only on a
 * positive response code. Values go out through postValue, so they reach observers on the main
 * thread, and if several arrive before the main thread runs, observers may see only the last one.
 */
package com.evtaza.connectworld.zego.viewmodel;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.model.AgentBindDetailModel;
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel;
import com.evtaza.connectworld.model.RedeemVerifyModel;
import com.evtaza.connectworld.model.SupportModel;
import com.evtaza.connectworld.model.UserData;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The API calls the dialogs and screens share. Each posts the response body to its LiveData, or
 * null when the request failed or had no body.
 */
public class CommonViewModel extends ViewModel {
    /**
     * Tag for the failure logs of every callback here.
     */
    private static final String TAG = CommonViewModel.class.getSimpleName();
    /**
     * Each LiveData keeps its last value, so an observer that subscribes later gets the previous
     * result at once.
     */
    private final MutableLiveData<SupportModel> mutableSupprotModel = new MutableLiveData<>();
    private final MutableLiveData<DiamondPurchaseSuccessModel> mutablePurchaseData = new MutableLiveData<>();
    private final MutableLiveData<JsonElement> mutableGoogleValidateData = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableRewardBonus = new MutableLiveData<>();
    private final MutableLiveData<UserData> mutableUserData = new MutableLiveData<>();
    private final MutableLiveData<RedeemVerifyModel> mutableVerifyToken = new MutableLiveData<>();
    private final MutableLiveData<AgentBindDetailModel> mutableVerifyAgent = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableAgentBindingData = new MutableLiveData<>();

    /**
     * A new API proxy is created for every request; the view model keeps none.
     */
    private static API api() {
        return RetrofitClient.getLoginApiClient().create(API.class);
    }

    /**
     * Generic, so one callback factory serves every typed LiveData. Retrofit's body() is null for
     * a non-2xx status, so an HTTP error also reaches the observers as null.
     */
    private static <T> Callback<T> postTo(MutableLiveData<T> target) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                target.postValue(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The failure is logged with the request URL, so it is clear which endpoint
                // failed.
                Log.e(TAG, call.request().url() + ": " + t.getMessage());
                target.postValue(null);
            }
        };
    }

    /**
     * For endpoints answering a plain JSON object that the observers read with org.json.
     */
    private static Callback<JsonElement> postJsonTo(MutableLiveData<JSONObject> target) {
        return new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The Gson JsonElement is turned into org.json through its JSON text. A body
                    // that is an array or a primitive makes JSONObject throw, and the catch below
                    // posts null.
                    target.postValue(response.body() == null ? null : new JSONObject(response.body().toString()));
                } catch (JSONException e) {
                    target.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e(TAG, call.request().url() + ": " + t.getMessage());
                target.postValue(null);
            }
        };
    }

    public void getSupport() {
        api().getSupportUser().enqueue(postTo(mutableSupprotModel));
    }

    public MutableLiveData<SupportModel> getMutableSupprotModel() {
        return mutableSupprotModel;
    }

    /**
     * The arguments in the callers' order, passed to diamond_purchase.php in the API's order.
     */
    public void diamondPurchase(String userId, String userType, String diamondPurchasePlanId, String paymentMethod, String planId, String planType, String amount,
                                String gateway, String tid, String version, String refer, String auth, String paymentId, String orderId) {
        api().diamondPurchaseSuccess(userId, userType, diamondPurchasePlanId, paymentMethod, planId, planType, amount, gateway,
                paymentId, version, refer, tid, orderId, auth).enqueue(postTo(mutablePurchaseData));
    }

    public MutableLiveData<DiamondPurchaseSuccessModel> getMutablePurchaseData() {
        return mutablePurchaseData;
    }

    public void validateGoogleInApp(String productId, String packageName, String purchaseToken) {
        // Posts the raw JsonElement, without the JSONObject conversion of postJsonTo.
        api().validateGoogleInappPurchase(productId, packageName, purchaseToken).enqueue(postTo(mutableGoogleValidateData));
    }

    public MutableLiveData<JsonElement> getMutableGoogleValidateData() {
        return mutableGoogleValidateData;
    }

    /**
     * Sends the session events gathered by Utils.eventTracking; once the server has them, the
     * local copy is dropped.
     */
    public void eventTrackApi(String userId, String trackValue, Context context) {
        // With no events, nothing is sent and nothing is cleared.
        if (trackValue == null || trackValue.isEmpty()) {
            return;
        }
        // Only the application context is held by the callback, so no Activity is kept alive while
        // waiting. With a null context the events are sent but never cleared.
        Context appContext = context == null ? null : context.getApplicationContext();
        api().eventTracking(userId, trackValue).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Clearing happens only on a 2xx reply and gets the same trackValue that was sent.
                // On a failure or an error status nothing is cleared here.
                if (response.isSuccessful() && appContext != null) {
                    Utils.clearUserEvents(appContext, trackValue);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e(TAG, "eventTrackApi: " + t.getMessage());
            }
        });
    }

    public void getRewardBonus(String userId, String userType, String bonusDiamond) {
        api().getRewardBonus(userId, userType, bonusDiamond).enqueue(postJsonTo(mutableRewardBonus));
    }

    public MutableLiveData<JSONObject> getMutableRewardBonus() {
        return mutableRewardBonus;
    }

    /**
     * Posts the new card state only when the server added a card.
     */
    public void getUpdateCard(String userId, String userType) {
        // Unlike postTo, a failure or a false response code posts nothing, so observers keep the
        // value they last had.
        api().updateCard(userId, userType).enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                if (response.body() != null && response.body().getResponseCode()) {
                    mutableUserData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                Log.e(TAG, "getUpdateCard: " + t.getMessage());
            }
        });
    }

    public MutableLiveData<UserData> getMutableUserData() {
        return mutableUserData;
    }

    /**
     * A redeem code, sent with the same Basic authorization as the purchase request.
     */
    public void verifyToken(String userId, String userType, String redeemCode) {
        // The Basic header value is the base64 of "username:password". NO_WRAP keeps a line break
        // out of the header.
        String auth = "Basic " + Base64.encodeToString((Constants.PURCHASE_USERNAME + ":" + Constants.PURCHASE_PASSWORD).getBytes(), Base64.NO_WRAP);
        api().verifyToken(userId, userType, redeemCode, auth).enqueue(postTo(mutableVerifyToken));
    }

    public MutableLiveData<RedeemVerifyModel> getMutableVerifyToken() {
        return mutableVerifyToken;
    }

    public void verifyAgentID(String userId, String agentId) {
        api().verifyAgentID(userId, agentId).enqueue(postTo(mutableVerifyAgent));
    }

    public MutableLiveData<AgentBindDetailModel> getMutableVerifyAgent() {
        return mutableVerifyAgent;
    }

    public void agentBinding(String userId, String agentId, String userType) {
        // The reply is read as a JSONObject through postJsonTo, like getRewardBonus.
        api().agentBinding(userId, agentId, userType).enqueue(postJsonTo(mutableAgentBindingData));
    }

    public MutableLiveData<JSONObject> getMutableAgentBindingData() {
        return mutableAgentBindingData;
    }
}
