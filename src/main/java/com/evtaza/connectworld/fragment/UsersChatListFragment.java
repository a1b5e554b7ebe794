/*
 * Shows the signed-in user's chat list, rebuilding it from a support response followed by pages of
 * users. Setup reads the user id and requests support data. When support data arrives with a true
 * status while the view is RESUMED, the list is reset to the start-chat rows and page 0 of users
 * is requested. Each user in a successful users response is checked on a background thread,
 * against a local caller-chat record and its energy, then appended on the UI thread.
 * Pull-to-refresh restarts this chain and scrolling to the end requests the next page. Taps open
 * the strangers list, a support conversation through checkChat, or a chat room.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.StrangersChatListActivity;
import com.evtaza.connectworld.adapter.UsersChatListAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.databinding.FragmentUsersChatListBinding;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.viewmodels.ChatUserListViewModel;

import java.util.ArrayList;
import java.util.List;

public class UsersChatListFragment extends BaseFragment implements UsersChatListAdapter.ChatListener, ChatConversationListener {

    private UsersChatListAdapter adapter;
    private ChatUserListViewModel viewModel;
    private final List<User> userList = new ArrayList<>();
    private FragmentUsersChatListBinding binding;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Recomputed from the layout manager on every scroll callback and read only by the end-of-list
     * check.
     */
    private int currentItems, totalItems, scrolledOutItems;
    /**
     * Read once in init from the "user_id" preference and sent with every users request.
     */
    private String currentUserid;
    private final int pagnumber = 0;
    private boolean isScrolling = false;
    private final boolean isFullListShowing = false;
    /**
     * Starts at 0, the page loaded first. Pull-to-refresh resets it to 0, and each scroll to the
     * end increments it before requesting that page.
     */
    private int page_no = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUsersChatListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters: init creates the view model that getViewModelData observes. LiveData delivers
     * only once the view lifecycle is started, which comes after setUpRecycler, so the adapter
     * exists when the first value arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        getViewModelData();
        setUpRecycler();

        // Refresh empties the list and redraws at once. The support observer then refills the
        // start-chat rows and requests page 0 again.
        binding.chatSwipeRefresh.setOnRefreshListener(() -> {
            commonViewModel.getSupport();
            userList.clear();
            page_no = 0;
            setRecycler();
        });


        // Paging happens only after a user drag, so layout changes alone never request a page.
        binding.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = linearLayoutManager.getChildCount();
                totalItems = linearLayoutManager.getItemCount();
                scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the last item is reached
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    // The flag is cleared so one drag requests one page. Example: 6 visible rows,
                    // first visible position 14 and 20 items give 6 + 14 = 20, so page_no goes
                    // from 0 to 1.
                    isScrolling = false;
                    page_no = page_no + 1;
                    viewModel.callUsersList(currentUserid, page_no);
                }
            }
        });
    }

    /**
     * Must run before getViewModelData and the scroll listener, which both use viewModel and
     * currentUserid. Scoping the view model to the activity shares it with other fragments of that
     * activity.
     */
    private void init() {
        currentUserid = prefsHelper.getPref("user_id");
        viewModel = new ViewModelProvider(requireActivity()).get(ChatUserListViewModel.class);
        commonViewModel.getSupport();
    }

    private void setUpRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.chatRecycler.setLayoutManager(linearLayoutManager);
        adapter = new UsersChatListAdapter(getActivity(), userList, this);
        binding.chatRecycler.setAdapter(adapter);
    }

    private void setRecycler() {
        // Clearing the pool makes rows bind to fresh holders instead of reusing cached ones.
        binding.chatRecycler.getRecycledViewPool().clear();
        // Called on the UI thread; the per-user background tasks post their calls to it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Always asks for page 0, because it only runs after the list has been reset to the start-chat
     * rows.
     */
    private void callApi() {
        showProgress("Please wait ..,");
        viewModel.callUsersList(currentUserid, 0);
    }

    private void getViewModelData() {
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), event -> {
            // The refresh spinner stops for every delivered value, including null and failed ones.
            binding.chatSwipeRefresh.setRefreshing(false);
            if (event != null) {
                if (event.getContent().getStatus()) {
                    hideProgress();
                    for (int i = 0; i < event.getContent().getUsers().size(); i++) {
                        // A per-iteration copy so the background lambda can capture the index.
                        int index = i;
                        // Skip users already chatted with as callers and users without enough energy
                        AsyncTask.execute(() -> {
                            // Energy must be a numeric string; users with energy 1 or more are
                            // kept, the others are strangers.
                            final boolean keep = !((MilkyApplication) activity.getApplication()).getMyDao().getCallerChat(String.valueOf(event.getContent().getUsers().get(index).getUserId()))
                                    && Integer.parseInt(event.getContent().getUsers().get(index).getEnergy()) >= 1;
                            // The result is applied on the UI thread, where userList and the
                            // adapter are read. AsyncTask's default executor runs these tasks one
                            // at a time, so users are appended in response order.
                            binding.chatRecycler.post(() -> {
                                if (keep) {
                                    userList.add(event.getContent().getUsers().get(index));
                                }
                                // Runs for skipped users as well, so the list redraws once per
                                // user in the response.
                                setRecycler();
                            });
                        });
                    }

                } else {
                    hideProgress();
                }
            } else {
                hideProgress();
            }

        });

        commonViewModel.getMutableSupprotModel().observe(getViewLifecycleOwner(), supportModel -> {
            // Values delivered while the view is not RESUMED are ignored.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (supportModel != null) {
                    if (supportModel.isStatus()) {
                        // Stored for onChatClick, which builds the support conversation from it.
                        UsersChatListFragment.this.supportModel = supportModel;
                        userList.clear();
                        userList.addAll(getStartChat());
                        adapter.notifyDataSetChanged();
                        // Users are appended after the start-chat rows because the users request
                        // starts only here.
                        callApi();
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @Override
    public void onChatClick(User chatList) {
        // Rows are routed by display name, so a user whose name matches either special label takes
        // that route.
        if (chatList.getName().equals("Strangers Message")) {
            startActivity(new Intent(getActivity(), StrangersChatListActivity.class));
        } else if (chatList.getName().equals(getString(R.string.app_name) + " Team")) {
            // Uses the stored supportModel, so this branch needs an earlier support response with
            // a true status.
            UsersDetailsModelV1.UserDetailBean userDetailBean = new UsersDetailsModelV1.UserDetailBean(
                    supportModel.getUser_detail().getUser_id(),
                    chatList.getName(),
                    supportModel.getUser_detail().getProfile_image(),
                    supportModel.getUser_detail().getDevice_token(),
                    "1",
                    "",
                    ""
            );
            // checkChat reports back through onChatConversationSuccess or onChatConversationFailed
            // on this fragment.
            checkChat(getActivity(), userDetailBean, this);
        } else {
            // Regular rows already carry a conversation id, so the chat room opens directly.
            Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
            intent.putExtra("conversationId", String.valueOf(chatList.getConversationId()));
            intent.putExtra("name", chatList.getName());
            intent.putExtra("profileImage", chatList.getProfileImage());
            intent.putExtra("userId", chatList.getUserId());
            intent.putExtra("deviceToken", chatList.getDeviceToken());
            intent.putExtra("navFlag", "Home");
            intent.putExtra("energy", chatList.getEnergy());
            intent.putExtra("zego_url", chatList.getZegoUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observers for this view's owner so a recreated view does not receive values
        // twice.
        viewModel.getUserLiveData().removeObservers(getViewLifecycleOwner());
        commonViewModel.getMutableSupprotModel().removeObservers(getViewLifecycleOwner());
        commonViewModel = null;

        // Detaching the adapter lets the RecyclerView drop its reference to the adapter and its
        // rows.
        if (binding.chatRecycler != null)
            binding.chatRecycler.setAdapter(null);

    }

    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {
        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        intent.putExtra("conversationId", String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        intent.putExtra("name", chatConversationMakin.getUsers().getName());
        intent.putExtra("profileImage", chatConversationMakin.getUsers().getProfileImage());
        // The user id arrives as a string and is sent as a long; a non-numeric id throws
        // NumberFormatException.
        intent.putExtra("userId", Long.parseLong(chatConversationMakin.getUsers().getUserId()));
        intent.putExtra("deviceToken", chatConversationMakin.getUsers().getDeviceToken());
        intent.putExtra("navFlag", "Home");
        intent.putExtra("energy", chatConversationMakin.getUsers().getEnergy());
        intent.putExtra("zego_url", chatConversationMakin.getUsers().getZego_url());
        startActivity(intent);
    }

    @Override
    public void onChatConversationFailed() {
        // Only a generic error is shown and the user stays on the list.
        showApiError();
    }


}
