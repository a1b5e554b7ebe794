/*
 * Binds the one player view of live_preview_layout. The layout's content is inflated straight into
 * a caller-supplied parent rather than under a new root of its own. Because of this, the parent
 * itself becomes the binding's root, and bind searches it for the player.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evtaza.connectworld.R;

public final class LivePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerView playerView;

  private LivePreviewLayoutBinding(@NonNull View rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives an explicit failure even though the parameter is marked non-null, since this inflate
    // cannot work without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. That is why parent, not
    // the returned view, is what bind searches and stores.
    inflater.inflate(R.layout.live_preview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LivePreviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view ends the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new LivePreviewLayoutBinding(rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
