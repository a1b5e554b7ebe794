/*
 * Binds the layout_bottom_chat_message tree: a RelativeLayout root and twenty-one typed fields for
 * its parts, which include a chat list, a message input with action icons, and a top bar. Callers
 * inflate through either inflate method or pass an existing tree to bind. bind looks up twenty
 * views by id in a fixed order and throws with the resource name of the first one it cannot find.
 * The remaining field, msgRoot, is not looked up at all; it is the root itself, so it and getRoot
 * always return the same object.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomChatMessageBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the same object as msgRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final AppCompatEditText edtMessage;

  /**
   * Guidelines are bound like any other view, so a layout without guidLeft or guidRight fails in
   * bind even though they are only layout constraints.
   */
  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  /**
   * Holds a CircleImageView from the hdodenhof library, not an AppCompatImageView like the other
   * icons.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivRecording;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llActionMenu;

  @NonNull
  public final LinearLayout llGiftView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llreport;

  /**
   * Public alias of the root. bind fills it by casting the root, so it holds the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout msgRoot;

  @NonNull
  public final RecyclerView recyclerviewChat;

  @NonNull
  public final AppCompatTextView tvMsgCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final LinearLayout uploadingLayout;

  /**
   * Private; bind is the only caller and null-checks each looked-up view before passing it.
   * msgRoot and rootView arrive as the same object.
   */
  private LayoutBottomChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clToolBar,
      @NonNull AppCompatImageView downArrow, @NonNull AppCompatEditText edtMessage,
      @NonNull Guideline guidLeft, @NonNull Guideline guidRight, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivRecording,
      @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llActionMenu,
      @NonNull LinearLayout llGiftView, @NonNull LinearLayout llName, @NonNull LinearLayout llreport,
      @NonNull RelativeLayout msgRoot, @NonNull RecyclerView recyclerviewChat,
      @NonNull AppCompatTextView tvMsgCount, @NonNull AppCompatTextView tvName,
      @NonNull LinearLayout uploadingLayout) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clToolBar = clToolBar;
    this.downArrow = downArrow;
    this.edtMessage = edtMessage;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivEmoji = ivEmoji;
    this.ivRecording = ivRecording;
    this.ivSend = ivSend;
    this.llActionMenu = llActionMenu;
    this.llGiftView = llGiftView;
    this.llName = llName;
    this.llreport = llreport;
    this.msgRoot = msgRoot;
    this.recyclerviewChat = recyclerviewChat;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.uploadingLayout = uploadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and its layout_ attributes have not been applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only to build LayoutParams; adding is left to addView
    // below, so bind always receives the new root. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomChatMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break below jumps past the return to the error path, carrying the id of the view that
    // was not found.
    missingId: {
      id = R.id.clBottomView;
      // findViewById also checks the root itself before its descendants, so a match at any depth
      // is accepted.
      ConstraintLayout clBottomView = rootView.findViewById(R.id.clBottomView);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = rootView.findViewById(R.id.clToolBar);
      if (clToolBar == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.downArrow;
      AppCompatImageView downArrow = rootView.findViewById(com.figure.livefriends.R.id.downArrow);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = rootView.findViewById(R.id.edtMessage);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.guidLeft;
      Guideline guidLeft = rootView.findViewById(R.id.guidLeft);
      if (guidLeft == null) {
        break missingId;
      }

      id = R.id.guidRight;
      Guideline guidRight = rootView.findViewById(R.id.guidRight);
      if (guidRight == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(com.figure.livefriends.R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(com.figure.livefriends.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = rootView.findViewById(R.id.ivCamera);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = rootView.findViewById(R.id.ivEmoji);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivRecording;
      AppCompatImageView ivRecording = rootView.findViewById(R.id.ivRecording);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = rootView.findViewById(R.id.ivSend);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llActionMenu;
      LinearLayout llActionMenu = rootView.findViewById(R.id.llActionMenu);
      if (llActionMenu == null) {
        break missingId;
      }

      id = R.id.llGiftView;
      LinearLayout llGiftView = rootView.findViewById(R.id.llGiftView);
      if (llGiftView == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.llName;
      LinearLayout llName = rootView.findViewById(com.figure.livefriends.R.id.llName);
      if (llName == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.llreport;
      LinearLayout llreport = rootView.findViewById(com.figure.livefriends.R.id.llreport);
      if (llreport == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already known to exist. id is not
      // updated here, but every later lookup sets id again before it can break, so the error
      // message still names the right view. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout msgRoot = (RelativeLayout) rootView;

      id = com.figure.livefriends.R.id.recyclerviewChat;
      RecyclerView recyclerviewChat = rootView.findViewById(com.figure.livefriends.R.id.recyclerviewChat);
      if (recyclerviewChat == null) {
        break missingId;
      }

      // The resource id is tv_msgCount while the field is tvMsgCount, so renaming one does not
      // rename the other.
      id = R.id.tv_msgCount;
      AppCompatTextView tvMsgCount = rootView.findViewById(R.id.tv_msgCount);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(com.figure.livefriends.R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = com.figure.livefriends.R.id.uploadingLayout;
      LinearLayout uploadingLayout = rootView.findViewById(com.figure.livefriends.R.id.uploadingLayout);
      if (uploadingLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again here, which gives
      // the same object as msgRoot.
      return new LayoutBottomChatMessageBinding((RelativeLayout) rootView, clBottomView, clToolBar,
          downArrow, edtMessage, guidLeft, guidRight, ivAvatar, ivBack, ivCamera, ivEmoji,
          ivRecording, ivSend, llActionMenu, llGiftView, llName, llreport, msgRoot, recyclerviewChat,
          tvMsgCount, tvName, uploadingLayout);
    }
    // For example, if ivSend is missing, every earlier lookup succeeds, id is last set to
    // R.id.ivSend, and the message names that entry. If getResourceName finds no entry for the id,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
