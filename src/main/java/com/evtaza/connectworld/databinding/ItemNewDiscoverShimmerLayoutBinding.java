/*
 * Wraps one inflated copy of the item_new_discover_shimmer_layout resource and exposes its eleven
 * required child views as final fields. Callers can use inflate, which builds the view tree from
 * the layout and hands it to bind, or they can call bind directly on a view that already exists.
 * bind finds each child by id in a fixed order, and the private constructor runs only when every
 * lookup has found its view. If any child is absent, no binding is returned; a
 * NullPointerException names the first missing id instead.
 */
package com.evtaza.connectworld.databinding;

import com.evtaza.connectworld.R;

/**
 * A view binding for the layout `item_new_discover_shimmer_layout.xml`.
 */
public final class ItemNewDiscoverShimmerLayoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view object of the layout.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * Each public field is set once by the constructor. Because bind constructs only after every
     * lookup succeeds, none of these fields is null on a returned binding.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout bottomConstraint;

    public final androidx.appcompat.widget.AppCompatImageView callBtn;

    /**
     * Found under the id card_view. It is a separate field from rootView, even though both hold
     * CardView instances.
     */
    public final androidx.cardview.widget.CardView cardView;

    public final androidx.appcompat.widget.LinearLayoutCompat liveLinear;

    public final android.widget.FrameLayout mediaContainer;

    public final androidx.appcompat.widget.LinearLayoutCompat nameLinear;

    public final androidx.constraintlayout.widget.ConstraintLayout previewConstraint;

    public final androidx.appcompat.widget.AppCompatImageView thumbnail;

    public final androidx.appcompat.widget.AppCompatTextView userCallRateTxt;

    public final androidx.appcompat.widget.AppCompatImageView userImg;

    public final androidx.appcompat.widget.AppCompatTextView userName;

    /**
     * Private, so the only way to get an instance is through bind, which passes views it has
     * already checked for null.
     */
    private ItemNewDiscoverShimmerLayoutBinding(
        @androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
                                        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout bottomConstraint,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView callBtn,
                                        @androidx.annotation.NonNull androidx.cardview.widget.CardView cardView,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat liveLinear,
                                        @androidx.annotation.NonNull android.widget.FrameLayout mediaContainer,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat nameLinear,
                                        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout previewConstraint,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView thumbnail,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userCallRateTxt,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView userImg,
                                        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userName) {
        this.rootView = rootView;
        this.bottomConstraint = bottomConstraint;
        this.callBtn = callBtn;
        this.cardView = cardView;
        this.liveLinear = liveLinear;
        this.mediaContainer = mediaContainer;
        this.nameLinear = nameLinear;
        this.previewConstraint = previewConstraint;
        this.thumbnail = thumbnail;
        this.userCallRateTxt = userCallRateTxt;
        this.userImg = userImg;
        this.userName = userName;
    }

    /**
     * Returns the CardView root, a narrower type than the View that the ViewBinding interface
     * declares.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemNewDiscoverShimmerLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout
        // parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemNewDiscoverShimmerLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // parameters suited to that parent, and the attaching is then done by hand below.
        android.view.View root = inflater.inflate(R.layout.item_new_discover_shimmer_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: calling with attachToParent true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checked lookups as any other view.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemNewDiscoverShimmerLayoutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Breaking out of this labelled block is the only way to reach the failure code after it;
        // a full pass through returns from inside the block.
        missingId: {
            id = R.id.bottomConstraint;
            androidx.constraintlayout.widget.ConstraintLayout bottomConstraint = rootView.findViewById(R.id.bottomConstraint);
            if (bottomConstraint == null) {
                // Stops at the first missing view. Later ids are never looked up, so only this one
                // appears in the error.
                break missingId;
            }

            id = R.id.callBtn;
            androidx.appcompat.widget.AppCompatImageView callBtn = rootView.findViewById(R.id.callBtn);
            if (callBtn == null) {
                break missingId;
            }

            id = R.id.card_view;
            androidx.cardview.widget.CardView cardView = rootView.findViewById(R.id.card_view);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.liveLinear;
            androidx.appcompat.widget.LinearLayoutCompat liveLinear = rootView.findViewById(R.id.liveLinear);
            if (liveLinear == null) {
                break missingId;
            }

            id = R.id.media_container;
            android.widget.FrameLayout mediaContainer = rootView.findViewById(R.id.media_container);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.nameLinear;
            androidx.appcompat.widget.LinearLayoutCompat nameLinear = rootView.findViewById(R.id.nameLinear);
            if (nameLinear == null) {
                break missingId;
            }

            id = R.id.previewConstraint;
            androidx.constraintlayout.widget.ConstraintLayout previewConstraint = rootView.findViewById(R.id.previewConstraint);
            if (previewConstraint == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            androidx.appcompat.widget.AppCompatImageView thumbnail = rootView.findViewById(R.id.thumbnail);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.userCallRateTxt;
            androidx.appcompat.widget.AppCompatTextView userCallRateTxt = rootView.findViewById(R.id.userCallRateTxt);
            if (userCallRateTxt == null) {
                break missingId;
            }

            id = R.id.userImg;
            androidx.appcompat.widget.AppCompatImageView userImg = rootView.findViewById(R.id.userImg);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.userName;
            androidx.appcompat.widget.AppCompatTextView userName = rootView.findViewById(R.id.userName);
            if (userName == null) {
                break missingId;
            }

            // The cast assumes the root itself is a CardView. Any other root type raises
            // ClassCastException, even after all children were found.
            return new ItemNewDiscoverShimmerLayoutBinding((androidx.cardview.widget.CardView) rootView, bottomConstraint,
                    callBtn, cardView, liveLinear, mediaContainer, nameLinear, previewConstraint, thumbnail,
                    userCallRateTxt, userImg, userName);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry.
        // For example, a missing callBtn yields a name ending in id/callBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
