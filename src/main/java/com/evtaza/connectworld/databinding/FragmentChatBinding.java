/*
 * Binding for the chat screen layout. inflate builds R.layout.fragment_chat, and bind looks up the
 * empty-state row, the chat list, the toolbar and its title text, storing each in a final field.
 * If any lookup returns null, bind throws a NullPointerException naming the missing id, so a
 * returned binding always has all four views set.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatNoDataTxt;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final Toolbar toolbarChat;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private constructor; bind is the only path to it, and only after every lookup has succeeded.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatNoDataTxt, @NonNull RecyclerView chatRecycler,
      @NonNull Toolbar toolbarChat, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.chatNoDataTxt = chatNoDataTxt;
    this.chatRecycler = chatRecycler;
    this.toolbarChat = toolbarChat;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and
    // without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView, so both cases share the same
    // inflate-then-bind path.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Each id must exist under rootView with the expected view type, or the cast throws
      // ClassCastException instead of the missing-view error.
      id = com.figure.livefriends.R.id.chat_noDataTxt;
      LinearLayout chatNoDataTxt = (LinearLayout) rootView.findViewById(id);
      if (chatNoDataTxt == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.chatRecycler;
      RecyclerView chatRecycler = (RecyclerView) rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.toolbarChat;
      Toolbar toolbarChat = (Toolbar) rootView.findViewById(id);
      if (toolbarChat == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = (AppCompatTextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, chatNoDataTxt, chatRecycler,
          toolbarChat, toolbarTitle);
    }
    // Only reached by a break, so id is the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
