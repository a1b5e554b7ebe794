/*
 * Base activity whose onCreate builds the helpers that subclasses and their fragments reach
 * through public fields, so a subclass must call super.onCreate before using any of them. A call
 * attempt starts in checkCallCondition, which picks free, paid or the FakeCallActivity route from
 * the call rate, the cards and the stored diamond balance. From there it goes through
 * checkAudioVideoPermission to the caller's PermissionListener; the call-request banner's listener
 * then calls checkStatusAndCall, which reads the peer's live status in Firebase and opens
 * ZegoOutGoingActivity unless the peer is busy or offline. Balances are kept in PrefsHelper prefs,
 * refreshed by getAvailableDiamonds and by the call-end observer. Room DAO calls run on
 * AsyncTask's executor.
 */
package com.evtaza.connectworld.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonElement;
import com.permissionx.guolindev.PermissionX;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.FakeCallActivity;
import com.evtaza.connectworld.databinding.DialogChooseImageBinding;
import com.evtaza.connectworld.dialogfragment.ApprovalDialogFragment;
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment;
import com.evtaza.connectworld.dialogfragment.ShareDialogFragment;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.ChooseImageListener;
import com.evtaza.connectworld.listener.SettingsListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.AvailableChest;
import com.evtaza.connectworld.model.SupportModel;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.CallOfflineData;
import com.evtaza.connectworld.utils.AlarmService;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.activity.ZegoOutGoingActivity;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;
import com.evtaza.connectworld.zego.view.listener.ZegoListener;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;
import com.evtaza.connectworld.zego.viewmodel.ZegoVideoViewModel;
import com.evtaza.zegoexpress.ExpressManager;

import de.hdodenhof.circleimageview.CircleImageView;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's screens, the call screens included (live.BaseActivity extends it): prefs,
 * analytics, progress, permissions, image picking and the helpers that start a video call.
 * BaseFragment, ZegoBaseFragment and BaseBottomSheet call these through their host activity.
 */
public class BaseCallActivity extends AppCompatActivity implements ChooseImageListener {

    private static final String TAG = "BaseCallActivity";
    public PrefsHelper prefsHelper;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Cache for getCurrentVersionName; it holds the last successful lookup.
     */
    private String newCurrentVersion;
    public DatabaseReference databaseReference;
    public CommonMethods commonMethods;
    private ProgressDialog progressDialog;
    public AlarmService alarmService;
    public API apiInterface;
    public ZegoVideoViewModel videoViewModel;
    public CommonViewModel commonViewModel;
    public NetworkDialogFragment networkDialogFragment;
    public ApprovalDialogFragment approvalDialogFragment;
    public Utils utils;
    public AppDB myDb;
    public UserDao myDao;
    public SupportModel supportModel;
    /**
     * Set by onCameraClick before the camera starts. The result for request 104 finds the photo
     * here, not in the returned data.
     */
    public Uri cameraUri;
    public String userLevel;
    // The call-request banner; a screen that has one sets these after setContentView.
    public View callRequestLayout1;
    public CircleImageView live_call_requestImg1;
    public AppCompatTextView live_call_requestName1;
    public AppCompatImageView live_call_requestDecline1, live_call_requestAccept1;
    /**
     * A main-looper handler and one shared runnable, so callRequestLayoutHide can cancel a pending
     * hide before it schedules a new one.
     */
    private final Handler callRequestHandler = new Handler(Looper.getMainLooper());
    private final Runnable callRequestHideRunnable = () -> {
        if (callRequestLayout1 != null) callRequestLayout1.setVisibility(View.GONE);
    };

    /**
     * progressDialog, the API client and the DAOs are created here, so showProgress, hideProgress
     * and the call helpers only work after this runs. ViewModelProvider(this) scopes both view
     * models to this activity, so they outlive a rotation, and fragments that ask the activity's
     * provider get the same instances.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefsHelper = PrefsHelper.getPrefsHelper(this);
        progressDialog = new ProgressDialog(this);
        commonMethods = new CommonMethods();
        apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        utils = new Utils();
        networkDialogFragment = new NetworkDialogFragment();
        approvalDialogFragment = new ApprovalDialogFragment();
        // The Room database and its DAO come from the application object rather than being built
        // here.
        myDb = application().getMyDb();
        myDao = application().getMyDao();
        alarmService = new AlarmService(this);
        videoViewModel = new ViewModelProvider(this).get(ZegoVideoViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    public MilkyApplication application() {
        return (MilkyApplication) getApplication();
    }

    /**
     * Builds a random token around one of the fixed patterns in Constants. The length is drawn
     * from Constants.AUTH_TOKEN_LENGTH, and only 40, 50 and 60 pick a pattern.
     */
    public String generateAuthToken() {
        String[] authTokenPattern = new String[5];
        int authTokenLength = pickRandomAuthTokenLength(Constants.AUTH_TOKEN_LENGTH);
        switch (authTokenLength) {
            case 40:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_40;
                break;

            case 50:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_50;
                break;

            case 60:
                authTokenPattern = Constants.AUTH_TOKEN_PATTERN_60;
                break;
        }

        StringBuilder sb = new StringBuilder();
        // The loop runs one step past the end of the pattern. Each step appends nine random
        // characters, then the pattern piece. On the last step the index is out of range, so the
        // catch appends one random character instead. A pattern of four pieces gives five blocks
        // of nine, the four pieces and one trailing character.
        for (int index = 0; index < authTokenPattern.length + 1; index++) {
            sb.append(generateRandomId(9));
            try {
                sb.append(authTokenPattern[index]);
            } catch (IndexOutOfBoundsException ignored) {
                sb.append(generateRandomId(1));
            }
        }

        return sb.toString();
    }

    /**
     * Pick a random number from array.
     *
     * @param authTokenLengthArray array of number for length.
     * @return random number.
     */

    public int pickRandomAuthTokenLength(int[] authTokenLengthArray) {
        // A new Random is made on each call. An empty array throws, because nextInt(0) is not
        // allowed.
        int randomIndex = new Random().nextInt(authTokenLengthArray.length);
        return authTokenLengthArray[randomIndex];
    }

    /**
     * Upper-casing merges the two cases of each letter, so the result holds only digits and A to
     * Z, and each letter is twice as likely as each digit.
     */
    public static String generateRandomId(int numberOfCharacters) {
        return RandomStringUtils.randomAlphanumeric(numberOfCharacters).toUpperCase();
    }

    public void showProgress(String message) {
        // The message is set before the isShowing check, so a dialog that is already visible just
        // changes its text.
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * On NameNotFoundException the exception goes to Crashlytics, and the earlier cached value is
     * returned, which is null before any success.
     */
    public String getCurrentVersionName() {
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            newCurrentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return newCurrentVersion;
    }

    /**
     * Shows the throwable's message as a short toast and takes down the progress dialog if it is
     * up.
     */
    public void showApiError(String tag, Throwable t) {
        Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showApiError() {
        Toast.makeText(getApplicationContext(), R.string.api_error, Toast.LENGTH_SHORT).show();
        hideProgress();
    }

    /**
     * A null or empty id sets the analytics user id to the empty string. Each event carries only
     * the fixed trail parameter.
     */
    public void setFirebaseEvent(String userId, String eventsName) {
        if (userId != null && !userId.equals("")) {
            mFirebaseAnalytics.setUserId(userId);
        } else {
            mFirebaseAnalytics.setUserId("");
        }
        // Create bundle to pass data for analytics
        Bundle params = new Bundle();
        params.putString("trail", "trail_value");

        // Log event to FireBase Analytics
        mFirebaseAnalytics.logEvent(eventsName, params);
    }

    /**
     * Needs a non-zero zego_app_id, a non-empty zego_app_sexrete_key and a stored user_id; each
     * failed check gives a toast and no listener call. Camera and microphone are then requested
     * together. If either is denied, neither listener method is called.
     */
    public void joinZegoCloud(String roomId, String userName, ZegoListener listener) {
        if (!checkAppID()) {
            Toast.makeText(getApplication(), "please set your appID to AppCenter.java", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!validateInput()) {
            Toast.makeText(getApplication(), "input cannot be null", Toast.LENGTH_SHORT).show();
            return;
        }

        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // 15 is the member cap for the room. A login result of 0 counts as
                        // success, and any other code as failure.
                        joinRoom(roomId, userName, 15, new IZegoRoomLoginCallback() {
                            @Override
                            public void onRoomLoginResult(int i, JSONObject jsonObject) {
                                if (i == 0) {
                                    listener.onJoinSuccess();
                                } else {
                                    listener.onJoinFailed();
                                }
                            }
                        });
                    }
                });
    }

    private void joinRoom(String roomId, String userName, int maxMemberCount, IZegoRoomLoginCallback callback) {
        // The suffix is made once, from the clock followed by the user id, and kept in the static
        // field, so later joins in the process reuse it while it is non-empty.
        if ("".equals(Constants.LIVE_RANDOM_NUMBER)) {
            Constants.LIVE_RANDOM_NUMBER = System.currentTimeMillis() + prefsHelper.getPref("user_id");
        }
        String userID = prefsHelper.getPref("user_id");
        // The stream id is the user id, name, user type and that suffix joined by hyphens, for
        // example 12-Ann-<type>-<suffix>.
        String mainStreamId = userID + "-" + userName + "-" + prefsHelper.getPref("user_type") + "-" + Constants.LIVE_RANDOM_NUMBER;

        // ZegoUser takes the user id, and the stream id as its user name.
        ZegoUser user = new ZegoUser(userID, mainStreamId);
        // The room token is generated on the device from the user id and the Zego app id and
        // secret key stored in the prefs.
        String token = ExpressManager.generateToken(userID, Long.parseLong(prefsHelper.getPref("zego_app_id")), prefsHelper.getPref("zego_app_sexrete_key"));
        ExpressManager.getInstance().joinRoom(roomId, user, token, maxMemberCount, new IZegoRoomLoginCallback() {
            @Override
            public void onRoomLoginResult(int i, JSONObject jsonObject) {
                // With a null callback the login result is dropped.
                if (callback != null) {
                    callback.onRoomLoginResult(i, jsonObject);
                }
            }
        });
    }

    private boolean checkAppID() {
        // Long.parseLong throws if the stored zego_app_id is not a number.
        return 0 != Long.parseLong(prefsHelper.getPref("zego_app_id")) && !TextUtils.isEmpty(prefsHelper.getPref("zego_app_sexrete_key"));
    }

    private boolean validateInput() {
        return prefsHelper.getPref("user_id").length() > 0;
    }

    /*================================= permissions: check* is true while still missing =================================*/

    public boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkReadWritePermissionChooseImage() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when either permission is still missing.
     */
    public boolean checkAudioVideoPermission() {
        return checkAudioPermission() || checkCameraPermission();
    }

    /**
     * The answer arrives in onRequestPermissionsResult with request code 103.
     */
    public void askCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 103);
    }

    /**
     * Returns true only when read and write storage are both granted already; otherwise it returns
     * false at once. If no rationale is due it asks for both with code 100. If a rationale is due
     * it shows a toast and opens the app's settings page instead. Neither outcome is reported back
     * through this method.
     */
    public boolean askReadWritePermission() {
        boolean permissionGranted = false;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            } else {
                Toast.makeText(this, "please provide Storage permission", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }
        return permissionGranted;
    }

    /**
     * Same return rule as askReadWritePermission, for the microphone, but with the branches
     * reversed: a due rationale opens Settings, and no rationale asks the system with code 102.
     */
    public boolean askAudioPermission() {
        boolean permissionGranted = false;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO)) {
                Toast.makeText(this, "Please Provide Microphone Permission", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 102);

            }
        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }

    /**
     * Camera and microphone are requested together. The first lambda argument is true only when
     * both are granted, and exactly one listener callback fires.
     */
    public void checkAudioVideoPermission(PermissionListener permissionListener) {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request((b, grantedList, deniedList) -> {
                    if (b) {
                        permissionListener.onPermissionGranted();
                    } else {
                        permissionListener.onPermissionDenied();
                    }
                });
    }

    /**
     * Opens this app's own details page in system Settings, where the user can grant permissions
     * by hand.
     */
    public void openAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Only one button is set, and it opens Settings. Back or a tap outside closes the dialog with
     * no action.
     */
    public void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Grant Access");
        dialog.setMessage("In order to make call, " + getResources().getString(R.string.app_name) + " needs access to your Camera and Microphone. Go to Settings to enable");
        dialog.setButton("Go to settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openAppSetting();
            }
        });
        dialog.show();
    }

    /*================================= image picking =================================*/

    /**
     * Asks for storage (media images from API 33) and camera, then offers camera or gallery. The
     * picture comes back in onActivityResult: 104 from the camera (in cameraUri), 105 from the
     * gallery (in the result data).
     */
    public void askReadWritePermissionChooseImage() {
        String storage = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionX.init(this).permissions(storage, Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The chooser is built only after both permissions are granted. Each
                        // option dismisses it before starting its intent.
                        DialogChooseImageBinding binding = DialogChooseImageBinding.inflate(getLayoutInflater());
                        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).create();
                        binding.dialogCamera.setOnClickListener(v -> {
                            dialog.dismiss();
                            onCameraClick();
                        });
                        binding.dialogGallery.setOnClickListener(v -> {
                            dialog.dismiss();
                            onGalleryClick();
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(this, "please provide Storage permission", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * An empty MediaStore row is inserted first so the camera app writes the photo into cameraUri.
     */
    @Override
    public void onCameraClick() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image for " + getString(R.string.app_name));
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, 104);
    }

    @Override
    public void onGalleryClick() {
        // ACTION_PICK returns the chosen image's content uri in the result data under code 105.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 105);
    }

    /**
     * Returns null for a null uri. It reads only the first row's DATA column and falls back to
     * uri.getPath() when the resolver returns no cursor.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        } else {

            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(column_index);
                    }
                    return uri.getPath();
                } finally {
                    cursor.close();
                }
            } else
                return uri.getPath();
        }
    }

    public long getImageSizeInKb(File file) {
        // Integer division rounds down: 1500 bytes gives 1, and anything under 1024 gives 0.
        return (file.length() / 1024);
    }

    /*================================= calls =================================*/

    /**
     * Returns true when the stored diamond balance is at or below ten times the call rate. For
     * example, rate "5" and balance 50 gives 50 <= 50, which is true; balance 51 gives false. An
     * empty rate counts as 0. Any parse failure is recorded and returns false.
     */
    public boolean setUpCallRate(String callrate) {
        boolean checkCall = false;
        try {
            int diamond = Integer.parseInt(prefsHelper.getPref("diamond", "0"));
            int callRate = Integer.parseInt(callrate.isEmpty() ? "0" : callrate);
            checkCall = diamond <= (callRate * 10);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return checkCall;
    }

    /**
     * Entry point for every call button. Only the two branches that set call_service go on to
     * checkAudioVideoPermission; the others end in a toast, the share dialog or FakeCallActivity.
     */
    public void checkCallCondition(AllUserModeV1.UsersBean allUserModeV1, PermissionListener mPermissionListener) {

        // A blocked user only gets the toast.
        if (Utils.checkBlocksItem(allUserModeV1.getUser_id(), prefsHelper, getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.block_list, Toast.LENGTH_SHORT).show();
            return;
        }


        // A rate of zero or below takes the free-card branch. getCall_rate() must parse as an int,
        // and so must the "cards" pref, or this throws.
        if (Integer.parseInt(allUserModeV1.getCall_rate()) <= 0) {

            // At least one card marks the call "free" before permissions are asked.
            int cards = Integer.parseInt(prefsHelper.getPref("cards"));
            if (cards > 0) {
                allUserModeV1.setCall_service("free");
                checkAudioVideoPermission(mPermissionListener);
            } else {
                // The DAO lookup for today's date runs on AsyncTask's background executor; the
                // dialog or the fake call then opens on the main thread.
                AsyncTask.execute(() -> {
                    // The flag is keyed by Utils.getTodayDate, so it is looked up per day.
                    boolean isEnable = application().getMyDao().getIsEnable(Utils.getTodayDate());
                    runOnUiThread(() -> {
                        if (isEnable) {
                            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                            // The share dialog's listener does nothing here; closing the dialog
                            // ends the attempt.
                            shareDialogFragment.setListener(() -> { });
                            shareDialogFragment.show(getSupportFragmentManager(), "Share");
                        } else {
                            Intent intent = new Intent(this, FakeCallActivity.class);
                            intent.putExtra("model", allUserModeV1);
                            startActivity(intent);
                        }
                    });
                });
            }

        } else {
            // A true result from setUpCallRate sends the user to FakeCallActivity instead of a
            // paid call. Only a balance above ten times the rate marks the call "paid" and goes on
            // to the permission request.
            boolean isLess = setUpCallRate(allUserModeV1.getCall_rate());
            if (!isLess) {
                allUserModeV1.setCall_service("paid");
                checkAudioVideoPermission(mPermissionListener);
            } else {
                Intent intent = new Intent(this, FakeCallActivity.class);
                intent.putExtra("model", allUserModeV1);
                startActivity(intent);
            }
        }

    }

    /**
     * Reads the peer's LIVE_DETAIL node once. A missing node counts as "OFFLINE". "BUSY" and
     * "OFFLINE" only show a toast. Any other status starts the outgoing call. A cancelled read
     * does nothing.
     */
    public void checkStatusAndCall(final AllUserModeV1.UsersBean usersBean) {
        DatabaseReference mRootReference = commonMethods.firebaseDatabaseReference(Constants.LIVE_DETAIL, usersBean.getUser_id());
        mRootReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String liveStatus;
                if (snapshot.getValue() != null) {
                    // A node that exists but has no status child also counts as offline.
                    liveStatus = snapshot.child("status").getValue(String.class);
                    if (liveStatus == null) {
                        liveStatus = "OFFLINE";
                    }
                } else {
                    liveStatus = "OFFLINE";
                }

                //-------start a call--------

                switch (liveStatus) {
                    case "BUSY":
                        makeCustomToast(getString(R.string.user_busy));
                        break;
                    case "OFFLINE":
                        makeCustomToast(getString(R.string.user_offline));
                        break;
                    default:
                        // The channel name is the call_channel string filled with the peer's user
                        // id first and then our own user id.
                        startOfflineVideoCall(usersBean, getString(R.string.call_channel, usersBean.getUser_id(), prefsHelper.getPref("user_id")));
                        break;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

    }

    private void startOfflineVideoCall(AllUserModeV1.UsersBean usersBean, String channelName) {
        // All call details travel as extras. intent_from carries the model's tab, and the whole
        // model goes along as a parcelable.
        Intent intent = new Intent(this, ZegoOutGoingActivity.class);
        intent.putExtra("name", usersBean.getName());
        intent.putExtra("channel", channelName);
        intent.putExtra("device_token", usersBean.getDevice_token());
        intent.putExtra("peer_image", usersBean.getProfile_image());
        intent.putExtra("intent_from", usersBean.getTab());
        intent.putExtra("user_id", usersBean.getUser_id());
        intent.putExtra("model", usersBean);
        startActivity(intent);
    }

    private void makeCustomToast(String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_layout, (ViewGroup) findViewById(R.id.toastMessage));

        TextView mToast = layout.findViewById(R.id.toastMessage);
        mToast.setText("" + msg);

        // No duration is set, so the toast uses the Toast default, which is short.
        Toast toast = new Toast(getApplicationContext());
        toast.setView(layout);//setting the view of custom toast layout
        toast.show();
    }

    /**
     * A call that ended while offline was stored in Room; its end is reported now.
     */
    public void checkCallOfflineData() {
        // Only one stored row is sent per call, even when the count is higher. The reply is
        // handled by the observer that getCallEnd registers, which then runs the delete.
        AsyncTask.execute(() -> {
            if (myDao.getCallOfflineDataCount() > 0) {
                CallOfflineData data = myDao.getCallOfflineData();
                videoViewModel.callEnd(data.getCall_log_id(), data.getDuration(), data.getCall_duration_count(),
                        data.getCoin_spent(), data.getFrom_user_type(), data.getTo_user_type(), data.getCall_time(),
                        data.getCall_end_user(), data.getCall_service(), data.getCall_rate());
            }
        });
    }

    /**
     * A reported call end brings the new balances; the stored offline call is then deleted.
     * Observed once per screen (fragments call this too; a later observer would get the old
     * value again).
     */
    public void getCallEnd() {
        if (videoViewModel.getMutableCallEndData().hasObservers()) return;
        videoViewModel.getMutableCallEndData().observe(this, callEndModel -> {
            if (callEndModel != null) {
                try {
                    if (callEndModel.isStatus()) {
                        // The balances are saved before the diamond value is parsed. A non-numeric
                        // diamond still leaves them stored, but the catch then skips the delete.
                        prefsHelper.savePref("diamond", callEndModel.getUser_detail().getDiamond());
                        prefsHelper.savePref("cards", callEndModel.getUser_detail().getCards());
                        prefsHelper.savePref("beans", callEndModel.getUser_detail().getBean());
                        // Example: a diamond value of 9 sets coin_available_user to true and
                        // cancels the alarm; 10 or more leaves both alone.
                        if (Integer.parseInt(callEndModel.getUser_detail().getDiamond()) < 10) {
                            prefsHelper.savePref("coin_available_user", true);
                            alarmService.cancelAlarm();
                        }
                    }
                    // This runs whether or not status is true, so a rejected end report still
                    // deletes the stored data.
                    AsyncTask.execute(() -> myDao.deleteCallDuration());
                } catch (Exception e) {
                    Log.e(TAG, "Call End Response : " + e.getMessage());
                }
            }
        });
    }

    /**
     * The call-request banner: shown for 10 s with the caller's picture and name. Accept places a
     * call to them; decline hides it.
     */
    public void callRequestLayoutHide(AllUserModeV1.UsersBean model) {
        // Does nothing until a screen has set the banner views, or when there is no caller.
        if (callRequestLayout1 == null || model == null) return;
        callRequestLayout1.setVisibility(View.VISIBLE);
        // The raised elevation draws the banner above its sibling views.
        callRequestLayout1.setTranslationZ(16F);
        commonMethods.imageLoaderView(this, live_call_requestImg1, model.getProfile_image());
        live_call_requestName1.setText("" + model.getName());
        live_call_requestDecline1.setOnClickListener(v -> {
            setFirebaseEvent(prefsHelper.getPref("user_id"), "event_live_video_call_request_decline_button");
            callRequestLayout1.setVisibility(View.GONE);
        });
        live_call_requestAccept1.setOnClickListener(v -> {
            callRequestLayout1.setVisibility(View.GONE);
            // Accept runs the same checks as any call button, so a low balance still leads to
            // FakeCallActivity.
            checkCallCondition(model, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    checkStatusAndCall(model);
                }

                @Override
                public void onPermissionDenied() {
                    showPermissionDialog();
                }
            });
        });
        // Removing the pending hide first restarts the timer. A request at 0 s and another at 6 s
        // hide the banner at 16 s, not 10 s.
        callRequestHandler.removeCallbacks(callRequestHideRunnable);
        callRequestHandler.postDelayed(callRequestHideRunnable, 10000L);
    }

    /*================================= account, chat, support =================================*/

    /**
     * Refreshes the stored balances and counters from the server.
     */
    public void getAvailableDiamonds(PrefsHelper prefsHelper) {
        // The event is named after the endpoint it calls.
        setFirebaseEvent(prefsHelper.getPref("user_id"), "api_user_available_coin.php");
        apiInterface.getAvailableDiamond(prefsHelper.getPref("user_id", "0"), prefsHelper.getPref("user_type", "0"))
                .enqueue(new Callback<AvailableChest>() {
                    @Override
                    public void onResponse(Call<AvailableChest> call, Response<AvailableChest> response) {
                        // Nothing is saved unless the body has status true and a non-null diamond
                        // value.
                        if (response.body() != null && response.body().isStatus() && response.body().getAvailable_chest().getDiamond() != null) {
                            AvailableChest.Chest chest = response.body().getAvailable_chest();
                            // This method only ever sets the flag to true; a later lower balance
                            // does not clear it here. 1000 diamonds qualifies, 999 does not.
                            if (Integer.parseInt(chest.getDiamond()) >= 1000) {
                                Constants.PREMIUM_USER = true;
                            }
                            prefsHelper.savePref("followers", chest.getFollowers());
                            prefsHelper.savePref("following", chest.getFollowing());
                            prefsHelper.savePref("diamond", chest.getDiamond());
                            prefsHelper.savePref("cards", chest.getCards());
                            prefsHelper.savePref("beans", chest.getBean());
                            prefsHelper.savePref("energy", chest.getEnergy());
                            prefsHelper.savePref("level", chest.getLevel());
                        }
                    }

                    @Override
                    public void onFailure(Call<AvailableChest> call, Throwable t) {
                        // A failed request shows the error and leaves the stored values unchanged.
                        showApiError(TAG, t);
                    }
                });
    }

    /**
     * The answer to a redeem code (verifyToken), observed once per screen: the stored deep-link
     * code is used up either way; a valid one brings new diamonds.
     */
    public void getVerifyModel() {
        if (commonViewModel.getMutableVerifyToken().hasObservers()) return;
        commonViewModel.getMutableVerifyToken().observe(this, model -> {
            // The progress dialog goes down on every emission, including a null one.
            hideProgress();
            if (model != null) {
                // The stored code is cleared before the status is checked, so a rejected code is
                // not tried again.
                prefsHelper.savePref("referrer_redeem", "");
                Toast.makeText(getApplicationContext(), "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                if (model.isStatus()) {
                    getAvailableDiamonds(prefsHelper);
                }
            }
        });
    }

    public void getSupportPerson() {
        // A failed reply leaves the previous supportModel in place and only shows a toast.
        commonViewModel.getMutableSupprotModel().observe(this, support -> {
            if (support != null) {
                if (support.isStatus()) {
                    supportModel = support;
                } else {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void checkChat(Activity activity, UsersDetailsModelV1.UserDetailBean userBinData, ChatConversationListener chatConversationListener) {

        // The local conversation lookup runs off the calling thread. A stored conversation opens
        // ChatRoomActivity directly; otherwise a new one is made through ChatConversationMaking,
        // which reports back via the listener.
        AsyncTask.execute(() -> {

            // The user id must be numeric, or parseLong throws inside the background task.
            User userChatOfflineData = ((MilkyApplication) activity.getApplication()).getMyDao().getUserListConversation(Long.parseLong(userBinData.getUser_id()));

            if (userChatOfflineData != null) {
                Log.e("localdb","offline");
                Intent intent = new Intent(activity, ChatRoomActivity.class);
                // conversationId is sent as a string. The other extras come straight from the
                // stored row, and navFlag is always Home.
                intent.putExtra("conversationId", String.valueOf(userChatOfflineData.getConversationId()));
                intent.putExtra("name", userChatOfflineData.getName());
                intent.putExtra("profileImage", userChatOfflineData.getProfileImage());
                intent.putExtra("userId", userChatOfflineData.getUserId());
                intent.putExtra("deviceToken", userChatOfflineData.getDeviceToken());
                intent.putExtra("navFlag", "Home");
                intent.putExtra("energy", userChatOfflineData.getEnergy());
                intent.putExtra("zego_url", userChatOfflineData.getZegoUrl());
                activity.startActivity(intent);


            } else {
                Log.e("localdb","online");

                // executeOnExecutor with the thread pool lets the task run in parallel instead of
                // waiting on AsyncTask's serial executor.
                new Utils.ChatConversationMaking(activity, PrefsHelper.getPrefsHelper(activity), userBinData, chatConversationListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    public void sendReport(Context context) {

        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_report_user");


        // The dialog is built on the given context, which need not be this activity.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_report_user, null);
        builder.setView(view);

        EditText reasonEd = view.findViewById(R.id.dialogReportReasonEd);
        Button button = view.findViewById(R.id.dialogReportSubmitBtn);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = reasonEd.getText().toString();
                // The dialog closes right away, whatever the request's outcome.
                insertReport(reason);
                // This toast appears as soon as the request is queued, before any response
                // arrives.
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    private void insertReport(String reason) {
        setFirebaseEvent(prefsHelper.getPref("user_id"), "api_empty_response.php");

        //! API CALL HERE
        apiInterface.sendReport().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A successful response is read and ignored.
                response.body();

            }

            // On failure the screen is left as if Back had been pressed.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                showApiError(TAG, t);
                onBackPressed();
            }
        });
    }

    public FirebaseUser getFirebaseUser() {
        // Null when nobody is signed in.
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Marks the signed-in user offline in users/(uid), with the time last seen ("online", as the
     * disconnect write MilkyApplication arms).
     */
    public void setStatusOffline(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            HashMap<String, Object> status = new HashMap<>();
            status.put("online_status", "0");
            // ServerValue.TIMESTAMP is replaced by the server's time when the write is applied, so
            // the last-seen time does not depend on the device clock.
            status.put("online", ServerValue.TIMESTAMP);
            FirebaseDatabase.getInstance().getReference().child("users").child(firebaseUser.getUid()).updateChildren(status);
        }
    }

    /**
     * Network callbacks arrive off the main thread; this hands them to the listener on it.
     */
    public SettingsListener networkResultHandler(SettingsListener listener) {
        // Each call builds a new wrapper around the given listener; the wrapper keeps no state of
        // its own.
        return new SettingsListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(listener::onSuccess);
            }

            @Override
            public void onFailed() {
                runOnUiThread(listener::onFailed);
            }
        };
    }
}
