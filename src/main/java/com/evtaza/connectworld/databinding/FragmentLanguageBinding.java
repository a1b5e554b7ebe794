/*
 * Wraps the fragment_language layout in typed references: a go-live button, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks each view in the order goLive, languageRecycler, languageSmartRefresh. The instance is
 * created only after all three are found.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtaza.connectworld.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton goLive;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final SmartRefreshLayout languageSmartRefresh;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton goLive, @NonNull RecyclerView languageRecycler,
      @NonNull SmartRefreshLayout languageSmartRefresh) {
    this.rootView = rootView;
    this.goLive = goLive;
    this.languageRecycler = languageRecycler;
    this.languageSmartRefresh = languageSmartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not the parent.
    // Adding to the parent happens afterwards, and only when requested, which requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order decides which ID is reported. If goLive and languageRecycler are both
    // missing, the exception names goLive, because the first failed lookup breaks out before the
    // next ID is assigned.
    missingId: {
      id = R.id.goLive;
      AppCompatButton goLive = rootView.findViewById(id);
      if (goLive == null) {
        break missingId;
      }

      id = R.id.languageRecycler;
      RecyclerView languageRecycler = rootView.findViewById(id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = R.id.languageSmartRefresh;
      SmartRefreshLayout languageSmartRefresh = rootView.findViewById(id);
      if (languageSmartRefresh == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; other root types throw ClassCastException.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, goLive, languageRecycler,
          languageSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
