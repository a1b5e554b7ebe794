/*
 * Binds the strangers chat list screen: a toolbar with a title, a recycler inside a swipe-refresh
 * container, an empty-state block and a view-more button, six children in all. inflate builds the
 * tree and calls bind, which resolves the children in a fixed order. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityStrangersChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with an id constant from com.figure.livefriends.R, while the other five fields use
   * this package's R.
   */
  @NonNull
  public final LinearLayoutCompat chatNoDataTxt;

  @NonNull
  public final RecyclerView strangersRecycler;

  @NonNull
  public final SwipeRefreshLayout strangersSwipeRefresh;

  @NonNull
  public final Toolbar toolbarChat;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatButton viewMoreBtn;

  /**
   * Parameter order matches bind's lookup order; each field is assigned once here and never
   * changes.
   */
  private ActivityStrangersChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatNoDataTxt, @NonNull RecyclerView strangersRecycler,
      @NonNull SwipeRefreshLayout strangersSwipeRefresh, @NonNull Toolbar toolbarChat,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatButton viewMoreBtn) {
    this.rootView = rootView;
    this.chatNoDataTxt = chatNoDataTxt;
    this.strangersRecycler = strangersRecycler;
    this.strangersSwipeRefresh = strangersSwipeRefresh;
    this.toolbarChat = toolbarChat;
    this.toolbarTitle = toolbarTitle;
    this.viewMoreBtn = viewMoreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrangersChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so that it returns the layout root, not the parent. When
   * attachToParent is true, parent must be non-null, since the root is then added to it by hand
   * before binding.
   */
  @NonNull
  public static ActivityStrangersChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strangers_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrangersChatListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The reported id and the lookup use the same constant,
      // com.figure.livefriends.R.id.chat_noDataTxt. Keep them in step, or the message would name
      // the wrong view.
      id = com.figure.livefriends.R.id.chat_noDataTxt;
      LinearLayoutCompat chatNoDataTxt = rootView.findViewById(com.figure.livefriends.R.id.chat_noDataTxt);
      if (chatNoDataTxt == null) {
        break missingId;
      }

      // If chat_noDataTxt is found but strangersRecycler is not, id holds R.id.strangersRecycler
      // at the break, and the remaining four views are never searched.
      id = R.id.strangersRecycler;
      RecyclerView strangersRecycler = rootView.findViewById(R.id.strangersRecycler);
      if (strangersRecycler == null) {
        break missingId;
      }

      id = R.id.strangersSwipeRefresh;
      SwipeRefreshLayout strangersSwipeRefresh = rootView.findViewById(R.id.strangersSwipeRefresh);
      if (strangersSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarChat;
      Toolbar toolbarChat = rootView.findViewById(R.id.toolbarChat);
      if (toolbarChat == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewMoreBtn;
      AppCompatButton viewMoreBtn = rootView.findViewById(R.id.viewMoreBtn);
      if (viewMoreBtn == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ActivityStrangersChatListBinding((ConstraintLayout) rootView, chatNoDataTxt,
          strangersRecycler, strangersSwipeRefresh, toolbarChat, toolbarTitle, viewMoreBtn);
    }
    // The name is resolved only on failure, so a successful bind costs no Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
