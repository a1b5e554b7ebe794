/*
 * Binds an item_premium_user layout to nine typed child views, one of them a CircleImageView, held
 * alongside a ConstraintLayout root. inflate creates the tree from the layout resource and
 * forwards it to bind, and bind can also be called on a tree inflated elsewhere. Lookups run in a
 * fixed order, and the binding is built only when all nine are found. Otherwise bind throws
 * NullPointerException naming the first id that was not found.
 */
package com.evtaza.connectworld.databinding;

import com.evtaza.connectworld.R;

/**
 * A view binding for the layout `item_premium_user.xml`.
 */
public final class ItemPremiumUserBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view object of the layout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * All nine public fields are final and assigned only in the constructor. bind reaches that
     * constructor only when none of the lookups returned null.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;

    /**
     * A plain LinearLayout, unlike the AppCompat and CircleImageView types used for the other
     * non-constraint children.
     */
    public final android.widget.LinearLayout linearBg;

    public final androidx.constraintlayout.widget.ConstraintLayout nameConstraint;

    public final androidx.appcompat.widget.AppCompatImageView premiumBadge;

    public final androidx.appcompat.widget.AppCompatImageView premiumCarImg;

    public final androidx.constraintlayout.widget.ConstraintLayout premiumConstraint;

    public final androidx.appcompat.widget.AppCompatTextView premiumNameTxt;

    public final androidx.appcompat.widget.AppCompatTextView premiumStatusTxt;

    /**
     * The lookup assigns to this class, so a view of another type under premiumUserImg makes bind
     * fail with ClassCastException rather than with the missing-view message.
     */
    public final de.hdodenhof.circleimageview.CircleImageView premiumUserImg;

    /**
     * Takes the views bind has already found and stores them; it does no lookup or checking of its
     * own.
     */
    private ItemPremiumUserBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                   @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraint,
                                   @androidx.annotation.NonNull android.widget.LinearLayout linearBg,
                                   @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout nameConstraint,
                                   @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView premiumBadge,
                                   @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView premiumCarImg,
                                   @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout premiumConstraint,
                                   @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView premiumNameTxt,
                                   @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView premiumStatusTxt,
                                   @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView premiumUserImg) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.linearBg = linearBg;
        this.nameConstraint = nameConstraint;
        this.premiumBadge = premiumBadge;
        this.premiumCarImg = premiumCarImg;
        this.premiumConstraint = premiumConstraint;
        this.premiumNameTxt = premiumNameTxt;
        this.premiumStatusTxt = premiumStatusTxt;
        this.premiumUserImg = premiumUserImg;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Gives back the ConstraintLayout stored at construction, which is the same object bind
        // received.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPremiumUserBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Short form for inflating without a parent. The result is detached, and there is no
        // parent to build layout parameters from.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPremiumUserBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                 @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attaching happens below, and only
        // after inflation succeeds.
        android.view.View root = inflater.inflate(R.layout.item_premium_user, parent, false);
        // When this flag is true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPremiumUserBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A labelled block used as a single exit: any failed lookup breaks out here and falls
        // through to the error code that follows.
        missingId: {
            id = R.id.constraint;
            androidx.constraintlayout.widget.ConstraintLayout constraint = rootView.findViewById(R.id.constraint);
            if (constraint == null) {
                // For example, if linearBg is absent, id is left at R.id.linearBg and that is the
                // id the exception reports. constraint was already found, and the remaining views
                // are never searched.
                break missingId;
            }

            id = R.id.linearBg;
            android.widget.LinearLayout linearBg = rootView.findViewById(R.id.linearBg);
            if (linearBg == null) {
                break missingId;
            }

            id = R.id.nameConstraint;
            androidx.constraintlayout.widget.ConstraintLayout nameConstraint = rootView.findViewById(R.id.nameConstraint);
            if (nameConstraint == null) {
                break missingId;
            }

            id = R.id.premiumBadge;
            androidx.appcompat.widget.AppCompatImageView premiumBadge = rootView.findViewById(R.id.premiumBadge);
            if (premiumBadge == null) {
                break missingId;
            }

            id = R.id.premiumCarImg;
            androidx.appcompat.widget.AppCompatImageView premiumCarImg = rootView.findViewById(R.id.premiumCarImg);
            if (premiumCarImg == null) {
                break missingId;
            }

            id = R.id.premiumConstraint;
            androidx.constraintlayout.widget.ConstraintLayout premiumConstraint = rootView.findViewById(R.id.premiumConstraint);
            if (premiumConstraint == null) {
                break missingId;
            }

            id = R.id.premiumNameTxt;
            androidx.appcompat.widget.AppCompatTextView premiumNameTxt = rootView.findViewById(R.id.premiumNameTxt);
            if (premiumNameTxt == null) {
                break missingId;
            }

            id = R.id.premiumStatusTxt;
            androidx.appcompat.widget.AppCompatTextView premiumStatusTxt = rootView.findViewById(R.id.premiumStatusTxt);
            if (premiumStatusTxt == null) {
                break missingId;
            }

            id = R.id.premiumUserImg;
            de.hdodenhof.circleimageview.CircleImageView premiumUserImg = rootView.findViewById(R.id.premiumUserImg);
            if (premiumUserImg == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout requires the passed view to be of that type.
            // Otherwise ClassCastException is thrown, even though every child was found.
            return new ItemPremiumUserBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, constraint,
                    linearBg, nameConstraint, premiumBadge, premiumCarImg, premiumConstraint, premiumNameTxt,
                    premiumStatusTxt, premiumUserImg);
        }
        // Converts the last stored id into its resource name for the message. This line runs only
        // after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
