/*
 * Shows a user's card in a bottom sheet during a live session, in one of three modes chosen before
 * the view exists: host mode with kick-out and follow, a host-click mode filled from a user-list
 * entry, and a default audience mode filled from a chat entry. One of the three setters must run
 * before onCreateView, because that method reads the flags and models once through updateView.
 * Taps go through onClick to the ProfileDialogClickListener the caller passed. Follow state is
 * read on open by getFollowUser, and a follow tap starts a background request whose success comes
 * back to onFollowAPISuccess; both paths end in updateFollow.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.FollowAPIListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Handles taps on its own views and also receives the result of the follow request it starts.
 */
public class ProfileDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, FollowAPIListener {
    /**
     * Starts as an empty model, so the null checks in updateView pass even when only
     * setonDialogButtonClickListener ran; showHostClick and setonButtonClickListener replace it.
     */
    RealtimeChatModel chatModel = new RealtimeChatModel();
    /**
     * isHost and isHostClick pick the mode in updateView; every setter writes both, so at most one
     * of them is true.
     */
    private boolean isHost = false;
    private boolean isHostClick = false;
    /**
     * Last follow state read by getFollowUser.
     */
    private boolean isFollow = false;
    private ProfileDialogClickListener mListener;
    private CommonMethods commonMethods;
    private PrefsHelper prefsHelper;
    /**
     * User-list entry used in host-click mode; a view-profile tap may also build it from
     * chatModel.
     */
    private AllUserModeV1.UsersBean model;

    private CircleImageView profilepic;
    private TextView username;
    private LinearLayout viewProfile, videocall, followLay;

    private AppCompatTextView liveEndLevel, liveEndAge, liveEndLocation, follow, callRate;
    private AppCompatImageView appCompatImageView2, muteImage, kickOutImage, followIcon, dialogProfileCloseImg;

    private ConstraintLayout bottomConstraint;

    private AppDB myDb;
    private UserDao myDao;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so this is where the sheet is stretched to full
        // width with height fitted to its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private int getWindowHeight() {
        // Screen height in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the custom sheet theme
        // to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_profile_live, container, false);
        init(view);
        // A card that the system recreates has lost its caller's user and listener, so it closes.
        if (savedInstanceState != null) dismiss();
        else updateView();
        viewProfile.setOnClickListener(this);
        videocall.setOnClickListener(this);
        liveEndLevel.setOnClickListener(this);
        kickOutImage.setOnClickListener(this);
        dialogProfileCloseImg.setOnClickListener(this);
        appCompatImageView2.setOnClickListener(this);
        bottomConstraint.setOnClickListener(this);
        followLay.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the caller's listener once the fragment leaves its host.
        mListener = null;
    }

    /**
     * Looks up every view and gets the user DAO from the shared Room database, which getFollowUser
     * hands to its lookup.
     */
    private void init(View view) {
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        commonMethods = new CommonMethods();
        profilepic = view.findViewById(R.id.profileImg);
        dialogProfileCloseImg = view.findViewById(R.id.dialogProfileCloseImg);
        username = view.findViewById(R.id.tv_username);
        viewProfile = view.findViewById(R.id.profilelinear);
        videocall = view.findViewById(R.id.videocall);
        followLay = view.findViewById(R.id.followLay);
        liveEndLevel = view.findViewById(R.id.liveEndLevel);
        liveEndAge = view.findViewById(R.id.liveEndAge);
        liveEndLocation = view.findViewById(R.id.liveEndLocation);
        appCompatImageView2 = view.findViewById(R.id.appCompatImageView2);
        muteImage = view.findViewById(R.id.muteImage);
        kickOutImage = view.findViewById(R.id.kickOutImage);
        bottomConstraint = view.findViewById(R.id.bottomConstraint);
        followIcon = view.findViewById(R.id.follow_icon);
        follow = view.findViewById(R.id.follow);
        callRate = view.findViewById(R.id.call_rate);

        myDb = AppDB.Companion.getInstance(ProfileDialogFragment.this.getActivity());
        myDao = myDb.getUserDao();
    }

    /**
     * Sets visibility and content for the mode chosen by the setters, then reads the stored follow
     * state for the shown user.
     */
    private void updateView() {
        // Host mode: kick-out and follow are shown, while the close image, video call and
        // view-profile controls are hidden.
        if (isHost) {
            kickOutImage.setVisibility(View.VISIBLE);
            followLay.setVisibility(View.VISIBLE);
            dialogProfileCloseImg.setVisibility(View.GONE);
            videocall.setVisibility(View.GONE);
            viewProfile.setVisibility(View.GONE);
            bottomConstraint.setVisibility(View.VISIBLE);
            if (chatModel != null) {
                setChatModel();
                getFollowUser(chatModel.getUser_id());
            }
        } else if (isHostClick) {
            videocall.setVisibility(View.VISIBLE);
            kickOutImage.setVisibility(View.GONE);
            bottomConstraint.setVisibility(View.VISIBLE);
            followLay.setVisibility(View.GONE);
            dialogProfileCloseImg.setVisibility(View.VISIBLE);
            // A user-list entry wins when present; otherwise the chat entry fills the card and
            // supplies the id for the follow lookup.
            if (model != null) {
                liveEndAge.setText(model.getAge());
                liveEndLocation.setText(model.getLocation());
                commonMethods.imageLoaderView(getActivity(), profilepic, model.getProfile_image());
                username.setText(model.getName());
                liveEndLevel.setText(model.getLevel());
                updateFemaleAndMale(model.getUser_type());
                getFollowUser(model.getUser_id());
                callRate.setText(getResources().getString(R.string.call_rate, model.getCall_rate()));
            } else if (chatModel != null) {
                setChatModel();
                getFollowUser(chatModel.getUser_id());
            }

        } else {
            if (chatModel != null) {
                setChatModel();
                // Own card: when the stored user_id equals the chat entry's id (for example both
                // "42"), follow, view profile, mention and report are hidden and no follow lookup
                // runs.
                if (prefsHelper.getPref("user_id").equals(chatModel.getUser_id())) {
                    followLay.setVisibility(View.GONE);
                    viewProfile.setVisibility(View.GONE);
                    bottomConstraint.setVisibility(View.GONE);
                    appCompatImageView2.setVisibility(View.GONE);
                } else {
                    followLay.setVisibility(View.VISIBLE);
                    viewProfile.setVisibility(View.VISIBLE);
                    bottomConstraint.setVisibility(View.VISIBLE);
                    appCompatImageView2.setVisibility(View.VISIBLE);
                    getFollowUser(chatModel.getUser_id());
                }
            }
            // These three stay hidden in default mode whoever the card belongs to.
            videocall.setVisibility(View.GONE);
            kickOutImage.setVisibility(View.GONE);
            dialogProfileCloseImg.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the card from chatModel, which carries no age or location here, so both fields are
     * hidden. The call rate is formatted into R.string.call_rate when call details exist;
     * otherwise that field is hidden.
     */
    public void setChatModel() {
        commonMethods.imageLoaderView(getActivity(), profilepic, chatModel.getImage());
        username.setText(chatModel.getName());
        liveEndLevel.setText(chatModel.getLevel());
        liveEndLocation.setVisibility(View.GONE);
        liveEndAge.setVisibility(View.GONE);
        updateFemaleAndMale(chatModel.getUser_type());
        if (chatModel.getCallDetailsModel() != null)
            callRate.setText(getResources().getString(R.string.call_rate, chatModel.getCallDetailsModel().getCall_rate()));
        else
            callRate.setVisibility(View.GONE);

    }

    public void followUnFollowUpdate(String userId, String usetType, String userNname, String profileImage) {
        // Each "" + prefix turns the value into a String, so a null arrives as the text "null".
        // The fragment passes itself as the listener for the result.
        Utils.FollowUserAsync followUserAsync = new Utils.FollowUserAsync(prefsHelper, "" + userId, "" + usetType, "" + userNname, "" + profileImage, ProfileDialogFragment.this.getContext(), this);
        // The thread-pool executor lets this request run alongside other AsyncTasks rather than
        // waiting in the serial queue.
        followUserAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Runs the follow lookup built from the user id and the DAO on a new thread, then joins it, so
     * the caller (the main thread when reached from updateView) waits until the value is ready. If
     * the join is interrupted, the trace is printed and the value is read anyway.
     */
    public void getFollowUser(String userId) {
        Utils.FollowUser followUser = new Utils.FollowUser(userId, myDao);
        Thread thread = new Thread(followUser);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        isFollow = followUser.getValue();
        // Only a true result changes the UI; false leaves the default follow controls in place.
        if (isFollow) {
            updateFollow();
        }

    }

    /**
     * Shows the followed state for the current mode.
     */
    private void updateFollow() {
        // Host-click mode tells the listener and hides the close image, which acts as this mode's
        // follow control.
        if (isHostClick) {
            this.mListener.updateFollow();
            dialogProfileCloseImg.setVisibility(View.GONE);
        } else {
            followIcon.setVisibility(View.GONE);
            follow.setText(getResources().getString(R.string.following));
            // Disabling the row keeps a second follow request from being sent from this card.
            followLay.setClickable(false);
            followLay.setEnabled(false);
        }
    }

    private void updateFemaleAndMale(String userType) {
        // "1" gets the female icon; every other value gets the male icon.
        if (userType.equals("1"))
            liveEndAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_female, 0, 0, 0);
        else
            liveEndAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_male, 0, 0, 0);
    }

    /**
     * Selects host-click mode with a user-list entry; isHost is cleared so the modes stay
     * exclusive.
     */
    public void setonDialogButtonClickListener(ProfileDialogClickListener mListener, AllUserModeV1.UsersBean model, boolean isHostClick) {
        this.mListener = mListener;
        this.model = model;
        this.isHostClick = isHostClick;
        this.isHost = false;
    }

    /**
     * Selects host mode directly from the caller's flag, with a chat entry.
     */
    public void showHostClick(ProfileDialogClickListener mListener, RealtimeChatModel chatModel, boolean isHost) {
        this.mListener = mListener;
        this.chatModel = chatModel;
        this.isHost = isHost;
        this.isHostClick = false;
    }

    public void setonButtonClickListener(ProfileDialogClickListener mListener, RealtimeChatModel chatModel, int isHost) {
        // Fetches prefsHelper itself because the id comparison below needs it and init may not
        // have run yet.
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        this.mListener = mListener;
        this.chatModel = chatModel;
        // With isHost 1, host mode applies only to another user's entry: a stored user_id of "42"
        // against a chat id of "7" gives true, against "42" gives false. Any other value selects
        // default mode.
        if (isHost == 1) {
            this.isHostClick = false;
            this.isHost = !prefsHelper.getPref("user_id").equals(chatModel.getUser_id());
        } else {
            this.isHostClick = false;
            this.isHost = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case forwards to the listener; mention, kick-out, view-profile and video-call taps
        // also close the sheet.
        switch (v.getId()) {
            case R.id.appCompatImageView2:
                mListener.onReportClick(); //report
                break;
            case R.id.bottomConstraint:
                // In host-click mode the mention uses the user-list entry's name when present,
                // otherwise the chat entry's name.
                if (isHostClick) {
                    if (model != null) {
                        mListener.onMentionClick(model.getName()); // mention
                    } else {
                        mListener.onMentionClick(chatModel.getName()); // mention
                    }
                } else {
                    mListener.onMentionClick(chatModel.getName()); // mention
                }
                dismiss();
                break;
            case R.id.followLay:
            // Follow taps use the user-list entry's fields in host-click mode when it is set, and
            // the chat entry's fields otherwise. The sheet stays open so updateFollow can change
            // it when the result arrives.
            case R.id.dialogProfileCloseImg:
                if (isHostClick && model != null) {
                    followUnFollowUpdate(model.getUser_id(), model.getUser_type(), model.getName(), model.getProfile_image());//follow
                } else {
                    followUnFollowUpdate(chatModel.getUser_id(), chatModel.getUser_type(), chatModel.getName(), chatModel.getImage());//follow
                }
                break;
            case R.id.kickOutImage:
                // The chat entry is passed through so the host knows whom to remove.
                mListener.onKickOut(chatModel);//kickout
                dismiss();
                break;
            case R.id.liveEndLevel:
                // Level taps are forwarded only outside host-click mode.
                if (!isHostClick)
                    mListener.onLevelClick(chatModel);//level
                break;
            case R.id.profilelinear:
                // Host-click mode keeps an existing user-list entry; every other case builds a
                // fresh entry from the chat model's id, name and image with an empty fourth field,
                // replacing any earlier one.
                if (isHostClick) {
                    if (model == null)
                        model = new AllUserModeV1.UsersBean(chatModel.getUser_id(), chatModel.getName(),
                                chatModel.getImage(), "");
                } else {
                    model = new AllUserModeV1.UsersBean(chatModel.getUser_id(), chatModel.getName(),
                            chatModel.getImage(), "");
                }
                mListener.onViewProfileClick(model);
                Utils.eventTracking("Lp", prefsHelper);
                dismiss();
                break;
            case R.id.videocall:
                // Forwards the video-call tap, records a tracking event and then closes the sheet.
                mListener.onVideoCallClick();//videoCall
                Utils.eventTracking("Lpvc", prefsHelper);
                dismiss();
                break;
        }
    }

    @Override
    public void onFollowAPISuccess(boolean isFollow) {
        // The sheet may have been closed while the request ran.
        if (isFollow && isAdded()) {
            updateFollow();
        }
    }

    @Override
    public void onFollowAPIFailure(String throwable) {

    }

    /**
     * Callbacks for the card's actions, implemented by the screen that shows it.
     */
    public interface ProfileDialogClickListener {

        void onMentionClick(String userName);

        void onReportClick();

        void onKickOut(RealtimeChatModel chatModel);

        void onViewProfileClick(AllUserModeV1.UsersBean userModel);

        void onAudienceProfileClick(RealtimeChatModel realtimeChatModel);

        void onVideoCallClick();

        void updateFollow();

        void onLevelClick(RealtimeChatModel realtimeChatModel);

    }

}
