/*
 * A bottom sheet that lists the user's chat conversations, one page at a time. On view creation it
 * reads the user id and takes the view model shared with the host activity. It then asks for
 * support data. When that data arrives while the view is resumed, it adds the start-chat entries
 * and requests page 0. Each page arrives through LiveData, and each user in it is checked on a
 * background thread before being added to the list on the UI thread. Scrolling to the last item
 * requests the next page. A tap opens the strangers list, the support chat or a chat room,
 * depending on the entry's name.
 */
package com.evtaza.connectworld.dialogfragment;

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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.StrangersChatListActivity;
import com.evtaza.connectworld.adapter.UsersChatListAdapter;
import com.evtaza.connectworld.base.BaseBottomSheet;
import com.evtaza.connectworld.databinding.FragmentChatDialogBinding;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.viewmodels.ChatUserListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChatDialogFragment extends BaseBottomSheet implements UsersChatListAdapter.ChatListener, ChatConversationListener {

    private FragmentChatDialogBinding binding;
    private ChatUserListViewModel viewModel;
    private UsersChatListAdapter adapter;
    private final List<User> userList = new ArrayList<>();
    /**
     * Recomputed from the layout manager on every scroll callback to detect when the last item is
     * on screen.
     */
    private int currentItems, totalItems, scrolledOutItems;
    private LinearLayoutManager linearLayoutManager;
    private String currentUserid;
    /**
     * Always 0, so it is used only for the first page request in callApi.
     */
    private final int pagnumber = 0;
    /**
     * Set when a touch drag starts and cleared when a page is requested, so one drag triggers at
     * most one request.
     */
    private boolean isScrolling = false;
    private final boolean isFullListShowing = false;
    /**
     * Counts pages requested by scrolling; because callApi already asked for page 0, the first
     * scroll-triggered request is page 1.
     */
    private int page_no = 0;

    public ChatDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first because it creates viewModel and sets currentUserid, which the
        // observers and the scroll listener use.
        init();
        getViewModelData();
        getSupportPerson();
        setUpRecycler();


        binding.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant SCROLL_STATE_TOUCH_SCROLL and
                // RecyclerView.SCROLL_STATE_DRAGGING both equal 1, so this catches a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true;

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = linearLayoutManager.getChildCount();
                totalItems = linearLayoutManager.getItemCount();
                // Example: with 8 rows visible, the first visible at position 42 and 50 items in
                // total, 8 + 42 = 50 and the next page is requested.
                scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the last item becomes visible
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    // Cleared before the request so that later onScrolled calls during the same
                    // fling do not ask again.
                    isScrolling = false;
                    page_no += 1;
                    viewModel.callUsersList(currentUserid, page_no);
                }
            }
        });

    }


    private void init() {
        currentUserid = prefsHelper.getPref("user_id");
        // Scoped to the activity, so the sheet shares this view model and its LiveData with
        // whatever else that activity shows.
        viewModel = new ViewModelProvider(requireActivity()).get(ChatUserListViewModel.class);
        // The reply arrives through the support observer in getViewModelData, which then starts
        // the first page load.
        commonViewModel.getSupport();
    }


    private void setUpRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.chatRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is given this same userList instance, so adding to the list and notifying is
        // enough to show new rows.
        adapter = new UsersChatListAdapter(getActivity(), userList, this);
        binding.chatRecycler.setAdapter(adapter);
    }

    private void setRecycler() {
        // Called from the AsyncTask background runnable, so the work is posted to the UI thread.
        binding.chatRecycler.post(() -> {
            // Clearing the pool makes the recycler bind fresh view holders instead of reusing
            // cached ones after the full refresh.
            binding.chatRecycler.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        });
    }

    private void callApi() {
        showProgress("Please wait ..,");
        viewModel.callUsersList(currentUserid, pagnumber);
    }


    private void getViewModelData() {
        // Every page, whether from callApi or from scrolling, comes through this observer.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                if (event.getContent().getStatus()) {
                    hideProgress();
                    // One background task is started per user; AsyncTask.execute(Runnable) uses
                    // the default serial executor, so the tasks run one after another and their
                    // posts queue in page order.
                    for (int i = 0; i < event.getContent().getUsers().size(); i++) {
                        // The lambda needs an effectively final copy of the loop index.
                        int finalI = i;
                        AsyncTask.execute(() -> {
                            // A user is kept only when the local DAO reports false for that user
                            // id in getCallerChat.
                            if (!((MilkyApplication) activity.getApplication()).getMyDao().getCallerChat(String.valueOf(event.getContent().getUsers().get(finalI).getUserId()))) {
                                // Energy is a string. It must parse as an int of at least 1, and a
                                // non-numeric value throws inside the background task.
                                if (Integer.parseInt(event.getContent().getUsers().get(finalI).getEnergy()) >= 1) {
                                    // The add is posted to the UI thread, so the list the adapter
                                    // reads is only changed on the main thread.
                                    binding.chatRecycler.post(() -> userList.add(event.getContent().getUsers().get(finalI)));
                                }
                            }
                            // Runs for every user, even a skipped one; its post is queued after
                            // the add, so the refresh includes the new row.
                            setRecycler();
                        });
                    }
                } else {
                    // A false status or a null event only hides the progress indicator, and the
                    // list is left as it is.
                    hideProgress();
                }
            } else {
                hideProgress();
            }
        });
        commonViewModel.getMutableSupprotModel().observe(getViewLifecycleOwner(), supportModel -> {
            // An emission delivered before the view reaches RESUMED is dropped, which also skips
            // the first page request.
            if ((getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
                if (supportModel != null) {
                    if (supportModel.isStatus()) {
                        // Stored in the inherited field because onChatClick reads the support
                        // user's id, image and token from it.
                        this.supportModel = supportModel;
                        userList.addAll(getStartChat());
                        adapter.notifyDataSetChanged();
                        // The first page is requested only after the support data succeeds, so the
                        // start-chat entries come before any fetched users.
                        callApi();
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onChatClick(User user) {
        // Routing depends on the display name: "Strangers Message" opens the strangers list, and
        // the app name plus " Team" opens the support chat; any other name opens a normal chat
        // room.
        if (user.getName().equals("Strangers Message")) {
            startActivity(new Intent(getActivity(), StrangersChatListActivity.class));
        } else if (user.getName().equals(getString(R.string.app_name) + " Team")) {
            UsersDetailsModelV1.UserDetailBean userDetailBean = new UsersDetailsModelV1.UserDetailBean(supportModel.getUser_detail().getUser_id(), user.getName(), supportModel.getUser_detail().getProfile_image(), supportModel.getUser_detail().getDevice_token(), "1", "", "");
            // This fragment is passed as the listener, so the result comes back to
            // onChatConversationSuccess or onChatConversationFailed.
            checkChat(getActivity(), userDetailBean, this);
        } else {
            Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
            intent.putExtra("conversationId", String.valueOf(user.getConversationId()));
            intent.putExtra("name", user.getName());
            intent.putExtra("profileImage", user.getProfileImage());
            intent.putExtra("userId", user.getUserId());
            intent.putExtra("deviceToken", user.getDeviceToken());
            intent.putExtra("navFlag", "Home");
            intent.putExtra("energy", user.getEnergy());
            intent.putExtra("zego_url", user.getZegoUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getUserLiveData().removeObservers(getViewLifecycleOwner());
        commonViewModel.getMutableSupprotModel().removeObservers(getViewLifecycleOwner());
        // After this, the observers cannot be set up again on this instance until commonViewModel
        // is assigned again.
        commonViewModel = null;
        if (binding.chatRecycler != null)
            binding.chatRecycler.setAdapter(null);
    }

    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {
        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        intent.putExtra("conversationId", String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        intent.putExtra("name", chatConversationMakin.getUsers().getName());
        intent.putExtra("profileImage", chatConversationMakin.getUsers().getProfileImage());
        // The user id arrives as a string and is parsed to a long, so a non-numeric id throws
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
        showApiError();
    }
}
