/*
 * Binds the video feed layout's four views to public fields: an SVGA guide animation, the app's
 * video RecyclerView, a SmartRefreshLayout and its wave header. bind finds each view by id in
 * order. It returns an instance only when all four exist; otherwise it throws with the first
 * missing id's resource name. Callers reach the root through getRoot and the views through the
 * fields.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.header.WaveSwipeHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.exoplayer.VideoShowPlayerRecyclerView;

public final class FragmentShowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView guideMotionSvga;

  /**
   * Typed as the app's own VideoShowPlayerRecyclerView, so the view with this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoShowPlayerRecyclerView newLiveRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final WaveSwipeHeader waveLoadingView;

  private FragmentShowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView guideMotionSvga,
      @NonNull VideoShowPlayerRecyclerView newLiveRecycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull WaveSwipeHeader waveLoadingView) {
    this.rootView = rootView;
    this.guideMotionSvga = guideMotionSvga;
    this.newLiveRecycler = newLiveRecycler;
    this.smartRefresh = smartRefresh;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the returned root still has to be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; whether the root is attached is decided solely
    // by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is guide_motion_svga while the field is guideMotionSvga; renaming the id
      // in the layout needs the same change here.
      id = R.id.guide_motion_svga;
      SVGAImageView guideMotionSvga = rootView.findViewById(id);
      if (guideMotionSvga == null) {
        break missingId;
      }

      id = R.id.newLiveRecycler;
      VideoShowPlayerRecyclerView newLiveRecycler = rootView.findViewById(id);
      if (newLiveRecycler == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaveSwipeHeader waveLoadingView = rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // All four views were found at this point; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentShowVideoBinding((ConstraintLayout) rootView, guideMotionSvga,
          newLiveRecycler, smartRefresh, waveLoadingView);
    }
    // getResourceName of the last id tried gives the full name of the first missing view, for
    // example a name ending in id/smartRefresh when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
