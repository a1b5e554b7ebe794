/*
 * Shows the home chat list: the entries returned by getStartChat, followed by paged users from an
 * activity-scoped ChatUserListViewModel. Each user is filtered on a background task against the
 * local DAO. When the shared CommonViewModel delivers a successful support value while the view is
 * resumed, the list is reset and page 0 is requested. Each later touch-scroll to the end requests
 * the next page, and every accepted user is appended on the UI thread. A tap opens the strangers
 * list, the support user's conversation (looked up locally, else created through
 * Utils.ChatConversationMaking with this fragment as callback), or the tapped user's chat room.
 */
package com.evtaza.connectworld.fragment.bottom_chat;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.UsersChatListAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.databinding.FragmentBottomUserChatListBinding;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.viewmodels.ChatUserListViewModel;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the adapter's click listener and as the callback for ChatConversationMaking, so
 * taps and online conversation results both arrive here.
 */
public class BottomUserChatListFragment extends BaseFragment implements UsersChatListAdapter.ChatListener, ChatConversationListener {
    private FragmentBottomUserChatListBinding binding;
    /**
     * Items shown by the adapter; every change to it happens on the UI thread and is followed by
     * notifyDataSetChanged.
     */
    private final List<User> userList = new ArrayList<>();
    private UsersChatListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from preferences in init and sent with every user-list request.
     */
    private String currentUserid;
    private ChatUserListViewModel viewModel;
    private final int pagnumber = 0;
    private int scrolledOutItems, totalItems, currentItems;
    /**
     * Set by a touch-driven scroll and cleared when a page is requested, so one drag that reaches
     * the end asks for at most one page.
     */
    private boolean isScrolling = false;
    private NavController navController;
    private final boolean isFullListShowing = false;
    /**
     * Incremented before each scroll-triggered request. callApi loads page 0, so the first scroll
     * load asks for page 1, then 2, 3, and so on.
     */
    private int page_no = 0;
    private static final String TAG = "BottomUserChatListFragment";
    /**
     * Holds the support user's locally stored conversation, written by the background lookup in
     * onChatClick.
     */
    private User userChatOfflineData;

    public BottomUserChatListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBottomUserChatListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // Scoped to the activity, so the support value is shared with other fragments of the same
        // activity.
        commonViewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);
        // init must come first because it assigns viewModel and starts the support request that
        // getViewModelData observes. The observers only receive values once the view lifecycle
        // reaches STARTED, after this method returns, so the adapter from setUpRecycler exists by
        // then.
        init();
        getViewModelData();
        getSupportPerson();
        setUpRecycler();

        binding.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // Load the next page once the end of the list is reached
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    // Example: with 20 items, 8 laid-out children and the first visible at
                    // position 12, 8 + 12 = 20 triggers a load. Clearing the flag first keeps
                    // further onScrolled calls in the same drag from requesting again.
                    isScrolling = false;
                    page_no = page_no + 1;
                    // Requests directly rather than through callApi, so the progress bar is not
                    // shown for later pages.
                    viewModel.callUsersList(currentUserid, page_no);
                }
            }
        });
    }

    private void init() {
        currentUserid = prefsHelper.getPref("user_id");
        // Scoped to the activity, so the ViewModel and its LiveData outlive this view, and a value
        // it already holds is delivered again when an observer is re-added.
        viewModel = new ViewModelProvider(requireActivity()).get(ChatUserListViewModel.class);
        // Starts the support request whose result, observed in getViewModelData, triggers the
        // first page load.
        commonViewModel.getSupport();
    }

    private void setUpRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.chatRecycler.setLayoutManager(linearLayoutManager);
        adapter = new UsersChatListAdapter(getActivity(), userList, this);
        binding.chatRecycler.setAdapter(adapter);
    }

    private void setRecycler() {
        binding.chatRecycler.getRecycledViewPool().clear();
        // Runs on the UI thread, posted there by the background user checks.
        adapter.notifyDataSetChanged();
    }

    private void callApi() {
        // Only the first-page load shows the progress bar; the user-list observer hides it for
        // success, failure and null alike.
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.callUsersList(currentUserid, 0);
    }

    private void getViewModelData() {
        // Never clears userList: each response's accepted users are appended after whatever the
        // list already holds, so page 0 lands after the getStartChat entries and later pages after
        // that.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                if (event.getContent().getStatus()) {
                    binding.progressBar.setVisibility(View.GONE);
                    // Each user is checked on a background task because getCallerChat is a DAO
                    // query. AsyncTask.execute runs tasks one at a time in submission order. Only
                    // users with no caller chat and energy of 1 or more are appended, and a non-numeric
                    // energy throws NumberFormatException.
                    for (int i = 0; i < event.getContent().getUsers().size(); i++) {
                        final int position = i;
                        AsyncTask.execute(() -> {
                            // Example: a user with energy "0" is skipped, while one with energy
                            // "3" and no caller chat is added.
                            final boolean show = !((MilkyApplication) activity.getApplication()).getMyDao().getCallerChat(String.valueOf(event.getContent().getUsers().get(position).getUserId())) && (Integer.parseInt(event.getContent().getUsers().get(position).getEnergy()) >= 1);
                            Activity host = getActivity();
                            if (host != null) {
                                host.runOnUiThread(() -> {
                                    if (show) {
                                        userList.add(event.getContent().getUsers().get(position));
                                    }
                                    // Refreshes after every checked user, kept or not, so a page
                                    // of n users causes n full refreshes.
                                    setRecycler();
                                });
                            }
                        });
                    }
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        commonViewModel.getMutableSupprotModel().observe(getViewLifecycleOwner(), supportModel -> {
            // Values that arrive while the view is below RESUMED are ignored rather than queued,
            // so they neither reset the list nor load a page.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (supportModel != null) {
                    if (supportModel.isStatus()) {
                        // Stored on the base class field; onChatClick reads the support user's id,
                        // image and device token from it.
                        this.supportModel = supportModel;
                        // The list is rebuilt from getStartChat and page_no is reset, so after
                        // this page 0 load the next scroll asks for page 1 again.
                        userList.clear();
                        userList.addAll(getStartChat());
                        adapter.notifyDataSetChanged();
                        page_no = 0;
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
        // Entries are matched by display name: the strangers entry, the support team entry (app
        // name plus " Team"), or any other user.
        if (user.getName().equals("Strangers Message")) {
            navController.navigate(R.id.strangersChatListFragment, null);
        } else if (user.getName().equals(getString(R.string.app_name) + " Team")) {
            // The support chat uses the id, image and device token from the stored support model
            // together with the tapped entry's name; the remaining constructor values are fixed.
            UsersDetailsModelV1.UserDetailBean rec_user = new UsersDetailsModelV1.UserDetailBean(supportModel.getUser_detail().getUser_id()
                    , user.getName(), supportModel.getUser_detail().getProfile_image(), supportModel.getUser_detail().getDevice_token(), "1", "", "");
            AsyncTask.execute(() -> {
                // Runs on a background task because it is a DAO query; Long.parseLong throws
                // NumberFormatException inside the task if the support user id is not numeric.
                userChatOfflineData = ((MilkyApplication) activity.getApplication()).getMyDao().getUserListConversation(Long.parseLong(rec_user.getUser_id()));
                if (userChatOfflineData != null) {
                        //query data from db
                        Log.e("localdb","offline");
                        Bundle bundle = new Bundle();
                        bundle.putString("conversationId", String.valueOf(userChatOfflineData.getConversationId()));
                        bundle.putString("name", userChatOfflineData.getName());
                        bundle.putString("profileImage", userChatOfflineData.getProfileImage());
                        bundle.putLong("userId", userChatOfflineData.getUserId());
                        bundle.putString("deviceToken", userChatOfflineData.getDeviceToken());
                        bundle.putString("navFlag", "Home");
                        bundle.putString("energy", userChatOfflineData.getEnergy());
                        bundle.putString("zego_url", userChatOfflineData.getZegoUrl());
                        // Navigation has to run on the UI thread, so it is posted there from the
                        // background task.
                        getActivity().runOnUiThread(() -> navController.navigate(R.id.bottomChatRoomFragmentDemo, bundle));
                }else {
                    //query data from online
                    Log.e("localdb","online");
                    // Creates the conversation online on the thread pool; the result comes back
                    // through onChatConversationSuccess or onChatConversationFailed.
                    new Utils.ChatConversationMaking(activity, prefsHelper, rec_user, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
        } else {
            // Other users are opened directly with their own conversation id, using the same
            // bundle keys as the other two paths.
            Bundle bundle = new Bundle();
            bundle.putString("conversationId", String.valueOf(user.getConversationId()));
            bundle.putString("name", user.getName());
            bundle.putString("profileImage", user.getProfileImage());
            bundle.putLong("userId", user.getUserId());
            bundle.putString("deviceToken", user.getDeviceToken());
            bundle.putString("navFlag", "Home");
            bundle.putString("energy", user.getEnergy());
            bundle.putString("zego_url", user.getZegoUrl());
            navController.navigate(R.id.bottomChatRoomFragmentDemo, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both observers explicitly from the activity-scoped LiveData before the view goes
        // away.
        viewModel.getUserLiveData().removeObservers(getViewLifecycleOwner());
        commonViewModel.getMutableSupprotModel().removeObservers(getViewLifecycleOwner());
        commonViewModel = null;
        if (binding.chatRecycler != null) {
            binding.chatRecycler.setAdapter(null);
        }
    }

    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        bundle.putString("name", chatConversationMakin.getUsers().getName());
        bundle.putString("profileImage", chatConversationMakin.getUsers().getProfileImage());
        // The conversation model carries the user id as a string, so it is parsed to match the
        // long stored by the other navigation paths; a non-numeric id throws
        // NumberFormatException.
        bundle.putLong("userId", Long.parseLong(chatConversationMakin.getUsers().getUserId()));
        bundle.putString("deviceToken", chatConversationMakin.getUsers().getDeviceToken());
        bundle.putString("navFlag", "Home");
        bundle.putString("energy", chatConversationMakin.getUsers().getEnergy());
        bundle.putString("zego_url", chatConversationMakin.getUsers().getZego_url());
        navController.navigate(R.id.bottomChatRoomFragmentDemo, bundle);
    }

    @Override
    public void onChatConversationFailed() {
        // On failure no navigation happens; only the base error display is shown.
        showApiError();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept for the background tasks, which reach the application and its DAO through this
        // field.
        this.activity = activity;
    }
}
