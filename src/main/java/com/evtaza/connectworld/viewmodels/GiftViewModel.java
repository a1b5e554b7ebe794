/*
 * Fetches three gift lists from a remote API through Retrofit and publishes each through its own
 * LiveData. Each fetch method starts an AsyncTask whose background step only builds and enqueues a
 * Retrofit call, so the result arrives later in a callback. That callback copies the list into a
 * plain field and then sets the matching LiveData. A response whose status flag is false publishes
 * null, while a missing body or a network failure publishes nothing.
 */
package com.evtaza.connectworld.viewmodels;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evtaza.connectworld.model.EndUserGiftModel;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.model.HostUserGiftModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftViewModel extends AndroidViewModel {

    private static final String TAG = "GiftViewModel";
    /**
     * Holds the list from the last successful loadData response; it starts empty but becomes null
     * after a response with a false status.
     */
    private List<GiftCount.Gift> giftData = new ArrayList<>();
    /**
     * Has no value until the first response with a body arrives, so observers see nothing before
     * then.
     */
    private final MutableLiveData<List<GiftCount.Gift>> mutableGiftData = new MutableLiveData<>();

    private List<EndUserGiftModel.GiftModel> endUserGiftModel = new ArrayList<>();
    private final MutableLiveData<List<EndUserGiftModel.GiftModel>> mutableEndUserGiftData = new MutableLiveData<>();


    private List<HostUserGiftModel.GiftModel> hostUserGiftModel = new ArrayList<>();
    private final MutableLiveData<List<HostUserGiftModel.GiftModel>> mutableHostUserGiftData = new MutableLiveData<>();


    public GiftViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the gift count details for userID and reports them only through mutableGiftData;
     * the method itself returns before any result exists.
     */
    public void loadData(String userID) {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> loadTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {

                // A fresh API proxy is created on every call from the shared client.
                API api = RetrofitClient.getLoginApiClient().create(API.class);
                Call<GiftCount> response = api.getGiftCount(userID);
                // enqueue returns at once, so doInBackground finishes with null long before the
                // response; all result handling happens in these callbacks. setValue is only valid
                // on the main thread, so this relies on the callbacks being delivered there.
                response.enqueue(new Callback<GiftCount>() {
                    @Override
                    public void onResponse(@NonNull Call<GiftCount> call, @NonNull Response<GiftCount> response) {
                        GiftCount body = response.body();

                        // Retrofit gives a null body for an unsuccessful HTTP response, so in that
                        // case the LiveData keeps its previous value.
                        if (body != null) {
                            if (body.isStatus()) {
                                giftData = body.getGift_details();
                                mutableGiftData.setValue(giftData);

                            } else {
                                // A false status publishes null rather than an empty list, so
                                // observers must check for null.
                                giftData = null;
                                mutableGiftData.setValue(giftData);

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GiftCount> call, @NonNull Throwable t) {
                        // Failures are only logged; observers get no signal and keep the earlier
                        // value.
                        Log.e(TAG, "loadData Error Message : " + t.getMessage());

                    }
                });
                return null;
            }
        };
        // No arguments are passed; the task reads userID captured from the enclosing method.
        loadTask.execute();
    }

    /**
     * Uses the same enqueue and publish flow as loadData, here for gifts tied to both userID and
     * channel, delivered through mutableEndUserGiftData.
     */
    public void getReceivedGift(String userID, String channel) {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> loadTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {

                API api = RetrofitClient.getLoginApiClient().create(API.class);
                Call<EndUserGiftModel> response = api.getFromUserGift(userID, channel);
                response.enqueue(new Callback<EndUserGiftModel>() {
                    @Override
                    public void onResponse(@NonNull Call<EndUserGiftModel> call, @NonNull Response<EndUserGiftModel> response) {
                        EndUserGiftModel body = response.body();

                        if (body != null) {
                            if (body.isStatus()) {
                                endUserGiftModel = body.getGift_details();
                                mutableEndUserGiftData.setValue(endUserGiftModel);

                            } else {
                                endUserGiftModel = null;
                                mutableEndUserGiftData.setValue(endUserGiftModel);

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EndUserGiftModel> call, @NonNull Throwable t) {
                        Log.e(TAG, "getReceivedGift Error Message : " + t.getMessage());

                    }
                });
                return null;
            }
        };
        loadTask.execute();
    }

    /**
     * Same flow again, keyed only by channel, publishing to mutableHostUserGiftData with the same
     * null and failure handling.
     */
    public void getHostReceivedGift( String channel) {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> loadTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {

                API api = RetrofitClient.getLoginApiClient().create(API.class);
                Call<HostUserGiftModel> response = api.getGiftReceivedDetails(channel);
                response.enqueue(new Callback<HostUserGiftModel>() {
                    @Override
                    public void onResponse(@NonNull Call<HostUserGiftModel> call, @NonNull Response<HostUserGiftModel> response) {
                        HostUserGiftModel body = response.body();

                        if (body != null) {
                            if (body.isStatus()) {
                                hostUserGiftModel = body.getGift_details();
                                mutableHostUserGiftData.setValue(hostUserGiftModel);

                            } else {
                                hostUserGiftModel = null;
                                mutableHostUserGiftData.setValue(hostUserGiftModel);

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<HostUserGiftModel> call, @NonNull Throwable t) {
                        Log.e(TAG, "getHostReceivedGift Error Message : " + t.getMessage());

                    }
                });
                return null;
            }
        };
        loadTask.execute();
    }


    /**
     * Returns the mutable object itself, so any caller holding it can also set values that other
     * observers will receive.
     */
    public MutableLiveData<List<GiftCount.Gift>> getMutableGiftData() {
        return mutableGiftData;
    }

    public MutableLiveData<List<EndUserGiftModel.GiftModel>> getMutableEndUserGiftData() {
        return mutableEndUserGiftData;
    }

    public MutableLiveData<List<HostUserGiftModel.GiftModel>> getMutableHostUserGiftData() {
        return mutableHostUserGiftData;
    }
}
