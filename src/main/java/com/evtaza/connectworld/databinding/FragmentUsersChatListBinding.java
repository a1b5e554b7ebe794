/*
 * Wraps the fragment_users_chat_list layout, an empty-state container, a RecyclerView, a
 * SwipeRefreshLayout and a title, in typed fields. inflate creates the view tree and passes it to
 * bind; bind can also be called on an existing tree. bind looks up the four views in order, throws
 * on the first missing one, and otherwise builds the binding around a ConstraintLayout root.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentUsersChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chatNoDataTxt;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final SwipeRefreshLayout chatSwipeRefresh;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * Private, so every instance has passed bind's null checks for all four views.
   */
  private FragmentUsersChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatNoDataTxt, @NonNull RecyclerView chatRecycler,
      @NonNull SwipeRefreshLayout chatSwipeRefresh,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.chatNoDataTxt = chatNoDataTxt;
    this.chatRecycler = chatRecycler;
    this.chatSwipeRefresh = chatSwipeRefresh;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout parameters without attaching it;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_users_chat_list, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Checks run in field order; a break stops further lookups and jumps to the throw.
    missingId: {
      id = com.figure.livefriends.R.id.chat_noDataTxt;
      LinearLayoutCompat chatNoDataTxt = rootView.findViewById(com.figure.livefriends.R.id.chat_noDataTxt);
      if (chatNoDataTxt == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.chatRecycler;
      RecyclerView chatRecycler = rootView.findViewById(com.figure.livefriends.R.id.chatRecycler);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.chatSwipeRefresh;
      SwipeRefreshLayout chatSwipeRefresh = rootView.findViewById(R.id.chatSwipeRefresh);
      if (chatSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = rootView.findViewById(R.id.titleTxt);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a ConstraintLayout root.
      return new FragmentUsersChatListBinding((ConstraintLayout) rootView, chatNoDataTxt,
          chatRecycler, chatSwipeRefresh, titleTxt);
    }
    // For example, if chatSwipeRefresh is absent, id holds its ID and the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
