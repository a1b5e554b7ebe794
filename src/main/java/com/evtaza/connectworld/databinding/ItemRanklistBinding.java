/*
 * Binds the item_ranklist layout, keeping its ConstraintLayout root and nine required children,
 * including a ShimmerFrameLayout and a CircleImageView. inflate turns the layout resource into a
 * view tree and hands the root to bind; bind can also wrap an existing tree on its own. Each child
 * is found by id in declaration order, and only a complete set reaches the private constructor.
 * Unlike the other lookups, mainConstraint's id is read from an R class in a different package
 * than the imported one, so bind depends on that class too.
 */
package com.evtaza.connectworld.databinding;

import com.evtaza.connectworld.R;

/**
 * A view binding for the layout `item_ranklist.xml`.
 */
public final class ItemRanklistBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view object of the layout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout imageConstraint;

    public final androidx.constraintlayout.widget.ConstraintLayout mainConstraint;

    /**
     * Typed as com.facebook.shimmer.ShimmerFrameLayout, so the view under rankShimmerLayout must
     * be that class, or bind's assignment throws ClassCastException.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout rankShimmerLayout;

    public final de.hdodenhof.circleimageview.CircleImageView rankUserImage;

    public final androidx.appcompat.widget.AppCompatTextView rankUserName;

    public final androidx.appcompat.widget.AppCompatTextView userRankTxt;

    public final androidx.appcompat.widget.AppCompatTextView userRankTxt2;

    /**
     * The view under the id videoCallConstraint is held as a LinearLayoutCompat, and the lookup
     * requires that type.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat videoCallConstraint;

    /**
     * Looked up with the id videoCallIcon_rankList; the field name drops the underscore and
     * changes case.
     */
    public final androidx.appcompat.widget.AppCompatImageView videoCallIconRankList;

    /**
     * Receives the root and the nine children from bind, with nulls already ruled out, and assigns
     * them in parameter order.
     */
    private ItemRanklistBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout imageConstraint,
                                @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout mainConstraint,
                                @androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout rankShimmerLayout,
                                @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView rankUserImage,
                                @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView rankUserName,
                                @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userRankTxt,
                                @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userRankTxt2,
                                @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat videoCallConstraint,
                                @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView videoCallIconRankList) {
        this.rootView = rootView;
        this.imageConstraint = imageConstraint;
        this.mainConstraint = mainConstraint;
        this.rankShimmerLayout = rankShimmerLayout;
        this.rankUserImage = rankUserImage;
        this.rankUserName = rankUserName;
        this.userRankTxt = userRankTxt;
        this.userRankTxt2 = userRankTxt2;
        this.videoCallConstraint = videoCallConstraint;
        this.videoCallIconRankList = videoCallIconRankList;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, the same view bind was given.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRanklistBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and attachToParent false. These are the
        // only values that keep the null parent from being dereferenced.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRanklistBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                              @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater apply the parent's layout
        // parameters, yet it still returns the inflated root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.item_ranklist, parent, false);
        if (attachToParent) {
            // Manual attach. Here parent is required to be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemRanklistBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // All nine lookups sit inside this labelled block. A successful run returns from within
        // it, so the code after it runs only after a break.
        missingId: {
            id = R.id.imageConstraint;
            androidx.constraintlayout.widget.ConstraintLayout imageConstraint = rootView.findViewById(R.id.imageConstraint);
            if (imageConstraint == null) {
                break missingId;
            }

            // This id constant comes from the other package's R class. The value stored in id, and
            // later passed to getResourceName, is that class's number for mainConstraint.
            id = com.figure.livefriends.R.id.mainConstraint;
            androidx.constraintlayout.widget.ConstraintLayout mainConstraint = rootView.findViewById(com.figure.livefriends.R.id.mainConstraint);
            if (mainConstraint == null) {
                break missingId;
            }

            id = R.id.rankShimmerLayout;
            com.facebook.shimmer.ShimmerFrameLayout rankShimmerLayout = rootView.findViewById(R.id.rankShimmerLayout);
            if (rankShimmerLayout == null) {
                break missingId;
            }

            id = R.id.rankUserImage;
            de.hdodenhof.circleimageview.CircleImageView rankUserImage = rootView.findViewById(R.id.rankUserImage);
            if (rankUserImage == null) {
                break missingId;
            }

            id = R.id.rankUserName;
            androidx.appcompat.widget.AppCompatTextView rankUserName = rootView.findViewById(R.id.rankUserName);
            if (rankUserName == null) {
                break missingId;
            }

            id = R.id.userRankTxt;
            androidx.appcompat.widget.AppCompatTextView userRankTxt = rootView.findViewById(R.id.userRankTxt);
            if (userRankTxt == null) {
                break missingId;
            }

            id = R.id.userRankTxt2;
            androidx.appcompat.widget.AppCompatTextView userRankTxt2 = rootView.findViewById(R.id.userRankTxt2);
            if (userRankTxt2 == null) {
                break missingId;
            }

            id = R.id.videoCallConstraint;
            androidx.appcompat.widget.LinearLayoutCompat videoCallConstraint = rootView.findViewById(R.id.videoCallConstraint);
            if (videoCallConstraint == null) {
                break missingId;
            }

            id = R.id.videoCallIcon_rankList;
            androidx.appcompat.widget.AppCompatImageView videoCallIconRankList = rootView.findViewById(R.id.videoCallIcon_rankList);
            if (videoCallIconRankList == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is checked only here, after all children were found. A
            // root of another type gives ClassCastException.
            return new ItemRanklistBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageConstraint,
                    mainConstraint, rankShimmerLayout, rankUserImage, rankUserName, userRankTxt, userRankTxt2,
                    videoCallConstraint, videoCallIconRankList);
        }
        // For example, if rankShimmerLayout is missing, id holds R.id.rankShimmerLayout and the
        // message ends with that name. The ids after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
