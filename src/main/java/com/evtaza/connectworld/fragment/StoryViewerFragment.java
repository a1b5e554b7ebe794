/*
 * Shows one user's stories inside a pager, one item at a time. updateView parses the page's JSON
 * item list into parallel arrays, then inti binds the views and starts StoriesProgressView with a
 * duration for each item. The progress view drives navigation through onNext, onPrev and
 * onComplete, and each of these calls setStoryType for the item at counter: images load through
 * Glide, while video and audio go to the base fragment's player through preCachaMedia. Pauses and
 * resumes of the progress bar, the player and the audio animation are posted to handlers, and the
 * player's buffering and ready states decide when a media item's bar may run. mStoryViewerModels,
 * counter and PROGRESS_COUNT are static, so every instance shares them and the page last passed to
 * updateView owns them.
 */
package com.evtaza.connectworld.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.listener.OnPageChangeListener;
import com.evtaza.connectworld.model.AllUserModel;
import com.evtaza.connectworld.model.StoryViewerModel;
import com.evtaza.connectworld.model.UsersDetailsModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cache event callbacks at the end are empty. Click and touch handling for the story area, the
 * profile button and the tap zones is routed through onClick and onTouchListener.
 */
public class StoryViewerFragment extends BaseFragment implements StoriesProgressView.StoriesListener, CacheDataSource.EventListener, View.OnClickListener {
    private static final String TAG = "StoryViewerFragment";
    /**
     * Static, so a later updateView on another fragment instance replaces the list this one reads
     * through currentPage.
     */
    private static ArrayList<StoryViewerModel> mStoryViewerModels;
    private StoriesProgressView storiesProgressView;
    /**
     * Index of the item now shown in fileUrl, fileType, fileDate and durations; inti resets it to
     * 0, and onNext and onPrev move it.
     */
    private static int counter;
    /**
     * Count of items parsed for the current page. Zero makes updateView skip the page, and onNext
     * uses it as the upper bound for counter.
     */
    private static int PROGRESS_COUNT;
    // Holding down pauses the story; releasing resumes it and consumes the event if it was a long press.
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Start time of the press, compared on release against limit.
                    pressTime = System.currentTimeMillis();

                    forpauseFirst();
                    pausePlayer();
                    mLottieAnimationView.pauseAnimation();
                    return false;

                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    resumePlayerOne();
                    forresumeFirst();
                    mLottieAnimationView.resumeAnimation();

                    // A press held longer than limit, for example down at 1000 ms and up at 1700
                    // ms (700 > 500), returns true and consumes the release, so the skip or
                    // reverse click does not fire and the press only pauses.
                    return limit < now - pressTime;
            }
            return false;
        }
    };
    Context mContext;
    LottieAnimationView imageLoading;
    /**
     * mediaPlayerStatus marks a media item still waiting for the player to become ready;
     * imageStatus marks an item that is on screen so the bar may resume; mediaStatus marks media
     * that has started, so releasing a touch may restart the player.
     */
    boolean playerflag = false, mediaPlayerStatus = false, imageStatus = false, mediaStatus = false;
    /**
     * fileUrl, fileType, fileDate and durations are parallel arrays filled by getStoryData, one
     * entry per story item.
     */
    String[] fileUrl;
    String[] fileType;
    String[] fileDate;
    View rootView;
    CircleImageView storiesUserImage, audioUserPic;
    TextView storiesUserName;
    TextView storiesLastSeen;
    ConstraintLayout storiesConstraint;
    LinearLayoutCompat storiesProfileBtn;
    LottieAnimationView mLottieAnimationView;
    /**
     * Index into mStoryViewerModels of the user whose stories this fragment shows.
     */
    int currentPage;
    OnPageChangeListener onPageChangeListener;
    PrefsHelper prefsHelper;
    Toolbar storyViewerReportBtn;
    long pressTime = 0L;
    /**
     * Milliseconds a press must last before its release counts as a hold rather than a tap.
     */
    long limit = 500L;
    /**
     * Holds the tag set by setTags and read by getTags; no other code here reads it.
     */
    int position;
    View reverse;
    View skip;
    ProgressBar spinnerVideoDetails;
    AppCompatImageView thumbnailImage;
    PlayerView videoFullScreenPlayer;
    /**
     * Per-item display time in milliseconds, handed to the progress view so each bar runs for its
     * own item.
     */
    private long[] durations;
    private AppCompatImageView image;
    private UsersDetailsModel.UserDetailBean model;
    private AppCompatTextView storiesCallRateTxt;
    private AllUserModel.UsersBean modelForCall;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Menu menu;
    /**
     * Kept so setStoryType can remove the previous listener from the shared player before adding a
     * new one; otherwise stale listeners would react to later items.
     */
    private Player.Listener playerListener;

    public void setTags(int tag) {
        this.position = tag;
    }

    public int getTags() {
        return position;
    }

    /**
     * Needs onCreateView to have run first, because inti looks views up in rootView. page indexes
     * storyViewerModels, and the listener is told to move on when the page is finished or cannot
     * be shown.
     */
    public void updateView(ArrayList<StoryViewerModel> storyViewerModels, Context context,
                           int page, OnPageChangeListener onPageChangeListener) {
        if (storyViewerModels.size() != 0) {
            storiesProgressView = null;
            mStoryViewerModels = null;
            this.mContext = context;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            prefsHelper = PrefsHelper.getPrefsHelper(mContext);
            mediaPlayerStatus = false;
            mStoryViewerModels = storyViewerModels;
            currentPage = page;
            this.onPageChangeListener = onPageChangeListener;
            // Fills the item arrays and sets PROGRESS_COUNT; the check below depends on it.
            getStoryData(storyViewerModels.get(currentPage).getJsonArray().toString());
            // A story with no readable item moves on as a finished one does.
            if (PROGRESS_COUNT == 0) {
                if (storyViewerModels.size() - 1 == currentPage) {
                    requireActivity().finish();
                } else {
                    onPageChangeListener.nextPage(currentPage);
                }
                return;
            }
            inti(rootView);
            setListener();
        } else {
            // An empty list cannot be shown, so the listener is asked for page 1.
            onPageChangeListener.nextPage(1);
        }
    }


    /**
     * reverse and skip get both a click and a touch listener. The touch listener runs first and
     * can consume a long press before it turns into a click.
     */
    private void setListener() {
        storiesConstraint.setOnClickListener(this);
        storiesProfileBtn.setOnClickListener(this);
        reverse.setOnClickListener(this);
        skip.setOnClickListener(this);
        reverse.setOnTouchListener(onTouchListener);
        skip.setOnTouchListener(onTouchListener);
    }

    /**
     * Each item must have file, type and date strings. Items that are not images get their length
     * measured from the media; images get 3000 ms. For example, [image, 12 s video] gives
     * durations [3000, 12000] and PROGRESS_COUNT 2. If the second item lacked "date", parsed would
     * stay 1 and every array would be cut to length 1.
     */
    private void getStoryData(String jsonModal) {
        int parsed = 0;
        try {
            JSONArray array = new JSONArray(jsonModal);
            fileUrl = new String[array.length()];
            fileType = new String[array.length()];
            fileDate = new String[array.length()];
            durations = new long[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                fileUrl[i] = object.getString("file");
                fileType[i] = object.getString("type");
                fileDate[i] = object.getString("date");
                if (!object.getString("type").equals("image")) {
                    durations[i] = getDuration(object.getString("file"));
                } else {
                    durations[i] = 3000;
                }
                // Raised only after all of item i's fields and its duration are stored, so a
                // failure partway through an item leaves that item out.
                parsed = i + 1;
            }
            // Set to the full length once the whole array has parsed; on an error the arrays and
            // the count are cut to the items parsed so far.
            PROGRESS_COUNT = fileType.length;
        } catch (Exception e) {
            e.printStackTrace();
            PROGRESS_COUNT = parsed;
            // If the JSON itself fails to parse and no earlier page set the arrays, they stay
            // null. PROGRESS_COUNT is then 0, and updateView skips the page before they are read.
            if (fileUrl != null) {
                fileUrl = Arrays.copyOf(fileUrl, parsed);
                fileType = Arrays.copyOf(fileType, parsed);
                fileDate = Arrays.copyOf(fileDate, parsed);
                durations = Arrays.copyOf(durations, parsed);
            }
        }
    }

    /**
     * MediaPlayer.create prepares the source synchronously, so this blocks until the media is
     * reachable, and it runs once for each non-image item. If create fails it returns null, and
     * the resulting exception is caught by getStoryData, which cuts the list before this item.
     */
    private long getDuration(String link) {
        MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(link));
        long duration = mp.getDuration();
        mp.release();
        return duration;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts to the main looper so the player and the progress view are released on the UI thread.
     * Nothing happens if inti never ran, because the progress view is then still null.
     */
    private void destory() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (storiesProgressView != null) {
                    destoryExoplayer();
                    storiesProgressView.destroy();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true, inflate returns the new RelativeLayout wrapper, so rootView is
        // that wrapper and the layout sits inside it.
        rootView = inflater.inflate(R.layout.fragment_story_viewer, new RelativeLayout(getActivity()), true);
        return rootView;
    }

    /**
     * Must run after getStoryData, because it reads PROGRESS_COUNT, durations and fileType, and
     * before setListener, which needs reverse and skip.
     */
    private void inti(View rootView) {
        storiesConstraint = rootView.findViewById(R.id.storiesConstraint);
        storiesProfileBtn = rootView.findViewById(R.id.storiesProfileBtn);
        storiesCallRateTxt = rootView.findViewById(R.id.storiesCallRateTxt);

        storiesProgressView = rootView.findViewById(R.id.stories);
        storiesProgressView.setStoriesCount(PROGRESS_COUNT);
        storiesProgressView.setStoriesCountWithDurations(durations);
        storiesProgressView.setStoriesListener(this);
        // Reset here because counter is static and may still hold the index reached on the
        // previous page.
        counter = 0;
        // Starts the first bar right away. The forpause posted below stops it until setStoryType
        // decides the item is ready.
        storiesProgressView.startStories(counter);

        image = rootView.findViewById(R.id.imageViewMain);
        image.setVisibility(View.VISIBLE);

        thumbnailImage = rootView.findViewById(R.id.thumbnailImage);
        spinnerVideoDetails = rootView.findViewById(R.id.spinnerVideoDetails);
        videoFullScreenPlayer = rootView.findViewById(R.id.videoFullScreenPlayer);

        storiesLastSeen = rootView.findViewById(R.id.storiesLastSeen);

        storiesUserImage = rootView.findViewById(R.id.storiesUserImage);

        storiesUserName = rootView.findViewById(R.id.storiesUserName);
        storiesUserName.setText(mStoryViewerModels.get(currentPage).getName());

        // The owner's avatar for the header. Once it arrives, progress resumes if the current item
        // is already showing. Returning false lets Glide set the drawable itself.
        Glide.with(this).load(mStoryViewerModels.get(currentPage).getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (imageStatus) {
                    forresume();
                }
                return false;
            }
        }).into(storiesUserImage);

        audioUserPic = rootView.findViewById(R.id.audioUserImg);
        Glide.with(this).load(mStoryViewerModels.get(currentPage).getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(audioUserPic);

        mLottieAnimationView = rootView.findViewById(R.id.audioIndicate);
        imageLoading = rootView.findViewById(R.id.imageLoading);
        // The pause is posted, so it runs after startStories above and holds the bar until the
        // item is ready.
        forpause();

        // Must follow the lookups of mLottieAnimationView and imageLoading, because setStoryType
        // changes their visibility.
        setStoryType(fileType[counter]);
        reverse = rootView.findViewById(R.id.reverse);
        skip = rootView.findViewById(R.id.skip);

        // Fetches the story owner's profile in the background. The result lands in model and
        // modelForCall.
        GetUserData getUserData = new GetUserData(mStoryViewerModels.get(currentPage).getUser_id());
        getUserData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        storyViewerReportBtn = rootView.findViewById(R.id.storyViewerReportBtn);

        // Turns this fragment's toolbar into the activity's action bar, so the report entry from
        // onCreateOptionsMenu appears; that callback also sets the menu field that onNext and
        // onComplete close.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(storyViewerReportBtn);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Resets the status flags, starts precaching the next item, re-arms the player listener,
     * pauses the bar, and then shows the item by its type. A type other than image, video or audio
     * matches no case, so the bar stays paused.
     */
    @SuppressLint("ResourceType")
    private void setStoryType(String type) {
        sentUrlToPrecache(counter);
        imageStatus = false;
        mediaPlayerStatus = false;
        mediaStatus = false;
        thumbnailImage.setImageResource(android.R.color.transparent);
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.pause();
            if (playerListener != null) {
                mSimpleExoPlayer.removeListener(playerListener);
            }
            playerListener = new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    // While a media item is still waiting to start, buffering brings back the
                    // thumbnail and spinner and holds the bar.
                    if (state == Player.STATE_BUFFERING) {
                        if (mediaPlayerStatus) {
                            thumbnailImage.setVisibility(View.VISIBLE);
                            spinnerVideoDetails.setVisibility(View.VISIBLE);
                            forpause();
                        }
                    } else if (state == Player.STATE_READY) {
                        if (mediaPlayerStatus) {
                            // Cleared on the first ready state, so later buffering and ready
                            // transitions of the same item do not toggle the views again.
                            // imageStatus and mediaStatus let a released touch resume both the bar
                            // and the player.
                            mediaPlayerStatus = false;
                            imageStatus = true;
                            mediaStatus = true;
                            thumbnailImage.setVisibility(View.GONE);
                            spinnerVideoDetails.setVisibility(View.GONE);
                            videoFullScreenPlayer.setVisibility(View.VISIBLE);
                            forresume();
                        }
                    }
                }
            };
            mSimpleExoPlayer.addListener(playerListener);
        }
        // Holds the bar until the branch below decides when the item counts as shown.
        forpause();
        storiesLastSeen.setText(fileDate[counter]);
        switch (type) {
            case "image":
                videoFullScreenPlayer.setVisibility(View.GONE);
                audioUserPic.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.GONE);
                thumbnailImage.setVisibility(View.GONE);
                spinnerVideoDetails.setVisibility(View.GONE);
                imageLoading.setVisibility(View.GONE);

                Glide.with(this).load(fileUrl[counter]).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(image);
                // Images resume the bar at once, without waiting for Glide to finish, and set
                // imageStatus so a released touch can resume it too.
                imageStatus = true;
                image.setVisibility(View.VISIBLE);
                forresume();
                break;
            case "video":
                thumbnailImage.setVisibility(View.VISIBLE);
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                videoFullScreenPlayer.setVisibility(View.GONE);
                audioUserPic.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                imageLoading.setVisibility(View.GONE);

                videoFullScreenPlayer.setPlayer(mSimpleExoPlayer);

                Glide.with(this).load(fileUrl[counter]).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(thumbnailImage);
                // Video does not resume the bar here; the player listener does that on the first
                // ready state. true is passed here, while the lookahead calls in sentUrlToPrecache
                // pass false.
                mediaPlayerStatus = true;
                preCachaMedia(Uri.parse(fileUrl[counter]), true);
                break;
            case "audio":
                videoFullScreenPlayer.setVisibility(View.GONE);
                mediaPlayerStatus = true;
                // Audio detaches the player from the video view and shows the owner's picture with
                // the animation instead.
                videoFullScreenPlayer.setPlayer(null);
                thumbnailImage.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                imageLoading.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.VISIBLE);
                audioUserPic.setVisibility(View.VISIBLE);
                mLottieAnimationView.resumeAnimation();
                preCachaMedia(Uri.parse(fileUrl[counter]), true);
                break;
        }
    }

    @Override
    public void onNext() {
        // Closes any open overflow menu so it does not stay on screen over the next item.
        menu.close();
        playerflag = false;
        counter++;
        // Saves under the owner's id how many items have been passed, for example "1" after the
        // first item ends.
        prefsHelper.savePref(mStoryViewerModels.get(currentPage).getUser_id(), String.valueOf(counter));
        // Keeps counter inside the arrays before the next item is shown.
        if (counter < PROGRESS_COUNT) {
            setStoryType(fileType[counter]);
        }
    }

    // Precaches the next item of this user's stories, or the first item of the next user's stories.
    private void sentUrlToPrecache(Integer counter) {
        Integer tempCounter = counter;
        Integer nextCounter = tempCounter + 1;
        if (nextCounter < PROGRESS_COUNT) {
            if (nextCounter < PROGRESS_COUNT && fileType[nextCounter].equals("image")) {
                PreCacheImage getData = new PreCacheImage(mContext, fileUrl[nextCounter]);
                getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (fileType[nextCounter].equals("video") || fileType[nextCounter].equals("audio")) {
                preCachaMedia(Uri.parse(fileUrl[nextCounter]), false);
            }
        } else {
            if (currentPage < mStoryViewerModels.size() - 1) {
                try {
                    JSONArray array = new JSONArray(mStoryViewerModels.get(currentPage + 1).getJsonArray().toString());
                    String[] peekFileUrl = new String[array.length()];
                    // Runs once, for index 0 only. An empty next array makes getJSONObject throw,
                    // and the catch below absorbs it.
                    for (int i = 0; i < 1; i++) {
                        JSONObject object = array.getJSONObject(i);
                        peekFileUrl[i] = object.getString("file");
                        if (object.getString("type").equals("image")) {
                            PreCacheImage getData = new PreCacheImage(mContext, peekFileUrl[i]);
                            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (object.getString("type").equals("video") || object.getString("type").equals("audio")) {
                            preCachaMedia(Uri.parse(peekFileUrl[i]), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPrev() {
        playerflag = false;
        image.setVisibility(View.VISIBLE);
        // On the first item only the image visibility changes; counter stays at 0.
        if ((counter - 1) < 0) return;
        --counter;
        setStoryType(fileType[counter]);
    }

    @Override
    public void onComplete() {
        menu.close();
        // Releases the player and the progress view before the page changes, on a posted
        // main-thread task.
        destory();
        // Records progress under the owner's id, as onNext does.
        prefsHelper.savePref(mStoryViewerModels.get(currentPage).getUser_id(), String.valueOf(counter));
        // On the last page the whole activity closes; otherwise the pager listener moves on from
        // currentPage.
        if (mStoryViewerModels.size() - 1 == currentPage) {
            requireActivity().finish();
        } else {
            onPageChangeListener.nextPage(currentPage);
        }
    }

    /**
     * A Handler with no arguments uses the calling thread's looper. A zero delay defers the pause
     * until the current message has finished, instead of running it inline.
     */
    private void forpauseFirst() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                storiesProgressView.pause();
            }
        }, 0);
    }

    private void forresumeFirst() {
        // Resumes only once the item is showing, so releasing a touch while media is still loading
        // does not start the bar early.
        if (imageStatus)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    storiesProgressView.resume();
                }
            }, 0);
    }

    /**
     * Same posted pause as forpauseFirst, used by the type setup and the report flow.
     */
    private void forpause() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                storiesProgressView.pause();
            }
        }, 0);
    }

    /**
     * Posted resume with no status check; callers decide when the item is ready.
     */
    private void forresume() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                storiesProgressView.resume();
            }
        }, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * setPlayWhenReady(false) pauses the player without releasing it, so resuming continues from
     * the same position.
     */
    private void pausePlayer() {
        if (mSimpleExoPlayer != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSimpleExoPlayer.setPlayWhenReady(false);
                    mSimpleExoPlayer.getPlaybackState();
                }
            }, 0);
        }
    }

    /**
     * Restarts playback only for media that reached ready, since setStoryType clears mediaStatus
     * for each item and only the ready state sets it again.
     */
    private void resumePlayerOne() {
        if (mSimpleExoPlayer != null) {
            if (mediaStatus) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSimpleExoPlayer.setPlayWhenReady(true);
                        mSimpleExoPlayer.getPlaybackState();
                    }
                }, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.storiesProfileBtn:
            case R.id.storiesConstraint:
                // Both the user_id and model extras carry the owner's id.
                Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
                intent.putExtra("user_id", mStoryViewerModels.get(currentPage).getUser_id());
                intent.putExtra("model", mStoryViewerModels.get(currentPage).getUser_id());
                intent.putExtra("intent_from", "home_feed");
                startActivity(intent);
                break;
            case R.id.reverse:
                // Moves through the progress view, which then calls onPrev, onNext or onComplete
                // on this fragment.
                storiesProgressView.reverse();
                break;
            case R.id.skip:
                storiesProgressView.skip();
                break;
        }
    }

    /**
     * Logs the report event, then shows a centred dialog. Dismissing it in any way resumes the
     * bar, and the player too if there is one.
     */
    protected void sendReportStoryView() {
        setFirebaseEvent(mFirebaseAnalytics, prefsHelper.getPref("user_id"), "event_report_user");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report_user, null, false);
        builder.setView(dialogView);
        EditText reportReasonEd = dialogView.findViewById(R.id.dialogReportReasonEd);
        Button reportSubmitBtn = dialogView.findViewById(R.id.dialogReportSubmitBtn);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                forresume();
                if (mSimpleExoPlayer != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSimpleExoPlayer.setPlayWhenReady(true);
                            mSimpleExoPlayer.getPlaybackState();
                        }
                    }, 0);
                }
            }
        });

        reportSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reportReasonEd.getText().toString();
                insertReport(reason);
                // The toast appears right away, before the request started in insertReport has any
                // result.
                Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
                // dismiss also fires the dismiss listener above, which resumes a second time.
                dialog.dismiss();
                forresume();
                if (mSimpleExoPlayer != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSimpleExoPlayer.setPlayWhenReady(true);
                            mSimpleExoPlayer.getPlaybackState();
                        }
                    }, 0);
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends the request asynchronously on the client that GetUserData created. On failure it shows
     * the error and backs out of the screen.
     */
    private void insertReport(String reason) {
        setFirebaseEvent(mFirebaseAnalytics, prefsHelper.getPref("user_id"), "api_empty_response.php");
        Call<JsonElement> call = apiInterface.sendReport();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonElement jsonElement = response.body();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                showApiError(TAG, t);
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.story_menu, menu);
        // Stored so onNext and onComplete can close the menu when the story advances.
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Playback and the bar are paused before the dialog opens; the dialog resumes them when it
        // is dismissed.
        if (item.getItemId() == R.id.report) {
            pausePlayer();
            forpause();
            sendReportStoryView();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method and the next are empty, so cache events have no effect here.
     */
    @Override
    public void onCacheIgnored(int reason) {

    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {

    }

    /**
     * doInBackground only enqueues a Retrofit call and returns null right away, so the request
     * runs on Retrofit's own thread and the response arrives through the callback, not through
     * onPostExecute.
     */
    private class GetUserData extends AsyncTask<String, String, String> {
        String userID;

        public GetUserData(String storyResponse) {
            userID = storyResponse;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            setFirebaseEvent(mFirebaseAnalytics, prefsHelper.getPref("user_id"), "api_special_user_profile_detail.php");
            // Replaces the inherited apiInterface, which insertReport then uses.
            apiInterface = RetrofitClient.getApiClient().create(API.class);
            // Sends the API credentials, a generated token, the owner's id and the saved "diamond"
            // preference.
            Call<UsersDetailsModel> call = apiInterface.getSpecialUserDetails("YOUR_API_USERNAME", "YOUR_API_PASSWORD", generateAuthToken(), userID, prefsHelper.getPref("diamond"));
            call.enqueue(new Callback<UsersDetailsModel>() {
                @Override
                public void onResponse(Call<UsersDetailsModel> call, Response<UsersDetailsModel> response) {
                    try {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                // Kept in fields, and copied into a UsersBean for call-related
                                // use.
                                model = response.body().getUser_detail();
                                modelForCall = new AllUserModel.UsersBean(model.getUser_id(), model.getName(), model.getMobile_number(), model.getBot(), model.getSpecial_user(), model.getProfile_image(), model.getDevice_token(), model.getFirebase_user_key(), model.getCall_rate());
                            } else {
                                Toast.makeText(getActivity(), "cannot get profile details", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.response_is_null, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any failure while reading the response is logged to Crashlytics with the
                        // response text, not thrown.
                        FirebaseCrashlytics.getInstance().log(response + "");
                    }
                }

                @Override
                public void onFailure(Call<UsersDetailsModel> call, Throwable t) {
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

    /**
     * Static with a weak reference, so a queued task does not keep the fragment's context alive.
     */
    private static class PreCacheImage extends AsyncTask<String, Void, Void> {
        private final WeakReference<Context> activityReference;
        String url;

        PreCacheImage(Context context, String fileUrl) {
            activityReference = new WeakReference<Context>(context);
            url = fileUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // downloadOnly with get() blocks this background thread until the original-size
                // file is in Glide's disk cache, so a later load of the same URL can be served
                // from the cache.
                Glide.with(activityReference.get())
                        .downloadOnly()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

            } catch (ExecutionException | InterruptedException e) {
                // Download failures are recorded in Crashlytics and not retried.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

        }
    }
}
