/*
 * Gives typed, non-null references to every view the fragment_my_account layout must contain, so
 * calling code can reach them as fields instead of searching the tree itself. Both inflate
 * overloads build the tree from that layout and pass its root to bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks up each required id under the root in a fixed sequence.
 * Only when all are found does it hand them, with the root, to the private constructor. If any id
 * is absent it throws rather than returning a partly filled binding, so an existing instance
 * always has all fields set.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;

/**
 * Final, with a single private constructor, so every instance is produced by bind, called directly
 * or through an inflate overload; all fields are final, so a binding keeps the same views for its
 * whole life.
 */
@SuppressWarnings("ALL")
public final class FragmentMyAccountBinding implements ViewBinding {
    /**
     * Top of the inflated tree, reachable only through getRoot; bind casts the view it is given to
     * ConstraintLayout before storing it here, which fixes this field's type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addCoinConstraint;

    @NonNull
    public final ConstraintLayout agentConstraint;

    @NonNull
    public final AppCompatImageView beansImg;

    @NonNull
    public final ConstraintLayout callHistoryConstraint;

    @NonNull
    public final ConstraintLayout cardConstraint;

    @NonNull
    public final AppCompatImageView cardImg;

    @NonNull
    public final ConstraintLayout customerConstraint;

    @NonNull
    public final AppCompatImageView diamondImg;

    /**
     * An AppCompatTextView, not a button class; the only AppCompatButton fields are
     * settingDeleteBtn and settingLogOutBtn.
     */
    @NonNull
    public final AppCompatTextView editProfileBtn;

    /**
     * An AppCompatTextView separate from settingfollowcount; each is found by its own id, so a
     * change to either id in the layout affects only its own lookup.
     */
    @NonNull
    public final AppCompatTextView followingcount;

    @NonNull
    public final ConstraintLayout levelConstraint;

    @NonNull
    public final ConstraintLayout listConstraint;

    @NonNull
    public final ConstraintLayout liveSupportConstraint;

    @NonNull
    public final ConstraintLayout mailConstraint;

    @NonNull
    public final ConstraintLayout mainLay;

    @NonNull
    public final ConstraintLayout newfollowCardConstraint;

    /**
     * Typed as the com.facebook.shimmer ShimmerFrameLayout so callers can start or stop its
     * shimmer animation through this field without casting.
     */
    @NonNull
    public final ShimmerFrameLayout newprofileShimmerLayout;

    @NonNull
    public final ConstraintLayout postConstraint;

    /**
     * A LinearLayoutCompat rather than a ConstraintLayout, so it offers only LinearLayoutCompat
     * methods; settingFollowCard, settingFollowingCard and userId are LinearLayoutCompat too.
     */
    @NonNull
    public final LinearLayoutCompat postCountConstraint;

    @NonNull
    public final ConstraintLayout privacyConstraint;

    @NonNull
    public final ConstraintLayout profileConstraint;

    @NonNull
    public final ConstraintLayout redeemConstraint;

    /**
     * Four fields are CardView: settingBeansCard, settingCardCard, settingDiamondCard and
     * settingProfileCard; text such as settingBeansCount is held in separate AppCompatTextView
     * fields, not reached through a card.
     */
    @NonNull
    public final CardView settingBeansCard;

    @NonNull
    public final AppCompatTextView settingBeansCount;

    @NonNull
    public final CardView settingCardCard;

    @NonNull
    public final AppCompatTextView settingCardCount;

    /**
     * An AppCompatButton, as is settingLogOutBtn; both go through the same required-view check as
     * the rest, so neither may be left out of the layout, though a view with visibility gone is
     * still found.
     */
    @NonNull
    public final AppCompatButton settingDeleteBtn;

    @NonNull
    public final CardView settingDiamondCard;

    @NonNull
    public final AppCompatTextView settingDiamondCount;

    @NonNull
    public final LinearLayoutCompat settingFollowCard;

    @NonNull
    public final LinearLayoutCompat settingFollowingCard;

    @NonNull
    public final AppCompatButton settingLogOutBtn;

    @NonNull
    public final AppCompatTextView settingPostCount;

    @NonNull
    public final CardView settingProfileCard;

    @NonNull
    public final AppCompatTextView settingUserGender;

    @NonNull
    public final AppCompatTextView settingUserID;

    @NonNull
    public final AppCompatTextView settingUserLanguage;

    @NonNull
    public final AppCompatTextView settingUserLevel;

    @NonNull
    public final AppCompatTextView settingUserName;

    /**
     * One of four AppCompatImageView fields, alongside beansImg, cardImg and diamondImg.
     */
    @NonNull
    public final AppCompatImageView settingUserProfileImg;

    @NonNull
    public final AppCompatTextView settingUserlocation;

    @NonNull
    public final AppCompatTextView settingfollowcount;

    @NonNull
    public final ConstraintLayout shareConstraint;

    @NonNull
    public final ConstraintLayout termsConstraint;

    /**
     * A LinearLayoutCompat container, not text, and a different view from the AppCompatTextView
     * field settingUserID; bind looks up its id last but one.
     */
    @NonNull
    public final LinearLayoutCompat userId;

    @NonNull
    public final ConstraintLayout whatsappConstraint;

    /**
     * Only bind calls this, passing the views in the same sequence as these parameters. Nineteen
     * parameters, the root included, are ConstraintLayout, so swapping two of them would still
     * compile yet wire fields to the wrong views; bind's argument list must change together with
     * this one.
     */
    private FragmentMyAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addCoinConstraint, @NonNull ConstraintLayout agentConstraint,
            @NonNull AppCompatImageView beansImg, @NonNull ConstraintLayout callHistoryConstraint,
            @NonNull ConstraintLayout cardConstraint, @NonNull AppCompatImageView cardImg,
            @NonNull ConstraintLayout customerConstraint, @NonNull AppCompatImageView diamondImg,
            @NonNull AppCompatTextView editProfileBtn, @NonNull AppCompatTextView followingcount,
            @NonNull ConstraintLayout levelConstraint, @NonNull ConstraintLayout listConstraint,
            @NonNull ConstraintLayout liveSupportConstraint, @NonNull ConstraintLayout mailConstraint,
            @NonNull ConstraintLayout mainLay, @NonNull ConstraintLayout newfollowCardConstraint,
            @NonNull ShimmerFrameLayout newprofileShimmerLayout,
            @NonNull ConstraintLayout postConstraint,
            @NonNull LinearLayoutCompat postCountConstraint,
            @NonNull ConstraintLayout privacyConstraint,
            @NonNull ConstraintLayout profileConstraint,
            @NonNull ConstraintLayout redeemConstraint, @NonNull CardView settingBeansCard,
            @NonNull AppCompatTextView settingBeansCount, @NonNull CardView settingCardCard,
            @NonNull AppCompatTextView settingCardCount, @NonNull AppCompatButton settingDeleteBtn,
            @NonNull CardView settingDiamondCard, @NonNull AppCompatTextView settingDiamondCount,
            @NonNull LinearLayoutCompat settingFollowCard,
            @NonNull LinearLayoutCompat settingFollowingCard,
            @NonNull AppCompatButton settingLogOutBtn,
            @NonNull AppCompatTextView settingPostCount, @NonNull CardView settingProfileCard,
            @NonNull AppCompatTextView settingUserGender, @NonNull AppCompatTextView settingUserID,
            @NonNull AppCompatTextView settingUserLanguage,
            @NonNull AppCompatTextView settingUserLevel, @NonNull AppCompatTextView settingUserName,
            @NonNull AppCompatImageView settingUserProfileImg,
            @NonNull AppCompatTextView settingUserlocation,
            @NonNull AppCompatTextView settingfollowcount,
            @NonNull ConstraintLayout shareConstraint, @NonNull ConstraintLayout termsConstraint,
            @NonNull LinearLayoutCompat userId,
            @NonNull ConstraintLayout whatsappConstraint) {
        // Plain copies with no checks of their own; the non-null guarantee rests on bind having
        // already rejected any missing view.
        this.rootView = rootView;
        this.addCoinConstraint = addCoinConstraint;
        this.agentConstraint = agentConstraint;
        this.beansImg = beansImg;
        this.callHistoryConstraint = callHistoryConstraint;
        this.cardConstraint = cardConstraint;
        this.cardImg = cardImg;
        this.customerConstraint = customerConstraint;
        this.diamondImg = diamondImg;
        this.editProfileBtn = editProfileBtn;
        this.followingcount = followingcount;
        this.levelConstraint = levelConstraint;
        this.listConstraint = listConstraint;
        this.liveSupportConstraint = liveSupportConstraint;
        this.mailConstraint = mailConstraint;
        this.mainLay = mainLay;
        this.newfollowCardConstraint = newfollowCardConstraint;
        this.newprofileShimmerLayout = newprofileShimmerLayout;
        this.postConstraint = postConstraint;
        this.postCountConstraint = postCountConstraint;
        this.privacyConstraint = privacyConstraint;
        this.profileConstraint = profileConstraint;
        this.redeemConstraint = redeemConstraint;
        this.settingBeansCard = settingBeansCard;
        this.settingBeansCount = settingBeansCount;
        this.settingCardCard = settingCardCard;
        this.settingCardCount = settingCardCount;
        this.settingDeleteBtn = settingDeleteBtn;
        this.settingDiamondCard = settingDiamondCard;
        this.settingDiamondCount = settingDiamondCount;
        this.settingFollowCard = settingFollowCard;
        this.settingFollowingCard = settingFollowingCard;
        this.settingLogOutBtn = settingLogOutBtn;
        this.settingPostCount = settingPostCount;
        this.settingProfileCard = settingProfileCard;
        this.settingUserGender = settingUserGender;
        this.settingUserID = settingUserID;
        this.settingUserLanguage = settingUserLanguage;
        this.settingUserLevel = settingUserLevel;
        this.settingUserName = settingUserName;
        this.settingUserProfileImg = settingUserProfileImg;
        this.settingUserlocation = settingUserlocation;
        this.settingfollowcount = settingfollowcount;
        this.shareConstraint = shareConstraint;
        this.termsConstraint = termsConstraint;
        this.userId = userId;
        this.whatsappConstraint = whatsappConstraint;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, the class bind cast the root to,
     * and returns the same object on each call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the layout's root-level layout_ attributes produce no LayoutParams;
     * whoever later adds getRoot() to a container supplies them.
     */
    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shared path for both overloads: inflate, optionally attach, then bind, so a missing view
     * fails here just as it would in a direct bind call.
     */
    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: the parent still lets LayoutInflater build the root's
        // LayoutParams, while passing true would make inflate return the parent instead of the new
        // root, and bind needs the new root.
        View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it; the
        // view joins the parent before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the lookups on the inflated root itself, not the parent, so views elsewhere in the
        // parent are never matched.
        return bind(root);
    }

    /**
     * The given view must be a ConstraintLayout, since it is cast at the end, and must hold every
     * required id among itself and its descendants; it is only searched here, not changed.
     */
    @NonNull
    public static FragmentMyAccountBinding bind(@NonNull View rootView) {
        // Every lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed check leave with break, skipping the return and
        // landing on the throw below with id still holding the id that failed; only a run with
        // every view found reaches the return.
        missingId: {
            id = R.id.addCoinConstraint;
            // findViewById casts its result to the declared type, so a view that exists under this
            // id but has another class throws ClassCastException here instead of the
            // NullPointerException below.
            ConstraintLayout addCoinConstraint = rootView.findViewById(id);
            if (addCoinConstraint == null) {
                break missingId;
            }

            id = R.id.agentConstraint;
            ConstraintLayout agentConstraint = rootView.findViewById(id);
            if (agentConstraint == null) {
                break missingId;
            }

            // Each lookup repeats the same three steps: record the id, search, check for null; a
            // new required view needs all three plus a constructor parameter and a field.
            id = R.id.beansImg;
            AppCompatImageView beansImg = rootView.findViewById(id);
            if (beansImg == null) {
                break missingId;
            }

            id = R.id.callHistoryConstraint;
            ConstraintLayout callHistoryConstraint = rootView.findViewById(id);
            if (callHistoryConstraint == null) {
                break missingId;
            }

            id = R.id.cardConstraint;
            ConstraintLayout cardConstraint = rootView.findViewById(id);
            if (cardConstraint == null) {
                break missingId;
            }

            id = R.id.cardImg;
            AppCompatImageView cardImg = rootView.findViewById(id);
            if (cardImg == null) {
                break missingId;
            }

            id = R.id.customerConstraint;
            ConstraintLayout customerConstraint = rootView.findViewById(id);
            if (customerConstraint == null) {
                break missingId;
            }

            id = R.id.diamondImg;
            AppCompatImageView diamondImg = rootView.findViewById(id);
            if (diamondImg == null) {
                break missingId;
            }

            id = R.id.editProfileBtn;
            AppCompatTextView editProfileBtn = rootView.findViewById(id);
            if (editProfileBtn == null) {
                break missingId;
            }

            id = R.id.followingcount;
            AppCompatTextView followingcount = rootView.findViewById(id);
            if (followingcount == null) {
                break missingId;
            }

            id = R.id.levelConstraint;
            ConstraintLayout levelConstraint = rootView.findViewById(id);
            if (levelConstraint == null) {
                break missingId;
            }

            id = R.id.listConstraint;
            ConstraintLayout listConstraint = rootView.findViewById(id);
            if (listConstraint == null) {
                break missingId;
            }

            id = R.id.liveSupportConstraint;
            ConstraintLayout liveSupportConstraint = rootView.findViewById(id);
            if (liveSupportConstraint == null) {
                break missingId;
            }

            id = R.id.mailConstraint;
            ConstraintLayout mailConstraint = rootView.findViewById(id);
            if (mailConstraint == null) {
                break missingId;
            }

            id = R.id.mainLay;
            ConstraintLayout mainLay = rootView.findViewById(id);
            if (mainLay == null) {
                break missingId;
            }

            id = R.id.newfollowCardConstraint;
            ConstraintLayout newfollowCardConstraint = rootView.findViewById(id);
            if (newfollowCardConstraint == null) {
                break missingId;
            }

            id = R.id.newprofileShimmerLayout;
            ShimmerFrameLayout newprofileShimmerLayout = rootView.findViewById(id);
            if (newprofileShimmerLayout == null) {
                break missingId;
            }

            id = R.id.postConstraint;
            ConstraintLayout postConstraint = rootView.findViewById(id);
            if (postConstraint == null) {
                break missingId;
            }

            id = R.id.postCountConstraint;
            LinearLayoutCompat postCountConstraint = rootView.findViewById(id);
            if (postCountConstraint == null) {
                break missingId;
            }

            id = R.id.privacyConstraint;
            ConstraintLayout privacyConstraint = rootView.findViewById(id);
            if (privacyConstraint == null) {
                break missingId;
            }

            id = R.id.profileConstraint;
            ConstraintLayout profileConstraint = rootView.findViewById(id);
            if (profileConstraint == null) {
                break missingId;
            }

            id = R.id.redeemConstraint;
            ConstraintLayout redeemConstraint = rootView.findViewById(id);
            if (redeemConstraint == null) {
                break missingId;
            }

            id = R.id.settingBeansCard;
            CardView settingBeansCard = rootView.findViewById(id);
            if (settingBeansCard == null) {
                break missingId;
            }

            id = R.id.settingBeansCount;
            AppCompatTextView settingBeansCount = rootView.findViewById(id);
            if (settingBeansCount == null) {
                break missingId;
            }

            id = R.id.settingCardCard;
            CardView settingCardCard = rootView.findViewById(id);
            if (settingCardCard == null) {
                break missingId;
            }

            id = R.id.settingCardCount;
            AppCompatTextView settingCardCount = rootView.findViewById(id);
            if (settingCardCount == null) {
                break missingId;
            }

            id = R.id.settingDeleteBtn;
            AppCompatButton settingDeleteBtn = rootView.findViewById(id);
            if (settingDeleteBtn == null) {
                break missingId;
            }

            id = R.id.settingDiamondCard;
            CardView settingDiamondCard = rootView.findViewById(id);
            if (settingDiamondCard == null) {
                break missingId;
            }

            id = R.id.settingDiamondCount;
            AppCompatTextView settingDiamondCount = rootView.findViewById(id);
            if (settingDiamondCount == null) {
                break missingId;
            }

            id = R.id.settingFollowCard;
            LinearLayoutCompat settingFollowCard = rootView.findViewById(id);
            if (settingFollowCard == null) {
                break missingId;
            }

            id = R.id.settingFollowingCard;
            LinearLayoutCompat settingFollowingCard = rootView.findViewById(id);
            if (settingFollowingCard == null) {
                break missingId;
            }

            id = R.id.settingLogOutBtn;
            AppCompatButton settingLogOutBtn = rootView.findViewById(id);
            if (settingLogOutBtn == null) {
                break missingId;
            }

            id = R.id.settingPostCount;
            AppCompatTextView settingPostCount = rootView.findViewById(id);
            if (settingPostCount == null) {
                break missingId;
            }

            id = R.id.settingProfileCard;
            CardView settingProfileCard = rootView.findViewById(id);
            if (settingProfileCard == null) {
                break missingId;
            }

            id = R.id.settingUserGender;
            AppCompatTextView settingUserGender = rootView.findViewById(id);
            if (settingUserGender == null) {
                break missingId;
            }

            id = R.id.settingUserID;
            AppCompatTextView settingUserID = rootView.findViewById(id);
            if (settingUserID == null) {
                break missingId;
            }

            id = R.id.settingUserLanguage;
            AppCompatTextView settingUserLanguage = rootView.findViewById(id);
            if (settingUserLanguage == null) {
                break missingId;
            }

            id = R.id.settingUserLevel;
            AppCompatTextView settingUserLevel = rootView.findViewById(id);
            if (settingUserLevel == null) {
                break missingId;
            }

            id = R.id.settingUserName;
            AppCompatTextView settingUserName = rootView.findViewById(id);
            if (settingUserName == null) {
                break missingId;
            }

            id = R.id.settingUserProfileImg;
            AppCompatImageView settingUserProfileImg = rootView.findViewById(id);
            if (settingUserProfileImg == null) {
                break missingId;
            }

            id = R.id.settingUserlocation;
            AppCompatTextView settingUserlocation = rootView.findViewById(id);
            if (settingUserlocation == null) {
                break missingId;
            }

            id = R.id.settingfollowcount;
            AppCompatTextView settingfollowcount = rootView.findViewById(id);
            if (settingfollowcount == null) {
                break missingId;
            }

            id = R.id.shareConstraint;
            ConstraintLayout shareConstraint = rootView.findViewById(id);
            if (shareConstraint == null) {
                break missingId;
            }

            id = R.id.termsConstraint;
            ConstraintLayout termsConstraint = rootView.findViewById(id);
            if (termsConstraint == null) {
                break missingId;
            }

            // With userId absent, the 44 lookups before this one succeed, id is set to
            // R.id.userId, the null check breaks out, and the exception names that id;
            // whatsappConstraint is then never looked up.
            id = R.id.userId;
            LinearLayoutCompat userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            // Last lookup; only after it succeeds has every required view been confirmed present.
            id = R.id.whatsappConstraint;
            ConstraintLayout whatsappConstraint = rootView.findViewById(id);
            if (whatsappConstraint == null) {
                break missingId;
            }

            // The cast of rootView is the only type check on the root itself, so a root of another
            // class fails here with ClassCastException even though all lookups succeeded;
            // arguments follow the constructor's parameter sequence.
            return new FragmentMyAccountBinding((ConstraintLayout) rootView, addCoinConstraint,
                    agentConstraint, beansImg, callHistoryConstraint, cardConstraint, cardImg,
                    customerConstraint, diamondImg, editProfileBtn, followingcount, levelConstraint,
                    listConstraint, liveSupportConstraint, mailConstraint, mainLay,
                    newfollowCardConstraint, newprofileShimmerLayout, postConstraint,
                    postCountConstraint, privacyConstraint, profileConstraint, redeemConstraint,
                    settingBeansCard, settingBeansCount, settingCardCard, settingCardCount,
                    settingDeleteBtn, settingDiamondCard, settingDiamondCount, settingFollowCard,
                    settingFollowingCard, settingLogOutBtn, settingPostCount, settingProfileCard,
                    settingUserGender, settingUserID, settingUserLanguage, settingUserLevel,
                    settingUserName, settingUserProfileImg, settingUserlocation, settingfollowcount,
                    shareConstraint, termsConstraint, userId, whatsappConstraint);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry, so the
        // message reads like com.evtaza.connectworld:id/userId rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups stop at the first break;
        // later ids are never checked, so several missing views show up one per run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
