/*
 * Binds the item_premium_user_list layout, whose ConstraintLayout root holds three required
 * children: a badge image, a CircleImageView and a text view. inflate builds the tree and passes
 * it to bind, which looks up the three ids in order and constructs the binding only if all are
 * present. Otherwise it throws NullPointerException with the first missing id's name.
 */
package com.evtaza.connectworld.databinding;

import com.evtaza.connectworld.R;

/**
 * A view binding for the layout `item_premium_user_list.xml`.
 */
public final class ItemPremiumUserListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view object of the layout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.appcompat.widget.AppCompatImageView premiumUserListBadgeImg;

    public final de.hdodenhof.circleimageview.CircleImageView premiumUserListImg;

    public final androidx.appcompat.widget.AppCompatTextView premiumUserListLevelTxt;

    /**
     * Reachable only from bind, so every argument has passed a null check before it arrives.
     */
    private ItemPremiumUserListBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                       @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView premiumUserListBadgeImg,
                                       @androidx.annotation.NonNull de.hdodenhof.circleimageview.CircleImageView premiumUserListImg,
                                       @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView premiumUserListLevelTxt) {
        this.rootView = rootView;
        this.premiumUserListBadgeImg = premiumUserListBadgeImg;
        this.premiumUserListImg = premiumUserListImg;
        this.premiumUserListLevelTxt = premiumUserListLevelTxt;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPremiumUserListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPremiumUserListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                     @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false whatever the flag says, then adds the root by hand.
        // This way bind always receives the layout's own root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.item_premium_user_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true would fail here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPremiumUserListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Three lookups, checked in the order badge, image, level text. The first null breaks out
        // with id still holding that lookup's resource id.
        missingId: {
            id = R.id.premiumUserListBadgeImg;
            androidx.appcompat.widget.AppCompatImageView premiumUserListBadgeImg = rootView.findViewById(R.id.premiumUserListBadgeImg);
            if (premiumUserListBadgeImg == null) {
                break missingId;
            }

            id = R.id.premiumUserListImg;
            de.hdodenhof.circleimageview.CircleImageView premiumUserListImg = rootView.findViewById(R.id.premiumUserListImg);
            if (premiumUserListImg == null) {
                break missingId;
            }

            id = R.id.premiumUserListLevelTxt;
            androidx.appcompat.widget.AppCompatTextView premiumUserListLevelTxt = rootView.findViewById(R.id.premiumUserListLevelTxt);
            if (premiumUserListLevelTxt == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemPremiumUserListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    premiumUserListBadgeImg, premiumUserListImg, premiumUserListLevelTxt);
        }
        // Reached only through a break. The resource name, such as one ending in
        // id/premiumUserListImg when that view is missing, makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
