/*
 * Wraps the fragment_gift_list layout in a LinearLayoutCompat root plus one RecyclerView. inflate
 * expands the layout and hands the root to bind, which builds the instance or throws if the
 * recycler is missing.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvGifts;

  private FragmentGiftListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvGifts) {
    this.rootView = rootView;
    this.rvGifts = rvGifts;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the call returns the layout root rather than the parent. Adding the
    // view is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is rvGifts, so reaching the throw below always reports that ID's resource
    // name.
    missingId: {
      id = R.id.rvGifts;
      RecyclerView rvGifts = rootView.findViewById(id);
      if (rvGifts == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayoutCompat.
      return new FragmentGiftListBinding((LinearLayoutCompat) rootView, rvGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
