/*
 * Shows a vertically paged, snapping feed of live users' videos, loaded one page at a time from a
 * discover API, and sends taps on profile, call, chat and live items to other screens.
 * onCreateView wires the views, starts the first fetch and attaches the adapter. Pull-to-refresh
 * empties the shared list, bumps requestGeneration and fetches page 0 again. Each
 * PostFeedAsyncTask records the generation and page when it is built and only enqueues a Retrofit
 * call, whose callback appends to postFeedModelList and redraws the empty state. onResume attaches
 * the snap helper and resumes playback, onPause undoes both, and onDestroy releases the player.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.adapter.VideoPlayerRecyclerAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.exoplayer.VideoPlayerRecyclerView;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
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

public class NewLiveFragment extends BaseFragment implements HomeFeedListenerV1, PermissionListener, ChatConversationListener {
    private static final String TAG = "NewLiveFragment";
    private SnapHelper snapHelper;
    private VideoPlayerRecyclerView newLiveRecycler;
    private SmartRefreshLayout smartRefresh;
    private ConstraintLayout constNoRecord;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SVGAImageView guide_motion_svga;
    /**
     * The same list object is handed to both the recycler and the adapter in setupRecyclerview;
     * the code only clears and appends to it and never reassigns it.
     */
    private final List<V1DiscoverModel.LiveData> postFeedModelList = new ArrayList<>();
    /**
     * Page number sent with the next request: starts at 0, goes up in RecyclerViewEnd, is reset on
     * refresh and is stepped back after a failed load.
     */
    private int page_no = 0;
    // Bumped on every refresh so responses to requests started before it are ignored.
    private int requestGeneration = 0;
    /**
     * Delayed playback and guide-hiding callbacks are posted here so onDestroy can cancel them all
     * at once.
     */
    private final Handler handler = new Handler();
    private View view;
    private final Utils utils = new Utils();
    LinearLayoutManager mLayoutManager;

    public static NewLiveFragment newInstance() {
        NewLiveFragment fragment = new NewLiveFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_new_live, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        init(view);
        getCallEnd();
        // The list is cleared and the page reset before the generation is bumped, so responses
        // still in flight for the old list are dropped and the new task captures page 0.
        // setupPostRecyclerview then shows the no-record layout until the new page arrives, and
        // playback is retried after 500 ms.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            postFeedModelList.clear();
            page_no = 0;
            requestGeneration++;
            setupPostRecyclerview();
            new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new Handler(Looper.getMainLooper()).postDelayed(() -> newLiveRecycler.playVideo(false), 500);
        });
        // The first fetch starts before the adapter exists, but the response path's
        // setupPostRecyclerview checks the adapter for null before notifying it.
        new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        setupRecyclerview();
        return view;
    }

    private void init(View view) {
        newLiveRecycler = view.findViewById(R.id.newLiveRecycler);
        guide_motion_svga = view.findViewById(R.id.guide_motion_svga);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        constNoRecord = view.findViewById(R.id.constNoRecord);
        snapHelper = new PagerSnapHelper();
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        newLiveRecycler.setLayoutManager(mLayoutManager);
        // The visible range is read 300 ms later because, before layout, LinearLayoutManager
        // reports RecyclerView.NO_POSITION (-1) for both positions.
        new Handler().postDelayed(() -> newLiveRecycler.setFirstVisibleItem(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition()), 300);
        newLiveRecycler.setItemAnimator(new DefaultItemAnimator());
        newLiveRecycler.setHasFixedSize(true);
    }

    private VideoPlayerRecyclerAdapter playerRecyclerAdapter;

    /**
     * The fragment itself is passed to the recycler's init and to the adapter. The first playVideo
     * call waits 800 ms and goes through the field handler so onDestroy can cancel it.
     */
    private void setupRecyclerview() {
        newLiveRecycler.init(this);
        newLiveRecycler.setMediaObjects(postFeedModelList);
        playerRecyclerAdapter = new VideoPlayerRecyclerAdapter(postFeedModelList, initGlide(), this, getActivity());
        newLiveRecycler.setAdapter(playerRecyclerAdapter);
        handler.postDelayed(() -> newLiveRecycler.playVideo(false), 800);
    }

    /**
     * Runs on refresh and after every response. It pauses the player, empties the recycled view
     * pool so old holders are not reused, and then switches between the list and constNoRecord by
     * list size. For example, right after a refresh the size is 0, so the recycler is GONE until
     * items are added.
     */
    private void setupPostRecyclerview() {
        newLiveRecycler.onPausePlayer();
        newLiveRecycler.getRecycledViewPool().clear();
        if (playerRecyclerAdapter != null)
            playerRecyclerAdapter.notifyDataSetChanged();
        if (postFeedModelList == null || postFeedModelList.size() == 0) {
            newLiveRecycler.setVisibility(View.GONE);
            constNoRecord.setVisibility(View.VISIBLE);
        } else {
            newLiveRecycler.setVisibility(View.VISIBLE);
            constNoRecord.setVisibility(View.GONE);
        }
    }

    //for user profile click
    @Override
    public void onProfileClick(String id, AllUserModeV1.UsersBean usersBean) {
        Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id", id);
        intent.putExtra("model", usersBean);
        intent.putExtra("intent_from", "new_live_page");
        startActivity(intent);
        // Each tap is logged as a short prefix plus the user id: p, vc, ct and L.
        Utils.eventTracking("p:" + usersBean.getUser_id(), prefsHelper);
    }

    //for user profile click
    @Override
    public void onProfileClick(String id) {
    }

    //for user video call click
    @Override
    public void onCallClick(AllUserModeV1.UsersBean usersBean) {
        // This fragment is the PermissionListener here; its onPermissionGranted and
        // onPermissionDenied methods below continue the flow.
        checkCallCondition(usersBean, this);
        checkCallOfflineData();
        Utils.eventTracking("vc:" + usersBean.getUser_id(), prefsHelper);
    }

    //for user chat button click
    @Override
    public void onChatClick(UsersDetailsModelV1.UserDetailBean userDetailBean) {
        checkChat(getActivity(), userDetailBean, this);
        Utils.eventTracking("ct:" + userDetailBean.getUser_id(), prefsHelper);
    }

    //for recycler view end
    @Override
    public void RecyclerViewEnd() {
        // The page must be advanced before the task is built, because the task captures page_no in
        // a field initializer. For example, page_no 2 becomes 3 and page 3 is requested; in the
        // reverse order page 2 would be fetched twice.
        page_no++;
        new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onLiveClick(AllUserModeV1.UsersBean usersBean, View v) {
        // A blocked user only gets a toast, but the tracking event below fires in both branches.
        if (Utils.checkBlocksItem(usersBean.getUser_id(), prefsHelper, getActivity().getApplicationContext())) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
        } else {
            // A new UsersBean is built from eleven fields of the tapped one, so only these values
            // travel in the intent.
            AllUserModeV1.UsersBean usersBeans = new AllUserModeV1.UsersBean(usersBean.getUser_id(), usersBean.getName(), usersBean.getProfile_image(), usersBean.getAge(), usersBean.getLevel(),
                    usersBean.getDevice_token(), usersBean.getCall_rate(), usersBean.getLanguage(), usersBean.getLocation(), usersBean.getUser_type(), usersBean.getEnergy());
            Intent intent = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
            intent.putExtra("model", usersBeans);
            startActivity(intent);
        }
        Utils.eventTracking("L:" + usersBean.getUser_id(), prefsHelper);
    }

    //for discover reopen call method
    @Override
    public void onPermissionGranted() {
        // Resumes the call flow with the inherited allUserModeV1 field.
        checkStatusAndCall(allUserModeV1);
    }

    //for discover reopen call method
    @Override
    public void onPermissionDenied() {
        showPermissionDialog();
    }

    //for chat conversation success
    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConvrModel) {
        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
        intent.putExtra("conversationId", String.valueOf(chatConvrModel.getUsers().getConversationId()));
        intent.putExtra("name", chatConvrModel.getUsers().getName());
        intent.putExtra("profileImage", chatConvrModel.getUsers().getProfileImage());
        // Long.parseLong throws NumberFormatException if the user id string is not numeric.
        intent.putExtra("userId", Long.parseLong(chatConvrModel.getUsers().getUserId()));
        intent.putExtra("deviceToken", chatConvrModel.getUsers().getDeviceToken());
        intent.putExtra("navFlag", "Home");
        intent.putExtra("energy", chatConvrModel.getUsers().getEnergy());
        intent.putExtra("zego_url", chatConvrModel.getUsers().getZego_url());
        startActivity(intent);
    }

    //for chat conversation failed
    @Override
    public void onChatConversationFailed() {
        showApiError();
    }

    /**
     * Field initializers run on the thread that constructs the task, so the generation and page
     * are fixed at that moment, not when the background work runs.
     */
    private class PostFeedAsyncTask extends AsyncTask<String, String, String> {
        private final int generation = requestGeneration;
        private final int requestPage = page_no;

        @Override
        protected String doInBackground(String... strings) {
            // doInBackground only enqueues the call and returns at once. All list and view work
            // happens later in the callbacks. The page is taken when the task is created.
            apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
            // Sends the language pref (default "Hindi"), the literal "discover", the captured
            // page, the app version and three balance prefs (default "0"). On Android, Retrofit's
            // enqueue delivers the callbacks on the main thread, where the views below are
            // touched.
            apiInterface.getDiscover(prefsHelper.getPref("language", "Hindi"), "discover", requestPage, getVersionName(getActivity()), prefsHelper.getPref("diamond", "0"), prefsHelper.getPref("beans", "0"), prefsHelper.getPref("cards", "0")).enqueue(new Callback<V1DiscoverModel>() {
                @Override
                public void onResponse(Call<V1DiscoverModel> call, Response<V1DiscoverModel> response) {
                    // Drops stale responses. For example, a request built at generation 0 answers
                    // after a refresh has made it 1, and is ignored instead of appending an old
                    // page to the new list.
                    if (generation != requestGeneration)
                        return;
                    // With a null body nothing is appended and the guide is left alone, but the
                    // refresh still finishes and the empty state is redrawn. With a false status,
                    // no items are added but the guide visibility is still set.
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            V1DiscoverModel myDiscoverModel = response.body();
                            postFeedModelList.addAll(myDiscoverModel.getUser_detail());
                        }
                        // The guide animation keeps showing until onFinished saves this flag as
                        // false.
                        if (prefsHelper.getPref("card_guide_firsttime", Boolean.valueOf(true))) {
                            guide_motion_svga.setVisibility(View.VISIBLE);
                        } else {
                            guide_motion_svga.setVisibility(View.GONE);
                        }
                    }
                    if (smartRefresh.isRefreshing())
                        smartRefresh.finishRefresh();
                    setupPostRecyclerview();
                }

                @Override
                public void onFailure(Call<V1DiscoverModel> call, Throwable t) {
                    if (generation != requestGeneration)
                        return;
                    // Steps the page back so it is retried. For example, a request for page 3
                    // fails while page_no is still 3, so page_no becomes 2 and the next
                    // RecyclerViewEnd asks for 3 again. Page 0 is never decremented, and nothing
                    // changes if the page has moved on since.
                    if (requestPage > 0 && page_no == requestPage)
                        page_no--;
                    if (smartRefresh.isRefreshing())
                        smartRefresh.finishRefresh();
                    showApiError("TAG", t);
                }
            });
            return null;
        }

        /**
         * Receives null and runs right after enqueueing, normally before the network response
         * arrives.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Glide.with(Activity) ties image loads to the activity's lifecycle; the options object here
     * is default.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();
        return Glide.with(getActivity()).setDefaultRequestOptions(options);
    }


    @Override
    public void onDestroy() {
        // Releases the player and detaches the adapter and snap helper before the base class tears
        // down ExoPlayer. The pending 800 ms playback and 2000 ms hide callbacks are then removed
        // so they cannot touch released views.
        if (newLiveRecycler != null) {
            newLiveRecycler.releasePlayer();
            newLiveRecycler.setAdapter(null);
            snapHelper.attachToRecyclerView(null);
            playerRecyclerAdapter = null;
        }
        destoryExoplayer();
        mSimpleExoPlayer = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached here and reattached in onResume, so snapping only runs while the fragment is
        // visible.
        snapHelper.attachToRecyclerView(null);
        newLiveRecycler.onPausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.eventTracking("dis", prefsHelper);
        // Restarts the guide animation on every resume; whether it is visible is decided by the
        // response handler.
        guide_motion_svga.clearAnimation();
        guide_motion_svga.startAnimation();
        // SnapHelper.attachToRecyclerView throws IllegalStateException if another OnFlingListener
        // is already set, so it is cleared first.
        newLiveRecycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(newLiveRecycler);
        newLiveRecycler.onPlayPlayer();
        playerRecyclerAdapter.notifyDataSetChanged();
        guide_motion_svga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Hides the guide 2 s after it finishes and saves the flag, so later responses
                // keep it hidden.
                handler.postDelayed(() -> guide_motion_svga.setVisibility(View.GONE), 2000);
                prefsHelper.savePref("card_guide_firsttime", false);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }


    @Override
    public void onHomeFeedReportBtn() {

    }

}
