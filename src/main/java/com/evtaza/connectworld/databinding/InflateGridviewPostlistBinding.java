/*
 * Wraps the view tree of the inflate_gridview_postlist layout, which is rooted at a CardView, and
 * exposes eight of its child views as typed fields so callers need no lookups of their own. The
 * inflate overloads build the tree from the layout resource and hand its root to bind. bind finds
 * each child by id in a fixed order and passes them all to the private constructor. bind either
 * returns a complete object or throws, so no field is left null.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class InflateGridviewPostlistBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind was given, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView audioIndicateImage;

  @NonNull
  public final AppCompatImageView audioIndicatePlayImage;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final LottieAnimationView loadingImage;

  @NonNull
  public final LinearLayoutCompat postDeleteLyt;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final AppCompatImageView videoView;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private InflateGridviewPostlistBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView audioIndicateImage,
      @NonNull AppCompatImageView audioIndicatePlayImage, @NonNull AppCompatImageView deleteBtn,
      @NonNull LottieAnimationView loadingImage, @NonNull LinearLayoutCompat postDeleteLyt,
      @NonNull ImageView userImage, @NonNull AppCompatImageView userImageView,
      @NonNull AppCompatImageView videoView) {
    this.rootView = rootView;
    this.audioIndicateImage = audioIndicateImage;
    this.audioIndicatePlayImage = audioIndicatePlayImage;
    this.deleteBtn = deleteBtn;
    this.loadingImage = loadingImage;
    this.postDeleteLyt = postDeleteLyt;
    this.userImage = userImage;
    this.userImageView = userImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateGridviewPostlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateGridviewPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater size the root with the
    // parent's layout params and return the layout's own root. Adding it to the parent is left to
    // the next step.
    View root = inflater.inflate(R.layout.inflate_gridview_postlist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateGridviewPostlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after it knows which view was absent. For example, if deleteBtn is
    // missing, id equals R.id.deleteBtn and the three later lookups are never made.
    missingId: {
      id = R.id.audioIndicateImage;
      LottieAnimationView audioIndicateImage = (LottieAnimationView) rootView.findViewById(id);
      if (audioIndicateImage == null) {
        break missingId;
      }

      id = R.id.audioIndicatePlayImage;
      AppCompatImageView audioIndicatePlayImage = (AppCompatImageView) rootView.findViewById(id);
      if (audioIndicatePlayImage == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AppCompatImageView deleteBtn = (AppCompatImageView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      LottieAnimationView loadingImage = (LottieAnimationView) rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.postDeleteLyt;
      LinearLayoutCompat postDeleteLyt = (LinearLayoutCompat) rootView.findViewById(id);
      if (postDeleteLyt == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = (ImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageView;
      AppCompatImageView userImageView = (AppCompatImageView) rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      AppCompatImageView videoView = (AppCompatImageView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a CardView.
      return new InflateGridviewPostlistBinding((CardView) rootView, audioIndicateImage,
          audioIndicatePlayImage, deleteBtn, loadingImage, postDeleteLyt, userImage, userImageView,
          videoView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
