/*
 * Binds one audience_list_item_layout row: a circular profile image, a CardView, a name text and
 * the ConstraintLayout root, which is also exposed as mainConstraint. bind finds the three
 * children by ID, then takes the root as mainConstraint. It throws NullPointerException naming the
 * first missing child.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AudienceListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView audienceListImg;

  @NonNull
  public final CardView audienceListKickOut;

  @NonNull
  public final AppCompatTextView audienceListName;

  @NonNull
  public final ConstraintLayout mainConstraint;

  private AudienceListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView audienceListImg, @NonNull CardView audienceListKickOut,
      @NonNull AppCompatTextView audienceListName, @NonNull ConstraintLayout mainConstraint) {
    this.rootView = rootView;
    this.audienceListImg = audienceListImg;
    this.audienceListKickOut = audienceListKickOut;
    this.audienceListName = audienceListName;
    this.mainConstraint = mainConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudienceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudienceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added by addView only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audience_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudienceListItemLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // For example, if audience_listKickOut is absent, the image lookup passes and the second
    // breaks. The message then reports audience_listKickOut even if audience_listName is missing
    // too.
    missingId: {
      id = R.id.audience_listImg;
      CircleImageView audienceListImg = rootView.findViewById(id);
      if (audienceListImg == null) {
        break missingId;
      }

      id = R.id.audience_listKickOut;
      CardView audienceListKickOut = rootView.findViewById(id);
      if (audienceListKickOut == null) {
        break missingId;
      }

      id = R.id.audience_listName;
      AppCompatTextView audienceListName = rootView.findViewById(id);
      if (audienceListName == null) {
        break missingId;
      }

      // mainConstraint is the root cast to ConstraintLayout, not a child lookup, so it is the same
      // object as rootView. This cast happens only after all three lookups succeeded.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      return new AudienceListItemLayoutBinding((ConstraintLayout) rootView, audienceListImg,
          audienceListKickOut, audienceListName, mainConstraint);
    }
    // Reached only by a break from one of the three child lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
