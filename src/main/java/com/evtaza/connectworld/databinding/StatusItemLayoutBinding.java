/*
 * Wraps the status_item_layout view tree, a ConstraintLayout root with four required children: a
 * Lottie animation, a card, a text view and an image. Both inflate overloads end in bind, which
 * finds each child by ID in a fixed order. It either builds the holder or throws, naming the first
 * ID it could not find. The fields are final, so a holder stays tied to the one tree it was built
 * from, and callers reach that tree through getRoot.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

public final class StatusItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView loadingLottie;

    @NonNull
    public final CardView statucardview;

    @NonNull
    public final TextView statusName;

    @NonNull
    public final AppCompatImageView statusProfileImg;

    /**
     * Private, so holders come only from bind, which has already checked that every reference
     * passed here is non-null.
     */
    private StatusItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView loadingLottie, @NonNull CardView statucardview,
            @NonNull TextView statusName, @NonNull AppCompatImageView statusProfileImg) {
        this.rootView = rootView;
        this.loadingLottie = loadingLottie;
        this.statucardview = statucardview;
        this.statusName = statusName;
        this.statusProfileImg = statusProfileImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false inflates the layout without parent layout params
        // and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
        // parent, which is the view bind needs; attaching is then done by hand below. Passing
        // attachToParent true with a null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.status_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result that breaks out of this block leaves id
        // holding the failing ID. For example, if statusName is absent, the exception names
        // statusName and the card already found is dropped.
        missingId: {
            id = R.id.loadingLottie;
            LottieAnimationView loadingLottie = (LottieAnimationView) rootView.findViewById(id);
            if (loadingLottie == null) {
                break missingId;
            }

            id = R.id.statucardview;
            CardView statucardview = (CardView) rootView.findViewById(id);
            if (statucardview == null) {
                break missingId;
            }

            id = R.id.statusName;
            TextView statusName = (TextView) rootView.findViewById(id);
            if (statusName == null) {
                break missingId;
            }

            id = R.id.statusProfileImg;
            AppCompatImageView statusProfileImg = (AppCompatImageView) rootView.findViewById(id);
            if (statusProfileImg == null) {
                break missingId;
            }

            return new StatusItemLayoutBinding((ConstraintLayout) rootView, loadingLottie,
                    statucardview, statusName, statusProfileImg);
        }
        // getResourceName turns the integer ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
