/*
 * Binds the age-selection layout to typed fields: a Spinner, back and next buttons, two
 * Guidelines, several ConstraintLayouts, a RippleView and an image. Both inflate overloads build
 * the tree from R.layout.activity_choose_age and pass its root to bind. bind looks up 11 children
 * in declaration order and returns an instance only if every one exists. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleView;

public final class ActivityChooseAgeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the layout root to be a ConstraintLayout and casts it
     * without checking.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and are assigned only from views bind has confirmed, so none is
     * ever null after construction.
     */
    @NonNull
    public final Spinner ageSpinner;

    @NonNull
    public final AppCompatButton backBtn;

    @NonNull
    public final ConstraintLayout bottomConstraint;

    @NonNull
    public final Guideline guidLeft;

    @NonNull
    public final Guideline guidRight;

    @NonNull
    public final ConstraintLayout nameConstraint;

    @NonNull
    public final AppCompatButton nextBtn;

    @NonNull
    public final RippleView rippleSkipLayout;

    @NonNull
    public final ConstraintLayout skipConstraint;

    @NonNull
    public final AppCompatImageView skipImage;

    @NonNull
    public final ConstraintLayout spinnerlyt;

    /**
     * Only bind calls this constructor. guidLeft and guidRight share a type, as do the four
     * ConstraintLayouts and the two buttons, so argument order must match the field meaning
     * exactly.
     */
    private ActivityChooseAgeBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner ageSpinner,
                                     @NonNull AppCompatButton backBtn, @NonNull ConstraintLayout bottomConstraint,
                                     @NonNull Guideline guidLeft, @NonNull Guideline guidRight,
                                     @NonNull ConstraintLayout nameConstraint, @NonNull AppCompatButton nextBtn,
                                     @NonNull RippleView rippleSkipLayout, @NonNull ConstraintLayout skipConstraint,
                                     @NonNull AppCompatImageView skipImage, @NonNull ConstraintLayout spinnerlyt) {
        this.rootView = rootView;
        this.ageSpinner = ageSpinner;
        this.backBtn = backBtn;
        this.bottomConstraint = bottomConstraint;
        this.guidLeft = guidLeft;
        this.guidRight = guidRight;
        this.nameConstraint = nameConstraint;
        this.nextBtn = nextBtn;
        this.rippleSkipLayout = rippleSkipLayout;
        this.skipConstraint = skipConstraint;
        this.skipImage = skipImage;
        this.spinnerlyt = spinnerlyt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // A non-null parent only supplies layout parameters here; attaching is done separately
        // below so bind sees the same root whether or not it is attached.
        View root = inflater.inflate(R.layout.activity_choose_age, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or a
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseAgeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Every failed check breaks out of this block with id still set to the identifier it was
        // looking for, which the code after the block reports.
        missingId: {
            // findViewById returns null for an absent id, which triggers the break. A view of a
            // different class throws ClassCastException on assignment instead.
            id = R.id.ageSpinner;
            Spinner ageSpinner = rootView.findViewById(id);
            if (ageSpinner == null) {
                break missingId;
            }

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

            id = R.id.rippleSkipLayout;
            RippleView rippleSkipLayout = rootView.findViewById(id);
            if (rippleSkipLayout == null) {
                break missingId;
            }

            id = R.id.skipConstraint;
            ConstraintLayout skipConstraint = rootView.findViewById(id);
            if (skipConstraint == null) {
                break missingId;
            }

            id = R.id.skipImage;
            AppCompatImageView skipImage = rootView.findViewById(id);
            if (skipImage == null) {
                break missingId;
            }

            id = R.id.spinnerlyt;
            ConstraintLayout spinnerlyt = rootView.findViewById(id);
            if (spinnerlyt == null) {
                break missingId;
            }

            // Runs only after all 11 lookups succeed; the root cast to ConstraintLayout is the
            // last check.
            return new ActivityChooseAgeBinding((ConstraintLayout) rootView, ageSpinner, backBtn,
                    bottomConstraint, guidLeft, guidRight, nameConstraint, nextBtn, rippleSkipLayout,
                    skipConstraint, skipImage, spinnerlyt);
        }
        // For example, if skipImage is absent, id is R.id.skipImage and the message carries that
        // entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
