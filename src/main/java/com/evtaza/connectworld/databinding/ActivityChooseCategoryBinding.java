/*
 * Binds the category-selection layout to typed fields: a Spinner, back and next buttons, two
 * Guidelines and three ConstraintLayouts. Both inflate overloads inflate
 * R.layout.activity_choose_category and pass its root to bind. bind looks up eight children in
 * order and constructs an instance only if all are present. Otherwise it reports the first missing
 * id through a NullPointerException.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

public final class ActivityChooseCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the layout root to ConstraintLayout, so the layout's
     * top-level element must stay of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and point at views bind found, so none is null once an instance
     * exists.
     */
    @NonNull
    public final AppCompatButton backBtn;

    @NonNull
    public final ConstraintLayout bottomConstraint;

    @NonNull
    public final Spinner completeCategorySpinner;

    @NonNull
    public final Guideline guidLeft;

    @NonNull
    public final Guideline guidRight;

    @NonNull
    public final ConstraintLayout nameConstraint;

    @NonNull
    public final AppCompatButton nextBtn;

    @NonNull
    public final ConstraintLayout spinnerlyt;

    /**
     * Only bind constructs instances. guidLeft and guidRight, the two buttons, and the
     * ConstraintLayouts each share a type, so a misordered call would compile but bind the wrong
     * views.
     */
    private ActivityChooseCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton backBtn,
                                          @NonNull ConstraintLayout bottomConstraint,
                                          @NonNull Spinner completeCategorySpinner, @NonNull Guideline guidLeft,
                                          @NonNull Guideline guidRight, @NonNull ConstraintLayout nameConstraint,
                                          @NonNull AppCompatButton nextBtn, @NonNull ConstraintLayout spinnerlyt) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomConstraint = bottomConstraint;
        this.completeCategorySpinner = completeCategorySpinner;
        this.guidLeft = guidLeft;
        this.guidRight = guidRight;
        this.nameConstraint = nameConstraint;
        this.nextBtn = nextBtn;
        this.spinnerlyt = spinnerlyt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only for the root's layout parameters here; the addView below
        // attaches it when requested.
        View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block gives each failed lookup a single exit, with id still holding the
        // identifier that was searched for.
        missingId: {
            // findViewById yields null for an id absent under rootView, which breaks out. A view
            // of an unexpected class throws ClassCastException instead.
            id = R.id.backBtn;
            AppCompatButton backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomConstraint;
            ConstraintLayout bottomConstraint = rootView.findViewById(id);
            if (bottomConstraint == null) {
                break missingId;
            }

            id = R.id.completeCategorySpinner;
            Spinner completeCategorySpinner = rootView.findViewById(id);
            if (completeCategorySpinner == null) {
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

            id = R.id.spinnerlyt;
            ConstraintLayout spinnerlyt = rootView.findViewById(id);
            if (spinnerlyt == null) {
                break missingId;
            }

            // Only reached once all eight lookups succeed; the root cast to ConstraintLayout is
            // checked last.
            return new ActivityChooseCategoryBinding((ConstraintLayout) rootView, backBtn, bottomConstraint,
                    completeCategorySpinner, guidLeft, guidRight, nameConstraint, nextBtn, spinnerlyt);
        }
        // For example, if completeCategorySpinner is absent, id is R.id.completeCategorySpinner
        // and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
