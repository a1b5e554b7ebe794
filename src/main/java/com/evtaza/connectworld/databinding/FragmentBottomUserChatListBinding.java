/*
 * Binds the bottom user chat list layout: a ConstraintLayout root holding a chatNoDataTxt
 * container, a chatRecycler list, a progressBar, and a title ConstraintLayout with its titleTxt
 * text. The inflate overloads create the tree and pass it to bind. bind resolves the five ids in
 * order and returns a holder only when all are found. Otherwise it throws NullPointerException
 * naming the first id that failed.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentBottomUserChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, chatNoDataTxt holds a LinearLayoutCompat, not a text view.
   */
  @NonNull
  public final LinearLayoutCompat chatNoDataTxt;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final AppCompatTextView titleTxt;

  private FragmentBottomUserChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatNoDataTxt, @NonNull RecyclerView chatRecycler,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout titleConstraint,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.chatNoDataTxt = chatNoDataTxt;
    this.chatRecycler = chatRecycler;
    this.progressBar = progressBar;
    this.titleConstraint = titleConstraint;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomUserChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomUserChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The root is added to the parent by the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_user_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomUserChatListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids for this lookup and the next come from the R class of com.figure.livefriends,
      // while the remaining three come from this package's R. findViewById matches on the integer
      // value alone.
      id = com.figure.livefriends.R.id.chat_noDataTxt;
      LinearLayoutCompat chatNoDataTxt = rootView.findViewById(id);
      if (chatNoDataTxt == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.chatRecycler;
      RecyclerView chatRecycler = rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleConstraint;
      ConstraintLayout titleConstraint = rootView.findViewById(id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentBottomUserChatListBinding((ConstraintLayout) rootView, chatNoDataTxt,
          chatRecycler, progressBar, titleConstraint, titleTxt);
    }
    // getResourceName resolves id against the resources of the root view's context and gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
