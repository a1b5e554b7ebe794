/*
 * Wraps the agent dialog layout: a ConstraintLayout root and five child views, namely an image
 * close button, two text views, a circular image and a card, each held in a final field. Callers
 * either inflate the layout through one of the inflate overloads, which pass the new tree to bind,
 * or hand an already inflated root straight to bind. bind looks up every child by id and builds
 * the holder only when all five are found. Once an instance exists, none of its fields is null.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAgentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView approvalCloseBtn;

  @NonNull
  public final AppCompatTextView approveDescTxt;

  @NonNull
  public final CircleImageView approveStatusImg;

  @NonNull
  public final AppCompatTextView approveTitleTxt;

  @NonNull
  public final CardView cardView3;

  private FragmentAgentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView approvalCloseBtn, @NonNull AppCompatTextView approveDescTxt,
      @NonNull CircleImageView approveStatusImg, @NonNull AppCompatTextView approveTitleTxt,
      @NonNull CardView cardView3) {
    this.rootView = rootView;
    this.approvalCloseBtn = approvalCloseBtn;
    this.approveDescTxt = approveDescTxt;
    this.approveStatusImg = approveStatusImg;
    this.approveTitleTxt = approveTitleTxt;
    this.cardView3 = cardView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from that parent without adding it. Attaching is done by hand below, so a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_agent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.approvalCloseBtn;
      // findViewById searches the root and its descendants and returns the first match. The result
      // is cast to AppCompatImageView on assignment, so a view of another class under this id
      // throws ClassCastException.
      AppCompatImageView approvalCloseBtn = rootView.findViewById(id);
      if (approvalCloseBtn == null) {
        break missingId;
      }

      id = R.id.approveDescTxt;
      AppCompatTextView approveDescTxt = rootView.findViewById(id);
      if (approveDescTxt == null) {
        break missingId;
      }

      id = R.id.approveStatusImg;
      // This lookup expects the circular image class from the de.hdodenhof library, so the layout
      // must declare a CircleImageView under this id.
      CircleImageView approveStatusImg = rootView.findViewById(id);
      if (approveStatusImg == null) {
        break missingId;
      }

      id = R.id.approveTitleTxt;
      AppCompatTextView approveTitleTxt = rootView.findViewById(id);
      if (approveTitleTxt == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentAgentDialogBinding((ConstraintLayout) rootView, approvalCloseBtn,
          approveDescTxt, approveStatusImg, approveTitleTxt, cardView3);
    }
    // This line is reached only through a break. At that point id holds the first id, in lookup
    // order, whose view was absent, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
