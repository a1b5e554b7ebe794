/*
 * Runs the server requests behind a live session and the calls made from it: loading live details,
 * recording call start, missed and attended calls, and starting, restarting, updating and ending a
 * live. Each action method starts an AsyncTask whose background step only builds the API client
 * and enqueues a Retrofit call, then returns null. The reply arrives later in a callback that
 * posts it to one LiveData field, which screens read through the matching getter. A missing
 * response body is mostly posted as null, while a network failure posts nothing and is only
 * logged, so observers get no error value. startLive reads the shared Constants.isLiveNotification
 * flag and clears it.
 */
package com.evtaza.connectworld.zego.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.model.CallsModel;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.StartLiveModel;
import com.evtaza.connectworld.model.UserDetailsModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZegoLiveViewModel extends AndroidViewModel {
    /**
     * The log tag is the simple name of ZegoVideoViewModel, so entries from this class appear
     * under that tag rather than under this class's name.
     */
    private static final String TAG = ZegoVideoViewModel.class.getSimpleName();
    /**
     * Each field below holds the latest reply of one request. postValue lets the callbacks set it
     * from any thread, and LiveData keeps only the newest value, so two quick replies may reach an
     * observer as one.
     */
    private final MutableLiveData<JSONObject> mutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<CallsModel> mutableInsertCall = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableMissedCall = new MutableLiveData<>();
    private final MutableLiveData<ChatConversationMakin> mutableConversation = new MutableLiveData<>();
    private final MutableLiveData<UserDetailsModel> mutableUserDetailsModel = new MutableLiveData<>();
    private final MutableLiveData<StartLiveModel> mutableStartLiveModel = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableReStartLiveModel = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableFixLiveModel = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableEndLiveModel = new MutableLiveData<>();
    private final MutableLiveData<JSONObject> mutableAttenData = new MutableLiveData<>();

    public ZegoLiveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests one page of live details, given the page number and the id of the live user
     * currently shown, and posts the parsed reply to mutableLiveData.
     */
    public void getLive(int page_no, String current_Live_User_id) {
        // execute() runs on AsyncTask's shared serial executor, so this task waits behind any
        // other AsyncTask started with execute(). It finishes as soon as the call is enqueued, not
        // when the reply comes.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).getLiveDetail(page_no, current_Live_User_id).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // Retrofit gives a null body for an unsuccessful HTTP status, and that
                        // case is posted as null, so observers must handle a null value.
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // Both branches post the same object, so a reply with status false
                                // still reaches observers, which must read status themselves. A
                                // reply without a status key throws JSONException and nothing is
                                // posted.
                                if (jsonObject.getBoolean("status"))
                                    mutableLiveData.postValue(jsonObject);
                                else {
                                    mutableLiveData.postValue(jsonObject);
                                }
                            } catch (JSONException e) {
                                Log.e("Error", "" + e.getMessage());
                                e.printStackTrace();
                            }
                        } else
                            mutableLiveData.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A network or conversion failure posts nothing, so mutableLiveData keeps
                        // its previous value.
                        Log.e(TAG, "getLive Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Records the start of a call on the server and posts the returned CallsModel, or null when
     * the body is missing. Unlike callStart in ZegoVideoViewModel, the model is posted whatever
     * its status.
     */
    public void insertCall(String fromUserID, String toUserID, String fromUserType, String toUserType, String callType, String deviceToken, String fromUserName, String toUserName, String toUserImage, String fromuserImage, String callService, String channel, String callTime) {
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run at once instead of
        // queuing behind tasks started with execute(), such as getLive's.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                // Integer.parseInt turns "2" into 2, but it throws NumberFormatException for a
                // null or non-numeric user type before the request is built, so nothing is posted.
                RetrofitClient.getLoginApiClient().create(API.class).callStart(fromUserID, toUserID, Integer.parseInt(fromUserType), Integer.parseInt(toUserType), callType, deviceToken, fromUserName, toUserName, toUserImage, fromuserImage, callService, channel, callTime).enqueue(new Callback<CallsModel>() {
                    @Override
                    public void onResponse(Call<CallsModel> call, Response<CallsModel> response) {
                        if (response.body() != null) {
                            mutableInsertCall.postValue(response.body());
                        } else
                            mutableInsertCall.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<CallsModel> call, Throwable t) {
                        Log.e(TAG, "insertCall Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Tells the server that call log callLogId was missed by the caller and posts the parsed
     * reply, with status true or false, to mutableMissedCall. A parse error posts nothing.
     */
    public void updateMissedCall(String callLogId, String fromUserID, String from_user_type) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).missedCall(callLogId, fromUserID, from_user_type).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                mutableMissedCall.postValue(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            mutableMissedCall.postValue(null);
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
     * Starts a live for the user with the given profile fields, also sending the shared
     * Constants.isLiveNotification value, and posts the StartLiveModel reply.
     */
    public void startLive(String imei_num, String userName, String device_token, String gender, String language, String user_id, String user_type, String bio, String category, String location, String age, String image, String callRate, String level, String random_Number, String followers, String following, String energy) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).startLive(imei_num, userName, device_token, gender, language, user_id, user_type, bio, category, location, age, image, callRate, level, random_Number, Constants.isLiveNotification, followers, following, energy).enqueue(new Callback<StartLiveModel>() {
                    @Override
                    public void onResponse(Call<StartLiveModel> call, Response<StartLiveModel> response) {
                        if (response.body() != null) {
                            StartLiveModel startLiveModel = response.body();
                            // The flag is cleared only after a reply with a body. If it was 1, the
                            // next startLive sends 0. After a null body or a network failure it
                            // keeps its value and is sent again on the next attempt.
                            Constants.isLiveNotification = 0;
                            mutableStartLiveModel.postValue(startLiveModel);
                        } else
                            mutableStartLiveModel.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<StartLiveModel> call, Throwable t) {
                        Log.e(TAG, "StartLive Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Asks the server to restart live live_id. user_id must parse as an integer, or
     * NumberFormatException is thrown before the call. Any exception while parsing the reply goes
     * to Crashlytics and nothing is posted.
     */
    public void restartLive(String user_id, String user_type, String live_id) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).restartLive(Integer.parseInt(user_id), user_type, live_id).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                mutableReStartLiveModel.postValue(jsonObject);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else
                            mutableReStartLiveModel.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "ReStartLive Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Sends the user's profile fields together with live_id and posts the parsed reply to
     * mutableFixLiveModel.
     */
    public void fixLive(String imei_num, String userName, String device_token, String gender, String language, String user_id, String user_type, String bio, String category, String location, String age, String image, String callRate, String level, String random_Number, int live_id) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).fixLive(imei_num, userName, device_token, gender, language, user_id, user_type, bio, category, location, age, image, callRate, level, random_Number, live_id).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            // jsonObject stays null if parsing fails, so a malformed body is
                            // posted as null, the same as a missing body.
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mutableFixLiveModel.postValue(jsonObject);
                        } else
                            mutableFixLiveModel.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "FixLive Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();

    }

    /**
     * Reports the end of live liveID with its duration text and the count durationCount, which is
     * sent as its decimal string, so 125 becomes "125". Runs on the thread pool executor so it
     * does not wait behind queued serial tasks.
     */
    public void endLive(Context context, String userID, String userType, String duration, int durationCount, int liveID) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).endLive(userID, userType, duration, String.valueOf(durationCount), liveID).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                mutableEndLiveModel.postValue(jsonObject);
                            } catch (Exception e) {
                                // Any exception while parsing is recorded in Crashlytics and
                                // nothing is posted, so observers keep the previous value.
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else
                            mutableEndLiveModel.postValue(null);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "endLive Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The getters hand out the MutableLiveData fields themselves rather than read-only LiveData,
     * so a caller can observe them and also set a value.
     */
    public MutableLiveData<JSONObject> getMutableLiveData() {
        return mutableLiveData;
    }

    public MutableLiveData<CallsModel> getMutableInsertCall() {
        return mutableInsertCall;
    }

    public MutableLiveData<JSONObject> getMutableMissedCall() {
        return mutableMissedCall;
    }

    public MutableLiveData<ChatConversationMakin> getMutableConversation() {
        return mutableConversation;
    }

    public MutableLiveData<UserDetailsModel> getMutableUserDetailsModel() {
        return mutableUserDetailsModel;
    }

    public MutableLiveData<StartLiveModel> getMutableStartLiveModel() {
        return mutableStartLiveModel;
    }

    public MutableLiveData<JSONObject> getMutableReStartLiveModel() {
        return mutableReStartLiveModel;
    }

    public MutableLiveData<JSONObject> getMutableFixLiveModel() {
        return mutableFixLiveModel;
    }

    public MutableLiveData<JSONObject> getMutableEndLiveModel() {
        return mutableEndLiveModel;
    }

    /**
     * Tells the server that call callLogId was attended by the receiving user. Only a reply with
     * status true is posted to mutableAttenData. Status false shows the server's message in a
     * short Toast built with the given context, and a missing body or parse error posts nothing.
     */
    public void callAtten(Context context, String callLogId, String toUserID, String toUserType) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                RetrofitClient.getLoginApiClient().create(API.class).callAttend(callLogId, toUserID, toUserType).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.getBoolean("status")) {
                                    mutableAttenData.postValue(jsonObject);

                                } else {
                                    // A missing message key throws JSONException, which is caught
                                    // below, so in that case no Toast appears and nothing is
                                    // posted.
                                    Toast.makeText(context, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.e(TAG, "callAtten Error Message : " + t.getMessage());
                    }
                });

                return null;
            }
        }.execute();
    }

    public MutableLiveData<JSONObject> getMutableAttenData() {
        return mutableAttenData;
    }
}
