/*
 * Binds level_item_layout, a layout whose root is a TableLayout, to four child views found by ID.
 * Either inflate overload ends in bind, which returns a populated instance or throws, naming the
 * first missing ID.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

/**
 * 
 * ViewBinding implementation for level_item_layout.xml
 *
 */
public final class LevelItemLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView amountTxt;

    @NonNull
    public final AppCompatImageView iconImg;

    @NonNull
    public final AppCompatTextView levelTxt;

    @NonNull
    public final LinearLayout linear;

    /**
     * Private and exposed through getRoot typed as TableLayout; bind's cast fails with
     * ClassCastException if the given root is any other kind of view.
     */
    @NonNull
    private final TableLayout rootView;

    private LevelItemLayoutBinding(@NonNull TableLayout rootView,
            @NonNull AppCompatTextView amountTxt, @NonNull AppCompatImageView iconImg,
            @NonNull AppCompatTextView levelTxt, @NonNull LinearLayout linear) {
        this.rootView = rootView;
        this.amountTxt = amountTxt;
        this.iconImg = iconImg;
        this.levelTxt = levelTxt;
        this.linear = linear;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no LayoutParams and stays detached until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a parent, if given, only supplies LayoutParams and the layout's
        // own root reaches bind; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.level_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup returning null breaks out with id still naming it, so the message below
        // reports that view. The lookups run in a fixed order, so only the first missing ID is
        // ever reported.
        missingId: {
            id = R.id.amountTxt;
            AppCompatTextView amountTxt = rootView.findViewById(id);
            if (amountTxt == null) {
                break missingId;
            }

            id = R.id.iconImg;
            AppCompatImageView iconImg = rootView.findViewById(id);
            if (iconImg == null) {
                break missingId;
            }

            id = R.id.levelTxt;
            AppCompatTextView levelTxt = rootView.findViewById(id);
            if (levelTxt == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = rootView.findViewById(id);
            if (linear == null) {
                break missingId;
            }

            // The cast runs only after all four lookups pass, so a root of the wrong type is
            // reported as ClassCastException, not as a missing view.
            return new LevelItemLayoutBinding((TableLayout) rootView, amountTxt, iconImg, levelTxt,
                    linear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
