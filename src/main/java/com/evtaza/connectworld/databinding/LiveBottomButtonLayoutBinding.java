/*
 * Binds the views of R.layout.live_bottom_button_layout into typed final fields, so callers reach
 * them without repeating id lookups. A caller either calls inflate, which inflates the layout,
 * optionally attaches it and passes the result to bind, or calls bind on a view that is already
 * inflated. bind looks up eleven child views by id in a fixed order and builds the instance only
 * if every lookup succeeds. Otherwise it throws, naming the first absent id. A built instance
 * holds only final references, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class LiveBottomButtonLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it must be a ConstraintLayout because bind casts
   * the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final ConstraintLayout iconConstraint;

  @NonNull
  public final ImageView liveBottomBtnCall;

  @NonNull
  public final ImageView liveBottomBtnEndcall;

  @NonNull
  public final AppCompatImageView liveBottomBtnFun2;

  @NonNull
  public final LinearLayout liveBottomMessageInputHint;

  @NonNull
  public final LinearLayout liveEndImg;

  @NonNull
  public final AppCompatImageView liveVideoBtnImg;

  @NonNull
  public final LinearLayout liveVideoCallBtn;

  @NonNull
  public final LinearLayout onGoingEndCallBtn;

  @NonNull
  public final LinearLayout onGoingGiftImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LiveBottomButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraint, @NonNull ConstraintLayout iconConstraint,
      @NonNull ImageView liveBottomBtnCall, @NonNull ImageView liveBottomBtnEndcall,
      @NonNull AppCompatImageView liveBottomBtnFun2,
      @NonNull LinearLayout liveBottomMessageInputHint, @NonNull LinearLayout liveEndImg,
      @NonNull AppCompatImageView liveVideoBtnImg, @NonNull LinearLayout liveVideoCallBtn,
      @NonNull LinearLayout onGoingEndCallBtn, @NonNull LinearLayout onGoingGiftImg) {
    this.rootView = rootView;
    this.bottomConstraint = bottomConstraint;
    this.iconConstraint = iconConstraint;
    this.liveBottomBtnCall = liveBottomBtnCall;
    this.liveBottomBtnEndcall = liveBottomBtnEndcall;
    this.liveBottomBtnFun2 = liveBottomBtnFun2;
    this.liveBottomMessageInputHint = liveBottomMessageInputHint;
    this.liveEndImg = liveEndImg;
    this.liveVideoBtnImg = liveVideoBtnImg;
    this.liveVideoCallBtn = liveVideoCallBtn;
    this.onGoingEndCallBtn = onGoingEndCallBtn;
    this.onGoingGiftImg = onGoingGiftImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.live_bottom_button_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if bind throws, root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LiveBottomButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups sit in a labeled block. A null result breaks out with id still holding the
    // failed lookup, and only a run in which every lookup succeeds reaches the return inside the
    // block.
    missingId: {
      id = R.id.bottomConstraint;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // below the root.
      ConstraintLayout bottomConstraint = rootView.findViewById(id);
      if (bottomConstraint == null) {
        break missingId;
      }

      id = R.id.iconConstraint;
      ConstraintLayout iconConstraint = rootView.findViewById(id);
      if (iconConstraint == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_call;
      ImageView liveBottomBtnCall = rootView.findViewById(id);
      if (liveBottomBtnCall == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_endcall;
      ImageView liveBottomBtnEndcall = rootView.findViewById(id);
      if (liveBottomBtnEndcall == null) {
        break missingId;
      }

      id = R.id.live_bottom_btn_fun2;
      AppCompatImageView liveBottomBtnFun2 = rootView.findViewById(id);
      if (liveBottomBtnFun2 == null) {
        break missingId;
      }

      id = R.id.live_bottom_message_input_hint;
      LinearLayout liveBottomMessageInputHint = rootView.findViewById(id);
      if (liveBottomMessageInputHint == null) {
        break missingId;
      }

      id = R.id.liveEndImg;
      LinearLayout liveEndImg = rootView.findViewById(id);
      if (liveEndImg == null) {
        break missingId;
      }

      id = R.id.liveVideoBtnImg;
      AppCompatImageView liveVideoBtnImg = rootView.findViewById(id);
      if (liveVideoBtnImg == null) {
        break missingId;
      }

      id = R.id.liveVideoCallBtn;
      LinearLayout liveVideoCallBtn = rootView.findViewById(id);
      if (liveVideoCallBtn == null) {
        break missingId;
      }

      id = R.id.onGoingEndCallBtn;
      LinearLayout onGoingEndCallBtn = rootView.findViewById(id);
      if (onGoingEndCallBtn == null) {
        break missingId;
      }

      id = R.id.onGoingGiftImg;
      LinearLayout onGoingGiftImg = rootView.findViewById(id);
      if (onGoingGiftImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // every lookup has succeeded.
      return new LiveBottomButtonLayoutBinding((ConstraintLayout) rootView, bottomConstraint,
          iconConstraint, liveBottomBtnCall, liveBottomBtnEndcall, liveBottomBtnFun2,
          liveBottomMessageInputHint, liveEndImg, liveVideoBtnImg, liveVideoCallBtn,
          onGoingEndCallBtn, onGoingGiftImg);
    }
    // Turns the numeric id into its full resource name. For example, if live_bottom_btn_call is
    // absent, the third lookup breaks out and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
