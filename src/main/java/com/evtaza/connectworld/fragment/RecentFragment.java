/*
 * Shows a paged two-column grid of recent users from the discover endpoint, with pull-to-refresh
 * and load-more on scroll. Each load runs PostFeedAsyncTask, which queues the request for the
 * current page_no; its callback appends rows to the shared list and rebinds the grid.
 * requestGeneration ties responses to the refresh they belong to: a refresh clears the list,
 * resets page_no to 0 and increments it, so replies to older requests are dropped. Card taps come
 * back through RecommandAdapter.LiveListeners to open profiles, live viewing, calls, chats or the
 * block dialog, and a created chat conversation opens ChatRoomActivity.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.WaterDropHeader;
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
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentFragment extends BaseFragment implements PermissionListener, RecommandAdapter.LiveListeners, ChatConversationListener {

    private RecyclerView recentRecycler;
    private RecommandAdapter adapter;
    /**
     * Rows shared with RecommandAdapter; loads append to it and a refresh clears it, in place, so
     * the adapter keeps the same list.
     */
    private final List<V1DiscoverModel.LiveData> list = new ArrayList<>();
    private SmartRefreshLayout recentSmartRefresh;
    private WaterDropHeader waterDropHeader;
    private GridLayoutManager layoutManager;
    private BlockDialogFragment blockDialogFragment;
    /**
     * Set when the user starts dragging and cleared once a page load is triggered, so one drag to
     * the end requests one page, not one per scroll event.
     */
    private boolean isScrolling = false;
    /**
     * page_no is the page the next request asks for, counted from 0; the other three are the
     * scroll measurements used to spot the end of the grid.
     */
    private int currentItems, scrolledOutItems, totalItems, page_no;
    /**
     * Bumped on each pull-to-refresh; every task keeps the value current when it was built, and
     * its response is applied only if the counter has not moved since.
     */
    private int requestGeneration;
    private final boolean isFullListShowing=false;
    private User userChatOfflineData;

    @Override
    public void onResume() {
        super.onResume();
        // Records a tracking event each time the fragment resumes.
        Utils.eventTracking("rct",prefsHelper);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        init(view);
        waterDropHeader.setVisibility(View.VISIBLE);
        // Order matters: the list and page are reset and the generation bumped before the grid is
        // redrawn empty and page 0 is requested, so a reply still in flight for the old list is
        // discarded instead of mixed in.
        recentSmartRefresh.setOnRefreshListener(refreshlayout -> {
            list.clear();
            page_no=0;
            requestGeneration++;
            setupPostRecyclerview();
            new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        recentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this catches a finger drag; programmatic scrolls alone do not
                // arm loading.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = layoutManager.getChildCount();
                totalItems = layoutManager.getItemCount();
                scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
                // Reached the end of the list while scrolling: load the next page
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false;
                    page_no = page_no + 1;
                    new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        // Queues page 0 and then binds the adapter; setupPostRecyclerview, called from every
        // current response, uses adapter.
        new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        setupRecyclerview();
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once the view exists and the fragment becomes visible, a running refresh animation is
        // closed after 2000 ms and marked successful; the null check skips calls made before
        // onCreateView.
        if (getUserVisibleHint() && recentSmartRefresh != null) {
            recentSmartRefresh.finishRefresh(2000, true);
        }
    }

    private void init(View view) {
        recentRecycler = view.findViewById(R.id.recentRecycler);
        recentSmartRefresh = view.findViewById(R.id.recentSmartRefresh);
        waterDropHeader = view.findViewById(R.id.waterDropper);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recentRecycler.setLayoutManager(layoutManager);
        blockDialogFragment = new BlockDialogFragment();
    }

    private void setupRecyclerview() {
        adapter = new RecommandAdapter(list, prefsHelper, getActivity(),this);

        recentRecycler.setAdapter(adapter);
    }

    private void setupPostRecyclerview() {
        // Clearing the recycled view pool before notifying makes the grid create fresh card views
        // instead of reusing pooled ones.
        recentRecycler.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();

    }

    private class PostFeedAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Captured when the task object is built, so it records the generation of the refresh or
         * scroll that started this load.
         */
        private final int generation = requestGeneration;


        @Override
        protected String doInBackground(String... strings) {
            // Only queues the call; result handling happens in the Retrofit callback, so the task
            // returns null at once and has no onPostExecute work.
            apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
            // Sends the language (Hindi if unset), the fixed Recent tab, page_no, the app version
            // and the stored diamond, beans and cards counts (each 0 if unset); page_no is read
            // when this runs, not when the task was built.
            apiInterface.getDiscover(prefsHelper.getPref("language", "Hindi"), "Recent", page_no, getVersionName(getActivity()), prefsHelper.getPref("diamond", "0"), prefsHelper.getPref("beans", "0"), prefsHelper.getPref("cards", "0")).enqueue(new Callback<V1DiscoverModel>() {
                @Override
                public void onResponse(@NonNull Call<V1DiscoverModel> call, @NonNull Response<V1DiscoverModel> response) {
                    // Rows are appended only when a body arrives with status true. The refresh
                    // indicator is stopped only when a body is present, but the grid is rebound on
                    // every current response.
                    if (generation != requestGeneration) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            V1DiscoverModel model = response.body();
                            list.addAll(model.getUser_detail());
                        }
                        if (recentSmartRefresh.isRefreshing()) {
                            recentSmartRefresh.finishRefresh(2000, true);
                        }
                    }
                    setupPostRecyclerview();

                }

                @Override
                public void onFailure(@NonNull Call<V1DiscoverModel> call, @NonNull Throwable t) {
                    showApiError("TAG", t);
                    // The error is shown for any failure, but only a current generation rolls
                    // back: page_no is decremented, never below 0, so the next scroll to the end
                    // asks for the same page again, e.g. a failed page 3 is retried as 3, and the
                    // refresh indicator stops in its failed state.
                    if (generation == requestGeneration) {
                        if (page_no > 0) {
                            page_no = page_no - 1;
                        }
                        if (recentSmartRefresh.isRefreshing()) {
                            recentSmartRefresh.finishRefresh(false);
                        }
                    }
                }
            });

            return null;
        }
    }







    @Override
    public void onProfile(AllUserModeV1.UsersBean allUserModeV1) {

        Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id", allUserModeV1.getUser_id());
        intent.putExtra("model", allUserModeV1);
        intent.putExtra("intent_from","home_feed");
        startActivity(intent);
        // Tracking key is the prefix joined to the opened user's id.
        Utils.eventTracking("p:"+allUserModeV1.getUser_id(),prefsHelper);
    }

    @Override
    public void onWatchLive(AllUserModeV1.UsersBean allUserModeV1) {
        // Blocked users only get a toast; others are copied field by field into a new UsersBean
        // passed to the live viewer. The tracking event below fires in both cases.
        if ( Utils.checkBlocksItem(allUserModeV1.getUser_id(), prefsHelper, getActivity() )) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
        } else {
            AllUserModeV1.UsersBean model = new AllUserModeV1.UsersBean(allUserModeV1.getUser_id(),
                    allUserModeV1.getName(),
                    allUserModeV1.getProfile_image(),
                    allUserModeV1.getAge(),
                    allUserModeV1.getLevel(),
                    allUserModeV1.getDevice_token(),
                    allUserModeV1.getCall_rate(),
                    allUserModeV1.getLanguage(),
                    allUserModeV1.getLocation(),
                    allUserModeV1.getUser_type(),
                    allUserModeV1.getEnergy());

            Intent intent = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
            intent.putExtra("model", model);
            startActivity(intent);
        }
        Utils.eventTracking("L:"+allUserModeV1.getUser_id(),prefsHelper);
    }

    @Override
    public void onCallClick(AllUserModeV1.UsersBean allUserModeV1) {
        // checkCallCondition gets this fragment as PermissionListener; onPermissionGranted and
        // onPermissionDenied handle the result.
        checkCallCondition(allUserModeV1, this);
        Utils.eventTracking("vc:"+allUserModeV1.getUser_id(),prefsHelper);


    }

    @Override
    public void onChatClick(UsersDetailsModelV1.UserDetailBean allUserModeV1) {

        checkChat( getActivity(),allUserModeV1,this);
        Utils.eventTracking("ct:"+allUserModeV1.getUser_id(),prefsHelper);
    }

    @Override
    public void onReportClick(String data) {
        // The reported id is set on the single dialog instance created in init, then shown under
        // the tag block.
        blockDialogFragment.setUserID(data);
        blockDialogFragment.show(getChildFragmentManager(), "block");
    }
    @Override
    public void onPermissionGranted() {
        checkStatusAndCall(allUserModeV1);
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog();
    }

    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {
        Intent intent=new Intent(getActivity(),ChatRoomActivity.class);
        intent.putExtra("conversationId",String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        intent.putExtra("name",chatConversationMakin.getUsers().getName());
        intent.putExtra("profileImage",chatConversationMakin.getUsers().getProfileImage());
        // The user id travels as a long; Long.parseLong throws NumberFormatException for a
        // non-numeric id, and then no activity is started.
        intent.putExtra("userId", Long.parseLong(chatConversationMakin.getUsers().getUserId()));
        intent.putExtra("deviceToken", chatConversationMakin.getUsers().getDeviceToken());
        intent.putExtra("navFlag", "Home");
        intent.putExtra("energy", chatConversationMakin.getUsers().getEnergy());
        intent.putExtra("zego_url",chatConversationMakin.getUsers().getZego_url());
        startActivity(intent);

    }

    @Override
    public void onChatConversationFailed() {
       showApiError();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter, then ends the refresh animation at once and again with a 2000 ms
        // delay, both marked successful.
        recentRecycler.setAdapter(null);
        recentSmartRefresh.finishRefresh(true);
        recentSmartRefresh.finishRefresh(2000, true);
    }
}
