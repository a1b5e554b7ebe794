/*
 * Shows a user's profile and handles the actions on it: loading the profile from the server, a
 * tabbed grid of posts, received gifts from a view model, and follow, chat, call, report and
 * block. onCreate reaches ini either directly or through the settings task's callbacks. ini runs
 * init, setListeners, getUserData, initViewModel, getGiftData and getCallEnd, and a successful
 * profile reply then builds the post grid and picks the call state. A Firebase status listener
 * switches the call area between busy, offline and live; live can start a muted stream preview or
 * a timed fake incoming call overlay. EventBus events show a five-second chat banner or re-attach
 * the status listener.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonElement;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.ReceivedGiftAdapter;
import com.evtaza.connectworld.adapter.UserPostAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityNewUiProfileBinding;
import com.evtaza.connectworld.dialogfragment.BlockDialogFragment;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.PostView;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.model.NotificationModelResponse;
import com.evtaza.connectworld.model.UserPostModel;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.utils.WindowUtil;
import com.evtaza.connectworld.viewmodels.GiftViewModel;
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives results from the report dialog, gift and post adapters, settings task, network dialog,
 * permission helper and chat creation through the interfaces it implements. prefsHelper,
 * apiInterface, databaseReference and networkDialogFragment are inherited, as they are not
 * declared here.
 */
public class NewUiProfileActivity extends BaseCallActivity implements View.OnClickListener, PostView, CacheDataSource.EventListener, ReportDialogFragment.ReportListListener, ReceivedGiftAdapter.GiftListener, SettingsListener, NetworkDialogFragment.Network, PermissionListener, ChatConversationListener {

    /**
     * Player for the muted live preview. It is built in init and handed to playerView, and
     * releasePlayer sets it to null from onDestroy.
     */
    private SimpleExoPlayer videoPlayer;
    /**
     * True while the chat banner is up. The fake call countdown's onFinish checks it and will not
     * raise the call overlay over the banner. notifyCountDown clears it after five seconds.
     */
    boolean isChatNotification = false;
    AppCompatImageView userPostReportBtn;
    CircleImageView ivAvatar;
    LinearLayout notifyDialouge;
    AppCompatTextView tvNamenotify, tvMessages;
    /**
     * Slide animations for the fake call overlay: topAnim when it appears, bottomAnim when it is
     * closed or hidden.
     */
    private Animation bottomAnim, topAnim;
    private GiftViewModel viewModel;
    private ReceivedGiftAdapter receivedGiftAdapter;
    /**
     * Like state of the open post. handlePostClick recomputes it from prefs on every tap, so its
     * earlier value is not relied on.
     */
    boolean clickFlag = true;
    ActivityNewUiProfileBinding binding;
    private final String TAG = NewUiProfileActivity.class.getSimpleName();
    private final boolean scratchCardPurchase = false;
    Activity activity;
    /**
     * Timer behind the fake call overlay. It is cancelled in onPause, onStop, onDestroy and by
     * fakeCallLayerHide, but is never set back to null. setVideoStatus only starts a countdown
     * while this is null, so it can start one once per activity; later rounds come only from
     * onFinish.
     */
    private CountDownTimer countDownTimer = null;
    private ReportDialogFragment reportDialogFragment;
    private BlockDialogFragment blockDialogFragment;
    /**
     * Alpha of mainContent captured in init and put back by setOriginalAlpha.
     */
    private float originalAlpha;
    private Context mContext;
    /**
     * Profile shown on screen. init builds it from the intent bean only when both a user id and a
     * bean arrive; otherwise it stays null until getUserData succeeds and replaces it. Most click
     * handlers read it without a null check.
     */
    private NewUserProfileDetailModel.ProfileDetail model;
    /**
     * Bean passed to the call checks. It comes from the "model" intent extra and is rebuilt from
     * the server reply in getUserData.
     */
    AllUserModeV1.UsersBean Usermodel;
    CommonMethods commonMethods;
    /**
     * Backing list of the post grid, shared by reference with UserPostAdapter. fetchData clears
     * and refills it, and onPostClick indexes it by adapter position.
     */
    private final ArrayList<UserPostModel> mUserPostModels = new ArrayList<>();
    private UserPostAdapter mUserPostAdapter;
    private RecyclerView recyclerView;
    private ConstraintLayout privateAccount;
    private boolean isScrolling = false;
    /**
     * Scroll snapshot from the grid layout manager, refreshed on every onScrolled call.
     */
    private int currentItems, totalItems, scrolledOutItems;
    private final boolean isFullListShowing = false;
    /**
     * Ticks of the fake call timer since its last start. onFinish resets it to zero, and the check
     * for 7 in onTick closes the overlay.
     */
    private int counter;
    /**
     * Paging counter: the scroll listener increments it, and each of tabs 0 to 3 resets it to 0.
     */
    private int page_no = 0;
    /**
     * Post type filter of the current tab: "" for all, or "image", "video" or "audio". The scroll
     * listener reuses it when it fetches again.
     */
    String tabPostType = "";
    /**
     * Player for audio posts. startPlayingAudio releases the previous one and stores a new
     * instance here, so only one audio post plays at a time.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * User types are compared as the strings "0", "1" and "2". callRate goes through
     * Integer.parseInt in setVideoStatus, so it must hold a whole number once the live branch
     * runs.
     */
    String ownUserType = "", modelUserType = "", callRate = "";
    private String userId;
    /**
     * Id from the "notificatioId" extra. onCreate cancels that notification, which means id 0 when
     * the extra is absent.
     */
    private int notificationId;
    /**
     * Last chat notification from EventBus; a tap on the banner opens its chat room.
     */
    NotificationModelResponse notifyResponse;
    private UserDao myDao;
    /**
     * Both intent fields read the same "intent_way_from" extra. intentWayFrom picks the startup
     * path in onCreate, and intentFrom picks the back navigation in onBack.
     */
    private String intentWayFrom = "";
    private String intentFrom = "";
    private NotificationManagerCompat notificationManager;
    /**
     * Listener on the user's live status node. It is removed before a new one is added and again
     * in onDestroy, so at most one is attached from this activity.
     */
    private ValueEventListener statusValueEventListener;
    /**
     * Player for the chat banner sound. It is created on demand and set to null after release, so
     * the next banner makes a new one.
     */
    private MediaPlayer mediaPlayers;
    /**
     * Length in milliseconds of the next fake call countdown: 5000 for the first wait, 60000 once
     * the overlay has been shown.
     */
    private int fakeCallCountTimer;
    /**
     * userLevel, name and image are forwarded to the gift screen by onGiftSelect. userLevel is set
     * only by getUserData, so it is null before the profile reply.
     */
    private String userLevel;
    private String name;
    private String image = "";
    /**
     * Set when the shown profile belongs to the signed-in user. It hides the report button in the
     * post dialog.
     */
    private boolean isHost = false;

    /**
     * Sets up the window and binding, clears the notification that launched the screen, then
     * either starts the settings task or builds the screen at once. Both paths end in ini, because
     * the task reports back through onSuccess or onFailed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is hidden before the content view is attached.
        WindowUtil.hideWindowStatusBar(getWindow());
        binding = ActivityNewUiProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_users_post_and_profile_page_activity");
        intentWayFrom = getIntent().getStringExtra("intent_way_from");
        intentFrom = getIntent().getStringExtra("intent_way_from");
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        notificationId = getIntent().getIntExtra("notificatioId", 0);
        notificationManager.cancel(notificationId);
        // && binds tighter than ||. The settings task therefore runs when the screen came from a
        // notification while the app was not in the foreground, or whenever Constants.GIFT_FLAG is
        // empty, whatever the launch source.
        if (("notify".equals(intentWayFrom) && !intentWayFrom.isEmpty()) && !Constants.ISAPPFORGROUNT || Constants.GIFT_FLAG.isEmpty()) {
            // Runs on the thread-pool executor rather than AsyncTask's serial default, so it does
            // not queue behind other tasks.
            new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Settings are already loaded, so the screen is built directly.
            ini();
        }
        // Both dialogs are created once and reused, and onClick checks isAdded so a dialog already
        // on screen is not shown twice. Creating them after ini works because they are only used
        // from clicks.
        blockDialogFragment = new BlockDialogFragment();
        reportDialogFragment = new ReportDialogFragment();
    }

    /**
     * Every registered view routes to onClick. notifyDialouge is looked up in init, so this must
     * run after init, as ini does.
     */
    private void setListeners() {
        binding.profilePicture.setOnClickListener(this);
        binding.fakeCallLayer.fakeConstraint.setOnClickListener(this);
        binding.fakeCallLayer.fakeCallAcceptBtn.setOnClickListener(this);
        binding.fakeCallLayer.fakeCallEndBtn.setOnClickListener(this);
        binding.constraintLayoutVideoCall.setOnClickListener(this);
        binding.clFollow.setOnClickListener(this);
        binding.clChat.setOnClickListener(this);
        notifyDialouge.setOnClickListener(this);
        binding.livePreview.setOnClickListener(this);
        binding.profileReportBtn.setOnClickListener(this);
        binding.profileBlockBtn.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.emptyBackBtn.setOnClickListener(this);
        binding.giftTextConstraint.setOnClickListener(this);
        binding.followerClyt.setOnClickListener(this);
        binding.followingClyt.setOnClickListener(this);
        binding.clCall.setOnClickListener(this);
    }

    /**
     * Prepares helpers, players and views, and works out from the intent which user to show. It
     * must run before setListeners and getUserData, which use the fields set here.
     */
    private void init() {
        myDao = AppDB.Companion.getInstance(this).getUserDao();
        mContext = NewUiProfileActivity.this;
        commonMethods = new CommonMethods();
        videoPlayer = new SimpleExoPlayer.Builder(this).build();
        bottomAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        topAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom);
        fakeCallCountTimer = 5000;
        binding.playerView.setPlayer(videoPlayer);
        // The preview is display-only, so the player controls are hidden.
        binding.playerView.setUseController(false);
        // A blank player exists from the start, so the stop helpers and onDestroy have an instance
        // to check.
        mMediaPlayer = new MediaPlayer();
        userId = getIntent().getStringExtra("user_id");
        privateAccount = findViewById(R.id.private_account);
        originalAlpha = binding.mainContent.getAlpha();
        notifyDialouge = findViewById(R.id.notifyDialouge);
        tvMessages = findViewById(R.id.tvMessage);
        tvNamenotify = findViewById(R.id.tvName);
        ivAvatar = findViewById(R.id.ivAvatar);
        // Received gifts are laid out five per row.
        binding.giftRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        // Calls stay disabled until getUserData has loaded the profile and enabled them.
        binding.constraintLayoutVideoCall.setEnabled(false);
        viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        Usermodel = getIntent().getParcelableExtra("model");
        ownUserType = prefsHelper.getPref("user_type");
        // The intent gave both an id and a bean. A minimal model is built from the bean so the
        // screen can act before the server reply, which later replaces it.
        if (userId != null && Usermodel != null) {
            model = new NewUserProfileDetailModel.ProfileDetail(Usermodel.getUser_id(), Usermodel.getName(), Usermodel.getProfile_image(), Usermodel.getDevice_token(), Usermodel.getCall_rate());
            name = Usermodel.getName();
            modelUserType = Usermodel.getUser_type();
            callRate = Usermodel.getCall_rate();
            image = Usermodel.getProfile_image();
            commonMethods.imageLoaderWithLottieAnimation(mContext, binding.profilePicture, binding.profilePictureLottie, Usermodel.getProfile_image());
        } else if (userId == null) {
            if (Usermodel != null) {
                modelUserType = Usermodel.getUser_type();
                callRate = Usermodel.getCall_rate();
                name = Usermodel.getName();
                image = Usermodel.getProfile_image();
                userId = Usermodel.getUser_id();
                commonMethods.imageLoaderWithLottieAnimation(mContext, binding.profilePicture, binding.profilePictureLottie, Usermodel.getProfile_image());
            } else {
                // With neither an id nor a bean, the app restarts from the splash screen. finish()
                // does not end this method, so the rest of init still runs with a null userId.
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }
        // Hides the action buttons when the id is the signed-in user's own.
        checkSelfUser(userId);
        // Tapping the picture opens the full image, which needs a URL, so the picture is disabled
        // when the URL is missing or empty.
        binding.profilePicture.setEnabled(image != null && !image.isEmpty());
        // Player events switch between the live preview area and the regular call card.
        videoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        Log.e(TAG, "onPlayerStateChanged: Buffering video.");
                        break;
                    // Seeking to 0 after the end replays the stream, since playWhenReady is still
                    // true.
                    case Player.STATE_ENDED:
                        Log.d(TAG, "onPlayerStateChanged: Video ended.");
                        videoPlayer.seekTo(0);
                        break;
                    // Once the stream can play, the live area replaces the call card and gets the
                    // level badge.
                    case Player.STATE_READY:
                        binding.liveConstraint.setVisibility(View.VISIBLE);
                        binding.constraintLayoutOne.setVisibility(View.GONE);
                        livePreviewBorder();
                        Log.e(TAG, "onPlayerStateChanged: Ready to play.");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.e(TAG, "onPlayerStateChanged: Ready to play.");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // An internal discontinuity swaps the call card back in place of the live area.
                if (reason == Player.DISCONTINUITY_REASON_INTERNAL) {
                    binding.liveConstraint.setVisibility(View.GONE);
                    binding.constraintLayoutOne.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
            }
        });
        // The follow check reads Room, so it runs off the main thread, and the icon change is
        // posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (Utils.checkFollowingUser(userId, myDao)) {
                    runOnUiThread(() -> binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_checked)));
                } else {
                    runOnUiThread(() -> binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_person_add)));
                }
            }
        }.start();
    }

    /**
     * Viewing one's own profile hides chat, the bottom bar, live preview, follow, report, block
     * and call, and shows the plain call card. For anyone else, chat depends on Constants.CHAT
     * being "enable", and call is shown.
     */
    public void checkSelfUser(String userId) {
        if (commonMethods.checkSelfUser(this, userId)) {
            binding.clChat.setVisibility(View.GONE);
            binding.lltBottom.setVisibility(View.GONE);
            binding.livePreview.setVisibility(View.GONE);
            binding.constraintLayoutOne.setVisibility(View.VISIBLE);
            binding.clFollow.setVisibility(View.GONE);
            binding.profileReportBtn.setVisibility(View.GONE);
            binding.profileBlockBtn.setVisibility(View.GONE);
            binding.clCall.setVisibility(View.GONE);
        } else {
            if (Constants.CHAT.equals("enable")) {
                binding.clChat.setVisibility(View.VISIBLE);
            } else {
                binding.clChat.setVisibility(View.GONE);
            }
            binding.clCall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only another user's status is watched.
     */
    public void initFirebase() {
        if (!commonMethods.checkSelfUser(this, userId)) {
            getVideoCallStatus();
        }
    }

    /**
     * Starts loading the user's received gifts; the result reaches the observer set up in
     * getGiftData.
     */
    private void initViewModel() {
        viewModel.loadData(userId);
    }

    /**
     * Fills the fake call overlay and the rate text from model, so it runs only after model is
     * set. A rate of "0" hides the text; "20" shows dynamic_call_rate formatted with "20".
     */
    private void initUI() {
        binding.fakeCallLayer.fakeCallName.setText(model.getName());
        if (model.getCall_rate().equals("0")) {
            binding.callRateTxt.setVisibility(View.GONE);
        } else {
            binding.callRateTxt.setVisibility(View.VISIBLE);
            binding.callRateTxt.setText(getString(R.string.dynamic_call_rate, model.getCall_rate()));
        }
        commonMethods.imageLoaderView(this, binding.fakeCallLayer.fakeCallImg, model.getProfile_image());
    }

    /**
     * Requests all posts of the profile user. page_no only decides whether a false status switches
     * to the private-account view, which happens only for page 0. A true status replaces the whole
     * list with the posts of type param ("" = all) and skips "reels" posts. A null body throws
     * inside the try and is only printed.
     */
    private void fetchData(final int page_no, final String param) {
        setFirebaseEvent(prefsHelper.getPref("user_id"), "api_user_post_list.php");
        API apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        // The request carries only the user id, and the tab filter is applied to the reply below.
        apiInterface.newUserPostList(model.getUser_id()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    // The Gson tree is reparsed as org.json. A missing "status" or "post" key
                    // throws a JSONException into the catch.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // Clearing first makes every successful reply replace the list rather than
                        // add to it.
                        mUserPostModels.clear();
                        // recyclerView, privateAccount and mUserPostAdapter come from
                        // setTabLayoutAndRecycleView, so this callback must not arrive before that
                        // method has run.
                        privateAccount.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        JSONArray userPostArray = jsonObject.getJSONArray("post");
                        for (int i = 0; i < userPostArray.length(); i++) {
                            JSONObject obj = userPostArray.getJSONObject(i);
                            // Example: for types image, reels and video, param "" keeps image and
                            // video, and param "video" keeps only the video post.
                            if (!obj.getString("post_type").equals("reels") && (param.isEmpty() || obj.getString("post_type").equals(param))) {
                                UserPostModel userPostModel = new UserPostModel(obj.getString("post_type"), obj.getString("post"), obj.getString("title"), obj.getString("last_seen"), obj.getString("post_id"));
                                mUserPostModels.add(userPostModel);
                            }
                        }

                    } else {
                        if (page_no == 0 && !jsonObject.getBoolean("status")) {
                            recyclerView.setVisibility(View.GONE);
                            privateAccount.setVisibility(View.VISIBLE);
                        }
                    }
                    // Notified after either branch; on a false status the list keeps its earlier
                    // contents.
                    mUserPostAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    mUserPostAdapter.notifyDataSetChanged();
                    showApiError(TAG, e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                showApiError(TAG, t);
            }
        });
    }

    //Recycler_tablayout_initilaize
    private void setTabLayoutAndRecycleView() {
        // Builds the three-column post grid, its paging scroll listener and the tab handling.
        // getUserData calls it on a successful reply, just before the first fetchData.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(mLayoutManager);
        // Gaps are 10 dp with the outer edges included; GridSpacingItemDecoration shows how they
        // are split.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mUserPostAdapter = new UserPostAdapter(this, mUserPostModels, this, model);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
                // Paging reacts only after a user drag, not to scrolls caused by layout changes.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                currentItems = mLayoutManager.getChildCount();
                totalItems = mLayoutManager.getItemCount();
                scrolledOutItems = mLayoutManager.findFirstVisibleItemPosition();
                // True when the last item is on screen. Example: 12 items with 9 visible children
                // and first visible index 3 give 9 + 3 = 12, so a fetch runs. isScrolling is
                // cleared so it fires once per drag.
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false;
                    // page_no goes up on each trigger and is passed to fetchData with the current
                    // tab's filter.
                    page_no++;
                    fetchData(page_no, tabPostType);
                }
            }
        });
        recyclerView.setAdapter(mUserPostAdapter);
        mUserPostAdapter.notifyDataSetChanged();
        // Tab 0 starts selected, so its icon is tinted at setup. getTabAt(0) needs the layout to
        // define that tab.
        binding.tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.selected), PorterDuff.Mode.SRC_IN);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tints the chosen icon, clears the grid, then fetches the chosen post type from
                // page 0.
                binding.tabLayout.getTabAt(tab.getPosition()).getIcon().setColorFilter(getResources().getColor(R.color.selected), PorterDuff.Mode.SRC_IN);
                checkVisibility();
                switch (tab.getPosition()) {
                    case 0:
                        page_no = 0;
                        tabPostType = "";
                        fetchData(page_no, "");
                        break;
                    case 1:
                        page_no = 0;
                        tabPostType = "image";
                        fetchData(page_no, tabPostType);
                        break;
                    case 2:
                        page_no = 0;
                        tabPostType = "video";
                        fetchData(page_no, tabPostType);
                        break;
                    case 3:
                        page_no = 0;
                        tabPostType = "audio";
                        fetchData(page_no, tabPostType);
                        break;
                    // Tab 4 fetches nothing. It empties the list and hides both the grid and the
                    // private-account view.
                    case 4:
                        mUserPostModels.clear();
                        mUserPostAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                        privateAccount.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The icon of the tab being left returns to the unselected tint.
                binding.tabLayout.getTabAt(tab.getPosition()).getIcon().setColorFilter(getResources().getColor(R.color.non_selected), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Runs before each tab fetch. If the grid is showing, the list and the grid's views are
     * cleared. If not, the private-account view is shown until a successful fetch hides it.
     * Example: after tab 4, where both were hidden, the private-account view shows first.
     */
    private void checkVisibility() {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            privateAccount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            try {
                mUserPostModels.clear();
                mUserPostAdapter.notifyDataSetChanged();
                recyclerView.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            privateAccount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the full profile. On success it fills the detail views, rebuilds model and Usermodel,
     * sets the call state and starts the post list. The progress bar is hidden whatever the
     * outcome.
     */
    private void getUserData() {
        binding.userProfileProgressBar.setVisibility(View.VISIBLE);
        setFirebaseEvent(prefsHelper.getPref("user_id"), "api_special_user_profile_detail.php");
        API apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        // The "" + prefix turns a null id or type into the text "null" instead of passing null.
        apiInterface.getProfileDetails("" + userId, "" + modelUserType).enqueue(new Callback<NewUserProfileDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<NewUserProfileDetailModel> call, @NonNull Response<NewUserProfileDetailModel> response) {
                // Any exception while filling the views is caught. It logs the response to
                // Crashlytics and shows the error, and the progress bar is still hidden below.
                try {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            binding.mainContent.setVisibility(View.VISIBLE);
                            binding.emptyLyt.setVisibility(View.GONE);
                            model = response.body().getUser_detail();
                            // The call and live screens read Usermodel, so it is rebuilt with the
                            // reply's user type, which sits on the response root, not on the
                            // detail object.
                            Usermodel = new AllUserModeV1.UsersBean(model.getUser_id(), model.getName(), model.getProfile_image(), model.getAge(), model.getLevel(), model.getDevice_token(), model.getCall_rate(), model.getLanguage(), model.getLocation(), response.body().getUser_type(), model.getEnergy());
                            ownUserType = prefsHelper.getPref("user_type");
                            modelUserType = response.body().getUser_type();
                            model.setUser_type(response.body().getUser_type());
                            binding.constraintLayoutVideoCall.setEnabled(true);
                            name = model.getName();
                            image = model.getProfile_image();
                            binding.profilePicture.setEnabled(image != null && !image.isEmpty());
                            userLevel = model.getLevel();
                            callRate = model.getCall_rate();
                            binding.userName.setText(model.getName());
                            binding.callRateTxt.setText(getString(R.string.dynamic_call_rate, callRate));
                            // Each optional field below is hidden when empty; otherwise its row is
                            // shown with the value.
                            if (TextUtils.isEmpty(model.getAge())) {
                                binding.ageLyt.setVisibility(View.GONE);
                            } else {
                                binding.ageLyt.setVisibility(View.VISIBLE);
                                // Shown as, for example, "25 age".
                                binding.userAge.setText(model.getAge() + " age");
                            }
                            if (TextUtils.isEmpty(model.getUser_bio())) {
                                binding.userBio.setVisibility(View.GONE);
                            } else {
                                binding.userBio.setVisibility(View.VISIBLE);
                                binding.userBio.setText(model.getUser_bio());
                            }
                            if (TextUtils.isEmpty(model.getLanguage())) {
                                binding.languageLyt.setVisibility(View.GONE);
                            } else {
                                binding.languageLyt.setVisibility(View.VISIBLE);
                                binding.language.setText(model.getLanguage());
                            }
                            if (TextUtils.isEmpty(model.getLast_call())) {
                                binding.lastCallLyt.setVisibility(View.GONE);
                            } else {
                                binding.lastCallLyt.setVisibility(View.VISIBLE);
                                binding.lastCall.setText(model.getLast_call());
                            }
                            if (TextUtils.isEmpty(model.getFollowers())) {
                                binding.followerClyt.setVisibility(View.GONE);
                            } else {
                                binding.followerClyt.setVisibility(View.VISIBLE);
                                binding.followers.setText(model.getFollowers());
                            }
                            if (TextUtils.isEmpty(model.getFollowing())) {
                                binding.followingClyt.setVisibility(View.GONE);
                            } else {
                                binding.followingClyt.setVisibility(View.VISIBLE);
                                binding.following.setText(model.getFollowing());
                            }
                            if (TextUtils.isEmpty(model.getLocation())) {
                                binding.locationLyt.setVisibility(View.GONE);
                            } else {
                                binding.locationLyt.setVisibility(View.VISIBLE);
                                binding.userLocation.setText(model.getLocation());
                            }
                            if (TextUtils.isEmpty(model.getLevel())) {
                                binding.levelLyt.setVisibility(View.GONE);
                            } else {
                                binding.levelLyt.setVisibility(View.VISIBLE);
                                binding.userLevel.setText(model.getLevel());
                            }
                            if (TextUtils.isEmpty(model.getGender())) {
                                binding.genderLyt.setVisibility(View.GONE);
                            } else {
                                binding.genderLyt.setVisibility(View.VISIBLE);
                                binding.userGender.setText(model.getGender());
                                // Only the exact text "male" gets the male icon; any other
                                // non-empty gender gets the female icon.
                                if (model.getGender().equals("male")) {
                                    binding.imgGender.setImageResource(R.drawable.ic_male);
                                } else {
                                    binding.imgGender.setImageResource(R.drawable.ic_female);
                                }
                            }
                            binding.IDLyt.setVisibility(View.GONE);
                            if (prefsHelper.getPref("user_id").equals(model.getUser_id())) {
                                isHost = true;
                            }
                            // Order matters. userTypeFunctions needs both user types set above,
                            // and setTabLayoutAndRecycleView creates the adapter and views that
                            // fetchData's reply uses.
                            userTypeFunctions();
                            initUI();
                            setTabLayoutAndRecycleView();
                            fetchData(page_no, "");
                            commonMethods.imageLoaderWithLottieAnimation(mContext, binding.profilePicture, binding.profilePictureLottie, model.getProfile_image());
                        } else {
                            // A false status swaps in the empty layout, which has its own back
                            // button.
                            binding.mainContent.setVisibility(View.GONE);
                            binding.emptyLyt.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "cannot get profile details", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.response_is_null, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("" + response);
                    showApiError(TAG, e);
                }
                // Runs after success, a false status, a null body or a caught exception alike.
                binding.userProfileProgressBar.setVisibility(View.GONE);
                binding.profileMainConstraint.setVisibility(View.VISIBLE);
                binding.constraintLayoutVideoCall.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<NewUserProfileDetailModel> call, @NonNull Throwable t) {
                // A failed request hides the profile and call areas along with the progress bar.
                showApiError(TAG, t);
                binding.userProfileProgressBar.setVisibility(View.GONE);
                binding.constraintLayoutVideoCall.setVisibility(View.GONE);
                binding.profileMainConstraint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Single dispatcher for all views registered in setListeners and for the report button of the
     * post dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profileReportBtn:
            case R.id.userPostReportBtn:
                // Audio from an open post stops before a dialog covers the screen.
                stopPlayingAudio();
                if (!reportDialogFragment.isAdded()) {
                    reportDialogFragment.setonDialogButtonClickListener(this);
                    reportDialogFragment.show(getSupportFragmentManager(), "Report");
                }
                break;
            case R.id.profileBlockBtn:
                stopPlayingAudio();
                if (!blockDialogFragment.isAdded()) {
                    blockDialogFragment.setUserID(model.getUser_id());
                    blockDialogFragment.show(getSupportFragmentManager(), "userprofile");
                }
                break;
            // Video call entry points. The button is re-enabled after Constants.defaultInterval so
            // repeated taps are ignored. A button that userTypeFunctions left disabled shows the
            // not-available toast instead; a viewer of type "1" on a type "0" profile lands there.
            case R.id.constraintLayoutVideoCall:
            case R.id.videoIcon:
            case R.id.clCall:
                if (binding.constraintLayoutVideoCall.isEnabled()) {
                    // Usermodel is null when only an id arrived and the profile reply has not come
                    // yet. In that case the call check is skipped.
                    if (Usermodel != null) {
                        checkCallCondition(Usermodel, this);
                    }
                    setFirebaseEvent(prefsHelper.getPref("user_id"), "event_users_post_and_profile_page_video_call_button");
                    binding.constraintLayoutVideoCall.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.constraintLayoutVideoCall.setEnabled(true);
                        }
                    }, Constants.defaultInterval);
                    checkCallOfflineData();
                    Utils.eventTracking("Pvc", prefsHelper);
                } else {
                    Toast.makeText(activity, "Currently this feature is not available!!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Chat is refused for blocked users and otherwise blocked from repeat taps for two
            // seconds. The chat screen opens from onChatConversationSuccess. The "Pc" tracking
            // event is sent even when the tap is refused.
            case R.id.clChat:
                if (binding.clChat.isEnabled()) {
                    if (Utils.checkBlocksItem(model.getUser_id(), prefsHelper, mContext)) {
                        Toast.makeText(getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
                    } else {
                        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_users_post_and_profile_page_chat_button");
                        checkChat(this, new UsersDetailsModelV1.UserDetailBean(model.getUser_id(), model.getName(), model.getProfile_image(), model.getDevice_token(), model.getCall_rate(), model.getZego_url(), model.getEnergy()), this);
                        binding.clChat.setEnabled(false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.clChat.setEnabled(true), 2000);
                    }
                } else {
                    Toast.makeText(activity, "Currently this feature is not available!!", Toast.LENGTH_SHORT).show();
                }
                Utils.eventTracking("Pc", prefsHelper);
                break;
            case R.id.clFollow:
                if (Utils.checkBlocksItem(model.getUser_id(), prefsHelper, mContext)) {
                    Toast.makeText(getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
                } else {
                    stopPlayingAudio();
                    // The follow check reads Room, so the toggle runs on a worker thread and posts
                    // icon changes to the UI thread. The icon flips without waiting for the follow
                    // or unfollow task to finish.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            if (Utils.checkFollowingUser(userId, myDao)) {
                                new Utils.UnFollowUserAsync(prefsHelper, "" + model.getProfile_image(), "" + model.getName(), "" + model.getUser_id(), "" + model.getUser_type(), NewUiProfileActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                runOnUiThread(() -> binding.ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_person_add)));
                            } else {
                                // false selects the like_heart animation in showFollowedAnim.
                                runOnUiThread(() -> showFollowedAnim(false));
                                new Utils.FollowUserAsync(prefsHelper, "" + model.getUser_id(), "" + model.getUser_type(), "" + model.getName(), "" + model.getProfile_image(), NewUiProfileActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                runOnUiThread(() -> binding.ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tick_checked)));
                            }
                        }
                    }.start();
                }
                break;
            case R.id.livePreview:
                if (Utils.checkBlocksItem(model.getUser_id(), prefsHelper, mContext)) {
                    Toast.makeText(getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled for Constants.defaultInterval to absorb double taps. new Handler()
                    // uses the main looper here because onClick runs on the main thread.
                    view.setEnabled(false);
                    new Handler().postDelayed(() -> view.setEnabled(true), Constants.defaultInterval);
                    // The live viewer takes a bean, so one is built from the current model.
                    AllUserModeV1.UsersBean usersBean = new AllUserModeV1.UsersBean(model.getUser_id(), model.getName(), model.getProfile_image(), model.getAge(), model.getLevel(), model.getDevice_token(), model.getCall_rate(), model.getLanguage(), model.getLocation(), model.getUser_type(), model.getEnergy());
                    Intent intent = new Intent(this, ZegoLiveViewPagerActivity.class);
                    intent.putExtra("model", usersBean);
                    startActivity(intent);
                }
                break;
            case R.id.backBtn:
                onBack();
                break;
            case R.id.emptyBackBtn:
                onBack();
                break;
            case R.id.giftTextConstraint:
                Intent intent = new Intent(this, GiftReceivedActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", model.getName());
                intent.putExtra("image", model.getProfile_image());
                intent.putExtra("user_level", model.getLevel());
                startActivity(intent);
                break;
            case R.id.followerClyt:
                intent = new Intent(this, NewUserFollowActivity.class);
                intent.putExtra("IsFrom", Constants.FROM_PROFILE_FOLLOWERS);
                intent.putExtra("userId", model.getUser_id());
                startActivity(intent);
                break;
            case R.id.followingClyt:
                intent = new Intent(this, NewUserFollowActivity.class);
                intent.putExtra("IsFrom", Constants.FROM_PROFILE_FOLLOWING);
                intent.putExtra("userId", model.getUser_id());
                startActivity(intent);
                break;
            // Closing the fake call slides it down; fakeCallLayerHide cancels its timer half a
            // second later.
            case R.id.fakeCallLayer:
            case R.id.fakeCallEndBtn:
                stopPlayingAudio();
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_profile_fake_call_end_button");
                binding.fakeCallLayer.fakeConstraint.startAnimation(bottomAnim);
                binding.fakeCallLayer.fakeConstraint.setVisibility(View.GONE);
                fakeCallLayerHide();
                break;
            // Accepting runs the same call checks as the call button, then closes the overlay.
            case R.id.fakeCallAcceptBtn:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_profile_fake_call_accept_button");
                checkCallCondition(Usermodel, this);
                binding.fakeCallLayer.fakeConstraint.startAnimation(bottomAnim);
                binding.fakeCallLayer.fakeConstraint.setVisibility(View.GONE);
                fakeCallLayerHide();
                checkCallOfflineData();
                Utils.eventTracking("Pfvc", prefsHelper);
                break;
            case R.id.profilePicture:
                setFirebaseEvent(prefsHelper.getPref("user_id"), "event_profile_image");
                stopPlayingAudio();
                Intent viewPic = new Intent(this, FullImageActivity.class);
                viewPic.putExtra("url", model.getProfile_image());
                startActivity(viewPic);
                break;
            // A banner tap opens the chat of the last notification. Its user id must be numeric
            // text, because Long.parseLong throws otherwise.
            case R.id.notifyDialouge:
                if (notifyResponse != null) {
                    Intent notificationIntent = new Intent(this, ChatRoomActivity.class);
                    notificationIntent.putExtra("firebaseUserId", notifyResponse.getFireBaseId());
                    notificationIntent.putExtra("conversationId", notifyResponse.getConversation());
                    notificationIntent.putExtra("name", notifyResponse.getName());
                    notificationIntent.putExtra("profileImage", notifyResponse.getProfilePic());
                    notificationIntent.putExtra("userId", Long.parseLong(notifyResponse.getUserId()));
                    notificationIntent.putExtra("deviceToken", notifyResponse.getDeviceId());
                    notificationIntent.putExtra("navFlag", "Notify");
                    notificationIntent.putExtra("energy", notifyResponse.getEnergy());
                    notificationIntent.putExtra("zego_url", notifyResponse.getZego_url());
                    startActivity(notificationIntent);
                }
                break;
        }
    }

    /**
     * Runs a countdown of fakeCallCountTimer ms with one-second ticks. When the first 5000 ms run
     * ends, onFinish raises the overlay and restarts with 60000 ms. On the eighth tick of that
     * run, about seven seconds in, counter reaches 7 and the overlay is hidden and the timer
     * cancelled, so onFinish does not raise it again.
     */
    private void fackCallCountDown() {
        countDownTimer = new CountDownTimer(fakeCallCountTimer, 1000) {
            @Override
            public void onTick(long l) {
                if (counter == 7) {
                    binding.fakeCallLayer.fakeConstraint.startAnimation(bottomAnim);
                    binding.fakeCallLayer.fakeConstraint.setVisibility(View.GONE);
                    fakeCallLayerHide();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                counter++;
            }

            @Override
            public void onFinish() {
                counter = 0;
                // While the chat banner is up, the overlay stays down and no further countdown
                // starts.
                if (!isChatNotification) {
                    // Raises the overlay above the profile; onMessageEvent drops it back to 0.
                    binding.fakeCallLayer.fakeConstraint.setTranslationZ(2.0f);
                    binding.fakeCallLayer.fakeConstraint.startAnimation(topAnim);
                    binding.fakeCallLayer.fakeConstraint.setVisibility(View.VISIBLE);
                    fakeCallCountTimer = 60000;
                    fackCallCountDown();
                }
            }
        }.start();
    }

    /**
     * Cancels the countdown and clears the overlay's animation half a second after the close
     * begins.
     */
    private void fakeCallLayerHide() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            binding.fakeCallLayer.fakeConstraint.clearAnimation();
        }, 500);
    }

    /**
     * Plays one of two Lottie animations over the profile and hides the view after 1.5 s. true
     * picks liked_lottie_anim and false picks like_heart.
     */
    private void showFollowedAnim(boolean like) {
        LottieAnimationView imageView = binding.profileLikedLottie;
        imageView.setVisibility(View.VISIBLE);
        if (like) {
            imageView.setAnimation(R.raw.liked_lottie_anim);
            imageView.playAnimation();
        } else {
            imageView.setAnimation(R.raw.like_heart);
            imageView.playAnimation();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> imageView.setVisibility(View.GONE), 1500);
    }

    /**
     * Stops and releases the audio post player only while it is playing. The field still holds the
     * released instance, and isPlaying on a released MediaPlayer throws IllegalStateException,
     * which the catch absorbs. startPlayingAudio replaces the instance before the next use.
     */
    private void stopPlayingAudio() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog for the tapped post, filled from mUserPostModels at that position, with a
     * like heart, a report button and a player chosen by post type. A new dialog and view are
     * inflated for every tap.
     */
    @Override
    public void onPostClick(View view, int position) {
        clickFlag = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.activity_view_user_post, null, false);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CircleImageView userPic = dialogView.findViewById(R.id.userPic);
        TextView lastMinAgo = dialogView.findViewById(R.id.lastMinAgo);
        TextView userName = dialogView.findViewById(R.id.userName);
        ImageView PostviewCloseBtn = dialogView.findViewById(R.id.postviewCloseBtn);
        TextView description = dialogView.findViewById(R.id.description);
        CardView callButton = dialogView.findViewById(R.id.callButton);
        LottieAnimationView loadingLottie = dialogView.findViewById(R.id.loadingLottie);
        LottieAnimationView audioIndicateImage = dialogView.findViewById(R.id.audioIndicateImage);
        ImageView heart_btn_PostIv = dialogView.findViewById(R.id.heart);
        LottieAnimationView likeHeartAnimation = dialogView.findViewById(R.id.likeHeartAnimation);
        ImageView startPlaying = dialogView.findViewById(R.id.startPlaying);
        ImageView stopPlaying = dialogView.findViewById(R.id.stopPlaying);
        commonMethods.imageLoaderView(this, userPic, model.getProfile_image());

        userPostReportBtn = dialogView.findViewById(R.id.userPostReportBtn);
        userPostReportBtn.setOnClickListener(this);
        // The call button is hidden in both cases. Only the report button depends on whether this
        // is one's own profile.
        if (isHost) {
            callButton.setVisibility(View.GONE);
            userPostReportBtn.setVisibility(View.GONE);
        } else {
            callButton.setVisibility(View.GONE);
            userPostReportBtn.setVisibility(View.VISIBLE);
        }
        userName.setText(model.getName());
        lastMinAgo.setText(mUserPostModels.get(position).getLast_seen());
        // The like state of each post is kept in prefs under its post id ("1" = liked)
        if (((String) prefsHelper.getPref(mUserPostModels.get(position).getpost_id(), "0")).equals("0")) {
            heart_btn_PostIv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_heart));

        } else {
            heart_btn_PostIv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.red_heart));
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        heart_btn_PostIv.setOnClickListener(new NewUiProfilePostClickListener(this, position, likeHeartAnimation, handler, heart_btn_PostIv));
        // Closing hides the controls and stops audio before dismissing.
        PostviewCloseBtn.setOnClickListener(view12 -> {
            stopPlaying.setVisibility(View.GONE);
            startPlaying.setVisibility(View.GONE);
            reStopPlayingAudio();
            dialog.dismiss();
        });
        // Back or an outside tap also dismisses the dialog, and this listener stops audio in those
        // cases too.
        dialog.setOnDismissListener(dialogInterface -> {
            startPlaying.setVisibility(View.GONE);
            stopPlaying.setVisibility(View.GONE);
            reStopPlayingAudio();
        });
        description.setText(mUserPostModels.get(position).getTitle());
        callButton.setOnClickListener(view13 -> {
            startPlaying.setVisibility(View.GONE);
            stopPlaying.setVisibility(View.GONE);
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            checkCallCondition(Usermodel, this);
            callButton.setEnabled(false);
            handler.postDelayed(() -> callButton.setEnabled(true), 2000);
        });
        // The post type decides which media view is shown. Types other than these three leave only
        // the shared header.
        switch (mUserPostModels.get(position).getPost_type()) {
            case "audio":
                // The stop control is made visible before startPlayingAudio because its prepared
                // listener starts playback only while that control shows. This makes audio posts
                // play on open.
                loadingLottie.setVisibility(View.GONE);
                startPlaying.setVisibility(View.GONE);
                stopPlaying.setVisibility(View.VISIBLE);
                audioIndicateImage.setVisibility(View.VISIBLE);
                startPlayingAudio(startPlaying, stopPlaying, mUserPostModels.get(position).getPost());
                startPlaying.setOnClickListener(view14 -> {
                    startPlaying.setVisibility(View.GONE);
                    stopPlaying.setVisibility(View.VISIBLE);
                    startPlayingAudio(startPlaying, stopPlaying, mUserPostModels.get(position).getPost());
                });
                stopPlaying.setOnClickListener(view15 -> {
                    stopPlaying.setVisibility(View.GONE);
                    startPlaying.setVisibility(View.VISIBLE);
                    reStopPlayingAudio();
                });
                break;
            case "image":
                ImageView postdrawImg = dialogView.findViewById(R.id.postImage);
                postdrawImg.setOnClickListener(this);
                loadingLottie.setVisibility(View.GONE);
                commonMethods.imageLoaderView(this, postdrawImg, mUserPostModels.get(position).getPost());
                postdrawImg.setVisibility(View.VISIBLE);
                break;
            case "video":
                VideoView videoView = dialogView.findViewById(R.id.postVideo);
                loadingLottie.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(Uri.parse(mUserPostModels.get(position).getPost()));
                videoView.requestFocus();
                // A tap toggles play and pause and shows the matching control for two seconds.
                videoView.setOnClickListener(view16 -> {
                    if (!videoView.isPlaying()) {
                        startPlaying.setVisibility(View.GONE);
                        stopPlaying.setVisibility(View.VISIBLE);
                        videoView.start();
                    } else {
                        startPlaying.setVisibility(View.VISIBLE);
                        stopPlaying.setVisibility(View.GONE);
                        videoView.pause();
                    }
                    handler.postDelayed(() -> {
                        startPlaying.setVisibility(View.GONE);
                        stopPlaying.setVisibility(View.GONE);
                    }, 2000);
                });
                // The dialog closes when the video ends or fails, and playback starts as soon as
                // the video is prepared.
                videoView.setOnCompletionListener(mediaPlayer -> dialog.dismiss());
                videoView.setOnPreparedListener(mp -> videoView.start());
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        dialog.dismiss();
                        return false;
                    }
                });
                break;
        }
        dialog.show();
    }

    /**
     * The like heart of an opened post, clicked.
     */
    public void handlePostClick(int position, LottieAnimationView likeHeartAnimation, Handler handler, ImageView heart_btn_PostIv, View view1) {
        // The stored like state decides the action. "1" means liked, so this tap unlikes; "0" or
        // no entry means this tap likes. Example: no entry reads as "0", so the flag is true and 1
        // is sent.
        clickFlag = !((String) prefsHelper.getPref(mUserPostModels.get(position).getpost_id(), "0")).equals("1");
        if (clickFlag) {
            likeHeartAnimation.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    likeHeartAnimation.setVisibility(View.GONE);
                }
            }, 1500);
            clickFlag = false;
            // The heart changes at once, but the saved state changes only when likeandUnlike's
            // request succeeds.
            heart_btn_PostIv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.red_heart));
            likeandUnlike(1, mUserPostModels.get(position).getpost_id());

        } else {
            heart_btn_PostIv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_heart));
            likeandUnlike(0, mUserPostModels.get(position).getpost_id());

            clickFlag = true;
        }
    }

    /**
     * Same steps as stopPlayingAudio, used by the post dialog's close, dismiss and stop controls.
     */
    private void reStopPlayingAudio() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOriginalAlpha() {
        binding.mainContent.setAlpha(originalAlpha);
    }

    /**
     * Sends status 1 to like the post or 0 to unlike it, through the inherited apiInterface.
     * onPostClick and handlePostClick read the "1" or "0" saved under the post id.
     */
    private void likeandUnlike(int status, String postid) {
        setFirebaseEvent(prefsHelper.getPref("user_id"), "api_post_like_and_dislike.php");
        apiInterface.UserPostLikeDislike(status, postid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Saved when the server answers with a success code, whatever the response body holds.
                if (response.isSuccessful()) {
                    prefsHelper.savePref(postid, String.valueOf(status));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                showApiError(TAG, t);
            }
        });
    }

    /**
     * Cache callbacks required by CacheDataSource.EventListener; nothing here reacts to them.
     */
    @Override
    public void onCacheIgnored(int reason) {
    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
    }

    /**
     * The dialog closes first. The reason "Other", in any letter case, goes to sendReport; any
     * other reason only shows a thank-you toast.
     */
    @Override
    public void onClickedReport(String reason) {
        reportDialogFragment.dismiss();
        if ("Other".equalsIgnoreCase(reason)) {
            sendReport(this);
        } else {
            Toast.makeText(getApplicationContext(), "Thank you for your report, we will deal with it as soon as possible", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the gift screen for the shown user with the chosen gift.
     */
    @Override
    public void onGiftSelect(GiftCount.Gift gift) {
        Intent intent = new Intent(this, EndUserGiftActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("name", name);
        intent.putExtra("image", image);
        intent.putExtra("gift", gift);
        intent.putExtra("user_level", userLevel);
        startActivity(intent);
    }

    /**
     * The settings task finished, so the screen is built.
     */
    @Override
    public void onSuccess() {
        ini();
    }

    /**
     * With no connection, the network dialog is shown once, and its retry runs the settings task
     * again through onNetwork. With a connection, the screen is built anyway.
     */
    @Override
    public void onFailed() {
        if (!Constants.INTERNETCHECK) {
            if (!networkDialogFragment.isAdded()) {
                networkDialogFragment.setonDialogButtonClickListener("", this);
                networkDialogFragment.show(getSupportFragmentManager(),
                        "Network");
            }
        } else {
            ini();
        }
    }

    /**
     * Retry from the network dialog; the result again arrives in onSuccess or onFailed.
     */
    @Override
    public void onNetwork() {
        new Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName()).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Permission callbacks from the call flow. Granted goes on to the status check and call with
     * Usermodel; denied shows the permission dialog.
     */
    @Override
    public void onPermissionGranted() {
        checkStatusAndCall(Usermodel);
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog();
    }

    /**
     * Releases the previous player, builds a fresh one and stores it in mMediaPlayer. The source is
     * prepared asynchronously and plays once ready if the stop control is still showing. On
     * IOException nothing plays, but the completion listener is still set.
     */
    private void startPlayingAudio(View startPlaying, View stopPlaying, String fileName) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(fileName);
            // Checking the stop control means a pause tapped during preparation keeps the audio
            // from starting.
            mMediaPlayer.setOnPreparedListener(mp -> {
                if (stopPlaying.getVisibility() == View.VISIBLE) {
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the clip ends, the controls go back to the play state.
        mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
            stopPlaying.setVisibility(View.GONE);
            startPlaying.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Results other than RESULT_OK may carry a "msg" extra, which is shown as a toast. Errors
     * reading it are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
            }
        } else {
            try {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String msg = extras.getString("msg");
                        if (msg != null) {
                            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }

    /**
     * Screens opened with "call" in the intent_way_from extra go to NewMainActivity before
     * finishing; others just finish.
     */
    public void onBack() {
        if ("call".equals(intentFrom)) {
            startActivity(new Intent(this, NewMainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Audio stops before leaving.
     */
    @Override
    public void onBackPressed() {
        stopPlayingAudio();
        onBack();
    }

    /**
     * The fake call timer is cancelled when the screen leaves the foreground. The reference stays,
     * so setVideoStatus does not start the countdown again later.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Cancels the timer, unregisters from EventBus, releases both players and detaches the status
     * listener from the inherited databaseReference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releasePlayer();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (statusValueEventListener != null) {
            databaseReference.child("status").removeEventListener(statusValueEventListener);
        }
    }

    /**
     * Opens the chat room for the conversation in the reply, marked with navFlag "Home". The user
     * id must be numeric text for Long.parseLong.
     */
    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversationMakin) {
        Intent intent = new Intent(this, ChatRoomActivity.class);
        intent.putExtra("conversationId", String.valueOf(chatConversationMakin.getUsers().getConversationId()));
        intent.putExtra("name", chatConversationMakin.getUsers().getName());
        intent.putExtra("profileImage", chatConversationMakin.getUsers().getProfileImage());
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

    /**
     * Spreads equal gaps across a grid with a fixed column count by giving each cell a share of
     * the spacing on its left and right.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            // With edges, a spacing of 30 px over 3 columns gives left/right values of 30/10,
            // 20/20 and 10/30. The outer edges and every inner gap (10 + 20) are then 30. The
            // first row also gets a top gap, and every row gets a bottom gap.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }


    /**
     * Converts dp to whole pixels using the screen density, rounding the result; at density 2.0,
     * 10 dp is 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows an incoming chat notification as a banner. It sets isChatNotification, drops and hides
     * the fake call overlay, fills the banner, plays the message sound and schedules the banner to
     * close after five seconds. Events arrive on the main thread while the activity is registered,
     * from onStart until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationModelResponse notificationModelResponse) {
        isChatNotification = true;
        notifyResponse = notificationModelResponse;
        binding.fakeCallLayer.fakeConstraint.setTranslationZ(0.0f);
        binding.fakeCallLayer.fakeConstraint.startAnimation(bottomAnim);
        binding.fakeCallLayer.fakeConstraint.setVisibility(View.GONE);
        Animation popUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        notifyDialouge.setAnimation(popUpAnim);
        notifyDialouge.setVisibility(View.VISIBLE);
        tvNamenotify.setText(notificationModelResponse.getName());
        // The message text is rendered as HTML in legacy mode.
        tvMessages.setText(HtmlCompat.fromHtml(notificationModelResponse.getMessage(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        startStopOutGoingCall(true);
        commonMethods.imageLoaderCircleImage(this, ivAvatar, notificationModelResponse.getProfilePic());
        notifyCountDown();
    }

    /**
     * Registration is guarded because onStart runs on every return to the screen, while
     * unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Utils.eventTracking("pr", prefsHelper);
    }

    /**
     * true plays the web_message sound once, creating the player if needed. false stops and
     * releases it and clears the field, so the next true creates a fresh player.
     */
    private void startStopOutGoingCall(boolean isStart) {
        if (isStart) {
            if (mediaPlayers == null) {
                mediaPlayers = MediaPlayer.create(this, R.raw.web_message);
            }
            mediaPlayers.start();
            mediaPlayers.setLooping(false);
        } else {
            if (mediaPlayers != null) {
                try {
                    mediaPlayers.stop();
                    mediaPlayers.release();
                    mediaPlayers = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the chat banner five seconds later. The Timer runs on its own thread, so the UI
     * changes are posted to the UI thread. Clearing isChatNotification lets a later onFinish raise
     * the fake call overlay again.
     */
    private void notifyCountDown() {
        Timer timer = new Timer(false);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                NewUiProfileActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isChatNotification = false;
                        Animation popupAnim_2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
                        notifyDialouge.setAnimation(popupAnim_2);
                        notifyDialouge.setVisibility(View.GONE);
                        startStopOutGoingCall(false);
                    }
                });
            }
        }, 5000);
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }


    /**
     * Attaches a listener to the status child of the user's node under Constants.LIVE_DETAIL. The
     * old listener is removed from the old reference first, because databaseReference is replaced
     * below.
     */
    private void getVideoCallStatus() {
        if (statusValueEventListener != null) {
            databaseReference.child("status").removeEventListener(statusValueEventListener);
        }
        databaseReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_DETAIL, userId);
        statusValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Mapping, ignoring letter case: "OFFLINE" and "BUSY" keep their meaning, any
                // other value counts as live, and a missing node counts as offline.
                if (dataSnapshot.exists()) {
                    String status = dataSnapshot.getValue(String.class);
                    if (status.equalsIgnoreCase("OFFLINE")) {
                        setVideoStatus("OFFLINE");
                    } else if (status.equalsIgnoreCase("BUSY")) {
                        setVideoStatus("BUSY");
                    } else {
                        setVideoStatus("LIVE");
                    }

                } else {
                    setVideoStatus("OFFLINE");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, "onCancelled Error : " + databaseError.getCode());
            }
        };
        databaseReference.child("status").addValueEventListener(statusValueEventListener);
    }

    /**
     * Styles the call area for "BUSY", "OFFLINE" or anything else as live. In the live branch,
     * only shown user types "0", "1" and "2" change anything. Types "1" and "2" also pick a border
     * from live_status and may start the preview or the fake call countdown.
     */
    public void setVideoStatus(String status) {
        if (status.equals("BUSY")) {
            binding.liveConstraint.setVisibility(View.GONE);
            binding.constraintLayoutOne.setVisibility(View.VISIBLE);
            binding.videoCall.setText("Busy");
            binding.videoCall.setEnabled(false);
            binding.constraintLayoutVideoCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.busy_background));
            binding.videoCallLottie.setVisibility(View.GONE);
            binding.videoCardIcon.setVisibility(View.GONE);
            binding.clCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.profile_offline_border));
            binding.constraintLayoutOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_busy_border));
        } else if (status.equals("OFFLINE")) {
            binding.liveConstraint.setVisibility(View.GONE);
            binding.constraintLayoutOne.setVisibility(View.VISIBLE);
            binding.videoCall.setText("Offline");
            binding.videoCall.setEnabled(false);
            binding.constraintLayoutVideoCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.offline_background));
            binding.videoCallLottie.setVisibility(View.GONE);
            binding.videoCardIcon.setVisibility(View.GONE);
            binding.clCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.profile_offline_border));
            binding.constraintLayoutOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_offline_border));
        } else {
            // A paid call is shown when callRate is above 0. Otherwise Free is shown when the
            // cached "cards" count is above 0, and if not, Room decides for today's date. Example:
            // callRate "0" with cards "2" shows Free. Both values go through Integer.parseInt and
            // must be numeric.
            if (modelUserType.equalsIgnoreCase("0")) {
                if (Integer.parseInt(callRate) > 0) {
                    binding.constraintLayoutVideoCall.setBackground(null);
                    binding.videoCallLottie.setVisibility(View.VISIBLE);
                    binding.videoCall.setText("Video Call Me");
                    binding.videoCall.setEnabled(false);
                    binding.videoCardIcon.setVisibility(View.GONE);
                    binding.callRateTxt.setVisibility(View.VISIBLE);
                } else {
                    if (Integer.parseInt(prefsHelper.getPref("cards")) > 0) {
                        binding.constraintLayoutVideoCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.free_background));
                        binding.videoCallLottie.setVisibility(View.GONE);
                        binding.videoCall.setText("Free");
                        binding.videoCall.setEnabled(false);
                        binding.videoCardIcon.setVisibility(View.VISIBLE);
                        binding.callRateTxt.setVisibility(View.GONE);
                    } else {
                        // Room is queried on a background executor, and the views are changed back
                        // on the UI thread.
                        AsyncTask.execute(() -> {
                            Boolean isEnable = myDao.getIsEnable(Utils.getTodayDate());
                            if (isEnable) {
                                runOnUiThread(() -> {
                                    binding.constraintLayoutVideoCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.free_background));
                                    binding.videoCallLottie.setVisibility(View.GONE);
                                    binding.videoCall.setText("Free");
                                    binding.videoCall.setEnabled(false);
                                    binding.videoCardIcon.setVisibility(View.VISIBLE);
                                    binding.callRateTxt.setVisibility(View.GONE);
                                });
                            } else {
                                runOnUiThread(() -> {
                                    binding.constraintLayoutVideoCall.setBackground(null);
                                    binding.videoCallLottie.setVisibility(View.VISIBLE);
                                    binding.videoCall.setText("Video Call Me");
                                    binding.videoCall.setEnabled(false);
                                    binding.videoCardIcon.setVisibility(View.GONE);
                                    binding.callRateTxt.setVisibility(View.VISIBLE);
                                });
                            }
                        });
                    }
                }
                binding.clCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.profile_message_blank_bg));
                binding.constraintLayoutOne.setBackground(null);
            } else if (modelUserType.equalsIgnoreCase("1") || modelUserType.equalsIgnoreCase("2")) {
                if (Integer.parseInt(callRate) > 0) {
                    binding.constraintLayoutVideoCall.setBackground(null);
                    binding.videoCallLottie.setVisibility(View.VISIBLE);
                    binding.videoCall.setText("Video Call Me");
                    binding.videoCall.setEnabled(false);
                    binding.videoCardIcon.setVisibility(View.GONE);
                    binding.callRateTxt.setVisibility(View.VISIBLE);
                } else {
                    if (Integer.parseInt(prefsHelper.getPref("cards")) > 0) {
                        binding.constraintLayoutVideoCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.free_background));
                        binding.videoCallLottie.setVisibility(View.GONE);
                        binding.videoCall.setText("Free");
                        binding.videoCall.setEnabled(false);
                        binding.videoCardIcon.setVisibility(View.VISIBLE);
                        binding.callRateTxt.setVisibility(View.GONE);
                    } else {
                        AsyncTask.execute(() -> {
                            Boolean isEnable = myDao.getIsEnable(Utils.getTodayDate());
                            if (isEnable) {
                                runOnUiThread(() -> {
                                    binding.constraintLayoutVideoCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.free_background));
                                    binding.videoCallLottie.setVisibility(View.GONE);
                                    binding.videoCall.setText("Free");
                                    binding.videoCall.setEnabled(false);
                                    binding.videoCardIcon.setVisibility(View.VISIBLE);
                                    binding.callRateTxt.setVisibility(View.GONE);
                                });
                            } else {
                                runOnUiThread(() -> {
                                    binding.constraintLayoutVideoCall.setBackground(null);
                                    binding.videoCallLottie.setVisibility(View.VISIBLE);
                                    binding.videoCall.setText("Video Call Me");
                                    binding.videoCall.setEnabled(false);
                                    binding.videoCardIcon.setVisibility(View.GONE);
                                    binding.callRateTxt.setVisibility(View.VISIBLE);
                                });
                            }
                        });
                    }
                }
                binding.constraintLayoutOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_online_border));
                // live_status "3" gives the white border, and "4" to "6" give the online one. Any
                // other value keeps the online border set just above.
                if (model.getLive_status().equals("3")) {
                    binding.clCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.profile_message_blank_bg));
                    binding.constraintLayoutOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_white_border));
                } else if (model.getLive_status().equals("4") || model.getLive_status().equals("5") || model.getLive_status().equals("6")) {
                    binding.clCall.setBackground(ContextCompat.getDrawable(mContext, R.drawable.profile_online_border));
                    binding.constraintLayoutOne.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_online_border));
                }

                // A diamond balance above 0 starts the live preview. At 0 or less, a viewer of
                // type "0" starts the fake call countdown if none has been started yet.
                if (Integer.parseInt(prefsHelper.getPref("diamond", "0")) > 0) {
                    livePreview();
                }
                if (ownUserType.equalsIgnoreCase("0")) {
                    if (Integer.parseInt(prefsHelper.getPref("diamond", "0")) <= 0) {
                        if (countDownTimer == null) {
                            fackCallCountDown();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the live area and plays the user's stream muted over RTMP from the URL given by
     * getZego_url. Any exception is printed and recorded in Crashlytics. The player listener shows
     * the live area again once the stream is ready.
     */
    public void livePreview() {
        binding.constraintLayoutOne.setVisibility(View.GONE);
        binding.liveConstraint.setVisibility(View.VISIBLE);
        livePreviewBorder();
        String url = model.getZego_url();
        try {
            binding.playerView.setPlayer(videoPlayer);
            videoPlayer.setVolume(0f);
            MediaSource mediaSource;
            RtmpDataSourceFactory rtmpDataSourceFactory = new RtmpDataSourceFactory();
            mediaSource = new ProgressiveMediaSource.Factory(rtmpDataSourceFactory).createMediaSource(Uri.parse(url));
            videoPlayer.setMediaSource(mediaSource);
            videoPlayer.prepare(mediaSource);
            videoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A new adapter is made for each gift list delivered. Clearing the recycled pool keeps holders
     * from the previous adapter out of the grid.
     */
    private void setupRecyclerview(List<GiftCount.Gift> giftsList) {
        receivedGiftAdapter = new ReceivedGiftAdapter(this, giftsList, false, this, "userPage");
        binding.giftRecycler.setAdapter(receivedGiftAdapter);
        setupGiftRecyclerview();
    }

    private void setupGiftRecyclerview() {
        binding.giftRecycler.getRecycledViewPool().clear();
        receivedGiftAdapter.notifyDataSetChanged();
    }

    /**
     * Observes the view model's gift list for this activity's lifecycle; a null or empty list
     * hides the gift section.
     */
    private void getGiftData() {
        viewModel.getMutableGiftData().observe(this, gifts -> {
            if (gifts != null) {
                if (gifts.size() <= 0) {
                    binding.giftConstraint.setVisibility(View.GONE);
                } else {
                    binding.giftConstraint.setVisibility(View.VISIBLE);
                    setupRecyclerview(gifts);
                }
            } else {
                binding.giftConstraint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the screen in a fixed order. init sets the fields the rest use, and setListeners
     * needs views found in init. getUserData and initViewModel start the two loads that the later
     * callbacks and observers handle.
     */
    private void ini() {
        init();
        setListeners();
        getUserData();
        initViewModel();
        getGiftData();
        getCallEnd();
    }

    /**
     * Chooses the call state from the viewer's and the shown user's types. For type "1" or "2"
     * profiles, a diamond balance of 0 or less gives the live style directly; otherwise the
     * Firebase status decides. Only a type "0" viewer of such a profile gets an enabled call
     * button. Example: viewer "0", profile "2" and diamonds "0" give the live style, an enabled
     * button and the fake call countdown.
     */
    private void userTypeFunctions() {
        if (ownUserType.equalsIgnoreCase("0")) {
            if (modelUserType.equalsIgnoreCase("0")) {
                setVideoStatus("LIVE");
                binding.constraintLayoutVideoCall.setEnabled(false);
            } else if (modelUserType.equalsIgnoreCase("1") || modelUserType.equalsIgnoreCase("2")) {
                if (Integer.parseInt(prefsHelper.getPref("diamond", "0")) <= 0) {
                    setVideoStatus("LIVE");
                } else {
                    initFirebase();
                }
                binding.constraintLayoutVideoCall.setEnabled(true);
            }
        } else if (ownUserType.equalsIgnoreCase("1")) {
            if (modelUserType.equalsIgnoreCase("0")) {
                binding.constraintLayoutVideoCall.setEnabled(false);
                binding.videoCall.setText("Video Call Me");
            } else if (modelUserType.equalsIgnoreCase("1") || modelUserType.equalsIgnoreCase("2")) {
                binding.constraintLayoutVideoCall.setEnabled(false);
                binding.videoCall.setText("Video Call Me");

                if (Integer.parseInt(prefsHelper.getPref("diamond", "0")) <= 0) {
                    setVideoStatus("LIVE");
                } else {
                    initFirebase();
                }
            }
        } else if (ownUserType.equalsIgnoreCase("2")) {
            if (modelUserType.equalsIgnoreCase("0")) {
                binding.constraintLayoutVideoCall.setEnabled(false);
                binding.videoCall.setText("Video Call Me");
            } else if (modelUserType.equalsIgnoreCase("1") || modelUserType.equalsIgnoreCase("2")) {
                if (Integer.parseInt(prefsHelper.getPref("diamond", "0")) <= 0) {
                    setVideoStatus("LIVE");
                } else {
                    initFirebase();
                }
                binding.constraintLayoutVideoCall.setEnabled(false);
            }
        }
    }

    /**
     * Maps the level text to a badge. Lv1–2, Lv3–5, Lv6–8, Lv9/Lv10/Lv15 and Lv20 each get their
     * tier; any other text, such as "Lv11", clears the background.
     */
    public void livePreviewBorder() {
        switch (model.getLevel()) {
            case "Lv1":
            case "Lv2": {
                binding.liveImageBorder.setBackgroundResource(R.drawable.ic_badge_level_1);
                break;
            }
            case "Lv3":
            case "Lv4":
            case "Lv5": {
                binding.liveImageBorder.setBackgroundResource(R.drawable.ic_badge_level_2);
                break;
            }
            case "Lv6":
            case "Lv7":
            case "Lv8": {
                binding.liveImageBorder.setBackgroundResource(R.drawable.ic_badge_level_3);
                break;
            }
            case "Lv9":
            case "Lv10":
            case "Lv15": {
                binding.liveImageBorder.setBackgroundResource(R.drawable.ic_badge_level_4);
                break;
            }
            case "Lv20": {
                binding.liveImageBorder.setBackgroundResource(R.drawable.ic_badge_level_5);
                break;
            }
            default: {
                binding.liveImageBorder.setBackgroundResource(0);
                break;
            }
        }
    }

    /**
     * Every String posted on EventBus arrives here, and only "Profile_Updated" re-attaches the
     * status listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(String isUpdated) {
        if (isUpdated.equals("Profile_Updated")) {
            getVideoCallStatus();
        }
    }
}
