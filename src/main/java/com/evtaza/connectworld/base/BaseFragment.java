/*
 * A base fragment that hands most call, permission, progress, analytics and chat work to its host
 * activity, cast to BaseCallActivity, while itself owning an ExoPlayer, a progress dialog, share
 * and redeem dialogs and a support-contact observer. onAttach builds the player, the dialogs and
 * the view models scoped to the activity, and onCreateView adds prefs, the Retrofit API and
 * Firebase handles. The player is released on the main thread from onDestroy and onDetach and
 * rebuilt in onResume when it is null. getSupportPerson has to deliver a model before getStartChat
 * runs, because getStartChat reads the supportModel field that the observer fills.
 */
package com.evtaza.connectworld.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.dialogfragment.ApprovalDialogFragment;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.RedeemDialogFragment;
import com.evtaza.connectworld.dialogfragment.ShareDialogFragment;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.ChooseImageListener;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.StoryViewerModel;
import com.evtaza.connectworld.model.SupportModel;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.ExoplayerUtils;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;
import com.evtaza.connectworld.zego.viewmodel.ZegoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera and gallery picks come in through ChooseImageListener, cache events through
 * CacheDataSource.EventListener, and share-dialog closing through dismiss. The cache and dismiss
 * callbacks have empty bodies here, and subclasses may override them.
 */
public class BaseFragment extends Fragment implements ChooseImageListener, CacheDataSource.EventListener, ShareDialogFragment.ShareDialogListner {

    private final String TAG = "BaseFragment";
    private ProgressDialog progressDialog;
    public API apiInterface;
    public ShareDialogFragment shareDialogFragment;
    public ApprovalDialogFragment approvalDialogFragment;
    public NetworkDialogFragment networkDialogFragment;
    public RedeemDialogFragment redeemDialogFragment;
    public PrefsHelper prefsHelper;
    public CommonMethods commonMethods;
    public Utils utils = new Utils();
    public Uri cameraUri;
    public DatabaseReference databaseReference;
    public CommonViewModel commonViewModel;
    public ZegoVideoViewModel videoViewModel;
    public SupportModel supportModel;
    private LiveData<SupportModel> supportLiveData;
    /**
     * A null model is ignored. A model with status true replaces supportModel. Status false only
     * shows a toast, so any earlier supportModel is kept.
     */
    private final Observer<SupportModel> supportObserver = supportModel -> {
        if (supportModel != null) {
            if (supportModel.isStatus()) {
                this.supportModel = supportModel;
            } else {
                Toast.makeText(this.mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public AllUserModeV1.UsersBean allUserModeV1;
    private String currentVersion;
    public String appName;
    private final Utils util = new Utils();
    private final ExoplayerUtils exoUtils = new ExoplayerUtils();
    /**
     * These static lists belong to the class, not to an instance, so every BaseFragment and
     * subclass in the process shares them and they outlive any one fragment.
     */
    public static final List<String> preLoadArray = new ArrayList<>();
    public static final List<String> preLoadUrl = new ArrayList<>();
    public static final List<StoryViewerModel> mStoryViewerModels = new ArrayList<>();
    public SimpleExoPlayer mSimpleExoPlayer;
    public FirebaseAnalytics mFirebaseAnalytics;
    public FirebaseAuth mAuth;
    Context mContext;
    public Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base Fragment returns null here unless a layout id was passed to its constructor.
        // Subclasses that call super still get the setup below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // A new API proxy is created each time the view is created, so apiInterface is null until
        // then.
        apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mAuth = FirebaseAuth.getInstance();
        return view;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        progressDialog = new ProgressDialog(context);
        // A player is built on every attach. REPEAT_MODE_ONE makes it loop the current item
        // without end.
        mSimpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // Both view models are scoped to the activity, so the activity and each fragment it hosts
        // get the same instances.
        commonViewModel = new ViewModelProvider(getActivity()).get(CommonViewModel.class);
        videoViewModel = new ViewModelProvider(getActivity()).get(ZegoVideoViewModel.class);
        approvalDialogFragment = new ApprovalDialogFragment();
        networkDialogFragment = new NetworkDialogFragment();
        appName = getString(R.string.app_name);
    }

    /**
     * The framework also calls this Activity overload during attach. It is kept only to store the
     * host in the activity field.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public String generateAuthToken() {
        // Returns null when the fragment is not added, so callers must handle a null token.
        if (isAdded()) return ((BaseCallActivity) getActivity()).generateAuthToken();
        return null;
    }


    public boolean checkAudioVideoPermission() {
        // No isAdded guard here. This call, and other unguarded calls such as
        // showPermissionDialog, askCameraPermission, setUpCallRate and sendReport, must only run
        // while attached to a BaseCallActivity, or the cast or the getActivity result fails.
        return ((BaseCallActivity) getActivity()).checkAudioVideoPermission();
    }


    public void showShareCardDialog(ShareDialogFragment.ShareDialogListner shareDialogListner) {
        // Each call builds a new dialog and replaces the field. The child fragment manager ties
        // the dialog to this fragment, not to the activity.
        shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setListener(shareDialogListner);
        shareDialogFragment.show(getChildFragmentManager(), "Share");
    }

    public void showRedeemCodeDialog(RedeemListener redeemListener) {
        redeemDialogFragment = new RedeemDialogFragment();
        redeemDialogFragment.setRedeemListener(redeemListener);
        redeemDialogFragment.show(getChildFragmentManager(), "redeem");
    }


    public void checkAudioVideoPermission(PermissionListener permissionListener) {
        ((BaseCallActivity) getActivity()).checkAudioVideoPermission(permissionListener);
    }


    public void showPermissionDialog() {
        ((BaseCallActivity) getActivity()).showPermissionDialog();
    }


    public void askCameraPermission() {
        ((BaseCallActivity) getActivity()).askCameraPermission();
    }


    public void showProgress(String msg) {
        if (isAdded()) ((BaseCallActivity) getActivity()).showProgress(msg);
    }

    public void hideProgress() {
        if (isAdded()) ((BaseCallActivity) getActivity()).hideProgress();
    }

    public void showApiError(String tag, Throwable t) {
        // The error is logged at debug level under the caller's tag. The toast uses the
        // application context so it can outlive the activity.
        Log.d(tag, "" + t);
        if (isAdded())
            Toast.makeText(getActivity().getApplicationContext(), R.string.api_error, Toast.LENGTH_SHORT).show();
        // Only this fragment's own progressDialog is dismissed here. The indicator opened by
        // showProgress belongs to the activity and is closed by hideProgress.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showApiError() {
        if (isAdded())
            Toast.makeText(getActivity().getApplicationContext(), R.string.api_error, Toast.LENGTH_SHORT).show();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    @Override
    public void onCameraClick() {

        // An empty MediaStore row is inserted first so the camera app has a target URI to write
        // into. When the result comes back with request code 104, cameraUri points at the captured
        // image.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image for " + getString(R.string.app_name));
        cameraUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, 104);
    }

    @Override
    public void onGalleryClick() {
        // The picked image's URI comes back in onActivityResult with request code 105.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 105);
    }

    public String getPath(Context context, Uri uri) {
        return BaseCallActivity.getPath(context, uri);
    }

    /**
     * Builds a short label from the app name's first letter and the version name. For example, app
     * name "Alpha" and version "1.4" give "A-V1.4".
     */
    public String getVersionName(Context context) {


        try {
            appName = getString(R.string.app_name);
            currentVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, currentVersion keeps its previous value. On a first
            // call that value is null, and the label then ends in "Vnull".
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return appName.charAt(0) + "-V" + currentVersion;
    }

    public boolean setUpCallRate(String callrate) {
        return ((BaseCallActivity) getActivity()).setUpCallRate(callrate);
    }


    public void checkStatusAndCall(final AllUserModeV1.UsersBean usersBean) {
        // A fresh CommonMethods instance replaces the field on each call, before the check is
        // handed to the activity.
        commonMethods = new CommonMethods();
        ((BaseCallActivity) getActivity()).checkStatusAndCall(usersBean);
    }


    public void preCachaMedia(Uri uri, boolean playWhenReady) {
        // After destoryExoplayer has run, the player is null until onResume rebuilds it, so calls
        // in that window do nothing.
        if (mSimpleExoPlayer != null) {
            try {
                MediaItem mediaItem = MediaItem.fromUri(uri);
                ProgressiveMediaSource mediaSource;
                // When ExoplayerUtils.fileLocationType returns 1, the caching factory is used with
                // this fragment as its cache listener. Any other result uses the default factory.
                if (ExoplayerUtils.fileLocationType(uri) == 1) {
                    mediaSource = exoUtils.getCachedMediaSourceFactory(mContext, this)
                            .createMediaSource(mediaItem);
                } else {
                    mediaSource = exoUtils.getDefaultMediaSourceFactory(mContext)
                            .createMediaSource(mediaItem);
                }
                mSimpleExoPlayer.setMediaSource(mediaSource);
                mSimpleExoPlayer.prepare(mediaSource);
                mSimpleExoPlayer.setPlayWhenReady(playWhenReady);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the observer here stops supportObserver from writing into a destroyed fragment.
        if (supportLiveData != null) {
            supportLiveData.removeObserver(supportObserver);
        }
        destoryExoplayer();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // onDestroy and onDetach both post a release. The null check inside the posted runnable
        // turns the second one into a no-op.
        destoryExoplayer();
        super.onDetach();
    }


    @Override
    public void onResume() {
        // Rebuilds the player released on destroy or detach, with the same looping mode that
        // onAttach uses.
        if (mSimpleExoPlayer == null) {
            mSimpleExoPlayer = new SimpleExoPlayer.Builder(mContext).build();
            mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        super.onResume();
    }

    protected void destoryExoplayer() {
        // The release is posted to the main looper, so it runs after the current message. Until
        // then mSimpleExoPlayer still refers to the old player.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mSimpleExoPlayer != null) {
                    mSimpleExoPlayer.stop();
                    mSimpleExoPlayer.release();
                    mSimpleExoPlayer = null;
                }
            }
        });
    }


    @Override
    public void onCacheIgnored(int reason) {

    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {

    }

    public void setFirebaseEvent(FirebaseAnalytics firebaseAnalytics, String user_id, String page_title) {
        // A null or empty id is sent as an empty string. The event name is page_title itself, so
        // it must follow Firebase Analytics event-name rules.
        if (user_id != null && !user_id.equals("")) {
            firebaseAnalytics.setUserId(user_id);
        } else {
            firebaseAnalytics.setUserId("");
        }
        Bundle bundle2 = new Bundle();
        // Every event carries the same constant "trail" parameter.
        bundle2.putString("trail", "trail_value");
        firebaseAnalytics.logEvent(page_title, bundle2);
    }

    public void setFirebaseEvent(String user_id, String page_title) {
        // Unlike the overload above, this one uses the activity's own analytics handling and only
        // runs while the fragment is added.
        if (isAdded())
            ((BaseCallActivity) getActivity()).setFirebaseEvent(user_id, page_title);
    }

    @Override
    public void dismiss() {
    }

    protected void sendReport(Context context) {
        ((BaseCallActivity) getActivity()).sendReport(context);
    }

    public void joinZegoCloud(String idUser, String zegoToken, ZegoListener zegoListener) {
        if (isAdded())
            ((BaseCallActivity) getActivity()).joinZegoCloud(idUser, zegoToken, zegoListener);
    }

    public void checkCallCondition(AllUserModeV1.UsersBean allUserModeV1, PermissionListener mPermissionListener) {
        // The subclasses' onPermissionGranted place the call with this.allUserModeV1.
        this.allUserModeV1 = allUserModeV1;
        ((BaseCallActivity) getActivity()).checkCallCondition(allUserModeV1, mPermissionListener);
    }

    public void checkCallOfflineData() {
        if (isAdded())
            ((BaseCallActivity) getActivity()).checkCallOfflineData();
    }

    public void getCallEnd() {
        if (isAdded())
            ((BaseCallActivity) getActivity()).getCallEnd();
    }

    public void getVerifyModel() {
        if (isAdded())
            ((BaseCallActivity) getActivity()).getVerifyModel();
    }

    public void checkChat(Activity activity, UsersDetailsModelV1.UserDetailBean allUserModeV1, ChatConversationListener chatConversationListener) {
        if (isAdded())
            ((BaseCallActivity) getActivity()).checkChat(activity, allUserModeV1, chatConversationListener);
    }

    public List<User> getStartChat() {

        List<User> mUsers = new ArrayList<>();
        // Needs supportModel to be set, with a user_id that parses as a long. Otherwise this line
        // throws a NullPointerException or a NumberFormatException. The first entry is the support
        // contact, named after the app.
        mUsers.add(new User(Long.parseLong(supportModel.getUser_detail().getUser_id()), appName + " Team", supportModel.getUser_detail().getProfile_image(), supportModel.getUser_detail().getDevice_token(), "text", "text", String.valueOf(System.currentTimeMillis()), 1, "Say hi", 0, "", ""));
        // The second entry is fixed, with id 0 and the default profile image. Both entries are
        // stamped with the current time in milliseconds as a string.
        mUsers.add(new User(Long.parseLong("0"), "Strangers Message", Constants.DEFAULT_PROFILE_IMAGE, "0", "text", "text", String.valueOf(System.currentTimeMillis()), 0, "New message", 0, "", ""));
        return mUsers;
    }

    public void getSupportPerson() {
        // observeForever is not tied to the fragment lifecycle. The observer stays registered
        // until onDestroy removes it, and repeated calls reuse the same one.
        supportLiveData = commonViewModel.getMutableSupprotModel();
        // The LiveData comes from the activity-scoped CommonViewModel, so another fragment may
        // already have set a value. In that case the observer receives it at once when registered.
        supportLiveData.observeForever(supportObserver);


    }
}
