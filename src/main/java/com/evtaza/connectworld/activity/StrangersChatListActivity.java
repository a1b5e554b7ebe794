/*
 * Lists other users fetched page by page from ChatUserListViewModel, with swipe-to-refresh, a
 * view-more button and loading on scroll. Nothing loads until getSupport receives a support model
 * with status true; that stores supportModel and makes the first request, and the refresh and
 * button handlers do nothing while supportModel is null. Each response goes through setupObserver.
 * For every returned user, it checks in a background task whether myDao.getCallerChat returns
 * false, the energy is below 1 and the user is not the support account. Only users that pass are
 * added to userList on the UI thread. Tapping a row opens ChatRoomActivity with that user's
 * details.
 */
package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.UserListAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityStrangersChatListBinding;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.viewmodels.ChatUserListViewModel;

import java.util.ArrayList;
import java.util.List;

public class StrangersChatListActivity extends BaseCallActivity implements UserListAdapter.UserListAdapterInterface {

    private static final String TAG = "StrangersChatListActivity";
    private ActivityStrangersChatListBinding binding;
    private String currentUserid;
    private ChatUserListViewModel viewModel;
    private final List<User> userList = new ArrayList<>();
    /**
     * Page index sent with each request. Page 0 replaces the list and later pages append to it.
     * Refresh and the view-more button reset it; the scroll listener increments it.
     */
    private int pagnumber = 0;
    private UserListAdapter adapter;
    /**
     * Set when a drag starts and cleared when the next page is requested, so one drag requests at
     * most one page.
     */
    private boolean isScrolling = false;
    private final boolean isFullListShowing = false;
    /**
     * These three counts are snapshots from the layout manager, retaken on every scroll event.
     */
    private int currentItems;
    private LinearLayoutManager linearLayoutManager;
    private int scrolledOutItems;
    private int totalItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStrangersChatListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppCompatTextView mTitle = binding.toolbarChat.findViewById(R.id.toolbarTitle);
        setSupportActionBar((binding.toolbarChat));
        mTitle.setText(binding.toolbarChat.getTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Ignored until the support model has loaded; after that it empties the list and starts
        // again from page 0.
        binding.strangersSwipeRefresh.setOnRefreshListener(() -> {
            if (supportModel == null) {
                binding.strangersSwipeRefresh.setRefreshing(false);
                return;
            }
            userList.clear();
            pagnumber = 0;
            callApi();
        });
        // init must run before setupObserver and the click handler use viewModel, since it creates
        // viewModel.
        init();
        setListener();
        setUpRecycler();
        setupObserver();
        // The support observer is registered before commonViewModel.getSupport() is called; the
        // first page request is made from inside that observer.
        getSupport();
        commonViewModel.getSupport();
    }

    private void init() {
        // Current user id from preferences, sent with every list request.
        currentUserid = prefsHelper.getPref("user_id");
        viewModel = new ViewModelProvider(this).get(ChatUserListViewModel.class);
    }

    /**
     * Reloads from page 0 behind a progress dialog that the response observer hides. The list is
     * not cleared here; the observer clears it when the page-0 response arrives.
     */
    private void setListener(){
        binding.viewMoreBtn.setOnClickListener(view -> {
            if (supportModel == null) return;
            showProgress("Please wait..,");
            pagnumber = 0;
            viewModel.callUsersList(currentUserid,pagnumber);
        });
    }
    private void setUpRecycler(){
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        binding.strangersRecycler.setLayoutManager(linearLayoutManager);
        binding.strangersRecycler.addOnScrollListener(mRecyclerViewOnScrollListener);
        adapter = new UserListAdapter(this, this.userList, this);
        binding.strangersRecycler.setAdapter(adapter);
    }
    /**
     * Called from background tasks, so the refresh is posted to the UI thread. Clearing the
     * recycled view pool makes rows be rebuilt instead of reused.
     */
    private void setRecycler() {
        runOnUiThread(() -> {
            binding.strangersRecycler.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        });
    }

    private void callApi(){
        viewModel.callUsersList(currentUserid,pagnumber);
    }

    /**
     * End of list means visible count plus first visible index equals total. For example, 6
     * visible rows from index 14 in 20 items gives 6 + 14 = 20, so the next page is requested.
     */
    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener  =  new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                isScrolling = true;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            currentItems = linearLayoutManager.getChildCount();
            totalItems = linearLayoutManager.getItemCount();
            scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition();

            // Reached the end of the list while dragging
            if(isScrolling) {
                if ((currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false;
                    pagnumber++;
                    callApi();
                }
            }
        }
    };

    /**
     * Detaching the adapter stops the recycler from holding the adapter and its list after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getUserLiveData().removeObservers(this);
        if (binding.strangersRecycler != null) {
            binding.strangersRecycler.setAdapter(null);
        }
    }

    private void setupObserver() {
        viewModel.getUserLiveData().observe(this, event -> {
            // Every response, whether the status is true or false, stops the refresh spinner and
            // hides the progress dialog.
            binding.strangersSwipeRefresh.setRefreshing(false);
            hideProgress();
            if (event != null) {
                if (event.getContent().getStatus()) {
                    binding.chatNoDataTxt.setVisibility(View.GONE);
                    binding.strangersRecycler.setVisibility(View.VISIBLE);
                    // Page 0 replaces the list; later pages are appended to it.
                    if (pagnumber == 0) userList.clear();
                    for(int i = 0;i<event.getContent().getUsers().size();i++){
                        final int position = i;
                        // Each user is checked in its own AsyncTask.execute task. By default these
                        // run one at a time on AsyncTask's serial executor, off the UI thread, so
                        // additions are posted back in response order.
                        AsyncTask.execute(() -> {
                                // Users for whom getCallerChat returns true are skipped.
                                if(!myDao.getCallerChat(String.valueOf(event.getContent().getUsers().get(position).getUserId()))) {
                                    // Energy arrives as a string and is parsed with
                                    // Integer.parseInt; only values below 1 pass.
                                    if (Integer.parseInt(event.getContent().getUsers().get(position).getEnergy()) < 1) {
                                    // Excludes the support account; supportModel must already be
                                    // set when this runs.
                                    if(!supportModel.getUser_detail().getUser_id().equals(String.valueOf(event.getContent().getUsers().get(position).getUserId()))) {
                                        runOnUiThread(() -> {
                                        // The addition and the empty-state update run together on
                                        // the UI thread.
                                        userList.add(event.getContent().getUsers().get(position));

                                        if (userList.size() <= 0) {
                                            runOnUiThread(() -> {
                                                binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                                                binding.strangersRecycler.setVisibility(View.GONE);
                                            });
                                        } else {
                                            runOnUiThread(() -> {
                                                binding.chatNoDataTxt.setVisibility(View.GONE);
                                                binding.strangersRecycler.setVisibility(View.VISIBLE);
                                            });
                                        }
                                        });
                                    }
                                        else{
                                            // A rejected user only refreshes the empty-state views
                                            // from the list's current size.
                                            if (userList.size() <= 0) {
                                                runOnUiThread(() -> {
                                                    binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                                                    binding.strangersRecycler.setVisibility(View.GONE);
                                                });
                                            } else {
                                                runOnUiThread(() -> {
                                                    binding.chatNoDataTxt.setVisibility(View.GONE);
                                                    binding.strangersRecycler.setVisibility(View.VISIBLE);
                                                });
                                            }
                                        }

                                    }
                                    else{
                                        if (userList.size() <= 0) {
                                            runOnUiThread(() -> {
                                                binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                                                binding.strangersRecycler.setVisibility(View.GONE);
                                            });
                                        } else {
                                            runOnUiThread(() -> {
                                                binding.chatNoDataTxt.setVisibility(View.GONE);
                                                binding.strangersRecycler.setVisibility(View.VISIBLE);
                                            });
                                        }
                                    }

                                    }
                                else{
                                    if (userList.size() <= 0) {
                                        runOnUiThread(() -> {
                                            binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                                            binding.strangersRecycler.setVisibility(View.GONE);
                                        });
                                    } else {
                                        runOnUiThread(() -> {
                                            binding.chatNoDataTxt.setVisibility(View.GONE);
                                            binding.strangersRecycler.setVisibility(View.VISIBLE);
                                        });
                                    }
                                }


                                         // Every task ends by refreshing the adapter, whether or
                                         // not it added its user.
                                         setRecycler();});
                    }

                } else {
                    // A false status shows the empty text only on page 0; on later pages the rows
                    // already shown stay.
                    if (pagnumber == 0) {
                        binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A failure shows the empty text and hides the list, even if rows from earlier pages were
        // loaded.
        viewModel.getFailureLiveDataForFrag().observe(this, apiBasicModel -> {
            binding.chatNoDataTxt.setVisibility(View.VISIBLE);
            binding.strangersRecycler.setVisibility(View.GONE);
        });
    }

    /**
     * conversationId is sent as a string and navFlag as "Home"; the other extras are copied from
     * the tapped user as they are.
     */
    @Override
    public void onUserItemClick(User user) {
        Intent iin = new Intent(StrangersChatListActivity.this, ChatRoomActivity.class);

        iin.putExtra("conversationId", String.valueOf(user.getConversationId()));
        iin.putExtra("profileImage", user.getProfileImage());
        iin.putExtra("name", user.getName());
        iin.putExtra("userId", user.getUserId());
        iin.putExtra("deviceToken", user.getDeviceToken());
        iin.putExtra("navFlag", "Home");
        iin.putExtra("energy", user.getEnergy());
        iin.putExtra("zego_url",user.getZegoUrl());
        startActivity(iin);
    }

    /**
     * observeForever is not bound to a lifecycle owner. Every emission with status true stores
     * supportModel and requests the current page, a false status shows a toast, and null is
     * ignored.
     */
    private void getSupport(){
        commonViewModel.getMutableSupprotModel().observeForever(supportModel -> {
            if(supportModel != null){
                if(supportModel.isStatus()){
                    this.supportModel = supportModel;
                    callApi();
                }else{
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
