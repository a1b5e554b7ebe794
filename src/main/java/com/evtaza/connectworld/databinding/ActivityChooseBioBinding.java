/*
 * Binds the bio-entry layout, including an EmojiEditText for the text, to typed fields. Both
 * inflate overloads inflate R.layout.activity_choose_bio and hand the root to bind. bind looks up
 * seven children by id, in order. It also takes the root itself as mainConstrain, and it
 * constructs an instance only when every lookup succeeds.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityChooseBioBinding implements ViewBinding {
    /**
     * Exposed through getRoot and also stored as mainConstrain, so both refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null after construction, because bind constructs only
     * after every lookup found its view.
     */
    @NonNull
    public final AppCompatButton backBtn;

    @NonNull
    public final ConstraintLayout bottomConstraint;

    @NonNull
    public final EmojiEditText completeBioEd;

    @NonNull
    public final Guideline guidLeft;

    @NonNull
    public final Guideline guidRight;

    @NonNull
    public final ConstraintLayout mainConstrain;

    @NonNull
    public final ConstraintLayout nameConstraint;

    @NonNull
    public final AppCompatButton nextBtn;

    /**
     * Private, so bind is the only way to build an instance. Arguments of the same type, such as
     * the three ConstraintLayouts, must stay in field order or the wrong views end up bound.
     */
    private ActivityChooseBioBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton backBtn,
                                     @NonNull ConstraintLayout bottomConstraint,
                                     @NonNull EmojiEditText completeBioEd, @NonNull Guideline guidLeft,
                                     @NonNull Guideline guidRight, @NonNull ConstraintLayout mainConstrain,
                                     @NonNull ConstraintLayout nameConstraint, @NonNull AppCompatButton nextBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomConstraint = bottomConstraint;
        this.completeBioEd = completeBioEd;
        this.guidLeft = guidLeft;
        this.guidRight = guidRight;
        this.mainConstrain = mainConstrain;
        this.nameConstraint = nameConstraint;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseBioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a window or container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent only informs the root's layout parameters at this point; attaching happens in
        // the branch below.
        View root = inflater.inflate(R.layout.activity_choose_bio, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseBioBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A failed lookup exits the block with id naming the view that was not found.
        missingId: {
            id = R.id.backBtn;
            // findViewById returns null when the id is absent from rootView's tree, and a view of
            // another class fails the typed assignment with ClassCastException.
            AppCompatButton backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomConstraint;
            ConstraintLayout bottomConstraint = rootView.findViewById(id);
            if (bottomConstraint == null) {
                break missingId;
            }

            id = R.id.completeBioEd;
            EmojiEditText completeBioEd = rootView.findViewById(id);
            if (completeBioEd == null) {
                break missingId;
            }

            id = R.id.guidLeft;
            Guideline guidLeft = rootView.findViewById(id);
            if (guidLeft == null) {
                break missingId;
            }

            id = R.id.guidRight;
            Guideline guidRight = rootView.findViewById(id);
            if (guidRight == null) {
                break missingId;
            }

            // Taken from the root itself without a lookup, so it cannot be missing. The cast
            // throws ClassCastException when the root is not a ConstraintLayout, and it does so
            // before nameConstraint and nextBtn are checked.
            ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

            id = R.id.nameConstraint;
            ConstraintLayout nameConstraint = rootView.findViewById(id);
            if (nameConstraint == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            AppCompatButton nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new ActivityChooseBioBinding((ConstraintLayout) rootView, backBtn, bottomConstraint,
                    completeBioEd, guidLeft, guidRight, mainConstrain, nameConstraint, nextBtn);
        }
        // For example, if nextBtn is absent, id is R.id.nextBtn and getResourceName supplies its
        // full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
