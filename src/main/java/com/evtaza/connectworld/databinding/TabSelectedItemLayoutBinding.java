/*
 * Wraps the tab_selected_item_layout, whose root is itself an AppCompatTextView. bind therefore
 * has no children to look up and exposes the same view twice, through getRoot and through
 * tabTextView.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class TabSelectedItemLayoutBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tabTextView;

    private TabSelectedItemLayoutBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tabTextView) {
        this.rootView = rootView;
        this.tabTextView = tabTextView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabSelectedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabSelectedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, added to parent only on request, then bound.
        View root = inflater.inflate(R.layout.tab_selected_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabSelectedItemLayoutBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would produce a
        // holder with null fields; the check fails at once instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an AppCompatTextView throws ClassCastException here.
        AppCompatTextView tabTextView =  ((AppCompatTextView) rootView);
        return new TabSelectedItemLayoutBinding((AppCompatTextView) rootView, tabTextView);
    }
}
