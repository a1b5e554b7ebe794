/*
 * Binds each view of the activity_new_ui_profile layout to a typed, final field, so callers can
 * reach the views without doing their own id lookups. Both inflate methods inflate the layout and
 * hand its root to bind. bind searches the root's subtree id by id in a fixed order, stops at the
 * first id that finds nothing, and reports that id by resource name in a NullPointerException.
 * When every lookup succeeds, bind casts the root to CoordinatorLayout and passes the root and
 * every found view to the private constructor, which only stores them. The view found as
 * fakeCallLayer is not kept as a view but is wrapped in its own FakeCallLayoutBinding.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances only hold references into the single view tree that was passed to bind. Nothing in
 * this class sets listeners, text or data, so all behaviour on these views comes from the code
 * that uses the binding.
 */
public final class ActivityNewUiProfileBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind gets it by casting the view it was
   * given, so it is that same object, whether the caller passed it in or inflate produced it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is the view whose layout id matches it; most names are the id itself,
   * but the ids collapse_toolbar, img_gender, llt_bottom, main_content and player_view are read
   * into collapseToolbar, imgGender, lltBottom, mainContent and playerView.
   */
  @NonNull
  public final LinearLayoutCompat IDLyt;

  @NonNull
  public final LinearLayoutCompat ageLyt;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView callRateTxt;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ConstraintLayout constraintLayoutCoverPic;

  @NonNull
  public final ConstraintLayout constraintLayoutFive;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final ConstraintLayout constraintLayoutVideoCall;

  @NonNull
  public final AppCompatImageView emptyBackBtn;

  @NonNull
  public final ConstraintLayout emptyLyt;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the view with id
   * fakeCallLayer and passes it to FakeCallLayoutBinding.bind, so the inner views of that layer
   * are reached through this object.
   */
  @NonNull
  public final FakeCallLayoutBinding fakeCallLayer;

  @NonNull
  public final LinearLayoutCompat followerClyt;

  @NonNull
  public final AppCompatTextView followers;

  @NonNull
  public final AppCompatTextView following;

  @NonNull
  public final LinearLayoutCompat followingClyt;

  @NonNull
  public final LinearLayoutCompat genderLyt;

  @NonNull
  public final ConstraintLayout giftConstraint;

  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final ConstraintLayout giftTextConstraint;

  @NonNull
  public final AppCompatTextView giftViewMoreTxt;

  /**
   * Guidelines only position their ConstraintLayout siblings, yet they are looked up and required
   * like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final AppCompatImageView imgGender;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final LinearLayoutCompat languageLyt;

  @NonNull
  public final AppCompatTextView lastCall;

  @NonNull
  public final LinearLayoutCompat lastCallLyt;

  @NonNull
  public final LinearLayoutCompat levelLyt;

  @NonNull
  public final ConstraintLayout liveConstraint;

  @NonNull
  public final AppCompatImageView liveImageBorder;

  @NonNull
  public final CardView livePreview;

  @NonNull
  public final ConstraintLayout livetv;

  @NonNull
  public final LinearLayout lltBottom;

  @NonNull
  public final LinearLayoutCompat locationLyt;

  /**
   * Found with findViewById, which tests the view it is called on before its children, so this can
   * be the same object as rootView if the root carries the id main_content; otherwise it is a
   * nested CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ConstraintLayout newfollowCardConstraint;

  @NonNull
  public final ImageView noUserImg;

  /**
   * ExoPlayer's PlayerView, held here only as a view; no player is attached to it by this class.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView profileBlockBtn;

  @NonNull
  public final LottieAnimationView profileLikedLottie;

  @NonNull
  public final ConstraintLayout profileMainConstraint;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final LottieAnimationView profilePictureLottie;

  @NonNull
  public final AppCompatImageView profileReportBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx.appcompat Toolbar, not the framework one, so a layout that uses
   * android.widget.Toolbar under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView userAge;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final AppCompatTextView userGender;

  @NonNull
  public final AppCompatTextView userID;

  @NonNull
  public final AppCompatTextView userLevel;

  @NonNull
  public final AppCompatTextView userLocation;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LottieAnimationView userProfileProgressBar;

  @NonNull
  public final TextView videoCall;

  @NonNull
  public final LottieAnimationView videoCallLottie;

  @NonNull
  public final LinearLayoutCompat videoCallTxtLinear;

  @NonNull
  public final ImageView videoCardIcon;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so bind is the only way to build an instance; the constructor does no checks of its
   * own and relies on bind having found every argument. The parameter order must match the call in
   * bind exactly, and because many neighbouring parameters share a type, a swapped pair would
   * still compile and bind views to the wrong fields.
   */
  private ActivityNewUiProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat IDLyt, @NonNull LinearLayoutCompat ageLyt,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView arrowImg,
      @NonNull AppCompatImageView backBtn, @NonNull TextView callRateTxt,
      @NonNull ConstraintLayout clCall, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clFollow, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ConstraintLayout constraintLayoutCoverPic,
      @NonNull ConstraintLayout constraintLayoutFive,
      @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout constraintLayoutTwo,
      @NonNull ConstraintLayout constraintLayoutVideoCall,
      @NonNull AppCompatImageView emptyBackBtn, @NonNull ConstraintLayout emptyLyt,
      @NonNull FakeCallLayoutBinding fakeCallLayer, @NonNull LinearLayoutCompat followerClyt,
      @NonNull AppCompatTextView followers, @NonNull AppCompatTextView following,
      @NonNull LinearLayoutCompat followingClyt, @NonNull LinearLayoutCompat genderLyt,
      @NonNull ConstraintLayout giftConstraint, @NonNull RecyclerView giftRecycler,
      @NonNull ConstraintLayout giftTextConstraint, @NonNull AppCompatTextView giftViewMoreTxt,
      @NonNull Guideline guidLeft, @NonNull Guideline guidRight, @NonNull AppCompatImageView imgGender,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivFollow, @NonNull AppCompatTextView language,
      @NonNull LinearLayoutCompat languageLyt, @NonNull AppCompatTextView lastCall,
      @NonNull LinearLayoutCompat lastCallLyt, @NonNull LinearLayoutCompat levelLyt,
      @NonNull ConstraintLayout liveConstraint, @NonNull AppCompatImageView liveImageBorder,
      @NonNull CardView livePreview, @NonNull ConstraintLayout livetv,
      @NonNull LinearLayout lltBottom, @NonNull LinearLayoutCompat locationLyt,
      @NonNull CoordinatorLayout mainContent,
      @NonNull ConstraintLayout newfollowCardConstraint, @NonNull ImageView noUserImg,
      @NonNull PlayerView playerView, @NonNull AppCompatImageView profileBlockBtn,
      @NonNull LottieAnimationView profileLikedLottie,
      @NonNull ConstraintLayout profileMainConstraint, @NonNull CircleImageView profilePicture,
      @NonNull LottieAnimationView profilePictureLottie,
      @NonNull AppCompatImageView profileReportBtn, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView userAge,
      @NonNull TextView userBio, @NonNull AppCompatTextView userGender,
      @NonNull AppCompatTextView userID, @NonNull AppCompatTextView userLevel,
      @NonNull AppCompatTextView userLocation, @NonNull TextView userName,
      @NonNull LottieAnimationView userProfileProgressBar, @NonNull TextView videoCall,
      @NonNull LottieAnimationView videoCallLottie,
      @NonNull LinearLayoutCompat videoCallTxtLinear, @NonNull ImageView videoCardIcon,
      @NonNull ImageView videoIcon) {
    // Plain reference assignments in declaration order, so each field points to the same view
    // object that lives in the tree.
    this.rootView = rootView;
    this.IDLyt = IDLyt;
    this.ageLyt = ageLyt;
    this.appbar = appbar;
    this.arrowImg = arrowImg;
    this.backBtn = backBtn;
    this.callRateTxt = callRateTxt;
    this.clCall = clCall;
    this.clChat = clChat;
    this.clFollow = clFollow;
    this.collapseToolbar = collapseToolbar;
    this.constraintLayoutCoverPic = constraintLayoutCoverPic;
    this.constraintLayoutFive = constraintLayoutFive;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.constraintLayoutVideoCall = constraintLayoutVideoCall;
    this.emptyBackBtn = emptyBackBtn;
    this.emptyLyt = emptyLyt;
    // Receives the nested binding built in bind, not the raw layer view.
    this.fakeCallLayer = fakeCallLayer;
    this.followerClyt = followerClyt;
    this.followers = followers;
    this.following = following;
    this.followingClyt = followingClyt;
    this.genderLyt = genderLyt;
    this.giftConstraint = giftConstraint;
    this.giftRecycler = giftRecycler;
    this.giftTextConstraint = giftTextConstraint;
    this.giftViewMoreTxt = giftViewMoreTxt;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.imgGender = imgGender;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.language = language;
    this.languageLyt = languageLyt;
    this.lastCall = lastCall;
    this.lastCallLyt = lastCallLyt;
    this.levelLyt = levelLyt;
    this.liveConstraint = liveConstraint;
    this.liveImageBorder = liveImageBorder;
    this.livePreview = livePreview;
    this.livetv = livetv;
    this.lltBottom = lltBottom;
    this.locationLyt = locationLyt;
    this.mainContent = mainContent;
    this.newfollowCardConstraint = newfollowCardConstraint;
    this.noUserImg = noUserImg;
    this.playerView = playerView;
    this.profileBlockBtn = profileBlockBtn;
    this.profileLikedLottie = profileLikedLottie;
    this.profileMainConstraint = profileMainConstraint;
    this.profilePicture = profilePicture;
    this.profilePictureLottie = profilePictureLottie;
    this.profileReportBtn = profileReportBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.userAge = userAge;
    this.userBio = userBio;
    this.userGender = userGender;
    this.userID = userID;
    this.userLevel = userLevel;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userProfileProgressBar = userProfileProgressBar;
    this.videoCall = videoCall;
    this.videoCallLottie = videoCallLottie;
    this.videoCallTxtLinear = videoCallTxtLinear;
    this.videoCardIcon = videoCardIcon;
    this.videoIcon = videoIcon;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater ignores the
   * layout_ attributes on the layout's root element, so whoever adds the root to a container
   * supplies its layout params.
   */
  @NonNull
  public static ActivityNewUiProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build proper layout params for the root;
   * attaching is done separately below.
   */
  @NonNull
  public static ActivityNewUiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent; with true the inflater would return parent, and bind would then search the parent
    // and cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_new_ui_profile, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, but findViewById on root searches only root's own subtree, so
    // views elsewhere in the parent are never matched.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, whether it came from inflate or was
   * inflated elsewhere; the binding only keeps references and leaves the tree where it is.
   */
  @NonNull
  public static ActivityNewUiProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path below; the success path returns from inside the block, so reaching the code after
    // it always means some lookup found nothing.
    missingId: {
      // IDLyt is first in the fixed search order, so when several ids are missing, the report
      // names the earliest one in this sequence; for example, with both ageLyt and appbar absent,
      // id still holds R.id.ageLyt when the break happens, and only ageLyt is named.
      id = R.id.IDLyt;
      // findViewById is generic, so its result is cast to the declared type at assignment; a view
      // that exists under this id but has another class throws ClassCastException here instead of
      // the missing-view error. If the id occurs more than once in the subtree, the first view the
      // search reaches is used.
      LinearLayoutCompat IDLyt = rootView.findViewById(id);
      if (IDLyt == null) {
        break missingId;
      }

      id = R.id.ageLyt;
      LinearLayoutCompat ageLyt = rootView.findViewById(id);
      if (ageLyt == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrowImg;
      AppCompatImageView arrowImg = rootView.findViewById(id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.callRateTxt;
      TextView callRateTxt = rootView.findViewById(id);
      if (callRateTxt == null) {
        break missingId;
      }

      id = R.id.clCall;
      ConstraintLayout clCall = rootView.findViewById(id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.clChat;
      ConstraintLayout clChat = rootView.findViewById(id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.clFollow;
      ConstraintLayout clFollow = rootView.findViewById(id);
      if (clFollow == null) {
        break missingId;
      }

      // The id is spelled as in the layout, with an underscore, while the local variable and the
      // field use camel case.
      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCoverPic;
      ConstraintLayout constraintLayoutCoverPic = rootView.findViewById(id);
      if (constraintLayoutCoverPic == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFive;
      ConstraintLayout constraintLayoutFive = rootView.findViewById(id);
      if (constraintLayoutFive == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOne;
      ConstraintLayout constraintLayoutOne = rootView.findViewById(id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTwo;
      ConstraintLayout constraintLayoutTwo = rootView.findViewById(id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.constraintLayoutVideoCall;
      ConstraintLayout constraintLayoutVideoCall = rootView.findViewById(id);
      if (constraintLayoutVideoCall == null) {
        break missingId;
      }

      id = R.id.emptyBackBtn;
      AppCompatImageView emptyBackBtn = rootView.findViewById(id);
      if (emptyBackBtn == null) {
        break missingId;
      }

      id = R.id.emptyLyt;
      ConstraintLayout emptyLyt = rootView.findViewById(id);
      if (emptyLyt == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed on to FakeCallLayoutBinding.bind,
      // which resolves the views inside this layer.
      id = R.id.fakeCallLayer;
      View fakeCallLayer = rootView.findViewById(id);
      if (fakeCallLayer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // any exception from FakeCallLayoutBinding.bind leaves this call directly rather than
      // through the missingId path of this method.
      FakeCallLayoutBinding binding_fakeCallLayer = FakeCallLayoutBinding.bind(fakeCallLayer);

      id = R.id.followerClyt;
      LinearLayoutCompat followerClyt = rootView.findViewById(id);
      if (followerClyt == null) {
        break missingId;
      }

      id = R.id.followers;
      AppCompatTextView followers = rootView.findViewById(id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.following;
      AppCompatTextView following = rootView.findViewById(id);
      if (following == null) {
        break missingId;
      }

      id = R.id.followingClyt;
      LinearLayoutCompat followingClyt = rootView.findViewById(id);
      if (followingClyt == null) {
        break missingId;
      }

      id = R.id.genderLyt;
      LinearLayoutCompat genderLyt = rootView.findViewById(id);
      if (genderLyt == null) {
        break missingId;
      }

      id = R.id.giftConstraint;
      ConstraintLayout giftConstraint = rootView.findViewById(id);
      if (giftConstraint == null) {
        break missingId;
      }

      id = R.id.giftRecycler;
      RecyclerView giftRecycler = rootView.findViewById(id);
      if (giftRecycler == null) {
        break missingId;
      }

      id = R.id.giftTextConstraint;
      ConstraintLayout giftTextConstraint = rootView.findViewById(id);
      if (giftTextConstraint == null) {
        break missingId;
      }

      id = R.id.giftViewMoreTxt;
      AppCompatTextView giftViewMoreTxt = rootView.findViewById(id);
      if (giftViewMoreTxt == null) {
        break missingId;
      }

      // Guidelines are required too; a layout without guidLeft or guidRight fails here like any
      // other missing view.
      id = R.id.guidLeft;
      Guideline guidLeft = rootView.findViewById(id);
      if (guidLeft == null) {
        break missingId;
      }

      id = R.id.guidRight;
      Guideline guidRight = rootView.findViewById(id);
      if (guidRight == null) {
        break missingId;
      }

      id = R.id.img_gender;
      AppCompatImageView imgGender = rootView.findViewById(id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageLyt;
      LinearLayoutCompat languageLyt = rootView.findViewById(id);
      if (languageLyt == null) {
        break missingId;
      }

      id = R.id.lastCall;
      AppCompatTextView lastCall = rootView.findViewById(id);
      if (lastCall == null) {
        break missingId;
      }

      id = R.id.lastCallLyt;
      LinearLayoutCompat lastCallLyt = rootView.findViewById(id);
      if (lastCallLyt == null) {
        break missingId;
      }

      id = R.id.levelLyt;
      LinearLayoutCompat levelLyt = rootView.findViewById(id);
      if (levelLyt == null) {
        break missingId;
      }

      id = R.id.liveConstraint;
      ConstraintLayout liveConstraint = rootView.findViewById(id);
      if (liveConstraint == null) {
        break missingId;
      }

      id = R.id.liveImageBorder;
      AppCompatImageView liveImageBorder = rootView.findViewById(id);
      if (liveImageBorder == null) {
        break missingId;
      }

      id = R.id.livePreview;
      CardView livePreview = rootView.findViewById(id);
      if (livePreview == null) {
        break missingId;
      }

      id = R.id.livetv;
      ConstraintLayout livetv = rootView.findViewById(id);
      if (livetv == null) {
        break missingId;
      }

      id = R.id.llt_bottom;
      LinearLayout lltBottom = rootView.findViewById(id);
      if (lltBottom == null) {
        break missingId;
      }

      id = R.id.locationLyt;
      LinearLayoutCompat locationLyt = rootView.findViewById(id);
      if (locationLyt == null) {
        break missingId;
      }

      // If rootView itself has the id main_content, this lookup returns rootView, because the view
      // being searched is tested before its children.
      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.newfollowCardConstraint;
      ConstraintLayout newfollowCardConstraint = rootView.findViewById(id);
      if (newfollowCardConstraint == null) {
        break missingId;
      }

      id = R.id.noUserImg;
      ImageView noUserImg = rootView.findViewById(id);
      if (noUserImg == null) {
        break missingId;
      }

      // The id is player_view; the layout must use ExoPlayer's PlayerView class or a subclass of
      // it here, or the cast on assignment fails.
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.profileBlockBtn;
      AppCompatImageView profileBlockBtn = rootView.findViewById(id);
      if (profileBlockBtn == null) {
        break missingId;
      }

      id = R.id.profileLikedLottie;
      LottieAnimationView profileLikedLottie = rootView.findViewById(id);
      if (profileLikedLottie == null) {
        break missingId;
      }

      id = R.id.profileMainConstraint;
      ConstraintLayout profileMainConstraint = rootView.findViewById(id);
      if (profileMainConstraint == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profilePictureLottie;
      LottieAnimationView profilePictureLottie = rootView.findViewById(id);
      if (profilePictureLottie == null) {
        break missingId;
      }

      id = R.id.profileReportBtn;
      AppCompatImageView profileReportBtn = rootView.findViewById(id);
      if (profileReportBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.userAge;
      AppCompatTextView userAge = rootView.findViewById(id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.userBio;
      TextView userBio = rootView.findViewById(id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userGender;
      AppCompatTextView userGender = rootView.findViewById(id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.userID;
      AppCompatTextView userID = rootView.findViewById(id);
      if (userID == null) {
        break missingId;
      }

      id = R.id.userLevel;
      AppCompatTextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userLocation;
      AppCompatTextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfileProgressBar;
      LottieAnimationView userProfileProgressBar = rootView.findViewById(id);
      if (userProfileProgressBar == null) {
        break missingId;
      }

      id = R.id.videoCall;
      TextView videoCall = rootView.findViewById(id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.videoCallLottie;
      LottieAnimationView videoCallLottie = rootView.findViewById(id);
      if (videoCallLottie == null) {
        break missingId;
      }

      id = R.id.videoCallTxtLinear;
      LinearLayoutCompat videoCallTxtLinear = rootView.findViewById(id);
      if (videoCallTxtLinear == null) {
        break missingId;
      }

      id = R.id.videoCardIcon;
      ImageView videoCardIcon = rootView.findViewById(id);
      if (videoCardIcon == null) {
        break missingId;
      }

      // videoIcon is the last required id; once it is found, every local variable above is
      // non-null.
      id = R.id.videoIcon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view message. The
      // arguments follow the constructor's parameter order, with binding_fakeCallLayer in the
      // fakeCallLayer slot.
      return new ActivityNewUiProfileBinding((CoordinatorLayout) rootView, IDLyt, ageLyt, appbar,
          arrowImg, backBtn, callRateTxt, clCall, clChat, clFollow, collapseToolbar,
          constraintLayoutCoverPic, constraintLayoutFive, constraintLayoutOne, constraintLayoutTwo,
          constraintLayoutVideoCall, emptyBackBtn, emptyLyt, binding_fakeCallLayer, followerClyt,
          followers, following, followingClyt, genderLyt, giftConstraint, giftRecycler,
          giftTextConstraint, giftViewMoreTxt, guidLeft, guidRight, imgGender, ivCall, ivChat,
          ivFollow, language, languageLyt, lastCall, lastCallLyt, levelLyt, liveConstraint,
          liveImageBorder, livePreview, livetv, lltBottom, locationLyt, mainContent,
          newfollowCardConstraint, noUserImg, playerView, profileBlockBtn, profileLikedLottie,
          profileMainConstraint, profilePicture, profilePictureLottie, profileReportBtn, tabLayout,
          toolbar, tvCall, tvChat, userAge, userBio, userGender, userID, userLevel, userLocation,
          userName, userProfileProgressBar, videoCall, videoCallLottie, videoCallTxtLinear,
          videoCardIcon, videoIcon);
    }
    // id still holds the constant of the lookup that failed; getResourceName returns the full name
    // in the form package:type/entry, so for a missing ageLyt the message ends in id/ageLyt after
    // the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null being returned, so a caller never receives a
    // binding with absent views; concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
