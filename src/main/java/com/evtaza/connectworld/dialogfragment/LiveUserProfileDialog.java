/*
 * Shows a bottom sheet for a user tapped in a live chat, with name, avatar, level and coins.
 * Depending on the chat entry's type it also shows a profile, gift or follow panel. The caller
 * fills the fields through one of three setOnDialogButtonClickListener overloads before showing
 * the sheet, and initUI reads those fields when the view is created. Taps on the mention text and
 * level row report back through LiveUserProfileListener with the name or the model, then close the
 * sheet. The name-only overload leaves model null, so only the header rows are filled.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class LiveUserProfileDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private CircleImageView userProfileImg;
    /**
     * Filled by the setter overloads. initUI gives level, coin and image defaults when they are
     * null, but name gets none and shows as "null".
     */
    private String userid, name, image, level, coin;
    private AppCompatTextView userNameTxt, levelTxt, coinTxt, mentionTxt, giftNameTxt, giftCoinTxt, giftStatusTxt, followStatusTxt;
    private AppCompatImageView closeBtn, reportBtn, giftLottie;
    private View lineView;
    private LiveUserProfileListener listener;
    private CommonMethods commonMethods;
    private ConstraintLayout levelConstraint, userProfileConstraint, userGiftConstraint, userFollowerConstraint;
    private CircleImageView hostUserImg, endUserImg;
    public PrefsHelper prefsHelper;
    /**
     * Null after the name-only overload; initUI then stops after the header, and a level-row tap
     * passes null to onLevelClick.
     */
    RealtimeChatModel model;
    /**
     * Set only by the three-argument overload. The gift branch reads its name without a null
     * check, so gift entries need it. The follow branch shows the host avatar only when it is
     * present.
     */
    private AllUserModeV1.UsersBean usersBean;


    public LiveUserProfileDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window full width with height wrapped to content; requireNonNull throws
        // if no dialog exists yet.
        Objects.requireNonNull(getDialog()).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_user_profile, container, false);
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        init(view);
        initUI();
        setListener();
        return view;
    }

    /**
     * Leaves userid null, so initUI never hides the mention row for sheets opened this way.
     */
    public void setOnDialogButtonClickListener(String name, String image, String level, String coin, LiveUserProfileDialog.LiveUserProfileListener listener) {
        this.name = name;
        this.image = image;
        this.level = level;
        this.coin = coin;
        this.listener = listener;
    }

    /**
     * Copies the model's user id, name, image, level and available diamonds into the fields initUI
     * reads. With a null model, only usersBean and the listener are stored.
     */
    public void setOnDialogButtonClickListener(RealtimeChatModel model, AllUserModeV1.UsersBean usersBean, LiveUserProfileDialog.LiveUserProfileListener listener) {
        this.model = model;
        this.usersBean = usersBean;
        if (model != null) {
            this.userid = model.getUser_id();
            this.name = model.getName();
            this.image = model.getImage();
            this.level = model.getLevel();
            this.coin = model.getAvailable_diamonds();
        }
        this.listener = listener;
    }

    /**
     * Same copying as the overload above, but usersBean keeps whatever it held before, which is
     * null on a fresh instance.
     */
    public void setOnDialogButtonClickListener(RealtimeChatModel model, LiveUserProfileDialog.LiveUserProfileListener listener) {
        this.model = model;
        if (model != null) {
            this.userid = model.getUser_id();
            this.name = model.getName();
            this.image = model.getImage();
            this.level = model.getLevel();
            this.coin = model.getAvailable_diamonds();
        }
        this.listener = listener;
    }


    //Links UI
    private void init(View v) {
        userProfileImg = v.findViewById(R.id.userProfileImg);
        userNameTxt = v.findViewById(R.id.userNameTxt);
        levelTxt = v.findViewById(R.id.levelTxt);
        coinTxt = v.findViewById(R.id.coinTxt);
        mentionTxt = v.findViewById(R.id.mentionTxt);
        lineView = v.findViewById(R.id.view);
        reportBtn = v.findViewById(R.id.reportBtn);
        closeBtn = v.findViewById(R.id.closeBtn);
        levelConstraint = v.findViewById(R.id.levelConstraint);
        userProfileConstraint = v.findViewById(R.id.userProfileConstraint);
        userGiftConstraint = v.findViewById(R.id.userGiftConstraint);
        userFollowerConstraint = v.findViewById(R.id.userFollowerConstraint);
        giftLottie = v.findViewById(R.id.giftLottie);
        giftNameTxt = v.findViewById(R.id.giftNameTxt);
        giftCoinTxt = v.findViewById(R.id.giftCoinTxt);
        giftStatusTxt = v.findViewById(R.id.giftStatusTxt);
        hostUserImg = v.findViewById(R.id.hostUserImg);
        endUserImg = v.findViewById(R.id.endUserImg);
        followStatusTxt = v.findViewById(R.id.followStatusTxt);
        commonMethods = new CommonMethods();
    }

    private void initUI() {
        // String concatenation turns a null name into the text "null" instead of throwing.
        userNameTxt.setText("" + name);

        if (image != null) {
            commonMethods.imageLoaderView(getActivity(), userProfileImg, image);
        } else {
            commonMethods.imageLoaderView(getActivity(), userProfileImg, Constants.DEFAULT_PROFILE_IMAGE);
        }
        if (level != null) {
            levelTxt.setText("" + level);
        } else {
            levelTxt.setText("Lv0");
        }

        if (coin != null) {
            coinTxt.setText("Coins : " + coin);
        } else {
            coinTxt.setText("Coins : 0");
        }

        // userid is checked first, so a null id skips the comparison. Matching the stored user id
        // hides the mention row and divider on one's own profile.
        if (userid != null && userid.equals(prefsHelper.getPref("user_id"))) {
            lineView.setVisibility(View.INVISIBLE);
            mentionTxt.setVisibility(View.INVISIBLE);
        }

        // Everything below needs the chat entry, so name-only sheets end here with the panels as
        // the layout defines them.
        if (model == null) {
            return;
        }

        // Plain messages and join events show the profile panel and hide the other two.
        if (model.getType().equals(LiveChatEnum.MESSAGE.getValue()) || model.getType().equals(LiveChatEnum.END_USER_JOIN.getValue())) {
            userProfileConstraint.setVisibility(View.VISIBLE);
            userGiftConstraint.setVisibility(View.GONE);
            userFollowerConstraint.setVisibility(View.GONE);
        } else if (model.getType().equals(LiveChatEnum.GIFT.getValue()) || model.getType().equals("Gift")) {
            userProfileConstraint.setVisibility(View.GONE);
            userGiftConstraint.setVisibility(View.VISIBLE);
            userFollowerConstraint.setVisibility(View.GONE);
            giftNameTxt.setText("Gift : " + model.getGift().getName());
            giftCoinTxt.setText("Gift Coins : " + model.getGift().getGiftCoin());
            giftStatusTxt.setText(model.getName() + " sent gift to " + usersBean.getName());
            if (model.getGift().getIcon_type().equalsIgnoreCase("svg")) {
                commonMethods.imageLoaderSvg(getActivity(), giftLottie, model.getGift().getIcon());
            } else {
                commonMethods.imageLoaderView(getActivity(), giftLottie, model.getGift().getIcon());
            }
            giftLottie.post(() -> {

            });
        } else if (model.getType().equals(LiveChatEnum.USER_FOLLOWED.getValue())) {
            userProfileConstraint.setVisibility(View.GONE);
            userGiftConstraint.setVisibility(View.GONE);
            userFollowerConstraint.setVisibility(View.VISIBLE);

            if (usersBean != null) {
                commonMethods.imageLoaderView(getActivity(), hostUserImg, usersBean.getProfile_image());
                if (image != null) {
                    commonMethods.imageLoaderView(getActivity(), endUserImg, image);
                } else {
                    commonMethods.imageLoaderView(getActivity(), endUserImg, Constants.DEFAULT_PROFILE_IMAGE);
                }
            }
            followStatusTxt.setText("" + model.getMessage());
        }

    }

    //Sets a Listener
    private void setListener() {
        closeBtn.setOnClickListener(this);
        reportBtn.setOnClickListener(this);
        mentionTxt.setOnClickListener(this);
        levelConstraint.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The report button closes the sheet the same way as the close button.
        switch (view.getId()) {
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.reportBtn:
                dismiss();
                break;
            case R.id.mentionTxt:
                // Each listener call has no null check, so the listener must be set before these
                // taps.
                listener.onMentionClick(name);
                dismiss();
                break;
            case R.id.levelConstraint:
                listener.onLevelClick(model);
                dismiss();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means the sheet no longer holds the caller.
        listener = null;
        giftLottie = null;
    }

    /**
     * Implemented by the screen that opens these sheets. It receives the nickname to mention and
     * the chat entry whose level was tapped.
     */
    public interface LiveUserProfileListener {
        public void onMentionClick(String userNickname);

        public void onLevelClick(RealtimeChatModel model);
    }
}
