/*
 * Shows a two-column, paged grid of discover entries requested with the "Followed" category, and
 * lets each cell open a profile, a live stream, a call, a chat or a block dialog. Pages load
 * through PostFeedAsyncTask, which enqueues a Retrofit request and appends the returned entries to
 * the shared list the adapter displays. page_no is advanced by end-of-list scrolling, reset by
 * pull-to-refresh and rolled back on a failed request. feedGeneration tags each request so that
 * responses arriving after a refresh are dropped.
 */
package com.evtaza.connectworld.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.FakeCallActivity;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowedFragment extends BaseFragment
    implements RecommandAdapter.LiveListeners, ChatConversationListener {
  private RecommandAdapter adapter;
  private final List<V1DiscoverModel.LiveData> list = new ArrayList<>();
  private SmartRefreshLayout followSmartRefresh;
  private RecyclerView followRecycler;
  private BlockDialogFragment blockDialogFragment;
  /**
   * Set when the user starts dragging and cleared when a page load is triggered, so one drag that
   * reaches the end requests at most one page.
   */
  private boolean isScrolling = false;
  private int currentItems, totalItems, scrolledOutItems;
  private BallPulseView footer;
  private GridLayoutManager layoutManager;
  private User userChatOfflineData;
  private final boolean isFullListShowing = false;
  private int page_no = 0;
  /**
   * Incremented on each refresh. A task copies it when created and ignores a response whose copy
   * no longer matches.
   */
  private int feedGeneration = 0;

  public FollowedFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_followed, container, false);
    init(view);
    footer.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.blue));
    footer.setAnimatingColor(ContextCompat.getColor(getActivity(), R.color.blue));
    followRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          isScrolling = true;
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        currentItems = layoutManager.getChildCount();
        totalItems = layoutManager.getItemCount();
        scrolledOutItems = layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of the list is reached
        if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
          isScrolling = false;
          // Incremented before the task is created. The task reads page_no when it builds the
          // request, not when it is constructed.
          page_no++;
          new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
      }
    });
    followSmartRefresh.setOnRefreshListener(refreshLayout -> {
      // The list is emptied and the page reset, then feedGeneration is bumped and the grid
      // redrawn, so responses from earlier requests are dropped instead of mixing old pages into
      // the new list.
      list.clear();
      page_no = 0;
      feedGeneration++;
      setupPostRecyclerview();
      new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    });
    new PostFeedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    setupRecyclerview();
    return view;
  }

  private void init(View view) {
    followRecycler = view.findViewById(R.id.followRecycler);
    followSmartRefresh = view.findViewById(R.id.followSmartRefresh);
    footer = view.findViewById(R.id.footerLoading);
    layoutManager = new GridLayoutManager(getActivity(), 2);
    followRecycler.setLayoutManager(layoutManager);
    blockDialogFragment = new BlockDialogFragment();

  }


  private void setupRecyclerview() {
    adapter = new RecommandAdapter(list, prefsHelper, getActivity(), this);
    followRecycler.setAdapter(adapter);
  }

  private void setupPostRecyclerview()  {
    // Clears pooled cell views before notifying, so the grid rebinds every cell from fresh views
    // instead of reusing recycled ones.
    followRecycler.getRecycledViewPool().clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onProfile(AllUserModeV1.UsersBean data) {
    Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
    intent.putExtra("user_id", data.getUser_id());
    intent.putExtra("model", data);
    intent.putExtra("intent_from", "home_feed");
    startActivity(intent);
    Utils.eventTracking("p:" + data.getUser_id(), prefsHelper);
  }

  @Override
  public void onWatchLive(AllUserModeV1.UsersBean data) {
    // Passes a new bean built from eleven of the tapped entry's fields instead of the tapped
    // object itself.
    AllUserModeV1.UsersBean usersBean = new AllUserModeV1.UsersBean(data.getUser_id(),
        data.getName(), data.getProfile_image(), data.getAge(), data.getLevel(),
        data.getDevice_token(), data.getCall_rate(), data.getLanguage(), data.getLocation(),
        data.getUser_type(), data.getEnergy());
    Intent intent = new Intent(getActivity(), ZegoLiveViewPagerActivity.class);
    intent.putExtra("model", usersBean);
    startActivity(intent);
    Utils.eventTracking("L:" + data.getUser_id(), prefsHelper);
  }

  @Override
  public void onCallClick(AllUserModeV1.UsersBean data) {
    // There are three outcomes. When setUpCallRate returns true, the call screen opens directly.
    // Otherwise, when checkAudioVideoPermission returns false, the call proceeds through
    // checkStatusAndCall; when it returns true, microphone and camera permissions are requested
    // with request code 101 and no call is started here.
    if (setUpCallRate(data.getCall_rate())) {
      Intent intent = new Intent(getActivity(), FakeCallActivity.class);
      intent.putExtra("model", data);
      startActivity(intent);
    } else {
      if (!checkAudioVideoPermission()) {
        checkStatusAndCall(data);
      } else {
        getActivity().requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 101);
      }
    }

    // Tracked in all three branches, tagged with the user id after a "vc:" prefix.
    Utils.eventTracking("vc:" + data.getUser_id(), prefsHelper);
  }

  @Override
  public void onChatClick(UsersDetailsModelV1.UserDetailBean data) {
    checkChat(getActivity(), data, this);
    Utils.eventTracking("ct:" + data.getUser_id(), prefsHelper);
  }

  @Override
  public void onReportClick(String data) {
    // The same dialog instance, created once in init, is reused and given the reported id before
    // each show.
    blockDialogFragment.setUserID(data);
    blockDialogFragment.show(getChildFragmentManager(), "block");
  }

  @Override
  public void onChatConversationSuccess(ChatConversationMakin data) {
    Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
    intent.putExtra("conversationId", String.valueOf(data.getUsers().getConversationId()));
    intent.putExtra("name", data.getUsers().getName());
    intent.putExtra("profileImage", data.getUsers().getProfileImage());
    // The user id arrives as a string and is parsed to a long; a non-numeric value makes
    // Long.parseLong throw NumberFormatException.
    intent.putExtra("userId", Long.parseLong(data.getUsers().getUserId()));
    intent.putExtra("deviceToken", data.getUsers().getDeviceToken());
    intent.putExtra("navFlag", "Home");
    intent.putExtra("energy", data.getUsers().getEnergy());
    intent.putExtra("zego_url", data.getUsers().getZego_url());
    startActivity(intent);
  }

  @Override
  public void onChatConversationFailed() {
    showApiError();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches the adapter from the grid when the fragment is destroyed.
    followRecycler.setAdapter(null);
  }

  private class PostFeedAsyncTask extends AsyncTask<String, String, String> {
    /**
     * Captured when the task object is constructed, so it records the generation in force when the
     * load was triggered.
     */
    private final int generation = feedGeneration;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      footer.startAnim();
    }

    @Override
    protected String doInBackground(String... strings) {
      // doInBackground only enqueues the request and returns null at once. The outcome is handled
      // in the callbacks below, not in onPostExecute.
      apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
      apiInterface.getDiscover(prefsHelper.getPref("language", "Hindi"),
          "Followed", page_no, getVersionName(getActivity()),
          prefsHelper.getPref("diamond", "0"),
          prefsHelper.getPref("beans", "0"),
          prefsHelper.getPref("cards", "0"))
          .enqueue(new Callback<V1DiscoverModel>() {
            @Override
            public void onResponse(Call<V1DiscoverModel> call, Response<V1DiscoverModel> response) {
              // Items are appended only when a body is present and its status is true.
              // finishRefresh and the adapter re-notify run on every response for the current list.
              if (generation != feedGeneration)
                return;
              if (response.body() != null) {
                if (response.body().isStatus()) {
                  V1DiscoverModel model = response.body();
                  list.addAll(model.getUser_detail());
                }
              }
              // Stops the pull-to-refresh indicator if this response answers a refresh.
              if (followSmartRefresh.isRefreshing())
                followSmartRefresh.finishRefresh();
                setupPostRecyclerview();
            }

            @Override
            public void onFailure(Call<V1DiscoverModel> call, Throwable t) {
              if (generation == feedGeneration) {
                // Rolls back the page count so the next end-of-list scroll asks for the same page
                // again. For example, a failed page 3 sets page_no to 2, and the next trigger
                // increments it back to 3. Page 0 is never taken below zero.
                if (page_no > 0)
                  page_no--;
                if (followSmartRefresh.isRefreshing())
                  followSmartRefresh.finishRefresh();
              }
              // The error is reported even for a stale request whose generation no longer matches.
              showApiError("TAG", t);
            }
          });
      return null;
    }

    @Override
    protected void onPostExecute(String s) {
      super.onPostExecute(s);
    }
  }

}
