/*
 * Wraps an inflated post_list_recycleview layout, whose root is a NestedScrollView, and exposes
 * five child views as final fields. inflate builds the view tree and passes its root to bind. bind
 * finds each child by id and throws NullPointerException naming the first one missing. When all
 * are found, it casts the root and builds the binding through the private constructor.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class PostListRecycleviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPrivate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout privateAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textPrivate;

  private PostListRecycleviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutPrivate, @NonNull ImageView image,
      @NonNull ConstraintLayout privateAccount, @NonNull RecyclerView recyclerView,
      @NonNull TextView textPrivate) {
    this.rootView = rootView;
    this.constraintLayoutPrivate = constraintLayoutPrivate;
    this.image = image;
    this.privateAccount = privateAccount;
    this.recyclerView = recyclerView;
    this.textPrivate = textPrivate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root for bind; parent, if
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.post_list_recycleview, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListRecycleviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // A break from this labeled block jumps to the throw with id still holding the failed lookup;
    // if recycler_view is absent after the first three are found, the message names recycler_view
    // and textPrivate is not searched.
    missingId: {
      id = R.id.constraintLayoutPrivate;
      ConstraintLayout constraintLayoutPrivate = rootView.findViewById(id);
      if (constraintLayoutPrivate == null) {
        break missingId;
      }

      // This id comes from another package's R class; findViewById compares only its integer
      // value, so it must match the id given in the layout.
      id = com.facebook.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.private_account;
      ConstraintLayout privateAccount = rootView.findViewById(id);
      if (privateAccount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textPrivate;
      TextView textPrivate = rootView.findViewById(id);
      if (textPrivate == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all lookups
      // succeed.
      return new PostListRecycleviewBinding((NestedScrollView) rootView, constraintLayoutPrivate,
          image, privateAccount, recyclerView, textPrivate);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
