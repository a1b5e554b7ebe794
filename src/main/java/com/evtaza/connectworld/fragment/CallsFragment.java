/*
 * Shows the signed-in user's call history as a paged vertical list. The first page is requested
 * from onCreateView, a swipe-to-refresh restarts from page zero, and scrolling to the end asks for
 * the next page. Each AsyncTask only enqueues a Retrofit call, and the callback appends parsed
 * rows to the list the adapter shares. Three fields control paging: requestGeneration drops
 * responses that belong to a request made before the last refresh, and isLoading and isLastPage
 * stop the scroll listener from asking for pages while one is pending or after the server reports
 * none are left.
 */
package com.evtaza.connectworld.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.CallsAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.model.ModelCalls;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallsFragment extends BaseFragment {

    private RecyclerView calls_recyclerView;
    private LottieAnimationView calls_loadingView;
    private LinearLayout calls_noDataTxt;
    private LinearLayoutManager layoutManager;
    private CallsAdapter adapter;
    private List<ModelCalls> list;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Zero-based page index. It is sent to the server and advanced by one for each
     * scroll-triggered load.
     */
    private int page_no ;
    private boolean isScrolling = false;
    private boolean isLoading = false;
    /**
     * Set when the server answers with status false. It is cleared only by a refresh.
     */
    private boolean isLastPage = false;
    /**
     * Bumped on each refresh. Callbacks compare their captured copy against it to ignore answers
     * that arrive late.
     */
    private int requestGeneration = 0;
    private int currentItems, totalItems, scrolledOutItems;

    private final boolean isFullListShowing = false;
    private FirebaseAnalytics mFirebaseAnalytics;

    public CallsFragment() {
        page_no = 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calls, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        init(view);
        setupRecyclerview();
        // Nothing is loaded when no user id is stored, which leaves the list empty until the user
        // refreshes.
        if (prefsHelper.getPref("user_id") != null) {
            new CallHistoryAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared in place because the adapter holds this same list object.
                list.clear();
                page_no = 0;
                isLastPage = false;
                // Any call still in flight keeps the old generation number, so its rows will not
                // be added to the cleared list.
                requestGeneration++;
                new CallHistoryAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        calls_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this records a drag started by the user.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = layoutManager.getChildCount();
                totalItems = layoutManager.getItemCount();
                scrolledOutItems = layoutManager.findFirstVisibleItemPosition();


                // The list is at its end when the visible count plus the first visible position
                // equals the total. For example, 6 visible rows starting at position 14 with 20
                // rows in all gives 6 + 14 = 20, so the next page is requested. Requiring a drag
                // keeps a short first page from chaining several loads without input.
                if(isScrolling && !isLoading && !isLastPage && (currentItems + scrolledOutItems == totalItems)){
                    isScrolling = false;
                    page_no = page_no+1;
                    new CallHistoryAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
            }
        });


        return view;
    }

    private void init(View view) {
        calls_recyclerView = view.findViewById(R.id.calls_recyclerView);
        calls_loadingView = view.findViewById(R.id.calls_loadingView);
        calls_noDataTxt = view.findViewById(R.id.calls_noDataTxt);
        swipeRefresh=view.findViewById(R.id.swipeRefresh);
        list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new CallsAdapter(getActivity(), list);
    }

    private void setupRecyclerview() {
        calls_recyclerView.setLayoutManager(layoutManager);
        calls_recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        calls_recyclerView.setAdapter(null);
    }

    /**
     * Runs the history request for one page. onPreExecute runs on the main thread and captures the
     * page number and generation, and the enqueued callback uses them later.
     */
    private class CallHistoryAsyncTask extends AsyncTask<String, String, String> {
        private int requestedPage, generation;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            requestedPage = page_no;
            generation = requestGeneration;
            isLoading = true;
          // The swipe spinner is stopped at once because the full-screen loading animation takes
          // its place.
          swipeRefresh.setRefreshing(false);
            calls_loadingView.setVisibility(View.VISIBLE);
            calls_recyclerView.setVisibility(View.GONE);
            calls_noDataTxt.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            setFirebaseEvent(mFirebaseAnalytics, prefsHelper.getPref("user_id"),"api_call_history.php");
            apiInterface = RetrofitClient.getApiClient().create(API.class);
            apiInterface.getCallHistory("API_USER", "API_PASSWORD", generateAuthToken(), prefsHelper.getPref("user_id"),page_no)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // A stale answer also leaves isLoading alone, because the newer
                            // request has already set it.
                            if (generation != requestGeneration) return;
                            isLoading = false;
                            if (response.body() != null) {
                                calls_noDataTxt.setVisibility(View.GONE);
                                calls_recyclerView.setVisibility(View.VISIBLE);
                                calls_loadingView.setVisibility(View.GONE);
                                try {
                                    // The Gson tree is converted to text and parsed again with
                                    // org.json so that its getters can be used.
                                    JSONObject mainObject = new JSONObject(response.body().toString());
                                    if (mainObject.getBoolean("status")) {

                                        JSONArray inboxArray = mainObject.getJSONArray("users");
                                        for (int i = 0; i < inboxArray.length(); i++) {
                                            JSONObject object = inboxArray.getJSONObject(i);
                                            // Every row needs all six keys. A missing or mistyped
                                            // key throws JSONException, which skips the remaining
                                            // rows but keeps those already added.
                                            ModelCalls modelCalls = new ModelCalls(object.getString("name"),
                                                    object.getString("image"),
                                                    object.getString("received"),
                                                    object.getString("call_duration"),
                                                    object.getLong("call_time"),object.getString("user_type"));

                                            list.add(modelCalls);
                                        }
                                    } else {
                                        // Status false ends paging on any page. On page zero it
                                        // also means there is no history, so the empty view is
                                        // shown.
                                        isLastPage = true;
                                        if (requestedPage == 0 && !mainObject.getBoolean("status")) {
                                            calls_noDataTxt.setVisibility(View.VISIBLE);
                                            calls_recyclerView.setVisibility(View.GONE);
                                            calls_loadingView.setVisibility(View.GONE);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Bad JSON is only logged. The views stay as they were set
                                    // above, and the list keeps any rows parsed before the error.
                                    FirebaseCrashlytics.getInstance().log(response+"");
                                }

                            } else {
                                calls_noDataTxt.setVisibility(View.VISIBLE);
                                calls_recyclerView.setVisibility(View.GONE);
                                calls_loadingView.setVisibility(View.GONE);
                            }
                            // Runs for every current-generation response, including an empty body,
                            // so the adapter redraws whatever the list holds.
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Only a failure of the current request clears isLoading, so a stale
                            // failure cannot release paging while a newer request is pending.
                            if (generation == requestGeneration) isLoading = false;
                            showApiError("TAG", t);
                        }
                    });
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // doInBackground returns as soon as the call is enqueued, so this runs before the
            // response arrives. It shows the list and hides the loader straight away.
            calls_noDataTxt.setVisibility(View.GONE);
            calls_recyclerView.setVisibility(View.VISIBLE);
            calls_loadingView.setVisibility(View.GONE);
        }
    }
}
