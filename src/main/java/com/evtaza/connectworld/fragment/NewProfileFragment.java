/*
 * Shows the signed-in user's own profile screen. It keeps a shimmer placeholder up until profile
 * data arrives, then shows counters, a card progress bar, a paged list of admin posts, and cards
 * that open other screens. onCreateView inflates the binding, runs init and setListener, resets
 * paging and requests the first post page, and onResume refetches the profile on every resume. The
 * fetched profile is cached in profileapi, and several click cases read their web URLs from it.
 * The stored prefs user_type, user_id and cards are read by the click logic and rewritten by
 * setProfileData. The scroll listener and the AdminPostAsync callbacks share pageno, isScrolling
 * and isFullListShowing to drive pagination.
 */
package com.evtaza.connectworld.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.EditProfileActivity;
import com.evtaza.connectworld.activity.GiftReceivedActivity;
import com.evtaza.connectworld.activity.MediaPostActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.NewUserFollowActivity;
import com.evtaza.connectworld.activity.NewsFeedActivity;
import com.evtaza.connectworld.activity.WebViewActivity;
import com.evtaza.connectworld.adapter.AdminPostAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.databinding.FragmentNewProfileBinding;
import com.evtaza.connectworld.listener.ApproveListener;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.DeleteAccountListener;
import com.evtaza.connectworld.model.AdminPostModel;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.profileList;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewProfileFragment extends BaseFragment implements View.OnClickListener, AdminPostAdapter.AdminPostListener, ZegoListener, DeleteAccountListener, ApproveListener, ChatConversationListener {

    /**
     * Helper used here for loading the profile image and for showing the blocked-account alert.
     */
    CommonMethods commonMethods;
    /**
     * Set to the host activity in init, and used for the image loader and the error toast.
     */
    Context context;
    PrefsHelper prefsHelper;
    FragmentNewProfileBinding binding;
    /**
     * Set by GetProfileData to the last non-null response body, before its status is checked. The
     * web view click cases dereference it, so they need at least one fetch to have returned a
     * body.
     */
    private profileList profileapi;
    /**
     * The adapter receives this same list instance, so appending items and then notifying the
     * adapter updates the view. The field is final so that the shared reference never changes.
     */
    private final List<AdminPostModel> postList = new ArrayList<>();
    /**
     * Zero-based page index sent to getBlogList. It is incremented before each next-page request,
     * and failed requests roll it back without going below 0.
     */
    private int pageno = 0;


    /**
     * Set when a touch drag starts and consumed by onScrolled, so each drag can trigger at most
     * one page request.
     */
    private boolean isScrolling = false;
    /**
     * Set when the server answers a page with status false, which means no more posts. While it is
     * true, onScrolled stops measuring and stops requesting pages.
     */
    private boolean isFullListShowing = false;
    /**
     * Layout manager snapshot that onScrolled uses to detect the end of the list.
     */
    private int currentItems, totalItems, scrolledOutItems;
    private LinearLayoutManager layoutManager;
    private AdminPostAdapter adapter;
    private final String TAG = NewProfileFragment.class.getSimpleName();

    public static NewProfileFragment newInstance() {
        return new NewProfileFragment();
    }

    /**
     * ZegoListener callback for joinZegoCloud, which onClick calls with this fragment. A
     * successful join opens the host live screen.
     */
    @Override
    public void onJoinSuccess() {
        startActivity(new Intent(getActivity(), ZegoHostLiveActivity.class));

    }

    /**
     * Called once Utils.DeleteAccountAsync reports success. It logs out with the same reason
     * string that the logout button uses.
     */
    @Override
    public void onDeleteAccountSuccess() {
        Utils.logout(getActivity(), prefsHelper, "manual_logout", "");
    }

    /**
     * ApproveListener callback registered on the approval dialog in onClick. It only asks
     * videoViewModel to check approval for the stored user id and does not join live itself.
     */
    @Override
    public void onApprovePending() {
        videoViewModel.checkApproval(prefsHelper.getPref("user_id"));

    }

    @Override
    public void onJoinFailed() {

    }

    /**
     * Opens the chat room for the conversation returned by checkChat. Every extra comes from the
     * conversation's user object, and navFlag is fixed to "Home".
     */
    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {


        Intent chatroomIntent = new Intent(getActivity(), ChatRoomActivity.class);
        chatroomIntent.putExtra("conversationId", String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        chatroomIntent.putExtra("name", chatConversationMakin.getUsers().getName());
        chatroomIntent.putExtra("profileImage", chatConversationMakin.getUsers().getProfileImage());
        // The user id arrives as a string and is stored as a long extra. Long.parseLong throws
        // NumberFormatException if it is not numeric.
        chatroomIntent.putExtra("userId", Long.parseLong(chatConversationMakin.getUsers().getUserId()));
        chatroomIntent.putExtra("deviceToken", chatConversationMakin.getUsers().getDeviceToken());
        chatroomIntent.putExtra("navFlag", "Home");
        chatroomIntent.putExtra("energy", chatConversationMakin.getUsers().getEnergy());
        chatroomIntent.putExtra("zego_url", chatConversationMakin.getUsers().getZego_url());
        startActivity(chatroomIntent);

    }


    /**
     * Failure path of checkChat, used by the chat support card.
     */
    @Override
    public void onChatConversationFailed() {
        showApiError();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and without the container, and the root is
        // returned at the end of the method.
        binding = FragmentNewProfileBinding.inflate(getLayoutInflater());

        // The main layout stays hidden until GetProfileData gets a response whose status is
        // "true".
        binding.newprofileShimmerLayout.setVisibility(View.VISIBLE);
        binding.mainprofilelyt.setVisibility(View.GONE);
        // init must run first: setupRecyclerview and the user id text need the binding, and the
        // scroll listener below uses the layoutManager that init creates.
        init();
        setListener();
        // These fields live on the fragment, so they can outlive a destroyed view. Resetting them
        // here keeps a recreated view from appending page 0 onto old posts or staying locked at
        // the end of the list.
        postList.clear();
        pageno = 0;
        isFullListShowing = false;
        // Requests page 0, because pageno was just reset.
        new AdminPostAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        binding.adminPostRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Uses the AbsListView constant SCROLL_STATE_TOUCH_SCROLL, which has the same
                // value (1) as RecyclerView.SCROLL_STATE_DRAGGING, so this fires when a finger
                // drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isFullListShowing) {
                    currentItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    scrolledOutItems = layoutManager.findFirstVisibleItemPosition();

                    // load the next page once the user has scrolled to the end of the list
                    if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                        // Cleared before the request so that later onScrolled calls in the same
                        // fling do not start duplicate requests.
                        isScrolling = false;
                        // Advanced before the request is enqueued. The callbacks roll it back if
                        // the page fails.
                        pageno++;
                        new AdminPostAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        });
        // Users whose stored type is "2" never see the target section. The same check runs again
        // in onResume and setProfileData because the stored type can change after a fetch.
        if (prefsHelper.getPref("user_type").equals("2")) {
            binding.targetlyt.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Creates the shared helpers, the layout manager and the adapter over postList, then wires the
     * recycler view and shows the stored user id.
     */
    private void init() {
        context = getActivity();
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        commonMethods = new CommonMethods();
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new AdminPostAdapter(getActivity(), postList, this);
        setupRecyclerview();
        getSupportPerson();
        commonViewModel.getSupport();
        binding.settingUserID.setText(getString(R.string.female_userid, prefsHelper.getPref("user_id")));

    }

    /**
     * Shows the cached following count right away, then refetches the profile. The shimmer is not
     * shown again here, so later resumes keep the old data visible until the new response arrives.
     */
    @Override
    public void onResume() {
        super.onResume();

        binding.followingcounttxt.setText(prefsHelper.getPref("following"));
        if (prefsHelper.getPref("user_type").equals("2")) {
            binding.targetlyt.setVisibility(View.GONE);
        }
        GetProfileData();

    }

    /**
     * Routes every tappable card to onClick, except the user id view, which has its own touch
     * handler.
     */
    private void setListener() {
        binding.edit.setOnClickListener(this);
        binding.gotolivebtn.setOnClickListener(this);
        binding.settingLogOutBtn.setOnClickListener(this);
        binding.settingDeleteBtn.setOnClickListener(this);
        binding.completeprofilebtn.setOnClickListener(this);
        binding.postbtn.setOnClickListener(this);
        binding.followercard.setOnClickListener(this);
        binding.followingcard.setOnClickListener(this);
        binding.giftcard.setOnClickListener(this);
        binding.profile.setOnClickListener(this);
        binding.rulescard.setOnClickListener(this);
        binding.chatcard.setOnClickListener(this);
        binding.callhistorycard.setOnClickListener(this);
        binding.transactioncard.setOnClickListener(this);
        binding.salarycard.setOnClickListener(this);
        binding.payouttext.setOnClickListener(this);
        binding.cardpayouttext.setOnClickListener(this);
        binding.dymondpayouttext.setOnClickListener(this);
        binding.chatsupportcard.setOnClickListener(this);
        binding.agentCard.setOnClickListener(this);
        binding.payoutCard.setOnClickListener(this);
        binding.myprofileCard.setOnClickListener(this);
        // onTouch returns true for every event, so the view gets all touches through the gesture
        // detector and no ordinary click handling.
        binding.userId.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap toasts the stored referrer_string, or an empty string if none
                    // is stored.
                    Toast.makeText(getActivity(), "" + prefsHelper.getPref("referrer_string", ""), Toast.LENGTH_SHORT).show();
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });


    }

    /**
     * Attaches the layout manager and adapter built in init. A layout manager is needed for the
     * recycler view to lay out any rows.
     */
    private void setupRecyclerview() {
        binding.adminPostRecyclerView.setLayoutManager(layoutManager);
        binding.adminPostRecyclerView.setAdapter(adapter);
    }

    /**
     * AdminPostAdapter callback. It shares the post as plain text through a chooser, with the
     * title as subject and the URL as body.
     */
    @Override
    public void onShareClick(String title, String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, "Share via"));

    }

    /**
     * AdminPostAdapter callback that opens the post's title and URL in NewsFeedActivity.
     */
    @Override
    public void onFeedClick(String title, String url) {
        Intent contestIntent = new Intent(getActivity(), NewsFeedActivity.class);
        contestIntent.putExtra("title", title);
        contestIntent.putExtra("url", url);
        startActivity(contestIntent);
    }


    /**
     * Dispatches on the tapped view's id. Several ids share one case where they lead to the same
     * screen.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.chatcard:

                // Opens WhatsApp with the stored user id and name.
                Utils.openWhatsApp(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), getActivity());
                break;

            case R.id.edit:
            case R.id.completeprofilebtn:

                startActivity(new Intent(getActivity(), EditProfileActivity.class));
                break;

            case R.id.gotolivebtn:
                // Type "1" users with more than 99 cards must be approved before going live, and
                // everyone else joins directly. For example, type "1" with cards "150" and no
                // approval shows the dialog, while cards "99" joins at once. Integer.parseInt
                // throws if the stored cards value is not an integer.
                if (prefsHelper.getPref("user_type").equals("1") && Integer.parseInt(prefsHelper.getPref("cards")) > 99) {
                    // The approval flag defaults to false when it has never been stored.
                    if (!prefsHelper.getPref("special_user_approved", false)) {
                        approvalDialogFragment.setApproveStatus(false);
                        // Registers this fragment so the dialog's pending state reaches
                        // onApprovePending.
                        approvalDialogFragment.setApproveListener(this);

                        approvalDialogFragment.show(getChildFragmentManager(), "Approve");
                    } else {
                        joinZegoCloud(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), this);
                    }


                } else {
                    joinZegoCloud(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), this);
                }
                break;

            case R.id.settingLogOutBtn:
                Utils.logout(getActivity(), prefsHelper, "manual_logout", "");
                break;

            case R.id.settingDeleteBtn:

                // Only "Yes" starts the deletion, and its success comes back through
                // onDeleteAccountSuccess.
                new AlertDialog.Builder(getActivity()).setMessage("Do you want to delete your account?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            dialog.dismiss();
                            new Utils.DeleteAccountAsync(prefsHelper, getActivity(), NewProfileFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }).setNegativeButton("No", ((dialog, which) -> dialog.dismiss())).show();
                break;

            case R.id.profile:
            case R.id.myprofileCard:

                Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
                intent.putExtra("user_id", prefsHelper.getPref("user_id"));
                // The Bundle cast selects one putExtra overload, because a bare null would be
                // ambiguous. The extra is added with a null value.
                intent.putExtra("model", (Bundle) null);
                intent.putExtra("intent_from", "profile");
                startActivity(intent);
                break;

            case R.id.followercard:
                Intent follower = new Intent(getActivity(), NewUserFollowActivity.class);
                // The same activity serves followers and following, told apart by the IsFrom
                // extra.
                follower.putExtra("IsFrom", Constants.FOLLOWER);
                startActivity(follower);
                break;

            case R.id.chatsupportcard:
                // Builds the chat partner from supportModel's user detail, so supportModel must
                // already be loaded when the card is tapped. checkChat reports back through
                // onChatConversationSuccess or onChatConversationFailed.
                UsersDetailsModelV1.UserDetailBean userDetailBean = new UsersDetailsModelV1.UserDetailBean(supportModel.getUser_detail().getUser_id(), supportModel.getUser_detail().getName(), supportModel.getUser_detail().getProfile_image(), supportModel.getUser_detail().getDevice_token(), "1", "", "");
                checkChat(getActivity(), userDetailBean,this);

                break;

            case R.id.followingcard:
                Intent following = new Intent(getActivity(), NewUserFollowActivity.class);
                following.putExtra("IsFrom", Constants.FIGURES);
                startActivity(following);
                break;

            case R.id.giftcard:
                Intent gift = new Intent(getActivity(), GiftReceivedActivity.class);
                gift.putExtra("id", prefsHelper.getPref("user_id"));
                gift.putExtra("name", prefsHelper.getPref("name"));
                gift.putExtra("image", prefsHelper.getPref("profile_picture"));
                gift.putExtra("user_level", prefsHelper.getPref("level"));
                startActivity(gift);
                break;

            case R.id.rulescard:
                Intent rule = new Intent(getActivity(), WebViewActivity.class);
                rule.putExtra("title", "Rules");
                // This case and the other web view cases below read their URL from profileapi,
                // which is set only after GetProfileData receives a body.
                rule.putExtra("weburl", profileapi.rules);
                startActivity(rule);
                break;

            case R.id.postbtn:

                startActivity(new Intent(getActivity(), MediaPostActivity.class));
                break;

            case R.id.callhistorycard:
                Intent callhistory = new Intent(getActivity(), WebViewActivity.class);
                callhistory.putExtra("title", "Call History");
                callhistory.putExtra("weburl", profileapi.call_hisory);
                startActivity(callhistory);
                break;

            case R.id.transactioncard:
                Intent transaction = new Intent(getActivity(), WebViewActivity.class);
                transaction.putExtra("title", "Transaction");
                transaction.putExtra("weburl", profileapi.transaction_history);
                startActivity(transaction);
                break;

            case R.id.salarycard:
                Intent salary = new Intent(getActivity(), WebViewActivity.class);
                salary.putExtra("weburl", profileapi.salary_page);
                salary.putExtra("title", "Salary");
                startActivity(salary);
                break;

            // All four payout entry points open the same salary_payout page.
            case R.id.payouttext:
            case R.id.cardpayouttext:
            case R.id.payoutCard:
            case R.id.dymondpayouttext:
                Intent payouttext = new Intent(getActivity(), WebViewActivity.class);
                payouttext.putExtra("weburl", profileapi.salary_payout);
                payouttext.putExtra("title", "Payout");
                startActivity(payouttext);
                break;

            case R.id.agentCard:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("weburl", profileapi.agent_complete);
                intent1.putExtra("title", "Agent");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Requests the profile for the stored type and id. Only a non-null body with status "true"
     * reveals the layout. A null body shows a toast, and a failure shows the API error, which leaves
     * the shimmer showing.
     */
    public void GetProfileData() {
        // The "" concatenation turns both pref values into strings for the request.
        RetrofitClient.getLoginApiClient().create(API.class).getprofiledata(prefsHelper.getPref("user_type") + "", prefsHelper.getPref("user_id") + "").enqueue(new Callback<profileList>() {
            @Override
            public void onResponse(@NonNull Call<profileList> call, @NonNull Response<profileList> response) {
                if (response.body() != null) {
                    // Cached before the status check, so the click cases may use a body whose
                    // status is not "true".
                    profileapi = response.body();
                    if (profileapi.status.equalsIgnoreCase("true")) {
                        binding.newprofileShimmerLayout.setVisibility(View.GONE);
                        binding.mainprofilelyt.setVisibility(View.VISIBLE);

                        setProfileData();

                    }
                } else {
                    Toast.makeText(context, "Something Went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<profileList> call, @NonNull Throwable t) {
                // In this path the shimmer stays visible and the main layout stays hidden.
                showApiError(TAG, t);
            }
        });
    }

    /**
     * Persists the fresh counts first, so that onResume's following text and the go-live card
     * check read the server's latest values.
     */
    private void setProfileData() {
        prefsHelper.savePref("following", profileapi.user_details.following);
        prefsHelper.savePref("beans", profileapi.user_details.bean);
        prefsHelper.savePref("cards", profileapi.user_details.cards);
        prefsHelper.savePref("diamond", profileapi.user_details.diamond);
        prefsHelper.savePref("call_rate", profileapi.user_details.call_rate);
        // If the server reports a different user type, the old type is unsubscribed before it is
        // overwritten, and the new type is then subscribed. Reversing the steps would unsubscribe
        // the wrong type.
        if (!prefsHelper.getPref("user_type").equals(profileapi.user_type)) {
            Utils.userBasedUnSubscription(getActivity(), prefsHelper.getPref("user_type"));
            prefsHelper.savePref("user_type", profileapi.user_type);
            Utils.userBasedSubscription(getActivity(), prefsHelper.getPref("user_type"));
        }
        if (prefsHelper.getPref("user_type").equals("2")) {
            binding.targetlyt.setVisibility(View.GONE);
        }

        commonMethods.imageLoaderView(context, binding.profile, profileapi.user_details.profile_image);

        binding.followercounttxt.setText(profileapi.user_details.followers);
        binding.followingcounttxt.setText(profileapi.user_details.following);
        binding.giftcounttxt.setText(profileapi.user_details.gift_count);
        // For example, with card_default_value "100" and cards "40", the bar shows 40 of 100, and
        // the start and end labels read "40" and "100". Both values go through parseInt, which
        // throws on text that is not an integer.
        binding.seekprogress.setMax(Integer.parseInt(profileapi.card_default_value));
        binding.seekprogress.setProgress(Integer.parseInt(profileapi.user_details.cards));
        binding.seekstarttimetxt.setText(profileapi.user_details.cards);

        // Disabled so the bar only displays progress and cannot be dragged.
        binding.seekprogress.setEnabled(false);

        // The complete-profile button appears only while the server reports profile_status
        // "false".
        if (profileapi.profile_status.equalsIgnoreCase("false")) {
            binding.completeprofilebtn.setVisibility(View.VISIBLE);
        } else {
            binding.completeprofilebtn.setVisibility(View.GONE);
        }

        binding.counttxt.setText(profileapi.user_details.bean);
        binding.cardcounttxt.setText(profileapi.user_details.cards);
        binding.dymondcounttxt.setText(profileapi.user_details.diamond);

        binding.seekendtimetxt.setText(profileapi.card_default_value);
        binding.earnedbeancount.setText(profileapi.today_details.coin);
        binding.calldurationtimetxt.setText(profileapi.today_details.call_hour);
        binding.livedurationtimetxt.setText(profileapi.today_details.live_hour);
        binding.profilename.setText(profileapi.user_details.name);
        binding.profilebio.setText(profileapi.user_details.bio);

        // The stored blocked flag defaults to "0" and is compared against the server's value
        // below.
        String blocked = prefsHelper.getPref(PrefsHelper.BLOCKED, "0");
        Log.e("Blocked", blocked);

        // If the server says "1" and the stored flag is "0", the alert is shown. If the server
        // says "1" and the stored flag is not "0", the alert is shown only when one is not already
        // showing. In every other case the server's value is saved. For example, a server "0"
        // saves "0".
        if (profileapi.user_details.blocked.equals("1") && blocked.equals("0")) {
            commonMethods.showAlert(profileapi.user_details.blocked, prefsHelper, getActivity());
        } else if (profileapi.user_details.blocked.equals("1") && !commonMethods.isShowAlert()) {
            commonMethods.showAlert(profileapi.user_details.blocked, prefsHelper, getActivity());
        } else {
            prefsHelper.savePref(PrefsHelper.BLOCKED, profileapi.user_details.blocked);
        }
    }

    /**
     * Each instance requests one page of admin posts for the pageno current at enqueue time.
     * doInBackground only enqueues the Retrofit call and returns at once. Retrofit on Android
     * delivers the callbacks on the main thread, which lets them touch the binding and the
     * adapter.
     */
    private class AdminPostAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // getActivity() is read on the background thread here, so the fragment must still be
            // attached when the task runs.
            RetrofitClient.getLoginApiClient().create(API.class).getBlogList(prefsHelper.getPref("user_type") + "", getActivity().getString(R.string.app_name), pageno).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    if (response.body() != null) {
                        try {
                            // Turns the Gson tree back into text and reparses it with org.json.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // A missing status or blog key throws JSONException, which is only
                            // printed.
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                JSONArray jsonArray = jsonObject.getJSONArray("blog");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    AdminPostModel adminPostModel = new AdminPostModel(jsonObject1.getString("blog_id"), jsonObject1.getString("title"), jsonObject1.getString("image"), jsonObject1.getString("URL"), jsonObject1.getString("user_id"), jsonObject1.getString("created_at"), jsonObject1.getString("user_name"), jsonObject1.getString("user_profile"), jsonObject1.getString("status"));
                                    // New posts are appended to the shared list, so earlier pages
                                    // stay in place.
                                    postList.add(adminPostModel);
                                }
                                // Clearing the recycled pool before notifyDataSetChanged forces
                                // every row to be bound again instead of reusing pooled holders.
                                binding.adminPostRecyclerView.getRecycledViewPool().clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                // A false status marks the end of the list, so the scroll listener
                                // stops requesting pages.
                                isFullListShowing = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Steps back to the failed page so the next end-of-list drag retries it.
                        // The floor at 0 keeps the first page's index valid.
                        if (pageno > 0) pageno--;
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Same rollback on a network failure, followed by the shared API error
                    // handling.
                    if (pageno > 0) pageno--;
                    showApiError("TAG", t);
                }
            });
            // The task's result is never used, since the posts arrive in the callback.
            return null;
        }


    }
}
