/*
 * Shows a two-column grid of live users for one language, loaded page by page from the discover
 * endpoint with the "recommended" type. onCreateView wires the views, pull-to-refresh and
 * end-of-list paging, starts the first request and attaches an adapter over the shared list. Each
 * request runs as a PostFeedAsyncTask, whose Retrofit callback appends rows to that list and
 * redraws the grid. feedGeneration is bumped on every reset so that replies belonging to an
 * earlier reset are dropped. Adapter callbacks open a profile, live room, call or chat, and the
 * Zego join and permission callbacks finish the flows that joinZegoCloud and checkCallCondition
 * start.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.adapter.RecommandAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.dialogfragment.BlockDialogFragment;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageFragment extends BaseFragment implements ZegoListener, PermissionListener, ChatConversationListener, RecommandAdapter.LiveListeners {
    /**
     * Button that starts hosting a live session; init hides it for users whose user_type is "0".
     */
    AppCompatButton goLive;
    /**
     * Static, so every instance shares it and each newInstance call overwrites it; the feed request
     * reads the instance's "language" argument instead.
     */
    private static String language;
    private RecyclerView languageRecycler;
    private SmartRefreshLayout languageSmartRefresh;
    private GridLayoutManager layoutManager;
    private final List<V1DiscoverModel.LiveData> list = new ArrayList<>();
    private AllUserModeV1.UsersBean liveModel;
    private BlockDialogFragment blockDialogFragment;
    private RecommandAdapter adapter;
    /**
     * Snapshot from the grid layout manager, refreshed on every onScrolled call and used only for
     * the end-of-list test.
     */
    private int currentItems, totalItems, scrolledOutItems;
    /**
     * Set by a finger drag and cleared when a page is requested, so each drag can request at most
     * one further page.
     */
    private boolean isScrolling = false;
    private final boolean isFullListShowing = false;
    /**
     * Zero-based page number sent with each request: paging adds one, a reset sets it to 0, and a
     * failed request takes it back by one.
     */
    private int page_no = 0;
    /**
     * Each PostFeedAsyncTask copies this value when it is created, and a reply whose copy no
     * longer matches is ignored.
     */
    private int feedGeneration = 0;
    /**
     * Tells onJoinSuccess whether the join came from the go-live button (host) or from watching
     * another user (viewer).
     */
    Boolean isGoLive = false;

    /**
     * Stores the language both in the shared static field and in the "language" argument; the feed
     * request uses the argument.
     */
    public static LanguageFragment newInstance(String langague) {
        language = langague;
        Bundle args = new Bundle();
        args.putString("language", language);
        LanguageFragment fragment = new LanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_language, container, false);
        init(view);
        setListener();
        getCallEnd();
        // The generation is bumped before the grid is redrawn empty, so a page request still in
        // flight cannot append its rows to the fresh list.
        languageSmartRefresh.setOnRefreshListener(refreshLayout -> {
            list.clear();
            page_no = 0;
            feedGeneration++;
            setupPostRecyclerview();
            new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        languageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This AbsListView constant has the same value as RecyclerView's dragging state,
                // so only finger drags count; a fling that keeps moving after release does not set
                // the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items loaded, 6 attached children and first visible position
                // 14, 6 + 14 equals 20, so the next page is requested.
                currentItems = layoutManager.getChildCount();
                totalItems = layoutManager.getItemCount();
                scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list is reached
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false;
                    page_no += 1;
                    new LanguageFragment.PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        // The list is emptied and paging restarts before the first request, so no duplicate rows
        // are appended.
        if (list.size() > 0) list.clear();
        page_no = 0;
        // Bumping the generation here makes any reply still pending from an earlier creation of
        // this view be ignored.
        feedGeneration++;
        new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Retrofit delivers callbacks on the main thread, which is busy running this method, so
        // the adapter is attached before any reply can touch it.
        setupRecyclerview();
        return view;
    }

    private void init(View view) {
        languageRecycler = view.findViewById(R.id.languageRecycler);
        languageSmartRefresh = view.findViewById(R.id.languageSmartRefresh);
        goLive = view.findViewById(R.id.goLive);
        // Two items per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        languageRecycler.setLayoutManager(layoutManager);
        blockDialogFragment = new BlockDialogFragment();
        // The comparison ignores case, and only the value "0" hides the button.
        if (prefsHelper.getPref("user_type").equalsIgnoreCase("0")) {
            goLive.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerview() {
        // The adapter is given this same list instance, so rows added to it later appear once the
        // adapter is notified.
        adapter = new RecommandAdapter(list, prefsHelper, getActivity(), this);
        languageRecycler.setAdapter(adapter);

    }

    private void setupPostRecyclerview() {
        // Clearing the recycled view pool before notifying drops cached item views, so every row
        // is bound again from the current list.
        languageRecycler.getRecycledViewPool().clear();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter releases the adapter and its rows from the RecyclerView when the
        // fragment is destroyed.
        languageRecycler.setAdapter(null);
    }

    private void setListener() {
        goLive.setOnClickListener(view -> {
            // Example: user_type "1" with cards "150" and no special approval shows the approval
            // dialog; every other combination joins Zego as host straight away.
            if (prefsHelper.getPref("user_type").equals("1") && Integer.parseInt(prefsHelper.getPref("cards")) > 99) {
                if (!prefsHelper.getPref("special_user_approved", false)) {
                    approvalDialogFragment.setApproveStatus(false);
                    approvalDialogFragment.show(getChildFragmentManager(), "Approve");
                } else {
                    isGoLive = true;
                    joinZegoCloud(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), this);
                }
            } else {
                isGoLive = true;
                joinZegoCloud(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), this);
            }
        });
    }

    @Override
    public void onProfile(AllUserModeV1.UsersBean model) {
        Intent recomIntent = new Intent(getActivity(), NewUiProfileActivity.class);
        recomIntent.putExtra("user_id", model.getUser_id());
        // The profile screen receives both the id and the whole model, and is marked as opened
        // from the home feed.
        recomIntent.putExtra("model", model);
        recomIntent.putExtra("intent_from", "home_feed");
        startActivity(recomIntent);
        Utils.eventTracking("p:" + model.getUser_id(), prefsHelper);

    }

    @Override
    public void onWatchLive(AllUserModeV1.UsersBean model) {
        // Blocked users only get a toast; for other users the model is kept in liveModel and the
        // live pager opens. The event is tracked in both cases.
        if (Utils.checkBlocksItem(model.getUser_id(), prefsHelper, getActivity())) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
        } else {
            liveModel = model;
            // The copy passed on carries only the fields given to this constructor.
            AllUserModeV1.UsersBean modelAll = new AllUserModeV1.UsersBean(model.getUser_id(),
                    model.getName(), model.getProfile_image(), model.getAge(),
                    model.getLevel(), model.getDevice_token(), model.getCall_rate(),
                    model.getLanguage(), model.getLocation(), model.getUser_type(),
                    model.getEnergy());
            Intent in = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
            in.putExtra("model", modelAll);
            startActivity(in);
        }
        Utils.eventTracking("L:" + model.getUser_id(), prefsHelper);
    }

    @Override
    public void onCallClick(AllUserModeV1.UsersBean model) {
        // This fragment is passed as the permission listener, so a grant continues in
        // onPermissionGranted.
        checkCallCondition(model, this);
        checkCallOfflineData();
        Utils.eventTracking("vc:" + model.getUser_id(), prefsHelper);
    }

    @Override
    public void onChatClick(UsersDetailsModelV1.UserDetailBean model) {
        // The outcome arrives in onChatConversationSuccess or onChatConversationFailed.
        checkChat(getActivity(), model, this);
        Utils.eventTracking("ct:" + model.getUser_id(), prefsHelper);
    }

    @Override
    public void onReportClick(String userId) {
        // The same dialog instance created in init is reused for every report, with only the user
        // id changed.
        blockDialogFragment.setUserID(userId);
        blockDialogFragment.show(getChildFragmentManager(), "block");
    }

    @Override
    public void onJoinSuccess() {
        if (isGoLive) {
            // The flag is cleared first, so the next join is treated as a viewer join and uses
            // liveModel.
            isGoLive = false;
            startActivity(new Intent(getActivity(), ZegoHostLiveActivity.class));
        } else {
            AllUserModeV1.UsersBean modelAll = new AllUserModeV1.UsersBean(liveModel.getUser_id(),
                    liveModel.getName(), liveModel.getProfile_image(), liveModel.getAge(),
                    liveModel.getLevel(), liveModel.getDevice_token(), liveModel.getCall_rate(),
                    liveModel.getLanguage(), liveModel.getLocation(), liveModel.getUser_type(),
                    liveModel.getEnergy());
            Intent in = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
            in.putExtra("model", modelAll);
            startActivity(in);
        }
    }

    @Override
    public void onPermissionGranted() {
        // Once permission is granted, the call continues through checkStatusAndCall with
        // allUserModeV1.
        checkStatusAndCall(allUserModeV1);
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog();
    }

    @Override
    public void onJoinFailed() {
    }

    @Override
    public void onChatConversationSuccess(ChatConversationMakin response) {
        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        // The conversation id is sent as a string and the user id is parsed to a long, so the chat
        // room reads them with those types.
        intent.putExtra("conversationId", String.valueOf(response.getUsers().getConversationId()));
        intent.putExtra("name", response.getUsers().getName());
        intent.putExtra("profileImage", response.getUsers().getProfileImage());
        intent.putExtra("userId", Long.parseLong(response.getUsers().getUserId()));
        intent.putExtra("deviceToken", response.getUsers().getDeviceToken());
        intent.putExtra("navFlag", "Home");
        intent.putExtra("energy", response.getUsers().getEnergy());
        intent.putExtra("zego_url", response.getUsers().getZego_url());
        startActivity(intent);
    }

    @Override
    public void onChatConversationFailed() {
        showApiError();
    }

    private class PostFeedAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Field initialisers run when the task is constructed on the main thread, so this holds
         * the generation at creation time, not when the background work starts.
         */
        private final int generation = feedGeneration;

        public PostFeedAsyncTask() {
        }

        @Override
        protected String doInBackground(String... strings) {

            // The background thread only enqueues the request and returns null at once; the
            // network call and its callback are handled by Retrofit.
            apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
            // Language comes from the fragment arguments and page_no is read at enqueue time; the
            // diamond, beans and cards prefs default to "0".
            apiInterface.getDiscover(getArguments().getString("language"), "recommended", page_no, getVersionName(getActivity()), prefsHelper.getPref("diamond", "0"), prefsHelper.getPref("beans", "0"), prefsHelper.getPref("cards", "0")).enqueue(new Callback<V1DiscoverModel>() {
                @Override
                public void onResponse(Call<V1DiscoverModel> call, Response<V1DiscoverModel> response) {
                    // Example: a refresh while a page 2 request is pending raises feedGeneration
                    // from 1 to 2, so that reply, created under 1, is discarded here.
                    if (generation != feedGeneration) return;
                    if (response.body() != null) {
                        // A reply whose status is false adds no rows, but still stops the refresh
                        // indicator and redraws the grid.
                        if (response.body().isStatus()) {
                            final V1DiscoverModel mDiscoverModel = response.body();
                            list.addAll(mDiscoverModel.getUser_detail());
                        }
                        if (languageSmartRefresh.isRefreshing()) {
                            languageSmartRefresh.finishRefresh();
                        }
                    }
                    // The grid is redrawn even when the body is null.
                    setupPostRecyclerview();
                }

                @Override
                public void onFailure(Call<V1DiscoverModel> call, Throwable t) {
                    // The refresh indicator is stopped and page_no steps back, so the next drag
                    // asks for the same page again.
                    if (generation == feedGeneration) {
                        // The guard keeps page_no from going below zero when the first page fails.
                        if (page_no > 0) page_no -= 1;
                        if (languageSmartRefresh.isRefreshing()) {
                            languageSmartRefresh.finishRefresh();
                        }
                    }
                    // The error is shown even when the failed request belongs to an earlier
                    // generation.
                    showApiError("TAG", t);
                }
            });
            return null;
        }
    }
}
