/*
 * Wraps the video_call_reward_pending_layout view tree, a ConstraintLayout root with an
 * SVGAImageView from the SVGA player library and two AppCompatTextViews. inflate produces the tree
 * and hands it to bind. bind finds the three children by ID in a fixed order and builds the holder
 * only if all are present; otherwise it throws, naming the first missing ID. Fields are final, so
 * the holder refers to one tree for its whole life.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.evtaza.connectworld.R;

public final class VideoCallRewardPendingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts to SVGAImageView, so the element with ID box_motion_open_svga must be that class
     * or a subclass.
     */
    @NonNull
    public final SVGAImageView boxMotionOpenSvga;

    @NonNull
    public final AppCompatTextView rewardPendingMessageTxt;

    @NonNull
    public final AppCompatTextView rewardPendingTimeTxt;

    /**
     * Private; bind is the only path that creates instances, after all three lookups succeed.
     */
    private VideoCallRewardPendingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView boxMotionOpenSvga,
            @NonNull AppCompatTextView rewardPendingMessageTxt,
            @NonNull AppCompatTextView rewardPendingTimeTxt) {
        this.rootView = rootView;
        this.boxMotionOpenSvga = boxMotionOpenSvga;
        this.rewardPendingMessageTxt = rewardPendingMessageTxt;
        this.rewardPendingTimeTxt = rewardPendingTimeTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCallRewardPendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCallRewardPendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the layout root is returned; it is
        // attached manually only when attachToParent is true, and a null parent then throws at
        // addView.
        View root = inflater.inflate(R.layout.video_call_reward_pending_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCallRewardPendingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A null result breaks out of the block,
        // and the code after the block reports that ID.
        missingId: {
            id = R.id.box_motion_open_svga;
            SVGAImageView boxMotionOpenSvga = (SVGAImageView) rootView.findViewById(id);
            if (boxMotionOpenSvga == null) {
                break missingId;
            }

            id = R.id.rewardPendingMessageTxt;
            AppCompatTextView rewardPendingMessageTxt = (AppCompatTextView) rootView.findViewById(id);
            if (rewardPendingMessageTxt == null) {
                break missingId;
            }

            id = R.id.rewardPendingTimeTxt;
            AppCompatTextView rewardPendingTimeTxt = (AppCompatTextView) rootView.findViewById(id);
            if (rewardPendingTimeTxt == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all lookups pass; another root type
            // throws ClassCastException.
            return new VideoCallRewardPendingLayoutBinding((ConstraintLayout) rootView,
                    boxMotionOpenSvga, rewardPendingMessageTxt, rewardPendingTimeTxt);
        }
        // Runs only after a break; the message carries the resource name of the child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
