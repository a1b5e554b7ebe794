/*
 * Wraps the views of the fragment_strangers_chat_list layout in typed final fields so callers skip
 * their own lookups. Each instance comes from bind, reached either directly on an inflated tree or
 * through inflate, which builds the tree first. bind resolves six child views in a fixed order and
 * stops at the first one missing, throwing rather than returning a partial binding. The root
 * itself must be a ConstraintLayout.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentStrangersChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chatNoDataTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView strangerBackBtn;

  @NonNull
  public final RecyclerView strangersRecycler;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentStrangersChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatNoDataTxt, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView strangerBackBtn, @NonNull RecyclerView strangersRecycler,
      @NonNull ConstraintLayout titleConstraint, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.chatNoDataTxt = chatNoDataTxt;
    this.progressBar = progressBar;
    this.strangerBackBtn = strangerBackBtn;
    this.strangersRecycler = strangersRecycler;
    this.titleConstraint = titleConstraint;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrangersChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrangersChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_strangers_chat_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrangersChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break skips the return and falls through to the exception, so the block only ends normally
    // through the return.
    missingId: {
      id = com.figure.livefriends.R.id.chat_noDataTxt;
      LinearLayoutCompat chatNoDataTxt = rootView.findViewById(com.figure.livefriends.R.id.chat_noDataTxt);
      if (chatNoDataTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.strangerBackBtn;
      AppCompatImageView strangerBackBtn = rootView.findViewById(R.id.strangerBackBtn);
      if (strangerBackBtn == null) {
        break missingId;
      }

      id = R.id.strangersRecycler;
      RecyclerView strangersRecycler = rootView.findViewById(R.id.strangersRecycler);
      if (strangersRecycler == null) {
        break missingId;
      }

      id = R.id.titleConstraint;
      ConstraintLayout titleConstraint = rootView.findViewById(R.id.titleConstraint);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(R.id.titleTxt);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentStrangersChatListBinding((ConstraintLayout) rootView, chatNoDataTxt,
          progressBar, strangerBackBtn, strangersRecycler, titleConstraint, titleTxt);
    }
    // id still holds the failed lookup's ID, so a missing strangersRecycler is reported by its
    // resource name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
