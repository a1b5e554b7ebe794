/*
 * Gives typed, final references to the views of the activity_edit_profile layout. inflate produces
 * the tree, and bind finds each of the seventeen required views by id. Only when all of them are
 * present does the private constructor store them beside the root. The first id bind cannot find
 * ends it with a NullPointerException that names that id, so a caller never receives a binding
 * with an empty field.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.vanniktech.emoji.EmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final ConstraintLayout agespinnerlyt;

  @NonNull
  public final AppCompatImageView backarrow;

  /**
   * Named exactly after its id, R.id.cateagoryspinnerlyt, as every field here is; an id renamed in
   * the layout has to be renamed in bind too.
   */
  @NonNull
  public final ConstraintLayout cateagoryspinnerlyt;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Typed as EmojiEditText, so bind casts the found view to that class; a view of another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final EmojiEditText completeBioEd;

  @NonNull
  public final AppCompatEditText completeNameEd;

  @NonNull
  public final ConstraintLayout detailslyt;

  @NonNull
  public final AppCompatImageView editicon;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final ConstraintLayout languagespinnerlyt;

  @NonNull
  public final ConstraintLayout maineditprofilelyt;

  @NonNull
  public final ConstraintLayout profileiconlyt;

  @NonNull
  public final CircleImageView profileimg;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, passing the views in field order after all seventeen lookups passed.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner ageSpinner, @NonNull ConstraintLayout agespinnerlyt,
      @NonNull AppCompatImageView backarrow, @NonNull ConstraintLayout cateagoryspinnerlyt,
      @NonNull Spinner categorySpinner, @NonNull EmojiEditText completeBioEd,
      @NonNull AppCompatEditText completeNameEd, @NonNull ConstraintLayout detailslyt,
      @NonNull AppCompatImageView editicon, @NonNull Spinner languageSpinner,
      @NonNull ConstraintLayout languagespinnerlyt, @NonNull ConstraintLayout maineditprofilelyt,
      @NonNull ConstraintLayout profileiconlyt, @NonNull CircleImageView profileimg,
      @NonNull AppCompatButton submitBtn, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.agespinnerlyt = agespinnerlyt;
    this.backarrow = backarrow;
    this.cateagoryspinnerlyt = cateagoryspinnerlyt;
    this.categorySpinner = categorySpinner;
    this.completeBioEd = completeBioEd;
    this.completeNameEd = completeNameEd;
    this.detailslyt = detailslyt;
    this.editicon = editicon;
    this.languageSpinner = languageSpinner;
    this.languagespinnerlyt = languagespinnerlyt;
    this.maineditprofilelyt = maineditprofilelyt;
    this.profileiconlyt = profileiconlyt;
    this.profileimg = profileimg;
    this.submitBtn = submitBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attach, leaving the caller to place getRoot.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; the inflater never attaches,
    // since it would then return parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as the root and every id inside it match the types
   * declared here.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Checks run top to bottom, so whichever lookup fails first decides the id in the exception.
    missingId: {
      id = R.id.ageSpinner;
      Spinner ageSpinner = rootView.findViewById(id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.agespinnerlyt;
      ConstraintLayout agespinnerlyt = rootView.findViewById(id);
      if (agespinnerlyt == null) {
        break missingId;
      }

      id = R.id.backarrow;
      AppCompatImageView backarrow = rootView.findViewById(id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.cateagoryspinnerlyt;
      ConstraintLayout cateagoryspinnerlyt = rootView.findViewById(id);
      if (cateagoryspinnerlyt == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = rootView.findViewById(id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.completeBioEd;
      EmojiEditText completeBioEd = rootView.findViewById(id);
      if (completeBioEd == null) {
        break missingId;
      }

      id = R.id.completeNameEd;
      AppCompatEditText completeNameEd = rootView.findViewById(id);
      if (completeNameEd == null) {
        break missingId;
      }

      id = R.id.detailslyt;
      ConstraintLayout detailslyt = rootView.findViewById(id);
      if (detailslyt == null) {
        break missingId;
      }

      id = R.id.editicon;
      AppCompatImageView editicon = rootView.findViewById(id);
      if (editicon == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = rootView.findViewById(id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.languagespinnerlyt;
      ConstraintLayout languagespinnerlyt = rootView.findViewById(id);
      if (languagespinnerlyt == null) {
        break missingId;
      }

      id = R.id.maineditprofilelyt;
      ConstraintLayout maineditprofilelyt = rootView.findViewById(id);
      if (maineditprofilelyt == null) {
        break missingId;
      }

      id = R.id.profileiconlyt;
      ConstraintLayout profileiconlyt = rootView.findViewById(id);
      if (profileiconlyt == null) {
        break missingId;
      }

      id = R.id.profileimg;
      CircleImageView profileimg = rootView.findViewById(id);
      if (profileimg == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root succeeds only when the layout's top view is a ConstraintLayout.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, ageSpinner, agespinnerlyt,
          backarrow, cateagoryspinnerlyt, categorySpinner, completeBioEd, completeNameEd,
          detailslyt, editicon, languageSpinner, languagespinnerlyt, maineditprofilelyt,
          profileiconlyt, profileimg, submitBtn, title, toolbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
