/*
 * Gives typed references to the three views the fragment_new_discover layout must contain, a
 * ViewPager2, a TabLayout and a Toolbar, under a ConstraintLayout root; inflate builds the tree,
 * and bind checks each id before the private constructor stores them, throwing if any is absent.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;

@SuppressWarnings("ALL")
public final class FragmentNewDiscoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Only bind calls this; each argument has a distinct type, so a swapped argument would not
     * compile.
     */
    private FragmentNewDiscoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the new root, not the parent, is returned for bind,
        // then attaches by hand; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDiscoverBinding bind(@NonNull View rootView) {
        // Every lookup records its id first so a missing view can be named in the exception.
        int id;
        // The first of pager, tabLayout and toolBar found missing ends the block, and its id goes
        // into the message; with tabLayout missing, toolBar is never searched.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException after all
            // three lookups succeed.
            return new FragmentNewDiscoverBinding((ConstraintLayout) rootView, pager, tabLayout,
                    toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
