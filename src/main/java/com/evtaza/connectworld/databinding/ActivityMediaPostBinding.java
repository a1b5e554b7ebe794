/*
 * Gives typed access to the thirty child views of the activity_media_post layout: image, video and
 * audio previews, playback controls, a progress seek bar, a post-or-story radio choice, an emoji
 * text field, a post button and two progress bars. inflate builds the tree and hands its root to
 * bind. bind looks up each view by id in a fixed order and builds the object only when none is
 * missing. Otherwise it throws, naming the first id it could not find. Every field is final and
 * non-null once an instance exists, and getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Instances cannot be changed after construction. Each public field keeps pointing at the view
 * found during bind, even if the layout is later altered at run time.
 */
public final class ActivityMediaPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView audioCard;

  @NonNull
  public final ImageView audioUpload;

  @NonNull
  public final TextView audiotextTapView;

  @NonNull
  public final TextView audiotextView;

  /**
   * This is a child found by R.id.constraintLayout, a different object from rootView even though
   * both are ConstraintLayouts. getRoot returns rootView, not this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView imageVideoTextview;

  @NonNull
  public final RelativeLayout imagerelativeLayout;

  @NonNull
  public final ImageView imagereloadView;

  @NonNull
  public final ImageView imagevideoupload;

  /**
   * The field name is the camel-case form of the id main_activity_chat_bottom_message_edittext
   * that bind searches for. Renaming the id in the layout would make bind throw at that lookup.
   */
  @NonNull
  public final EmojiEditText mainActivityChatBottomMessageEdittext;

  @NonNull
  public final ImageButton mainActivityEmoji;

  @NonNull
  public final LinearLayout mainActivityEmojiBar;

  /**
   * The group and its two buttons, radioPost and radioStory, are looked up separately by their own
   * ids. bind checks each one independently, so all three must be present.
   */
  @NonNull
  public final RadioGroup mediaTypeGroup;

  @NonNull
  public final ImageView pauseView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView playiconview;

  @NonNull
  public final Button postButton;

  @NonNull
  public final ProgressBar postProgressBar;

  @NonNull
  public final RadioButton radioPost;

  @NonNull
  public final RadioButton radioStory;

  @NonNull
  public final ImageView reloadView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * The private constructor only stores references and does no checks of its own. It relies on
   * bind having confirmed that each of the thirty arguments is non-null.
   */
  private ActivityMediaPostBinding(@NonNull ConstraintLayout rootView, @NonNull CardView audioCard,
      @NonNull ImageView audioUpload, @NonNull TextView audiotextTapView,
      @NonNull TextView audiotextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView imageCardView, @NonNull ImageView imagePreview,
      @NonNull TextView imageVideoTextview, @NonNull RelativeLayout imagerelativeLayout,
      @NonNull ImageView imagereloadView, @NonNull ImageView imagevideoupload,
      @NonNull EmojiEditText mainActivityChatBottomMessageEdittext,
      @NonNull ImageButton mainActivityEmoji, @NonNull LinearLayout mainActivityEmojiBar,
      @NonNull RadioGroup mediaTypeGroup, @NonNull ImageView pauseView,
      @NonNull ImageView playView, @NonNull ImageView playiconview, @NonNull Button postButton,
      @NonNull ProgressBar postProgressBar, @NonNull RadioButton radioPost,
      @NonNull RadioButton radioStory, @NonNull ImageView reloadView, @NonNull SeekBar seekBar,
      @NonNull TextView textView2, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView title, @NonNull ConstraintLayout topConstraint,
      @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.audioCard = audioCard;
    this.audioUpload = audioUpload;
    this.audiotextTapView = audiotextTapView;
    this.audiotextView = audiotextView;
    this.constraintLayout = constraintLayout;
    this.imageCardView = imageCardView;
    this.imagePreview = imagePreview;
    this.imageVideoTextview = imageVideoTextview;
    this.imagerelativeLayout = imagerelativeLayout;
    this.imagereloadView = imagereloadView;
    this.imagevideoupload = imagevideoupload;
    this.mainActivityChatBottomMessageEdittext = mainActivityChatBottomMessageEdittext;
    this.mainActivityEmoji = mainActivityEmoji;
    this.mainActivityEmojiBar = mainActivityEmojiBar;
    this.mediaTypeGroup = mediaTypeGroup;
    this.pauseView = pauseView;
    this.playView = playView;
    this.playiconview = playiconview;
    this.postButton = postButton;
    this.postProgressBar = postProgressBar;
    this.radioPost = radioPost;
    this.radioStory = radioStory;
    this.reloadView = reloadView;
    this.seekBar = seekBar;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.title = title;
    this.topConstraint = topConstraint;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityMediaPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root's layout_ attributes therefore get no
    // LayoutParams until some other code places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent, so it can build LayoutParams from the root's layout attributes,
    // but attachToRoot is always false. That way LayoutInflater returns the layout's own root,
    // which bind needs, instead of returning parent.
    View root = inflater.inflate(R.layout.activity_media_post, parent, false);
    // Adding the view only when asked leaves a detached tree by default. A caller passing true
    // must supply a non-null parent. The add happens before bind, so the view is already inside
    // parent when bind checks for missing ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of the block,
    // leaving id on the failing view. The search order matches the field order. For example, if
    // only seekBar is absent, the first twenty-three lookups succeed, id stays at R.id.seekBar,
    // and textView2 and the views after it are never searched.
    missingId: {
      id = R.id.audioCard;
      CardView audioCard = rootView.findViewById(id);
      if (audioCard == null) {
        break missingId;
      }

      id = R.id.audioUpload;
      ImageView audioUpload = rootView.findViewById(id);
      if (audioUpload == null) {
        break missingId;
      }

      id = R.id.audiotextTapView;
      TextView audiotextTapView = rootView.findViewById(id);
      if (audiotextTapView == null) {
        break missingId;
      }

      id = R.id.audiotextView;
      TextView audiotextView = rootView.findViewById(id);
      if (audiotextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.imageVideoTextview;
      TextView imageVideoTextview = rootView.findViewById(id);
      if (imageVideoTextview == null) {
        break missingId;
      }

      id = R.id.imagerelativeLayout;
      RelativeLayout imagerelativeLayout = rootView.findViewById(id);
      if (imagerelativeLayout == null) {
        break missingId;
      }

      id = R.id.imagereloadView;
      ImageView imagereloadView = rootView.findViewById(id);
      if (imagereloadView == null) {
        break missingId;
      }

      id = R.id.imagevideoupload;
      ImageView imagevideoupload = rootView.findViewById(id);
      if (imagevideoupload == null) {
        break missingId;
      }

      // Layout ids with underscores are searched under their exact names, while the local variable
      // and field use camel case. That naming split is the one to keep in step when the layout
      // changes.
      id = R.id.main_activity_chat_bottom_message_edittext;
      EmojiEditText mainActivityChatBottomMessageEdittext = rootView.findViewById(id);
      if (mainActivityChatBottomMessageEdittext == null) {
        break missingId;
      }

      id = R.id.main_activity_emoji;
      ImageButton mainActivityEmoji = rootView.findViewById(id);
      if (mainActivityEmoji == null) {
        break missingId;
      }

      id = R.id.main_activity_emoji_bar;
      LinearLayout mainActivityEmojiBar = rootView.findViewById(id);
      if (mainActivityEmojiBar == null) {
        break missingId;
      }

      id = R.id.mediaTypeGroup;
      RadioGroup mediaTypeGroup = rootView.findViewById(id);
      if (mediaTypeGroup == null) {
        break missingId;
      }

      id = R.id.pauseView;
      ImageView pauseView = rootView.findViewById(id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.playiconview;
      ImageView playiconview = rootView.findViewById(id);
      if (playiconview == null) {
        break missingId;
      }

      id = R.id.postButton;
      Button postButton = rootView.findViewById(id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.postProgressBar;
      ProgressBar postProgressBar = rootView.findViewById(id);
      if (postProgressBar == null) {
        break missingId;
      }

      id = R.id.radioPost;
      RadioButton radioPost = rootView.findViewById(id);
      if (radioPost == null) {
        break missingId;
      }

      id = R.id.radioStory;
      RadioButton radioStory = rootView.findViewById(id);
      if (radioStory == null) {
        break missingId;
      }

      id = R.id.reloadView;
      ImageView reloadView = rootView.findViewById(id);
      if (reloadView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = rootView.findViewById(id);
      if (topConstraint == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      ProgressBar videoProgressBar = rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // This is reached only after all thirty lookups return non-null views. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException here, not the missing-view error
      // below.
      return new ActivityMediaPostBinding((ConstraintLayout) rootView, audioCard, audioUpload,
          audiotextTapView, audiotextView, constraintLayout, imageCardView, imagePreview,
          imageVideoTextview, imagerelativeLayout, imagereloadView, imagevideoupload,
          mainActivityChatBottomMessageEdittext, mainActivityEmoji, mainActivityEmojiBar,
          mediaTypeGroup, pauseView, playView, playiconview, postButton, postProgressBar,
          radioPost, radioStory, reloadView, seekBar, textView2, textView6, textView7, title,
          topConstraint, videoProgressBar);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // one ending in id/seekBar. That makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing after the labelled block means bind never hands back an object with any field
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
