/*
 * Binds the item_ranklist_shimmer_layout layout, exposing four required children of its
 * ConstraintLayout root: a CircleImageView, two text views and a LinearLayoutCompat. The ids it
 * uses are the same R.id constants that ItemRanklistBinding looks up for these four views, but
 * here only those four are needed. inflate creates the tree and delegates to bind, which throws
 * NullPointerException naming the first id it cannot find.
 */
package com.evtaza.connectworld.databinding;

import com.evtaza.connectworld.R;

/**
 * A view binding for the layout `item_ranklist_shimmer_layout.xml`.
 */
public final class ItemRanklistShimmerLayoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view object of the layout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final de.hdodenhof.circleimageview.CircleImageView rankUserImage;

    public final androidx.appcompat.widget.AppCompatTextView rankUserName;

    public final androidx.appcompat.widget.AppCompatTextView userRankTxt2;

    public final androidx.appcompat.widget.LinearLayoutCompat videoCallConstraint;

    /**
     * Private and fed only by bind, which has checked all four children before calling it.
     */
    private ItemRanklistShimmerLayoutBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                             @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView rankUserImage,
                                             @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView rankUserName,
                                             @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView userRankTxt2,
                                             @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat videoCallConstraint) {
        this.rootView = rootView;
        this.rankUserImage = rankUserImage;
        this.rankUserName = rankUserName;
        this.userRankTxt2 = userRankTxt2;
        this.videoCallConstraint = videoCallConstraint;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRanklistShimmerLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRanklistShimmerLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, so the returned view is the layout's root, which is
        // what bind must receive.
        android.view.View root = inflater.inflate(R.layout.item_ranklist_shimmer_layout, parent, false);
        // With this flag set, parent must be non-null, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemRanklistShimmerLayoutBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in field order. On the first null, id still holds that lookup's resource id
        // and the block is left by break.
        missingId: {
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

            // Requires rootView to be a ConstraintLayout. Otherwise the cast throws
            // ClassCastException, even with all four children present.
            return new ItemRanklistShimmerLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    rankUserImage, rankUserName, userRankTxt2, videoCallConstraint);
        }
        // For example, a layout lacking userRankTxt2 ends here with a message whose resource name
        // ends in id/userRankTxt2; videoCallConstraint was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
