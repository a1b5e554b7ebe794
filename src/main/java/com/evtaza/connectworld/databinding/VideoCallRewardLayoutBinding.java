/*
 * Wraps the video_call_reward_layout view tree, a ConstraintLayout root with six required
 * children: a card, a close image, two LinearLayouts and two text views. inflate builds the tree
 * with the given inflater and passes it to bind. bind checks each child by ID in declaration order
 * and returns a holder only when all six exist. At the first missing child it stops and throws,
 * naming that ID, and the later IDs are never looked up.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class VideoCallRewardLayoutBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; bind casts the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the layout ID card_view; the field name is the camel-case form of that ID.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView rewardCloseBtn;

    @NonNull
    public final LinearLayout rewardLinear;

    @NonNull
    public final LinearLayout rewardMessageLinear;

    @NonNull
    public final AppCompatTextView rewardMessageTxt;

    @NonNull
    public final AppCompatTextView rewardTxt;

    /**
     * Private; only bind calls it, after confirming that each of the six children was found.
     */
    private VideoCallRewardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull AppCompatImageView rewardCloseBtn,
            @NonNull LinearLayout rewardLinear, @NonNull LinearLayout rewardMessageLinear,
            @NonNull AppCompatTextView rewardMessageTxt, @NonNull AppCompatTextView rewardTxt) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.rewardCloseBtn = rewardCloseBtn;
        this.rewardLinear = rewardLinear;
        this.rewardMessageLinear = rewardMessageLinear;
        this.rewardMessageTxt = rewardMessageTxt;
        this.rewardTxt = rewardTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCallRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCallRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of the parent; the root
        // is added to parent only when attachToParent is true, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.video_call_reward_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCallRewardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so when a break leaves this block the message names
        // that exact child. For example, a layout lacking rewardMessageTxt throws after four
        // successful lookups, and rewardTxt is never searched.
        missingId: {
            id = R.id.card_view;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.rewardCloseBtn;
            AppCompatImageView rewardCloseBtn = (AppCompatImageView) rootView.findViewById(id);
            if (rewardCloseBtn == null) {
                break missingId;
            }

            id = R.id.rewardLinear;
            LinearLayout rewardLinear = (LinearLayout) rootView.findViewById(id);
            if (rewardLinear == null) {
                break missingId;
            }

            id = R.id.rewardMessageLinear;
            LinearLayout rewardMessageLinear = (LinearLayout) rootView.findViewById(id);
            if (rewardMessageLinear == null) {
                break missingId;
            }

            id = R.id.rewardMessageTxt;
            AppCompatTextView rewardMessageTxt = (AppCompatTextView) rootView.findViewById(id);
            if (rewardMessageTxt == null) {
                break missingId;
            }

            id = R.id.rewardTxt;
            AppCompatTextView rewardTxt = (AppCompatTextView) rootView.findViewById(id);
            if (rewardTxt == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a root of the wrong type
            // gives ClassCastException rather than the missing-view message.
            return new VideoCallRewardLayoutBinding((ConstraintLayout) rootView, cardView,
                    rewardCloseBtn, rewardLinear, rewardMessageLinear, rewardMessageTxt,
                    rewardTxt);
        }
        // getResourceName turns the failing numeric ID into a readable package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
