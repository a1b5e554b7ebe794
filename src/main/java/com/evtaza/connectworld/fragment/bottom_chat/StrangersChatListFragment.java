/*
 * Shows the strangers list: paged users from a fragment-scoped ChatUserListViewModel. Each user is
 * checked on a background task against the local DAO and the support user's id, then appended on
 * the UI thread. Loading starts once CommonViewModel reports a successful support value, and each
 * touch-scroll to the end requests the next page. A page-0 response clears the list and bumps
 * listGeneration, so results still pending from an earlier page-0 response are discarded. The
 * no-data text and the list swap visibility after every checked user and on any failure; a tap
 * opens the user's chat room.
 */
package com.evtaza.connectworld.fragment.bottom_chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.UserListAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.databinding.FragmentStrangersChatListBinding;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.viewmodels.ChatUserListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists strangers: users with no caller chat, energy below 1, who are not the support user. The
 * main list keeps the others.
 */
public class StrangersChatListFragment extends BaseFragment implements UserListAdapter.UserListAdapterInterface {
    private FragmentStrangersChatListBinding binding;
    /**
     * Only changed on the UI thread; the adapter shows these items.
     */
    private final List<User> userList = new ArrayList<>();
    private UserListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String currentUserid;
    private ChatUserListViewModel viewModel;
    /**
     * The page that callApi requests; reaching the end of the list advances it. A value of 0 also
     * decides whether a failed status shows the no-data text.
     */
    private int pagnumber = 0;
    private int scrolledOutItems, totalItems, currentItems;
    /**
     * Set by a touch-driven scroll and cleared on each page request, so one drag asks for at most
     * one page.
     */
    private boolean isScrolling = false;
    // Incremented on the UI thread for each first-page response; updates from older ones are dropped.
    private int listGeneration = 0;
    private final boolean isFullListShowing = false;
    private static final String TAG = "StrangersChatListFragment";

    public StrangersChatListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStrangersChatListBinding.inflate(getLayoutInflater());
        // init must run before setupObserver because it creates viewModel. getSupport registers
        // the support observer before commonViewModel.getSupport starts the request, and a
        // successful result calls callApi for the first page.
        init();
        setUpRecycler();
        setupObserver();
        getSupport();
        commonViewModel.getSupport();

        // Back pops this destination off the navigation back stack.
        binding.strangerBackBtn.setOnClickListener(view -> NavHostFragment.findNavController(this).popBackStack());
        return binding.getRoot();
    }

    private void init() {
        currentUserid = prefsHelper.getPref("user_id");
        // Scoped to this fragment, not the activity, so its LiveData and pages are separate from
        // the main list's instance.
        viewModel = new ViewModelProvider(this).get(ChatUserListViewModel.class);
    }

    private void setUpRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.strangersRecycler.setLayoutManager(linearLayoutManager);
        binding.strangersRecycler.addOnScrollListener(mRecyclerViewOnScrollListener);
        adapter = new UserListAdapter(getActivity(), userList, this);
        binding.strangersRecycler.setAdapter(adapter);
    }

    private void setRecycler() {
        // The pool clear and notification both run on the UI thread.
        getActivity().runOnUiThread(() -> {
            binding.strangersRecycler.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        });
    }

    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                isScrolling = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            currentItems = linearLayoutManager.getChildCount();
            totalItems = linearLayoutManager.getItemCount();
            scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition();

            // Example: with 30 items, 10 laid-out children and the first visible at position 20,
            // 10 + 20 = 30 requests the next page.
            if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                isScrolling = false;
                pagnumber = pagnumber + 1;
                // Paging goes through callApi, so the progress bar also shows for later pages.
                callApi();
            }
        }
    };

    private void callApi() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // pagnumber is read at request time and never reset, so a later successful support value
        // requests the current page, not page 0.
        viewModel.callUsersList(currentUserid, pagnumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are tied to the view lifecycle; any left under the activity owner are removed
        // here.
        viewModel.getUserLiveData().removeObservers(getActivity());
        if (binding.strangersRecycler != null) {
            binding.strangersRecycler.setAdapter(null);
        }
    }


    private void setupObserver() {
        // With the view lifecycle as owner, delivery stops when this fragment's view is destroyed.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), event -> {
            // Hidden for every response, including null and failed ones.
            binding.progressBar.setVisibility(View.GONE);
            if (event != null) {
                if (event.getContent().getStatus()) {
                    binding.chatNoDataTxt.setVisibility(View.GONE);
                    binding.strangersRecycler.setVisibility(View.VISIBLE);
                    // Page 0 replaces the list, dropping older responses; later pages are appended.
                    if (pagnumber == 0) {
                        listGeneration++;
                        userList.clear();
                    }
                    // Captured per response; later-page responses keep the current generation and
                    // so append to the page-0 results.
                    final int generation = listGeneration;
                    for (int i = 0; i < event.getContent().getUsers().size(); i++) {
                        final int position = i;
                        AsyncTask.execute(() -> {
                            // Kept only with no caller chat, energy below 1 and an id different
                            // from the support user's. supportModel is assigned before callApi is
                            // first called, so it is set here. Non-numeric energy throws
                            // NumberFormatException inside the task.
                            final boolean keep = !((MilkyApplication) getActivity().getApplication()).myDao.getCallerChat(String.valueOf(event.getContent().getUsers().get(position).getUserId())) && Integer.parseInt(event.getContent().getUsers().get(position).getEnergy()) < 1 && !supportModel.getUser_detail().getUser_id().equals(String.valueOf(event.getContent().getUsers().get(position).getUserId()));
                            getActivity().runOnUiThread(() -> {
                                // Example: a page-0 response sets generation 1; if another page-0
                                // response arrives before its checks finish, generation becomes 2
                                // and the remaining posts from the first response return here.
                                if (generation != listGeneration) {
                                    return;
                                }
                                if (keep) {
                                    userList.add(event.getContent().getUsers().get(position));
                                }
                                // Checked after every user, so if a page's first users are
                                // filtered out, the no-data text shows until a kept user arrives.
                                if (userList.size() <= 0) {
                                    binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                                    binding.strangersRecycler.setVisibility(View.GONE);
                                } else {
                                    binding.chatNoDataTxt.setVisibility(View.GONE);
                                    binding.strangersRecycler.setVisibility(View.VISIBLE);
                                }
                                setRecycler();
                            });
                        });
                    }
                } else {
                    // A failed status on a later page leaves the existing list visible; only page
                    // 0 shows the no-data text.
                    if (pagnumber == 0) {
                        binding.chatNoDataTxt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.getFailureLiveDataForFrag().observe(getViewLifecycleOwner(), usersFailureModel -> {
            // Any failure, on any page, hides the list even if it already holds users.
            binding.chatNoDataTxt.setVisibility(View.VISIBLE);
            binding.strangersRecycler.setVisibility(View.GONE);
        });
    }

    @Override
    public void onUserItemClick(User user) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", String.valueOf(user.getConversationId()));
        bundle.putString("name", user.getName());
        bundle.putString("profileImage", user.getProfileImage());
        bundle.putLong("userId", user.getUserId());
        bundle.putString("deviceToken", user.getDeviceToken());
        bundle.putString("navFlag", "Home");
        bundle.putString("energy", user.getEnergy());
        bundle.putString("zego_url", user.getZegoUrl());
        // Uses the same bundle keys as the main list, so both lists open the same chat room
        // destination.
        Navigation.findNavController(binding.getRoot()).navigate(R.id.bottomChatRoomFragmentDemo, bundle);
    }

    private void getSupport() {
        // The observer is tied to the view lifecycle. It receives later support values and calls
        // callApi each time while this view exists.
        commonViewModel.getMutableSupprotModel().observe(getViewLifecycleOwner(), supportModel -> {
            // A null value is ignored; a failed status only shows a toast and loads nothing.
            if (supportModel != null) {
                if (supportModel.isStatus()) {
                    this.supportModel = supportModel;
                    callApi();
                } else {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
