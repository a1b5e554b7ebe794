/*
 * Wraps an inflated fragment_new_live layout and keeps typed references to seven of its views, so
 * callers do not have to look them up again. Callers either pass a LayoutInflater to inflate,
 * which builds the view tree and hands its root to bind, or pass an existing root straight to
 * bind. bind resolves each required id in turn. It either returns an instance with every view
 * filled in or throws an exception naming the first id it could not find, so a returned binding
 * never holds a null view.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.exoplayer.VideoPlayerRecyclerView;

public final class FragmentNewLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view a fragment hands back as its
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constNoRecord;

  @NonNull
  public final SVGAImageView guideMotionSvga;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final VideoPlayerRecyclerView newLiveRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  @NonNull
  public final WaterDropHeader waveLoadingView;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded.
   */
  private FragmentNewLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constNoRecord, @NonNull SVGAImageView guideMotionSvga,
      @NonNull ImageView imageView4, @NonNull VideoPlayerRecyclerView newLiveRecycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatTextView tvNoRecord,
      @NonNull WaterDropHeader waveLoadingView) {
    this.rootView = rootView;
    this.constNoRecord = constNoRecord;
    this.guideMotionSvga = guideMotionSvga;
    this.imageView4 = imageView4;
    this.newLiveRecycler = newLiveRecycler;
    this.smartRefresh = smartRefresh;
    this.tvNoRecord = tvNoRecord;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is used only to build layout params, and
    // inflate then returns the layout root itself instead of the parent, which is the view bind
    // must receive. If attachToParent is true and parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the failed lookup. For example, if smartRefresh is absent, the first
    // four lookups succeed, the fifth breaks, and the error names R.id.smartRefresh.
    missingId: {
      id = R.id.constNoRecord;
      ConstraintLayout constNoRecord = rootView.findViewById(id);
      if (constNoRecord == null) {
        break missingId;
      }

      id = R.id.guide_motion_svga;
      SVGAImageView guideMotionSvga = rootView.findViewById(id);
      if (guideMotionSvga == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.newLiveRecycler;
      VideoPlayerRecyclerView newLiveRecycler = rootView.findViewById(id);
      if (newLiveRecycler == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      AppCompatTextView tvNoRecord = rootView.findViewById(id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      WaterDropHeader waveLoadingView = rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // raises ClassCastException here even when all seven children were found.
      return new FragmentNewLiveBinding((ConstraintLayout) rootView, constNoRecord, guideMotionSvga,
          imageView4, newLiveRecycler, smartRefresh, tvNoRecord, waveLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
