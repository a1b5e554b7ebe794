/*
 * Binds list_follower, whose root is a ConstraintLayout, to six descendants found by ID, two of
 * them typed only as View. inflate produces the layout and hands its root to bind. bind either
 * builds the instance through the private constructor or throws, naming the first ID not found.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evtaza.connectworld.R;

/**
 * 
 * ViewBinding implementation for list_follower.xml
 *
 */
public final class ListFollowerBinding implements ViewBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast; bind does not check
     * the concrete class behind this ID.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout cntCenter;

    @NonNull
    public final ShapeableImageView imgFollower;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Another plain View, found under R.id.tv_bg; unlike the TextView fields, no text methods are
     * reachable without a cast.
     */
    @NonNull
    public final View tvBg;

    @NonNull
    public final TextView tvFollowerName;

    @NonNull
    public final TextView tvSymbol;

    private ListFollowerBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull ConstraintLayout cntCenter, @NonNull ShapeableImageView imgFollower,
            @NonNull View tvBg, @NonNull TextView tvFollowerName, @NonNull TextView tvSymbol) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cntCenter = cntCenter;
        this.imgFollower = imgFollower;
        this.tvBg = tvBg;
        this.tvFollowerName = tvFollowerName;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent-less form: the returned root has no parent and no LayoutParams from one until the
     * caller attaches it.
     */
    @NonNull
    public static ListFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFollowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own ConstraintLayout root rather
        // than the parent, which is what bind's cast expects.
        View root = inflater.inflate(R.layout.list_follower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFollowerBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up, so a null result breaks out at once and
        // leaves the failing ID for the message. For example, a missing img_follower yields a
        // message ending in that resource's name.
        missingId: {
            id = R.id.bg_view;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.cnt_center;
            ConstraintLayout cntCenter = rootView.findViewById(id);
            if (cntCenter == null) {
                break missingId;
            }

            id = R.id.img_follower;
            ShapeableImageView imgFollower = rootView.findViewById(id);
            if (imgFollower == null) {
                break missingId;
            }

            id = R.id.tv_bg;
            View tvBg = rootView.findViewById(id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tv_follower_name;
            TextView tvFollowerName = rootView.findViewById(id);
            if (tvFollowerName == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView tvSymbol = rootView.findViewById(id);
            if (tvSymbol == null) {
                break missingId;
            }

            // The root's type is only checked here: a root that is not a ConstraintLayout passes
            // every lookup and then fails with ClassCastException.
            return new ListFollowerBinding((ConstraintLayout) rootView, bgView, cntCenter,
                    imgFollower, tvBg, tvFollowerName, tvSymbol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
