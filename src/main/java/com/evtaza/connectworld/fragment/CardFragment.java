/*
 * Shows discover entries of kind "card" in a two-column grid, loaded page by page.
 * PostFeedAsyncTask enqueues a Retrofit request and appends each successful page to a list that
 * the adapter shares. A pull-to-refresh clears that list and bumps refreshGeneration so that late
 * answers are dropped, and a drag to the end of the grid requests the next page. The adapter calls
 * back into this fragment for profile, live, call, chat and report taps, and the chat-conversation
 * callback opens the chat room with the details the server returned.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.adapter.RecommandAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.databinding.FragmentCardBinding;
import com.evtaza.connectworld.dialogfragment.BlockDialogFragment;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.ChatConversationMakin;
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

public class CardFragment extends BaseFragment implements PermissionListener, RecommandAdapter.LiveListeners, ChatConversationListener {
    private FragmentCardBinding binding;
    /**
     * Final and shared with the adapter. Refreshes clear it in place instead of replacing it.
     */
    private final List<V1DiscoverModel.LiveData> list = new ArrayList<>();
    private RecommandAdapter adapter;
    private int page_no;
    private BlockDialogFragment blockDialogFragment;
    private GridLayoutManager layoutManager;


    private boolean isScrolling = false;
    private int currentItems, totalItems, scrolledOutItems;
    private final boolean isFullListShowing = false;
    /**
     * Captured by each PostFeedAsyncTask when it is created. A refresh bumps it so that responses
     * from earlier tasks are discarded.
     */
    private int refreshGeneration = 0;
    PostFeedAsyncTask postFeedAsyncTask;
    public CardFragment() {
        page_no = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.eventTracking("crd",prefsHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCardBinding.inflate(getLayoutInflater());
        init();
        getCallEnd();
        binding.waterDropper.setVisibility(View.VISIBLE);
        binding.cardSmartRefresh.setOnRefreshListener(refreshLayout -> {

            refreshGeneration++;
            list.clear();
            page_no = 0;
            // Clears recycled views and notifies the adapter, so the grid shows as empty before
            // the first page comes back.
            setupPostRecyclerview();
            new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        binding.cardRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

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


                // No loading flag is checked here, only the drag and the end-of-list test. For
                // example, 4 visible cells from position 16 of 20 gives 4 + 16 = 20, which
                // triggers page_no + 1.
                if(isScrolling && (currentItems + scrolledOutItems == totalItems)){
                    isScrolling = false;
                    page_no = page_no+1;
                    new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        // The first request is enqueued before the adapter exists. Retrofit on Android delivers
        // callbacks on the main thread, so none can use the adapter until this method has returned
        // and set it up on the next line.
        new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        setupRecyclerview();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            // Runs whenever the fragment becomes visible to the user, to close any pull-to-refresh
            // still showing.
            binding.cardSmartRefresh.finishRefresh(2000,true);
        }
    }

    private void init() {
        // Two columns, so the end-of-list test counts cells across both.
        layoutManager= new GridLayoutManager(getActivity(),2);
        binding.cardRecycler.setLayoutManager(layoutManager);
        blockDialogFragment = new BlockDialogFragment();
    }


    private void setupRecyclerview() {
        adapter = new RecommandAdapter(list, prefsHelper, getActivity(), this);
        binding.cardRecycler.setAdapter(adapter);
    }

    private void setupPostRecyclerview() {
        binding.cardRecycler.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProfile(AllUserModeV1.UsersBean model) {
        Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id", model.getUser_id());
        intent.putExtra("model", model);
        intent.putExtra("intent_from", "home_feed");
        startActivity(intent);
        // The event string is a prefix plus the user id. Other taps use "L:", "vc:" and "ct:".
        Utils.eventTracking("p:"+model.getUser_id(),prefsHelper);
    }

    @Override
    public void onWatchLive(AllUserModeV1.UsersBean model) {
        // A blocked user gets a toast instead of the live screen, and the event is tracked in both
        // cases.
        if (Utils.checkBlocksItem(model.getUser_id(), prefsHelper, getActivity())) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
        } else {
            // A new bean is built from eleven of the tapped model's fields, and that bean is what
            // goes into the intent.
            AllUserModeV1.UsersBean model1 = new AllUserModeV1.UsersBean(model.getUser_id(), model.getName(), model.getProfile_image(), model.getAge(), model.getLevel(), model.getDevice_token(), model.getCall_rate(), model.getLanguage(), model.getLocation(), model.getUser_type(), model.getEnergy());

            Intent intent = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
            intent.putExtra("model", model1);
            startActivity(intent);
        }
        Utils.eventTracking("L:"+model.getUser_id(),prefsHelper);
    }

    @Override
    public void onCallClick(AllUserModeV1.UsersBean model) {
        checkCallCondition(model, CardFragment.this);
        checkCallOfflineData();
        Utils.eventTracking("vc:"+model.getUser_id(),prefsHelper);
    }

    @Override
    public void onChatClick(UsersDetailsModelV1.UserDetailBean liveDataBean) {
        checkChat(getActivity(), liveDataBean, CardFragment.this);
        Utils.eventTracking("ct:"+liveDataBean.getUser_id(),prefsHelper);
    }

    @Override
    public void onReportClick(String user_Id) {
        // One dialog instance is reused for every report, so each show first replaces the target
        // user id.
        blockDialogFragment.setUserID(user_Id);
        blockDialogFragment.show(getChildFragmentManager(), "block");
    }

    @Override
    public void onPermissionGranted() {
        // Uses the inherited allUserModeV1 field rather than a model passed to this method.
        checkStatusAndCall(allUserModeV1);
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog();
    }

    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {

        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        intent.putExtra("conversationId", String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        intent.putExtra("name", chatConversationMakin.getUsers().getName());
        intent.putExtra("profileImage", chatConversationMakin.getUsers().getProfileImage());
        // The user id arrives as a String and is parsed to a long. A non-numeric id throws
        // NumberFormatException here, before the chat room starts.
        intent.putExtra("userId", Long.parseLong(chatConversationMakin.getUsers().getUserId()));
        intent.putExtra("deviceToken", chatConversationMakin.getUsers().getDeviceToken());
        intent.putExtra("navFlag", "Home");
        intent.putExtra("energy", chatConversationMakin.getUsers().getEnergy());
        intent.putExtra("zego_url", chatConversationMakin.getUsers().getZego_url());
        startActivity(intent);
    }

    @Override
    public void onChatConversationFailed() {
        showApiError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.cardRecycler.setAdapter(null);
        binding.cardSmartRefresh.finishRefresh();
        binding.cardSmartRefresh.finishRefresh(2000,true);

    }

    private class PostFeedAsyncTask extends AsyncTask<String, String, String> {
        /**
         * This field initialiser runs when the task is constructed on the main thread, so it pins
         * the generation that was current when the load was requested.
         */
        private final int generation = refreshGeneration;

        @Override
        protected String doInBackground(String... strings) {
            // Captured so that the failure handler can tell whether page_no still refers to this
            // request.
            final int requestedPage = page_no;
            apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
            apiInterface.getDiscover(prefsHelper.getPref("language", "Hindi"),"card",requestedPage,getVersionName(getActivity()),prefsHelper.getPref("diamond", "0"),prefsHelper.getPref("beans", "0"),prefsHelper.getPref("cards", "0")).enqueue(new Callback<V1DiscoverModel>() {
                @Override
                public void onResponse(Call<V1DiscoverModel> call, Response<V1DiscoverModel> response) {
                    // Responses from before the latest refresh are ignored entirely, including the
                    // redraw below.
                    if (generation != refreshGeneration) {
                        return;
                    }
                    if (response.body() != null) {
                        // A body with status false adds nothing but still ends the refresh and
                        // redraws the grid.
                        if (response.body().isStatus()) {
                            V1DiscoverModel mainResponse= response.body();
                            list.addAll(mainResponse.getUser_detail());
                        }
                        if (binding.cardSmartRefresh.isRefreshing()) {
                            binding.cardSmartRefresh.finishRefresh(2000,true);
                        }
                    }
                    // Runs even when the body is null, so the grid redraws with whatever the list
                    // holds.
                    setupPostRecyclerview();
                }

                @Override
                public void onFailure(Call<V1DiscoverModel> call, Throwable t) {
                    // The error is shown even for a stale request. Only the state changes below
                    // depend on the generation.
                    showApiError("TAG", t);
                    if (generation == refreshGeneration) {
                        if (binding.cardSmartRefresh.isRefreshing()) {
                            binding.cardSmartRefresh.finishRefresh(false);
                        }
                        // Rolls back the page so that the next scroll retries it. For example, if
                        // page 3 fails while page_no is still 3, it becomes 2. If another scroll
                        // has already moved page_no to 4 it is left alone, and page 0 is never
                        // decremented.
                        if (page_no > 0 && page_no == requestedPage) {
                            page_no = page_no - 1;
                        }
                    }
                }
            });

            return null;
        }

    }
}
