/*
 * Plays a vertically paged feed of video items in a player RecyclerView and routes taps on an item
 * to profile, call, live or chat actions, logging each with a prefixed user id. onCreateView wires
 * the views, binds the shared postFeedModelList to both the player view and the adapter, and
 * starts playback 800 ms later. Lifecycle drives the player: onResume attaches one-item snapping
 * and resumes playback, onPause detaches snapping and pauses it, and onDestroyView and onDestroy
 * release it. Pull-to-refresh clears the shared list, so the player view and the adapter both see
 * it empty.
 */
package com.evtaza.connectworld.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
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
import com.evtaza.connectworld.activity.FakeCallActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.adapter.VideoShowPlayerRecyclerAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.exoplayer.VideoShowPlayerRecyclerView;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoShowFragment extends BaseFragment implements HomeFeedListenerV1 {

    private VideoShowPlayerRecyclerView newLiveRecycler;
    /**
     * Set in onAttach, which runs before onCreateView, so init and the click handlers can use it.
     */
    private Activity activity;
    /**
     * The same list object goes to the player view and the adapter, so a change to it reaches
     * both.
     */
    private final List<V1DiscoverModel.LiveData> postFeedModelList = new ArrayList<>();
    private VideoShowPlayerRecyclerAdapter playerRecyclerAdapter;
    private int page_no = 0;
    private SmartRefreshLayout smartRefresh;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SnapHelper snapHelper;

    private SVGAImageView guide_motion_svga;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_video, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Loaded here because the click handlers pass prefsHelper to the tracking and block-list
        // helpers.
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());


        // init must run before the refresh listener and setupRecyclerview, which use smartRefresh
        // and newLiveRecycler.
        init(view);
        setListener();

        // Refresh empties the list, pauses playback, rebinds and ends the pull. Playback restarts
        // 800 ms later, giving the rebuilt rows time to lay out.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // refresh data here
            postFeedModelList.clear();
            page_no = 0;
            setupPostRecyclerview();
            refreshLayout.finishRefresh();

            new Handler(Looper.getMainLooper()).postDelayed(() -> newLiveRecycler.playVideo(false), 800);

        });

        setupRecyclerview();
        return view;
    }


    private void init(View view) {
        newLiveRecycler = view.findViewById(R.id.newLiveRecycler);
        guide_motion_svga = view.findViewById(R.id.guide_motion_svga);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        snapHelper = new PagerSnapHelper();
        // Vertical with one item per page once the snap helper is attached in onResume.
        newLiveRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        newLiveRecycler.setItemAnimator(new DefaultItemAnimator());
        newLiveRecycler.setHasFixedSize(true);


        // The guide animation hides its view when it finishes and leaves the other callbacks
        // empty.
        guide_motion_svga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                guide_motion_svga.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    private void setListener() {
    }


    private void setupRecyclerview() {
        // The player view gets this fragment as listener and the shared list before the adapter is
        // bound.
        newLiveRecycler.init(this);
        newLiveRecycler.setMediaObjects(postFeedModelList);
        playerRecyclerAdapter = new VideoShowPlayerRecyclerAdapter(getActivity(), postFeedModelList, initGlide(), this);
        newLiveRecycler.setAdapter(playerRecyclerAdapter);
        // Playback starts after a delay so the first rows can lay out before a video is picked.
        new Handler(Looper.getMainLooper()).postDelayed(() -> newLiveRecycler.playVideo(false), 800);
    }



    private void setupPostRecyclerview() {
        // Pausing first stops the current video before its row is rebound.
        newLiveRecycler.onPausePlayer();
        newLiveRecycler.getRecycledViewPool().clear();
        playerRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProfileClick(String user_id, AllUserModeV1.UsersBean getProfileModel) {
        Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("model", getProfileModel);
        intent.putExtra("intent_from", "new_live_page");
        startActivity(intent);
        Utils.eventTracking("p:"+getProfileModel.getUser_id(),prefsHelper);
    }

    @Override
    public void onCallClick(AllUserModeV1.UsersBean user) {
        // Blocked users get only a toast, but the call event below is still logged.
        if (Utils.checkBlocksItem(user.getUser_id(), prefsHelper, activity)) {
            Toast.makeText(activity, R.string.block_list, Toast.LENGTH_SHORT).show();
        } else {
            // When setUpCallRate returns true, the call goes to FakeCallActivity and no permission
            // check is made.
            if (!setUpCallRate(user.getCall_rate())) {
                // checkStatusAndCall runs only when checkAudioVideoPermission returns false.
                // Otherwise microphone and camera are requested under code 101 on the activity,
                // which then receives the result.
                if (!checkAudioVideoPermission()) {
                    checkStatusAndCall(user);
                } else {
                    getActivity().requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 101);
                }
            } else {
                Intent intent = new Intent(getActivity(), FakeCallActivity.class);
                intent.putExtra("model", user);
                startActivity(intent);
            }
        }
        // Logged on every branch, including blocked users and permission requests.
        Utils.eventTracking("vc:"+user.getUser_id(),prefsHelper);
    }

    @Override
    public void onChatClick(UsersDetailsModelV1.UserDetailBean userDetailBean) {
        // Chat taps are only logged; no screen is opened.
        Utils.eventTracking("ct:"+userDetailBean.getUser_id(),prefsHelper);
    }

    @Override
    public void RecyclerViewEnd() {
        // Only advances the page counter, which refresh resets to 0.
        page_no++;
    }

    @Override
    public void onLiveClick(AllUserModeV1.UsersBean getAllUserModel, View view) {
        if (Utils.checkBlocksItem(getAllUserModel.getUser_id(), prefsHelper, activity)) {
            Toast.makeText(activity, R.string.block_list, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
            intent.putExtra("model",getAllUserModel);
            startActivity(intent);
        }
        Utils.eventTracking("L:"+getAllUserModel.getUser_id(),prefsHelper);
    }

    private RequestManager initGlide() {
        // Empty options, so requests use Glide defaults, tied to the activity's lifecycle.
        RequestOptions options = new RequestOptions();
        return Glide.with(getActivity())
                .setDefaultRequestOptions(options);
    }

    @Override
    public void onDestroy() {
        // The player is released here and in onDestroyView; onPause only pauses it.
        if (newLiveRecycler != null)
            newLiveRecycler.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Each view gets its own player, so the player of the view being torn down is released here.
        if (newLiveRecycler != null)
            newLiveRecycler.releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching clears the snap helper's listeners from the list so onResume can attach it
        // again.
        snapHelper.attachToRecyclerView(null);
        newLiveRecycler.onPausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SnapHelper refuses to attach to a RecyclerView that already has a fling listener, so any
        // existing one is cleared first.
        newLiveRecycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(newLiveRecycler);
        // Resumes the player paused in onPause.
        newLiveRecycler.onPlayPlayer();
    }

    @Override
    public void onHomeFeedReportBtn() {
    }

    @Override
    public void onProfileClick(String user_id) {
    }

}
