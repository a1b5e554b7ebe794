/*
 * Shows the signed-in user's account screen. onCreateView hides the main layout behind a shimmer,
 * fills a level model from stored preferences, calls getSupportPerson and
 * commonViewModel.getSupport, and then routes every tile to the one onClick switch. Each onResume
 * asks the login API for the profile. A successful reply shows the main layout, writes the counts
 * back into PrefsHelper, and sets the text views and the two URLs that the call-history and agent
 * tiles open in a web view. The fragment also receives callbacks from the share dialog, account
 * deletion and chat-conversation creation. It turns their results into a card-count refresh, a
 * logout or a ChatRoomActivity launch.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChatRoomActivity;
import com.evtaza.connectworld.activity.EditProfileActivity;
import com.evtaza.connectworld.activity.MediaPostActivity;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.activity.NewUserFollowActivity;
import com.evtaza.connectworld.activity.PrivacyActivity;
import com.evtaza.connectworld.activity.WebViewActivity;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.databinding.FragmentMyAccountBinding;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.dialogfragment.LevelDialogFragment;
import com.evtaza.connectworld.dialogfragment.ShareDialogFragment;
import com.evtaza.connectworld.listener.ChatConversationListener;
import com.evtaza.connectworld.listener.DeleteAccountListener;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.ChatConversationMakin;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.profileList;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click, share-dialog, delete-account and chat-conversation listener, so each of
 * those flows reports back to a method of this class.
 */
public class MyAccountFragment extends BaseFragment implements View.OnClickListener, ShareDialogFragment.ShareDialogListner, DeleteAccountListener, ChatConversationListener {

    private final String TAG = MyAccountFragment.class.getSimpleName();
    /**
     * Rebuilt from preferences on each profile-card click and passed to NewUiProfileActivity as
     * the "model" extra.
     */
    public AllUserModeV1.UsersBean userBeanModel;
    FragmentMyAccountBinding binding;
    private PrefsHelper prefsHelper;
    private LevelDialogFragment levelDialogFragment;
    private RealtimeChatModel model;
    /**
     * Static, so the value stored by the latest newInstance call is shared by every instance,
     * including one the framework recreates through the empty constructor.
     */
    private static RedeemListener mRedeemListener;
    private static DiamondDialogFragmentNew.DiamondCoinsPlansListener mlistener;
    private CommonMethods commonMethods;
    /**
     * Both URLs stay null until a successful profile response reaches setProfileData, so a tap
     * before then passes a null "weburl" extra.
     */
    private String call_history_url;
    private String agent_complete_url;


    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * listeners are not passed here.
     */
    public MyAccountFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the listeners in static fields rather than in arguments, so each call overwrites
     * those of earlier instances.
     */
    public static MyAccountFragment newInstance(DiamondDialogFragmentNew.DiamondCoinsPlansListener listener, RedeemListener redeemListener) {
        MyAccountFragment fragment = new MyAccountFragment();
        mRedeemListener = redeemListener;
        mlistener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyAccountBinding.inflate(getLayoutInflater());
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        commonMethods = new CommonMethods();
        // The main layout stays hidden and the shimmer visible until GetProfileData gets a reply
        // with status "true".
        binding.mainLay.setVisibility(View.GONE);
        binding.newprofileShimmerLayout.setVisibility(View.VISIBLE);
        // init has to run after prefsHelper is assigned, because setLevelModelValue reads from it.
        init();
        getSupportPerson();

        commonViewModel.getSupport();
        setListener();
        return binding.getRoot();
    }

    private void init() {
        levelDialogFragment = new LevelDialogFragment();
        model = new RealtimeChatModel();
        // Assigns the inherited mAuth field; nothing else in this class reads it.
        mAuth = FirebaseAuth.getInstance();
        // Takes a snapshot of the preferences when the view is created; values saved later by
        // setProfileData reach the model only when the view is created again.
        setLevelModelValue();
        // The WhatsApp tile is shown only once the "first_payment" preference is true; when it is
        // missing, the false default hides it.
        if (prefsHelper.getPref("first_payment", false)) {
            binding.whatsappConstraint.setVisibility(View.VISIBLE);
        } else binding.whatsappConstraint.setVisibility(View.GONE);

    }

    private void setListener() {
        binding.settingBeansCard.setOnClickListener(this);
        binding.settingCardCard.setOnClickListener(this);
        binding.settingDiamondCard.setOnClickListener(this);
        binding.levelConstraint.setOnClickListener(this);
        binding.addCoinConstraint.setOnClickListener(this);
        binding.privacyConstraint.setOnClickListener(this);
        binding.termsConstraint.setOnClickListener(this);
        binding.shareConstraint.setOnClickListener(this);
        binding.mailConstraint.setOnClickListener(this);
        binding.liveSupportConstraint.setOnClickListener(this);
        binding.settingLogOutBtn.setOnClickListener(this);
        binding.settingDeleteBtn.setOnClickListener(this);
        binding.postConstraint.setOnClickListener(this);
        binding.editProfileBtn.setOnClickListener(this);
        binding.settingFollowingCard.setOnClickListener(this);
        binding.settingFollowCard.setOnClickListener(this);
        binding.settingLogOutBtn.setOnClickListener(this);
        binding.settingProfileCard.setOnClickListener(this);
        binding.postCountConstraint.setOnClickListener(this);
        binding.agentConstraint.setOnClickListener(this);
        binding.callHistoryConstraint.setOnClickListener(this);
        binding.whatsappConstraint.setOnClickListener(this);
        binding.redeemConstraint.setOnClickListener(this);
        // A double tap on the user id shows a toast with the stored "referrer_string" preference.
        binding.userId.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onDoubleTap(MotionEvent e) {
                    Toast.makeText(getActivity(), "" + prefsHelper.getPref("referrer_string", ""), Toast.LENGTH_SHORT).show();
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true claims the whole touch sequence, so the detector also receives
                // the second tap it needs to recognise a double tap.
                return true;
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; an id with no matching case leaves the switch without
     * any action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.callHistoryConstraint:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("weburl", call_history_url);
                intent1.putExtra("title", "Call History");
                startActivity(intent1);
                break;
            case R.id.agentConstraint:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("weburl", agent_complete_url);
                intent2.putExtra("title", "Agent");
                startActivity(intent2);
                break;
            case R.id.editProfileBtn:
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
                break;

            case R.id.levelConstraint:

                // The same dialog instance is reused, and showing one that is already added throws
                // IllegalStateException, so a second quick tap is ignored.
                if (!levelDialogFragment.isAdded()) {
                    // Passes the preference snapshot built in setLevelModelValue; no host listener
                    // is given.
                    levelDialogFragment.setOnDialogButtonClickListener(model, null);
                    levelDialogFragment.show(getChildFragmentManager(), "Level");
                }
                break;
            case R.id.addCoinConstraint:
                // Utils holds one shared coin dialog, so the same isAdded guard applies; its
                // listeners are the static ones from newInstance.
                if (!Utils.diamondDialogFragmentNew.isAdded()) {
                    Utils.diamondDialogFragmentNew.setonDialogButtonClickListener(mlistener, mRedeemListener);
                    // Shown through the parent fragment manager, unlike the level dialog, which
                    // uses the child manager.
                    Utils.diamondDialogFragmentNew.show(getFragmentManager(), "Add Coin");
                }
                break;
            case R.id.privacyConstraint:
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                intent.putExtra("URL", Constants.PRIVACY_POLICY);
                startActivity(intent);
                break;
            case R.id.whatsappConstraint:
                Utils.openWhatsApp(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), getActivity());
                break;
            case R.id.termsConstraint:
                Intent intentT = new Intent(getActivity(), PrivacyActivity.class);
                intentT.putExtra("URL", Constants.TERMS_CONDITION);
                startActivity(intentT);
                break;
            case R.id.settingFollowCard:
                Intent intentF = new Intent(getActivity(), NewUserFollowActivity.class);
                intentF.putExtra("IsFrom", Constants.FOLLOWER);
                startActivity(intentF);
                break;
            case R.id.settingFollowingCard:
                Intent intentfollowing = new Intent(getActivity(), NewUserFollowActivity.class);
                intentfollowing.putExtra("IsFrom", Constants.FIGURES);
                startActivity(intentfollowing);
                break;
            case R.id.shareConstraint:
                showShareCardDialog(MyAccountFragment.this);
                break;
            case R.id.settingDeleteBtn:
                // Deletion runs only after the user confirms. The AsyncTask runs on the thread
                // pool rather than the serial executor, and success comes back through
                // onDeleteAccountSuccess.
                new AlertDialog.Builder(getActivity()).setMessage("Do you want to delete your account?").setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    new Utils.DeleteAccountAsync(prefsHelper, getActivity(), MyAccountFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }).setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
                break;
            case R.id.settingLogOutBtn:
                Utils.logout(getActivity(), prefsHelper, "manual_logout", "");
                break;
            case R.id.mailConstraint:
                Utils.supportToMail(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), false, getActivity(), "Help");
                break;
            case R.id.liveSupportConstraint:
                // Builds the chat target from the support user held in the inherited supportModel.
                UsersDetailsModelV1.UserDetailBean userDetailBean = new UsersDetailsModelV1.UserDetailBean(supportModel.getUser_detail().getUser_id(),
                        supportModel.getUser_detail().getName(),
                        supportModel.getUser_detail().getProfile_image(),
                        supportModel.getUser_detail().getDevice_token(), "1", "", "");
                // Passing this as listener makes the result arrive in onChatConversationSuccess or
                // onChatConversationFailed.
                checkChat(getActivity(), userDetailBean, this);
                break;
            case R.id.postConstraint:
                startActivity(new Intent(getActivity(), MediaPostActivity.class));
                break;
            case R.id.settingProfileCard:
                // Builds the user's own profile bean from stored preferences and opens
                // NewUiProfileActivity with intent_from "profile".
                userBeanModel = new AllUserModeV1.UsersBean(
                        prefsHelper.getPref("user_id"),
                        prefsHelper.getPref("name"),
                        prefsHelper.getPref("profile_picture"),
                        prefsHelper.getPref("device_token"), prefsHelper.getPref("call_rate"), prefsHelper.getPref("user_type"));

                Intent new_profiledeta = new Intent(getActivity(), NewUiProfileActivity.class);
                new_profiledeta.putExtra("user_id", prefsHelper.getPref("user_id"));
                new_profiledeta.putExtra("model", userBeanModel);
                new_profiledeta.putExtra("intent_from", "profile");
                startActivity(new_profiledeta);
                break;
            case R.id.redeemConstraint:
                showRedeemCodeDialog(mRedeemListener);
                break;
        }
    }

    /**
     * Uses defaults when preferences are missing: id "0", name "User", level "Lv0". Energy is
     * stored as an int and turned into a string, so a stored 25 becomes "25". The user type is
     * fixed at "0" and host at false.
     */
    private void setLevelModelValue() {
        model.setUser_id(prefsHelper.getPref("user_id", "0"));
        model.setName(prefsHelper.getPref("name", "User"));
        model.setImage(prefsHelper.getPref("profile_picture", Constants.DEFAULT_PROFILE_IMAGE));
        model.setAvailable_diamonds(prefsHelper.getPref("diamond", "0"));
        model.setPurchased_diamonds(String.valueOf(prefsHelper.getPref("energy", 0)));
        model.setLevel(prefsHelper.getPref("level", "Lv0"));
        model.setUser_type("0");
        model.setHost(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including a return from edit-profile or other screens opened
        // here.
        GetProfileData();
    }

    /**
     * Callback from the share dialog; it reloads only the card count from the "cards" preference.
     */
    @Override
    public void dismiss() {
        binding.settingCardCount.setText(prefsHelper.getPref("cards"));
    }

    @Override
    public void onDeleteAccountSuccess() {
        // A deletion that succeeds ends in the same logout path as the manual logout button.
        Utils.logout(getActivity(), prefsHelper, "manual_logout", "");
    }


    @Override
    public void onChatConversationSuccess(ChatConversationMakin chatConversation) {
        Intent chatIntent = new Intent(getActivity(), ChatRoomActivity.class);
        chatIntent.putExtra("conversationId", String.valueOf(chatConversation.getUsers().getConversationId()));
        chatIntent.putExtra("name", chatConversation.getUsers().getName());
        chatIntent.putExtra("profileImage", chatConversation.getUsers().getProfileImage());
        // The user id arrives as a string and is parsed to long; a non-numeric value throws
        // NumberFormatException.
        chatIntent.putExtra("userId", Long.parseLong(chatConversation.getUsers().getUserId()));
        chatIntent.putExtra("deviceToken", chatConversation.getUsers().getDeviceToken());
        chatIntent.putExtra("navFlag", "Home");
        chatIntent.putExtra("energy", chatConversation.getUsers().getEnergy());
        chatIntent.putExtra("zego_url", chatConversation.getUsers().getZego_url());
        startActivity(chatIntent);
    }

    @Override
    public void onChatConversationFailed() {
        showApiError();
    }

    public void GetProfileData() {

        // Creates a new API proxy on every call.
        API retrofit_api = RetrofitClient.getLoginApiClient().create(API.class);
        // String concatenation turns a missing preference into the text "null" rather than passing
        // null.
        Call<profileList> call = retrofit_api.getprofiledata("" + prefsHelper.getPref("user_type"), "" + prefsHelper.getPref("user_id"));

        call.enqueue(new Callback<profileList>() {
            @Override
            public void onResponse(Call<profileList> call, Response<profileList> response) {
                // A null body shows a toast, a status other than "true" (compared ignoring case)
                // does nothing, and a network failure shows an error; in every case the shimmer stays.
                if (response.body() != null) {
                    profileList profileResponse = response.body();
                    if (profileResponse.status.equalsIgnoreCase("true")) {
                        binding.mainLay.setVisibility(View.VISIBLE);
                        binding.newprofileShimmerLayout.setVisibility(View.GONE);
                        setProfileData(profileResponse);
                    }
                } else if (isAdded()) {
                    Toast.makeText(getActivity(), "Something Went wrong!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<profileList> call, Throwable t) {
                // On network failure the shimmer stays and the inherited error display is shown.
                showApiError();
            }
        });
    }

    /**
     * The parameter shadows the userBeanModel field. Preferences are saved first so that dismiss
     * and later screens read the new counts.
     */
    private void setProfileData(profileList userBeanModel) {
        prefsHelper.savePref("following", userBeanModel.user_details.following);
        prefsHelper.savePref("followers", userBeanModel.user_details.followers);
        prefsHelper.savePref("beans", userBeanModel.user_details.bean);
        prefsHelper.savePref("cards", userBeanModel.user_details.cards);
        prefsHelper.savePref("diamond", userBeanModel.user_details.diamond);
        prefsHelper.savePref("level", userBeanModel.user_details.level);
        prefsHelper.savePref("energy", userBeanModel.user_details.energy);
        // Captures the URLs the call-history and agent tiles open; the response field names are
        // used as they stand.
        call_history_url = userBeanModel.call_hisory;
        agent_complete_url = userBeanModel.agent_complete;
        commonMethods.imageLoaderView(activity, binding.settingUserProfileImg, userBeanModel.user_details.profile_image);
        binding.settingUserName.setText(userBeanModel.user_details.name);
        // Shows the stored id after a prefix, so id 1042 reads "ID : 1042".
        binding.settingUserID.setText("ID : ".concat(prefsHelper.getPref("user_id")));
        binding.settingCardCount.setText(userBeanModel.user_details.cards);
        binding.settingBeansCount.setText(userBeanModel.user_details.bean);
        binding.settingDiamondCount.setText(userBeanModel.user_details.diamond);
        binding.settingUserLevel.setText(userBeanModel.user_details.level);
        binding.settingUserLanguage.setText(userBeanModel.user_details.language);
        binding.settingUserlocation.setText(userBeanModel.user_details.location);
        binding.followingcount.setText(userBeanModel.user_details.following);
        binding.settingfollowcount.setText(userBeanModel.user_details.followers);
        // The post count does not come from this response; it is read from the "post_count"
        // preference, with a default of 0.
        binding.settingPostCount.setText("" + String.valueOf(prefsHelper.getPref("post_count", 0)));

    }
}
