/*
 * Binds the call-end screen's layout to typed fields so callers reach its 17 child views without
 * looking them up by id. Either inflate overload builds the view tree from
 * R.layout.activity_call_end and then hands its root to bind. bind finds each child in a fixed
 * order and builds an instance only when all of them are present. If any is absent it throws
 * instead, so a caller never holds an instance with a null field.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCallEndBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the layout root to
     * ConstraintLayout, so that cast fails if the layout's top-level element changes type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field here is final and set once by the constructor to a view that bind has
     * already found, so reading it never yields null.
     */
    @NonNull
    public final TextView callEndBalanceCoin;

    @NonNull
    public final ConstraintLayout callEndBox;

    @NonNull
    public final LinearLayout callEndEndBtn;

    @NonNull
    public final AppCompatTextView callEndName;

    @NonNull
    public final AppCompatButton callEndProfileBtn;

    @NonNull
    public final CircleImageView callEndProfileImg;

    @NonNull
    public final CardView callEndPurchaseCoinBtn;

    @NonNull
    public final CardView callEndReasonConstraint;

    @NonNull
    public final TextView callEndSpentCoins;

    @NonNull
    public final TextView callEndTimeHour;

    @NonNull
    public final TextView callEndTimeMinutes;

    @NonNull
    public final TextView callEndTimeSeconds;

    @NonNull
    public final AppCompatTextView callEndtxt;

    @NonNull
    public final LinearLayout callEndtxtDuration;

    @NonNull
    public final ConstraintLayout constraintProfile;

    @NonNull
    public final RelativeLayout reasonTxt;

    @NonNull
    public final TextView txt;

    /**
     * Private, so only bind creates instances, and only after all lookups succeed. Many arguments
     * share a type, such as the five TextViews, so a swapped argument order in bind would still
     * compile but bind the wrong views.
     */
    private ActivityCallEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callEndBalanceCoin,
                                   @NonNull ConstraintLayout callEndBox, @NonNull LinearLayout callEndEndBtn,
                                   @NonNull AppCompatTextView callEndName, @NonNull AppCompatButton callEndProfileBtn,
                                   @NonNull CircleImageView callEndProfileImg, @NonNull CardView callEndPurchaseCoinBtn,
                                   @NonNull CardView callEndReasonConstraint, @NonNull TextView callEndSpentCoins,
                                   @NonNull TextView callEndTimeHour, @NonNull TextView callEndTimeMinutes,
                                   @NonNull TextView callEndTimeSeconds, @NonNull AppCompatTextView callEndtxt,
                                   @NonNull LinearLayout callEndtxtDuration, @NonNull ConstraintLayout constraintProfile,
                                   @NonNull RelativeLayout reasonTxt, @NonNull TextView txt) {
        this.rootView = rootView;
        this.callEndBalanceCoin = callEndBalanceCoin;
        this.callEndBox = callEndBox;
        this.callEndEndBtn = callEndEndBtn;
        this.callEndName = callEndName;
        this.callEndProfileBtn = callEndProfileBtn;
        this.callEndProfileImg = callEndProfileImg;
        this.callEndPurchaseCoinBtn = callEndPurchaseCoinBtn;
        this.callEndReasonConstraint = callEndReasonConstraint;
        this.callEndSpentCoins = callEndSpentCoins;
        this.callEndTimeHour = callEndTimeHour;
        this.callEndTimeMinutes = callEndTimeMinutes;
        this.callEndTimeSeconds = callEndTimeSeconds;
        this.callEndtxt = callEndtxt;
        this.callEndtxtDuration = callEndtxtDuration;
        this.constraintProfile = constraintProfile;
        this.reasonTxt = reasonTxt;
        this.txt = txt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object every time; an activity typically passes it to
        // setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout parameters from a parent and is not
        // attached; the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build the root's
        // layout parameters from it without adding it. The addView below does the attaching, so
        // bind always receives the unattached root.
        View root = inflater.inflate(R.layout.activity_call_end, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallEndBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below while id
        // still holds the identifier being searched for.
        missingId: {
            // findViewById searches rootView and its descendants and returns null when nothing
            // matches. Assigning the result to a typed local casts it, so a view of another class
            // throws ClassCastException here rather than being reported as missing.
            id = R.id.callEndBalanceCoin;
            TextView callEndBalanceCoin = rootView.findViewById(id);
            if (callEndBalanceCoin == null) {
                break missingId;
            }

            id = R.id.callEndBox;
            ConstraintLayout callEndBox = rootView.findViewById(id);
            if (callEndBox == null) {
                break missingId;
            }

            id = R.id.callEndEndBtn;
            LinearLayout callEndEndBtn = rootView.findViewById(id);
            if (callEndEndBtn == null) {
                break missingId;
            }

            id = R.id.callEndName;
            AppCompatTextView callEndName = rootView.findViewById(id);
            if (callEndName == null) {
                break missingId;
            }

            id = R.id.callEndProfileBtn;
            AppCompatButton callEndProfileBtn = rootView.findViewById(id);
            if (callEndProfileBtn == null) {
                break missingId;
            }

            id = R.id.callEndProfileImg;
            CircleImageView callEndProfileImg = rootView.findViewById(id);
            if (callEndProfileImg == null) {
                break missingId;
            }

            id = R.id.callEndPurchaseCoinBtn;
            CardView callEndPurchaseCoinBtn = rootView.findViewById(id);
            if (callEndPurchaseCoinBtn == null) {
                break missingId;
            }

            id = R.id.callEndReasonConstraint;
            CardView callEndReasonConstraint = rootView.findViewById(id);
            if (callEndReasonConstraint == null) {
                break missingId;
            }

            id = R.id.callEndSpentCoins;
            TextView callEndSpentCoins = rootView.findViewById(id);
            if (callEndSpentCoins == null) {
                break missingId;
            }

            id = R.id.callEndTimeHour;
            TextView callEndTimeHour = rootView.findViewById(id);
            if (callEndTimeHour == null) {
                break missingId;
            }

            id = R.id.callEndTimeMinutes;
            TextView callEndTimeMinutes = rootView.findViewById(id);
            if (callEndTimeMinutes == null) {
                break missingId;
            }

            id = R.id.callEndTimeSeconds;
            TextView callEndTimeSeconds = rootView.findViewById(id);
            if (callEndTimeSeconds == null) {
                break missingId;
            }

            id = R.id.callEndtxt;
            AppCompatTextView callEndtxt = rootView.findViewById(id);
            if (callEndtxt == null) {
                break missingId;
            }

            id = R.id.callEndtxtDuration;
            LinearLayout callEndtxtDuration = rootView.findViewById(id);
            if (callEndtxtDuration == null) {
                break missingId;
            }

            id = R.id.constraintProfile;
            ConstraintLayout constraintProfile = rootView.findViewById(id);
            if (constraintProfile == null) {
                break missingId;
            }

            id = R.id.reasonTxt;
            RelativeLayout reasonTxt = rootView.findViewById(id);
            if (reasonTxt == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = rootView.findViewById(id);
            if (txt == null) {
                break missingId;
            }

            // Reached only when all 17 lookups returned a view. The ConstraintLayout cast is done
            // last, so a wrong root type surfaces only after every child was found.
            return new ActivityCallEndBinding((ConstraintLayout) rootView, callEndBalanceCoin, callEndBox,
                    callEndEndBtn, callEndName, callEndProfileBtn, callEndProfileImg, callEndPurchaseCoinBtn,
                    callEndReasonConstraint, callEndSpentCoins, callEndTimeHour, callEndTimeMinutes,
                    callEndTimeSeconds, callEndtxt, callEndtxtDuration, constraintProfile, reasonTxt, txt);
        }
        // id is whatever the failing lookup set. For example, if callEndSpentCoins is absent, id
        // is R.id.callEndSpentCoins and getResourceName turns it into its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named; later ones are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
