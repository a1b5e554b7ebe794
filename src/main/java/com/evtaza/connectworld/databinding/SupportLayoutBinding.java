/*
 * Wraps the support_layout view tree, a ConstraintLayout root holding twelve required children: a
 * close image, two text buttons, two images, a card, a CircleImagesView, two LinearLayouts and
 * three text views. inflate creates the tree and passes its root to bind. bind finds each child by
 * ID one after another and builds the holder only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first ID it could not find. The fields are final, so each
 * holder stays tied to the one tree it was built from.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.gift.ui.CircleImagesView;

public final class SupportLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView CloseBtn;

    @NonNull
    public final AppCompatTextView btnGmail;

    @NonNull
    public final AppCompatTextView btnWhatsapp;

    @NonNull
    public final CardView cardView;

    /**
     * bind casts to the app's CircleImagesView, so the layout element with this ID must be that
     * class or a subclass, or a ClassCastException results.
     */
    @NonNull
    public final CircleImagesView circleImagesView;

    @NonNull
    public final ImageView imgGmail;

    @NonNull
    public final ImageView imgWhatsapp;

    @NonNull
    public final LinearLayout llleft;

    @NonNull
    public final LinearLayout llright;

    @NonNull
    public final AppCompatTextView tvAdmin;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private, so instances come only from bind, which guarantees all twelve arguments are
     * non-null before calling this.
     */
    private SupportLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView CloseBtn, @NonNull AppCompatTextView btnGmail,
            @NonNull AppCompatTextView btnWhatsapp, @NonNull CardView cardView,
            @NonNull CircleImagesView circleImagesView, @NonNull ImageView imgGmail,
            @NonNull ImageView imgWhatsapp, @NonNull LinearLayout llleft,
            @NonNull LinearLayout llright, @NonNull AppCompatTextView tvAdmin,
            @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.CloseBtn = CloseBtn;
        this.btnGmail = btnGmail;
        this.btnWhatsapp = btnWhatsapp;
        this.cardView = cardView;
        this.circleImagesView = circleImagesView;
        this.imgGmail = imgGmail;
        this.imgWhatsapp = imgWhatsapp;
        this.llleft = llleft;
        this.llright = llright;
        this.tvAdmin = tvAdmin;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root itself; attaching
        // happens only when attachToParent is true. A null parent combined with attachToParent
        // true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.support_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID in id. The first null result breaks out of the labelled
        // block with that ID intact, and no later lookup runs.
        missingId: {
            id = R.id.CloseBtn;
            AppCompatImageView CloseBtn = (AppCompatImageView) rootView.findViewById(id);
            if (CloseBtn == null) {
                break missingId;
            }

            id = R.id.btnGmail;
            AppCompatTextView btnGmail = (AppCompatTextView) rootView.findViewById(id);
            if (btnGmail == null) {
                break missingId;
            }

            id = R.id.btnWhatsapp;
            AppCompatTextView btnWhatsapp = (AppCompatTextView) rootView.findViewById(id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.circleImagesView;
            CircleImagesView circleImagesView = (CircleImagesView) rootView.findViewById(id);
            if (circleImagesView == null) {
                break missingId;
            }

            // The layout ID is img_gmail while the field is imgGmail; renaming the ID in the
            // layout means changing this line too.
            id = R.id.img_gmail;
            ImageView imgGmail = (ImageView) rootView.findViewById(id);
            if (imgGmail == null) {
                break missingId;
            }

            id = R.id.img_whatsapp;
            ImageView imgWhatsapp = (ImageView) rootView.findViewById(id);
            if (imgWhatsapp == null) {
                break missingId;
            }

            id = R.id.llleft;
            LinearLayout llleft = (LinearLayout) rootView.findViewById(id);
            if (llleft == null) {
                break missingId;
            }

            id = R.id.llright;
            LinearLayout llright = (LinearLayout) rootView.findViewById(id);
            if (llright == null) {
                break missingId;
            }

            id = R.id.tvAdmin;
            AppCompatTextView tvAdmin = (AppCompatTextView) rootView.findViewById(id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = (AppCompatTextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = com.figure.livefriends.R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all twelve children are found, so a root of another type
            // fails with ClassCastException rather than the missing-view message.
            return new SupportLayoutBinding((ConstraintLayout) rootView, CloseBtn, btnGmail,
                    btnWhatsapp, cardView, circleImagesView, imgGmail, imgWhatsapp, llleft, llright,
                    tvAdmin, tvDesc, tvName);
        }
        // Reached only through a break, where id is the ID of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
