/*
 * Gives typed, final references to the views of the activity_choose_profile layout, so callers
 * reach each view through a field instead of repeated lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up all eighteen required children by id in a
 * fixed order and passes them, with the root, to the private constructor. A binding therefore
 * exists only when every view was found; otherwise bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChooseProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object, so it
   * is the view a caller attaches or shows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as R.id.backBtn. ActivityEndUserGiftBinding binds the same id as an
   * AppCompatImageView, which works because each binding searches only the tree it was given.
   */
  @NonNull
  public final AppCompatButton backBtn;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout buttonConstraint;

  @NonNull
  public final ConstraintLayout galleryConstraint;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageConstraint;

  @NonNull
  public final ConstraintLayout imageMainConstraint;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final LinearLayoutCompat nameLinear;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatTextView profileFollow;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final LottieAnimationView profileLottie;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final RippleView rippleGalleryLayout;

  @NonNull
  public final RippleView rippleSkipLayout;

  @NonNull
  public final ConstraintLayout skipConstraint;

  @NonNull
  public final AppCompatImageView skipImage;

  /**
   * Private, so bind is the only creator; the arguments arrive in field order and are stored as
   * given, with no checks of their own.
   */
  private ActivityChooseProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backBtn, @NonNull ConstraintLayout bottomConstraint,
      @NonNull ConstraintLayout buttonConstraint, @NonNull ConstraintLayout galleryConstraint,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout imageConstraint,
      @NonNull ConstraintLayout imageMainConstraint, @NonNull ConstraintLayout nameConstraint,
      @NonNull LinearLayoutCompat nameLinear, @NonNull AppCompatButton nextBtn,
      @NonNull AppCompatTextView profileFollow, @NonNull CircleImageView profileImg,
      @NonNull LottieAnimationView profileLottie, @NonNull AppCompatTextView profileName,
      @NonNull RippleView rippleGalleryLayout, @NonNull RippleView rippleSkipLayout,
      @NonNull ConstraintLayout skipConstraint, @NonNull AppCompatImageView skipImage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomConstraint = bottomConstraint;
    this.buttonConstraint = buttonConstraint;
    this.galleryConstraint = galleryConstraint;
    this.image = image;
    this.imageConstraint = imageConstraint;
    this.imageMainConstraint = imageMainConstraint;
    this.nameConstraint = nameConstraint;
    this.nameLinear = nameLinear;
    this.nextBtn = nextBtn;
    this.profileFollow = profileFollow;
    this.profileImg = profileImg;
    this.profileLottie = profileLottie;
    this.profileName = profileName;
    this.rippleGalleryLayout = rippleGalleryLayout;
    this.rippleSkipLayout = rippleSkipLayout;
    this.skipConstraint = skipConstraint;
    this.skipImage = skipImage;
  }

  /**
   * Meets the ViewBinding contract, and the narrowed ConstraintLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * and the root is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityChooseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_choose_profile, parent, false);
    // Attaching requires a non-null parent, as addView is called on it; the root is added as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing the exception is thrown with the root already
    // in parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids; findViewById checks the view itself and then its
   * descendants.
   */
  @NonNull
  public static ActivityChooseProfileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Lookups follow field order, so when several views are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.backBtn;
      // findViewById is generic, so this assignment casts: a view with this id but an unrelated
      // class throws ClassCastException instead of reaching the null check.
      AppCompatButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomConstraint;
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.buttonConstraint;
      ConstraintLayout buttonConstraint = rootView.findViewById(id);
      if (buttonConstraint == null) {
        break missingId;
      }

      id = R.id.galleryConstraint;
      ConstraintLayout galleryConstraint = rootView.findViewById(id);
      if (galleryConstraint == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageConstraint;
      ConstraintLayout imageConstraint = rootView.findViewById(id);
      if (imageConstraint == null) {
        break missingId;
      }

      id = R.id.imageMainConstraint;
      ConstraintLayout imageMainConstraint = rootView.findViewById(id);
      if (imageMainConstraint == null) {
        break missingId;
      }

      id = R.id.nameConstraint;
      ConstraintLayout nameConstraint = rootView.findViewById(id);
      if (nameConstraint == null) {
        break missingId;
      }

      id = R.id.nameLinear;
      LinearLayoutCompat nameLinear = rootView.findViewById(id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.profileFollow;
      AppCompatTextView profileFollow = rootView.findViewById(id);
      if (profileFollow == null) {
        break missingId;
      }

      id = R.id.profileImg;
      CircleImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profileLottie;
      LottieAnimationView profileLottie = rootView.findViewById(id);
      if (profileLottie == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppCompatTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.rippleGalleryLayout;
      RippleView rippleGalleryLayout = rootView.findViewById(id);
      if (rippleGalleryLayout == null) {
        break missingId;
      }

      id = R.id.rippleSkipLayout;
      RippleView rippleSkipLayout = rootView.findViewById(id);
      if (rippleSkipLayout == null) {
        break missingId;
      }

      id = R.id.skipConstraint;
      ConstraintLayout skipConstraint = rootView.findViewById(id);
      if (skipConstraint == null) {
        break missingId;
      }

      id = R.id.skipImage;
      AppCompatImageView skipImage = rootView.findViewById(id);
      if (skipImage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root class throws ClassCastException
      // here even when every child was found.
      return new ActivityChooseProfileBinding((ConstraintLayout) rootView, backBtn,
          bottomConstraint, buttonConstraint, galleryConstraint, image, imageConstraint,
          imageMainConstraint, nameConstraint, nameLinear, nextBtn, profileFollow, profileImg,
          profileLottie, profileName, rippleGalleryLayout, rippleSkipLayout, skipConstraint,
          skipImage);
    }
    // Reached only through a break, so id is the first missing id; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
