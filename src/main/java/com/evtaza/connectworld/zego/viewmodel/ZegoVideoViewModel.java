/*
 * Runs the server requests of a one-to-one call: reading a user's profile details, recording the
 * call start, marking the call missed or connected, recording its end, and checking a user's
 * approval. Each method starts an AsyncTask whose background step only enqueues a Retrofit call
 * and returns null. The callback then posts the reply into one of four LiveData fields, which are
 * read through the getters. updateMissedCall and connectedCall post nothing and only log the
 * server message, and a network failure in any method is only logged, leaving the field unchanged.
 */
package com.evtaza.connectworld.zego.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.evtaza.connectworld.model.CallEndModel;
import com.evtaza.connectworld.model.CallsModel;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZegoVideoViewModel extends AndroidViewModel {
    private static final String TAG = ZegoVideoViewModel.class.getSimpleName();
    /**
     * These fields hold the latest replies of getCallRate, callStart, callEnd and checkApproval,
     * in that order. The other two requests have no field.
     */
    private final MutableLiveData<NewUserProfileDetailModel> mutableCallRateModel = new MutableLiveData<>();
    private final MutableLiveData<CallsModel> mutableCallsModel = new MutableLiveData<>();
    private final MutableLiveData<CallEndModel> mutableCallEndData = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableCheckApproval = new MutableLiveData<>();

    public ZegoVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the profile details of toUserId for the given user type and posts the model, or null
     * when the body is missing.
     */
    public void getCallRate(String toUserId, String userType) {
        // execute() uses AsyncTask's serial executor, so this task queues behind other tasks
        // started the same way, but only until its call is enqueued.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).getProfileDetails(toUserId, userType).enqueue(new Callback<NewUserProfileDetailModel>() {
                    @Override
                    public void onResponse(Call<NewUserProfileDetailModel> call, Response<NewUserProfileDetailModel> response) {
                        if (response.body() != null) {
                            mutableCallRateModel.postValue(response.body());
                        } else
                            mutableCallRateModel.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<NewUserProfileDetailModel> call, Throwable t) {
                        // A network failure only logs, so mutableCallRateModel keeps its previous
                        // value, which may belong to an earlier user.
                        Log.e(TAG, "getCallRate Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Records a call start on the server. Both user types must be integer strings such as "1", or
     * Integer.parseInt throws before the request is sent.
     */
    public void callStart(String fromUserID, String toUserID, String fromUserType, String toUserType, String callType, String deviceToken, String fromUserName, String toUserName, String toUserImage, String fromUserImage, String callService, String channel, String callTime) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).callStart(fromUserID, toUserID, Integer.parseInt(fromUserType), Integer.parseInt(toUserType), callType, deviceToken, fromUserName, toUserName, toUserImage, fromUserImage, callService, channel, callTime).enqueue(new Callback<CallsModel>() {
                    @Override
                    public void onResponse(Call<CallsModel> call, Response<CallsModel> response) {
                        if (response.body() != null) {
                            // A reply whose status is false posts nothing. Observers of
                            // mutableCallsModel see a value only for a started call, or null for a
                            // missing body, so they cannot tell a refusal from a reply still
                            // pending.
                            if (response.body().isStatus()) {

                                mutableCallsModel.postValue(response.body());
                            }
                        } else
                            mutableCallsModel.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<CallsModel> call, Throwable t) {
                        Log.e(TAG, "callStart Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Marks call log callLogId as missed. On status true it only logs the server message, so no
     * observer learns the outcome.
     */
    public void updateMissedCall(String callLogId, String from_user_id, String from_user_type) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).missedCall(callLogId, from_user_id, from_user_type).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getBoolean("status")) {
                                    Log.e("Message ", "" + jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                // A parse error, or a missing status or message key, is recorded
                                // in Crashlytics.
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "updateMissedCall Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Marks call log callLogID as connected for the receiving user. Like updateMissedCall, it
     * posts nothing and only logs the server message.
     */
    public void connectedCall(String callLogID, String toUserID, String toUserType) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).callConnected(callLogID, toUserID, toUserType).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getBoolean("status")) {
                                    Log.e("Message ", "" + jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "updateMissedCall Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Sends the final figures of call callLogId and posts the CallEndModel reply. The figures are
     * the duration text, the count callDurationCount, the coins spent, both user types, the call
     * time, the user who ended the call, the service and the rate.
     */
    public void callEnd(String callLogId, String duration, int callDurationCount, String coinSpent, String fromUserType, String toUserType, String callTime, String callEndUser, String callService, String call_rate) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).callEnd(callLogId, duration, callDurationCount, coinSpent, fromUserType, toUserType, callTime, callEndUser, callService, call_rate).enqueue(new Callback<CallEndModel>() {
                    @Override
                    public void onResponse(Call<CallEndModel> call, Response<CallEndModel> response) {
                        if (response.body() != null) {
                            try {
                                // postValue is wrapped so that any exception it throws is recorded
                                // in Crashlytics rather than escaping the callback.
                                mutableCallEndData.postValue(response.body());
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else
                            mutableCallEndData.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<CallEndModel> call, Throwable t) {
                        Log.e(TAG, "callEnd Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Asks the server for the approval state of userId and posts the parsed reply, with status
     * true or false, to mutableCheckApproval. A parse error posts nothing and goes to Crashlytics,
     * while a missing body posts null.
     */
    public void checkApproval(String userId) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).checkApproval(userId).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                mutableCheckApproval.postValue(jsonObject);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else
                            mutableCheckApproval.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "callEnd Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * The getters return the mutable fields themselves, so callers observe them directly and could
     * also set them.
     */
    public MutableLiveData<NewUserProfileDetailModel> getMutableCallRateModel() {
        return mutableCallRateModel;
    }

    public MutableLiveData<CallsModel> getMutableCallsModel() {
        return mutableCallsModel;
    }

    public MutableLiveData<CallEndModel> getMutableCallEndData() {
        return mutableCallEndData;
    }

    public MutableLiveData<JSONObject> getMutableCheckApproval() {
        return mutableCheckApproval;
    }
}
