/*
 * Declares the nine views of the activity_name layout on top of the data binding base class, along
 * with static entry points that inflate or bind that layout. Each inflate or bind overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the overload
 * that takes one. That overload hands R.layout.activity_name to ViewDataBinding, and the library
 * creates the object registered for that layout. The constructor passes its first three arguments
 * to the base class and then stores the views as final fields.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleBackground;

public abstract class ActivityNameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout editTextConstraint;

  @NonNull
  public final Guideline guidLeft;

  @NonNull
  public final Guideline guidRight;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final ConstraintLayout nameConstraint;

  @NonNull
  public final AppCompatEditText nameEdTxt;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatCheckBox privacyCheckBox;

  @NonNull
  public final RippleBackground privacyRipple;

  /**
   * The constructor is protected on an abstract type, so it runs only through a concrete subclass
   * that the library creates. super must receive the component, root and _localFieldCount before
   * the view fields are assigned.
   */
  protected ActivityNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout editTextConstraint, Guideline guidLeft, Guideline guidRight,
      ConstraintLayout mainConstraint, ConstraintLayout nameConstraint,
      AppCompatEditText nameEdTxt, AppCompatButton nextBtn, AppCompatCheckBox privacyCheckBox,
      RippleBackground privacyRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextConstraint = editTextConstraint;
    this.guidLeft = guidLeft;
    this.guidRight = guidRight;
    this.mainConstraint = mainConstraint;
    this.nameConstraint = nameConstraint;
    this.nameEdTxt = nameEdTxt;
    this.nextBtn = nextBtn;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyRipple = privacyRipple;
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, this passes attachToRoot straight to the library, which does
    // the inflating and the attaching itself.
    return ViewDataBinding.<ActivityNameBinding>inflateInternal(inflater, R.layout.activity_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view starts detached and gets no LayoutParams from a
    // parent.
    return ViewDataBinding.<ActivityNameBinding>inflateInternal(inflater, R.layout.activity_name, null, false, component);
  }

  public static ActivityNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. It depends on the library
    // mapping R.layout.activity_name to a subclass of this type.
    return (ActivityNameBinding)bind(component, view, R.layout.activity_name);
  }
}
