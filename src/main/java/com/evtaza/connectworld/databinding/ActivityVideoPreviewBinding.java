/*
 * Binds the video preview layout: a VideoView, a back image, play and thumbnail images, and the
 * root FrameLayout exposed again as fl. inflate creates the tree and hands it to bind. bind checks
 * the four looked-up children in order and throws, naming the first one absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * Same object as rootView, exposed under its own name but never looked up.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull FrameLayout fl, @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backView = backView;
    this.fl = fl;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attachToParent then adds it to
    // a parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(R.id.backView);
      if (backView == null) {
        break missingId;
      }

      // fl is the root, so it needs no lookup or null check. id still holds R.id.backView at this
      // point, but no break can happen before it is reassigned.
      FrameLayout fl = (FrameLayout) rootView;

      // The ids keep their underscores, iv_play and iv_thumb, while the fields are camel case;
      // renaming an id means updating both constants in its step.
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((FrameLayout) rootView, backView, fl, ivPlay, ivThumb,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
