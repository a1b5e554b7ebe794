/*
 * Binding for the chat dialog layout, whose root is a LinearLayoutCompat. inflate creates the tree
 * from R.layout.fragment_chat_dialog, and bind finds the empty-state container, the chat list, the
 * title bar and its text. Each found view is kept in a final public field for the dialog code. A
 * missing view stops bind with an exception naming it, rather than returning a partly filled
 * binding.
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
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class FragmentChatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Shares its id name with the chat screen's empty-state view but is typed as LinearLayoutCompat
   * here, so the layout's element must be that class.
   */
  @NonNull
  public final LinearLayoutCompat chatNoDataTxt;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final AppCompatTextView titleTxt;

  private FragmentChatDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat chatNoDataTxt, @NonNull RecyclerView chatRecycler,
      @NonNull ConstraintLayout titleConstraint, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.chatNoDataTxt = chatNoDataTxt;
    this.chatRecycler = chatRecycler;
    this.titleConstraint = titleConstraint;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_dialog, parent, false);
    if (attachToParent) {
      // Adds after inflation; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = com.figure.livefriends.R.id.chat_noDataTxt;
      // The cast is only checked at runtime: a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      LinearLayoutCompat chatNoDataTxt = (LinearLayoutCompat) rootView.findViewById(id);
      if (chatNoDataTxt == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.chatRecycler;
      RecyclerView chatRecycler = (RecyclerView) rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.titleConstraint;
      ConstraintLayout titleConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = (AppCompatTextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentChatDialogBinding((LinearLayoutCompat) rootView, chatNoDataTxt,
          chatRecycler, titleConstraint, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example ending in
    // package:id/titleTxt when the title text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
