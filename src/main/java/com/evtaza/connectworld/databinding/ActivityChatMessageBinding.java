/*
 * Wraps the chat message layout, whose root is a FrameLayout that serves as both getRoot() and
 * layoutMain. Both inflate overloads hand the inflated root to bind, which searches for no
 * children.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityChatMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutMain;

    private ActivityChatMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutMain) {
        this.rootView = rootView;
        this.layoutMain = layoutMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatMessageBinding bind(@NonNull View rootView) {
        // Makes a null root fail immediately with the parameter name, before the cast below is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutMain is the root itself, not a descendant, so layoutMain and getRoot() return the
        // same object. The cast throws ClassCastException if the root is not a FrameLayout.
        FrameLayout layoutMain = (FrameLayout) rootView;

        return new ActivityChatMessageBinding((FrameLayout) rootView, layoutMain);
    }
}
