/*
 * Wraps one inflated copy of the fragment_new_profile layout and exposes its named child views as
 * final, non-null fields, so callers never search the view tree themselves. Both inflate methods
 * build the hierarchy with a LayoutInflater and then hand the new root to bind. bind looks up
 * every required child by its R.id in a fixed order and only then calls the private constructor.
 * Because bind is the only way to construct the class, any binding that exists has every field
 * filled with a view from the same tree under one ConstraintLayout root. A failed lookup stops the
 * whole binding and throws, naming the first missing ID.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final, with a private constructor, so instances come only from the static inflate and bind
 * factories below. The ViewBinding interface asks only for getRoot, which these factories make
 * meaningful by storing the layout's top view.
 */
@SuppressWarnings("unused")
public final class FragmentNewProfileBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, kept private and handed out through getRoot. bind casts
     * the view it receives to ConstraintLayout, so a layout whose top element has another type
     * fails in bind, not here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken straight from the layout. Nothing in this class sets an adapter or a layout manager,
     * so whoever holds the binding must attach both before the list can show items.
     */
    @NonNull
    public final RecyclerView adminPostRecyclerView;

    /**
     * Several groups here, this one included, come as a CardView, an image, a ConstraintLayout and
     * a text view, each with its own ID. Changing one member of a group through this binding does
     * not touch the others unless the layout nests them.
     */
    @NonNull
    public final CardView agentCard;

    @NonNull
    public final AppCompatImageView agentImg;

    @NonNull
    public final ConstraintLayout agentLyt;

    @NonNull
    public final AppCompatTextView agentTxt;

    /**
     * beanscard, beanslyt, beanslytmainlyt and beanstxt are four separate views, and two of them
     * are ConstraintLayouts. A caller that toggles visibility must pick the right one, because
     * hiding one hides the other only if one contains the other in the layout.
     */
    @NonNull
    public final CardView beanscard;

    @NonNull
    public final ConstraintLayout beanslyt;

    @NonNull
    public final ConstraintLayout beanslytmainlyt;

    @NonNull
    public final AppCompatTextView beanstxt;

    @NonNull
    public final CardView calldurationcard;

    @NonNull
    public final ConstraintLayout calldurationlyt;

    @NonNull
    public final AppCompatTextView calldurationtimetxt;

    @NonNull
    public final AppCompatTextView calldurationtxt;

    @NonNull
    public final CardView callhistorycard;

    @NonNull
    public final AppCompatImageView callhistoryimg;

    @NonNull
    public final ConstraintLayout callhistorylyt;

    @NonNull
    public final AppCompatTextView callhistorytxt;

    /**
     * card is a ConstraintLayout, while cardView is a CardView. The names are close, so check the
     * declared type before swapping one for the other in caller code.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView cardcounttxt;

    @NonNull
    public final ConstraintLayout cardlyt;

    @NonNull
    public final AppCompatTextView cardpayouttext;

    @NonNull
    public final AppCompatTextView cardtxt;

    /**
     * cardtxtcard is a CardView with its own ID, distinct from both cardView and card.
     */
    @NonNull
    public final CardView cardtxtcard;

    @NonNull
    public final CardView chatcard;

    @NonNull
    public final AppCompatImageView chatimg;

    @NonNull
    public final ConstraintLayout chatlyt;

    @NonNull
    public final CardView chatsupportcard;

    @NonNull
    public final AppCompatImageView chatsupportimg;

    @NonNull
    public final ConstraintLayout chatsupportlyt;

    @NonNull
    public final AppCompatTextView chatsupporttxt;

    @NonNull
    public final AppCompatTextView chattxt;

    /**
     * Typed as AppCompatTextView, not as a button class, so callers attach click handling through
     * the plain View listener API. gotolivebtn and postbtn are also text views.
     */
    @NonNull
    public final AppCompatTextView completeprofilebtn;

    @NonNull
    public final AppCompatTextView counttxt;

    @NonNull
    public final CardView dymondcard;

    @NonNull
    public final AppCompatTextView dymondcounttxt;

    @NonNull
    public final ConstraintLayout dymondlyt;

    @NonNull
    public final AppCompatTextView dymondpayouttext;

    @NonNull
    public final AppCompatTextView dymondtxt;

    /**
     * Unlike its neighbours, earnedbean has no card, lyt or txt suffix and is a ConstraintLayout.
     * Text for this group goes through earnedbeancount and earnedbeantxt.
     */
    @NonNull
    public final ConstraintLayout earnedbean;

    @NonNull
    public final CardView earnedbeancard;

    @NonNull
    public final AppCompatTextView earnedbeancount;

    @NonNull
    public final AppCompatTextView earnedbeantxt;

    /**
     * A LinearLayoutCompat container, not a text or button view, so only container and View
     * methods apply to it.
     */
    @NonNull
    public final LinearLayoutCompat edit;

    @NonNull
    public final CardView followercard;

    @NonNull
    public final AppCompatTextView followercounttxt;

    @NonNull
    public final ConstraintLayout followerlyt;

    /**
     * followersMainLyt and followerlyt are two ConstraintLayouts with different IDs. The
     * capitalised name is spelled exactly as its resource ID, and bind looks it up under
     * R.id.followersMainLyt.
     */
    @NonNull
    public final ConstraintLayout followersMainLyt;

    @NonNull
    public final AppCompatTextView followertxt;

    @NonNull
    public final CardView followingcard;

    @NonNull
    public final AppCompatTextView followingcounttxt;

    @NonNull
    public final ConstraintLayout followinglyt;

    @NonNull
    public final AppCompatTextView followingtxt;

    @NonNull
    public final CardView giftcard;

    @NonNull
    public final AppCompatTextView giftcounttxt;

    @NonNull
    public final ConstraintLayout giftlyt;

    @NonNull
    public final AppCompatTextView gifttxt;

    @NonNull
    public final AppCompatTextView gotolivebtn;

    /**
     * Five LinearLayoutCompat rows share the horizontal prefix, and two of the names use the
     * spelling userotption. Their arrangement and children come from the layout resource; this
     * class only hands out references to them.
     */
    @NonNull
    public final LinearLayoutCompat horizontallyt;

    @NonNull
    public final LinearLayoutCompat horizontaltimelyt;

    @NonNull
    public final LinearLayoutCompat horizontaluserotptionlyt;

    @NonNull
    public final LinearLayoutCompat horizontaluserotptionsecondlyt;

    @NonNull
    public final LinearLayoutCompat horizontaluserotptionthirdlyt;

    @NonNull
    public final CardView livedurationcard;

    @NonNull
    public final ConstraintLayout livedurationlyt;

    /**
     * livedurationtimetxt and livedurationtxt are separate text views, as are calldurationtimetxt
     * and calldurationtxt. Because each pair shares a type, writing a value into the wrong member
     * of a pair compiles without complaint.
     */
    @NonNull
    public final AppCompatTextView livedurationtimetxt;

    @NonNull
    public final AppCompatTextView livedurationtxt;

    @NonNull
    public final ConstraintLayout mainprofilelyt;

    @NonNull
    public final CardView myprofileCard;

    @NonNull
    public final AppCompatImageView myprofileImg;

    @NonNull
    public final ConstraintLayout myprofileLyt;

    @NonNull
    public final AppCompatTextView myprofileTxt;

    /**
     * A ShimmerFrameLayout from the shimmer library. Starting or stopping its animation is left to
     * the caller, since this class only finds the view.
     */
    @NonNull
    public final ShimmerFrameLayout newprofileShimmerLayout;

    @NonNull
    public final AppCompatTextView notetxt;

    @NonNull
    public final CardView payoutCard;

    @NonNull
    public final AppCompatImageView payoutImg;

    @NonNull
    public final ConstraintLayout payoutLyt;

    /**
     * payoutTxt and payouttext differ only in letter case, yet they are two different views under
     * two different IDs.
     */
    @NonNull
    public final AppCompatTextView payoutTxt;

    @NonNull
    public final AppCompatTextView payouttext;

    @NonNull
    public final AppCompatTextView postbtn;

    /**
     * CircleImageView comes from a widely used image library that draws its picture clipped to a
     * circle. targetimg uses the same type.
     */
    @NonNull
    public final CircleImageView profile;

    @NonNull
    public final AppCompatTextView profilebio;

    @NonNull
    public final ConstraintLayout profilelyt;

    @NonNull
    public final AppCompatTextView profilename;

    @NonNull
    public final CardView rulescard;

    @NonNull
    public final AppCompatImageView rulesimg;

    @NonNull
    public final ConstraintLayout ruleslyt;

    @NonNull
    public final AppCompatTextView rulestxt;

    @NonNull
    public final CardView salarycard;

    @NonNull
    public final AppCompatImageView salaryimg;

    @NonNull
    public final ConstraintLayout salarylyt;

    @NonNull
    public final AppCompatTextView salarytxt;

    /**
     * seekendtimetxt and seekstarttimetxt are bound beside seekprogress, but nothing here links
     * them. Updating these labels when the SeekBar moves is the caller's job.
     */
    @NonNull
    public final AppCompatTextView seekendtimetxt;

    @NonNull
    public final ConstraintLayout seeklyt;

    /**
     * The only field whose type lives in android.widget rather than in an androidx or third-party
     * package. The lookup in bind therefore accepts any SeekBar, including AppCompat subclasses.
     */
    @NonNull
    public final SeekBar seekprogress;

    @NonNull
    public final AppCompatTextView seekstarttimetxt;

    /**
     * settingDeleteBtn and settingLogOutBtn are the only fields typed as AppCompatButton.
     */
    @NonNull
    public final AppCompatButton settingDeleteBtn;

    @NonNull
    public final AppCompatButton settingLogOutBtn;

    /**
     * An AppCompatTextView under R.id.settingUserID, a different view with a different ID from the
     * userId container below.
     */
    @NonNull
    public final AppCompatTextView settingUserID;

    @NonNull
    public final CardView targetcardview;

    @NonNull
    public final CircleImageView targetimg;

    @NonNull
    public final ConstraintLayout targetlyt;

    @NonNull
    public final ConstraintLayout targettxtlyt;

    /**
     * timemainlyt is a ConstraintLayout with its own ID, separate from the horizontaltimelyt row
     * declared above.
     */
    @NonNull
    public final ConstraintLayout timemainlyt;

    @NonNull
    public final CardView transactioncard;

    @NonNull
    public final AppCompatImageView transactionimg;

    @NonNull
    public final ConstraintLayout transactionlyt;

    @NonNull
    public final AppCompatTextView transactiontxt;

    /**
     * Despite the name, userId is a LinearLayoutCompat container, not a text view. String content
     * for a text view would go to settingUserID instead.
     */
    @NonNull
    public final LinearLayoutCompat userId;

    @NonNull
    public final ConstraintLayout useroptionfirstlyt;

    @NonNull
    public final ConstraintLayout useroptionsecondlyt;

    /**
     * This is the last field. The fields, the constructor's parameters, its assignments and bind's
     * lookups all follow the same ASCII order of ID names, with capitals before lowercase, so
     * cardView comes before cardcounttxt and payoutTxt before payouttext. Keeping that order makes
     * the long argument list checkable by eye.
     */
    @NonNull
    public final ConstraintLayout useroptionthirdlyt;

    private FragmentNewProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView adminPostRecyclerView,
            @NonNull CardView agentCard, @NonNull AppCompatImageView agentImg, @NonNull ConstraintLayout agentLyt,
            @NonNull AppCompatTextView agentTxt, @NonNull CardView beanscard, @NonNull ConstraintLayout beanslyt,
            @NonNull ConstraintLayout beanslytmainlyt, @NonNull AppCompatTextView beanstxt,
            @NonNull CardView calldurationcard, @NonNull ConstraintLayout calldurationlyt,
            @NonNull AppCompatTextView calldurationtimetxt, @NonNull AppCompatTextView calldurationtxt,
            @NonNull CardView callhistorycard, @NonNull AppCompatImageView callhistoryimg,
            @NonNull ConstraintLayout callhistorylyt, @NonNull AppCompatTextView callhistorytxt,
            @NonNull ConstraintLayout card, @NonNull CardView cardView, @NonNull AppCompatTextView cardcounttxt,
            @NonNull ConstraintLayout cardlyt, @NonNull AppCompatTextView cardpayouttext,
            @NonNull AppCompatTextView cardtxt, @NonNull CardView cardtxtcard, @NonNull CardView chatcard,
            @NonNull AppCompatImageView chatimg, @NonNull ConstraintLayout chatlyt,
            @NonNull CardView chatsupportcard, @NonNull AppCompatImageView chatsupportimg,
            @NonNull ConstraintLayout chatsupportlyt, @NonNull AppCompatTextView chatsupporttxt,
            @NonNull AppCompatTextView chattxt, @NonNull AppCompatTextView completeprofilebtn,
            @NonNull AppCompatTextView counttxt, @NonNull CardView dymondcard,
            @NonNull AppCompatTextView dymondcounttxt, @NonNull ConstraintLayout dymondlyt,
            @NonNull AppCompatTextView dymondpayouttext, @NonNull AppCompatTextView dymondtxt,
            @NonNull ConstraintLayout earnedbean, @NonNull CardView earnedbeancard,
            @NonNull AppCompatTextView earnedbeancount, @NonNull AppCompatTextView earnedbeantxt,
            @NonNull LinearLayoutCompat edit, @NonNull CardView followercard,
            @NonNull AppCompatTextView followercounttxt, @NonNull ConstraintLayout followerlyt,
            @NonNull ConstraintLayout followersMainLyt, @NonNull AppCompatTextView followertxt,
            @NonNull CardView followingcard, @NonNull AppCompatTextView followingcounttxt,
            @NonNull ConstraintLayout followinglyt, @NonNull AppCompatTextView followingtxt,
            @NonNull CardView giftcard, @NonNull AppCompatTextView giftcounttxt,
            @NonNull ConstraintLayout giftlyt, @NonNull AppCompatTextView gifttxt,
            @NonNull AppCompatTextView gotolivebtn, @NonNull LinearLayoutCompat horizontallyt,
            @NonNull LinearLayoutCompat horizontaltimelyt, @NonNull LinearLayoutCompat horizontaluserotptionlyt,
            @NonNull LinearLayoutCompat horizontaluserotptionsecondlyt,
            @NonNull LinearLayoutCompat horizontaluserotptionthirdlyt, @NonNull CardView livedurationcard,
            @NonNull ConstraintLayout livedurationlyt, @NonNull AppCompatTextView livedurationtimetxt,
            @NonNull AppCompatTextView livedurationtxt, @NonNull ConstraintLayout mainprofilelyt,
            @NonNull CardView myprofileCard, @NonNull AppCompatImageView myprofileImg,
            @NonNull ConstraintLayout myprofileLyt, @NonNull AppCompatTextView myprofileTxt,
            @NonNull ShimmerFrameLayout newprofileShimmerLayout, @NonNull AppCompatTextView notetxt,
            @NonNull CardView payoutCard, @NonNull AppCompatImageView payoutImg,
            @NonNull ConstraintLayout payoutLyt, @NonNull AppCompatTextView payoutTxt,
            @NonNull AppCompatTextView payouttext, @NonNull AppCompatTextView postbtn,
            @NonNull CircleImageView profile, @NonNull AppCompatTextView profilebio,
            @NonNull ConstraintLayout profilelyt, @NonNull AppCompatTextView profilename,
            @NonNull CardView rulescard, @NonNull AppCompatImageView rulesimg,
            @NonNull ConstraintLayout ruleslyt, @NonNull AppCompatTextView rulestxt,
            @NonNull CardView salarycard, @NonNull AppCompatImageView salaryimg,
            @NonNull ConstraintLayout salarylyt, @NonNull AppCompatTextView salarytxt,
            @NonNull AppCompatTextView seekendtimetxt, @NonNull ConstraintLayout seeklyt,
            @NonNull SeekBar seekprogress, @NonNull AppCompatTextView seekstarttimetxt,
            @NonNull AppCompatButton settingDeleteBtn, @NonNull AppCompatButton settingLogOutBtn,
            @NonNull AppCompatTextView settingUserID, @NonNull CardView targetcardview,
            @NonNull CircleImageView targetimg, @NonNull ConstraintLayout targetlyt,
            @NonNull ConstraintLayout targettxtlyt, @NonNull ConstraintLayout timemainlyt,
            @NonNull CardView transactioncard, @NonNull AppCompatImageView transactionimg,
            @NonNull ConstraintLayout transactionlyt, @NonNull AppCompatTextView transactiontxt,
            @NonNull LinearLayoutCompat userId, @NonNull ConstraintLayout useroptionfirstlyt,
            @NonNull ConstraintLayout useroptionsecondlyt, @NonNull ConstraintLayout useroptionthirdlyt) {
        // Plain stores with no checks and no copies. Each field refers to a view that still lives
        // in the inflated tree, so calls made through a field act on the views of that tree.
        this.rootView = rootView;
        this.adminPostRecyclerView = adminPostRecyclerView;
        this.agentCard = agentCard;
        this.agentImg = agentImg;
        this.agentLyt = agentLyt;
        this.agentTxt = agentTxt;
        this.beanscard = beanscard;
        this.beanslyt = beanslyt;
        this.beanslytmainlyt = beanslytmainlyt;
        this.beanstxt = beanstxt;
        this.calldurationcard = calldurationcard;
        this.calldurationlyt = calldurationlyt;
        this.calldurationtimetxt = calldurationtimetxt;
        this.calldurationtxt = calldurationtxt;
        this.callhistorycard = callhistorycard;
        this.callhistoryimg = callhistoryimg;
        this.callhistorylyt = callhistorylyt;
        this.callhistorytxt = callhistorytxt;
        this.card = card;
        this.cardView = cardView;
        this.cardcounttxt = cardcounttxt;
        this.cardlyt = cardlyt;
        this.cardpayouttext = cardpayouttext;
        this.cardtxt = cardtxt;
        this.cardtxtcard = cardtxtcard;
        this.chatcard = chatcard;
        this.chatimg = chatimg;
        this.chatlyt = chatlyt;
        this.chatsupportcard = chatsupportcard;
        this.chatsupportimg = chatsupportimg;
        this.chatsupportlyt = chatsupportlyt;
        this.chatsupporttxt = chatsupporttxt;
        this.chattxt = chattxt;
        this.completeprofilebtn = completeprofilebtn;
        this.counttxt = counttxt;
        this.dymondcard = dymondcard;
        this.dymondcounttxt = dymondcounttxt;
        this.dymondlyt = dymondlyt;
        this.dymondpayouttext = dymondpayouttext;
        this.dymondtxt = dymondtxt;
        this.earnedbean = earnedbean;
        this.earnedbeancard = earnedbeancard;
        this.earnedbeancount = earnedbeancount;
        this.earnedbeantxt = earnedbeantxt;
        this.edit = edit;
        this.followercard = followercard;
        this.followercounttxt = followercounttxt;
        this.followerlyt = followerlyt;
        this.followersMainLyt = followersMainLyt;
        this.followertxt = followertxt;
        this.followingcard = followingcard;
        this.followingcounttxt = followingcounttxt;
        this.followinglyt = followinglyt;
        this.followingtxt = followingtxt;
        this.giftcard = giftcard;
        this.giftcounttxt = giftcounttxt;
        this.giftlyt = giftlyt;
        this.gifttxt = gifttxt;
        this.gotolivebtn = gotolivebtn;
        this.horizontallyt = horizontallyt;
        this.horizontaltimelyt = horizontaltimelyt;
        this.horizontaluserotptionlyt = horizontaluserotptionlyt;
        this.horizontaluserotptionsecondlyt = horizontaluserotptionsecondlyt;
        this.horizontaluserotptionthirdlyt = horizontaluserotptionthirdlyt;
        this.livedurationcard = livedurationcard;
        this.livedurationlyt = livedurationlyt;
        this.livedurationtimetxt = livedurationtimetxt;
        this.livedurationtxt = livedurationtxt;
        this.mainprofilelyt = mainprofilelyt;
        this.myprofileCard = myprofileCard;
        this.myprofileImg = myprofileImg;
        this.myprofileLyt = myprofileLyt;
        this.myprofileTxt = myprofileTxt;
        this.newprofileShimmerLayout = newprofileShimmerLayout;
        this.notetxt = notetxt;
        this.payoutCard = payoutCard;
        this.payoutImg = payoutImg;
        this.payoutLyt = payoutLyt;
        this.payoutTxt = payoutTxt;
        this.payouttext = payouttext;
        this.postbtn = postbtn;
        this.profile = profile;
        this.profilebio = profilebio;
        this.profilelyt = profilelyt;
        this.profilename = profilename;
        this.rulescard = rulescard;
        this.rulesimg = rulesimg;
        this.ruleslyt = ruleslyt;
        this.rulestxt = rulestxt;
        this.salarycard = salarycard;
        this.salaryimg = salaryimg;
        this.salarylyt = salarylyt;
        this.salarytxt = salarytxt;
        this.seekendtimetxt = seekendtimetxt;
        this.seeklyt = seeklyt;
        this.seekprogress = seekprogress;
        this.seekstarttimetxt = seekstarttimetxt;
        this.settingDeleteBtn = settingDeleteBtn;
        this.settingLogOutBtn = settingLogOutBtn;
        this.settingUserID = settingUserID;
        this.targetcardview = targetcardview;
        this.targetimg = targetimg;
        this.targetlyt = targetlyt;
        this.targettxtlyt = targettxtlyt;
        this.timemainlyt = timemainlyt;
        this.transactioncard = transactioncard;
        this.transactionimg = transactionimg;
        this.transactionlyt = transactionlyt;
        this.transactiontxt = transactiontxt;
        this.userId = userId;
        this.useroptionfirstlyt = useroptionfirstlyt;
        this.useroptionsecondlyt = useroptionsecondlyt;
        this.useroptionthirdlyt = useroptionthirdlyt;
    }

    /**
     * Returns the ConstraintLayout that bind received, the same object on every call. It is the
     * only route to rootView, because that field is private.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument form.
     * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root element's
     * layout_ attributes are not applied until a container supplies params.
     */
    @NonNull
    public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to build LayoutParams for the root from its
     * layout_ attributes, even though attaching is done separately.
     */
    @NonNull
    public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach flag is always false, even when attachToParent is true. With true,
        // LayoutInflater returns the parent instead of the new root, and bind needs the root
        // itself to cast and to search from.
        View root = inflater.inflate(R.layout.fragment_new_profile, parent, false);
        // Attaching happens here, after inflation, and addView places the new root as the parent's
        // last child. addView is called on parent, so passing true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, but its lookups search only the new root and its
        // descendants. Views already sitting in parent can never satisfy them.
        return bind(root);
    }

    /**
     * Checks that rootView holds every required child and builds the binding from them. rootView
     * must be a ConstraintLayout, since it is cast before the constructor call. It also works on a
     * tree inflated elsewhere, as long as that tree carries all of the IDs with matching view
     * types.
     */
    @NonNull
    public static FragmentNewProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and the error
        // path at the end can report it.
        int id;
        // A labeled block rather than a loop. Each failed lookup runs break missingId, which skips
        // the rest of the block, including the return, and lands on the error code after it. This
        // label and the String local named missingId below live in separate Java namespaces, so
        // they do not clash.
        missingId: {
            // Each step assigns id before searching. When a check breaks out, id already holds the
            // ID of the view that was not found.
            id = R.id.adminPostRecyclerView;
            // findViewById checks rootView itself and then its descendants, returning the first
            // view with a matching ID, so a duplicated ID resolves to whichever copy the search
            // reaches first. Its generic result is cast to the declared local type at this
            // assignment, so a view of another class under this ID throws ClassCastException
            // rather than returning null.
            RecyclerView adminPostRecyclerView = rootView.findViewById(id);
            if (adminPostRecyclerView == null) {
                break missingId;
            }

            // The lookups run in the same ASCII order of ID names as the fields. For example, if
            // both agentImg and salarytxt were absent, the agentImg check breaks first and id
            // holds R.id.agentImg. The exception then names only agentImg, and salarytxt is never
            // searched.
            id = R.id.agentCard;
            CardView agentCard = rootView.findViewById(id);
            if (agentCard == null) {
                break missingId;
            }

            id = R.id.agentImg;
            AppCompatImageView agentImg = rootView.findViewById(id);
            if (agentImg == null) {
                break missingId;
            }

            id = R.id.agentLyt;
            ConstraintLayout agentLyt = rootView.findViewById(id);
            if (agentLyt == null) {
                break missingId;
            }

            id = R.id.agentTxt;
            AppCompatTextView agentTxt = rootView.findViewById(id);
            if (agentTxt == null) {
                break missingId;
            }

            id = R.id.beanscard;
            CardView beanscard = rootView.findViewById(id);
            if (beanscard == null) {
                break missingId;
            }

            id = R.id.beanslyt;
            ConstraintLayout beanslyt = rootView.findViewById(id);
            if (beanslyt == null) {
                break missingId;
            }

            id = R.id.beanslytmainlyt;
            ConstraintLayout beanslytmainlyt = rootView.findViewById(id);
            if (beanslytmainlyt == null) {
                break missingId;
            }

            id = R.id.beanstxt;
            AppCompatTextView beanstxt = rootView.findViewById(id);
            if (beanstxt == null) {
                break missingId;
            }

            id = R.id.calldurationcard;
            CardView calldurationcard = rootView.findViewById(id);
            if (calldurationcard == null) {
                break missingId;
            }

            id = R.id.calldurationlyt;
            ConstraintLayout calldurationlyt = rootView.findViewById(id);
            if (calldurationlyt == null) {
                break missingId;
            }

            id = R.id.calldurationtimetxt;
            AppCompatTextView calldurationtimetxt = rootView.findViewById(id);
            if (calldurationtimetxt == null) {
                break missingId;
            }

            id = R.id.calldurationtxt;
            AppCompatTextView calldurationtxt = rootView.findViewById(id);
            if (calldurationtxt == null) {
                break missingId;
            }

            id = R.id.callhistorycard;
            CardView callhistorycard = rootView.findViewById(id);
            if (callhistorycard == null) {
                break missingId;
            }

            id = R.id.callhistoryimg;
            AppCompatImageView callhistoryimg = rootView.findViewById(id);
            if (callhistoryimg == null) {
                break missingId;
            }

            id = R.id.callhistorylyt;
            ConstraintLayout callhistorylyt = rootView.findViewById(id);
            if (callhistorylyt == null) {
                break missingId;
            }

            id = R.id.callhistorytxt;
            AppCompatTextView callhistorytxt = rootView.findViewById(id);
            if (callhistorytxt == null) {
                break missingId;
            }

            // Found under R.id.card as a ConstraintLayout. The next step looks up R.id.cardView as
            // a CardView, so the two lookups cannot stand in for each other.
            id = R.id.card;
            ConstraintLayout card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardcounttxt;
            AppCompatTextView cardcounttxt = rootView.findViewById(id);
            if (cardcounttxt == null) {
                break missingId;
            }

            id = R.id.cardlyt;
            ConstraintLayout cardlyt = rootView.findViewById(id);
            if (cardlyt == null) {
                break missingId;
            }

            id = R.id.cardpayouttext;
            AppCompatTextView cardpayouttext = rootView.findViewById(id);
            if (cardpayouttext == null) {
                break missingId;
            }

            id = R.id.cardtxt;
            AppCompatTextView cardtxt = rootView.findViewById(id);
            if (cardtxt == null) {
                break missingId;
            }

            id = R.id.cardtxtcard;
            CardView cardtxtcard = rootView.findViewById(id);
            if (cardtxtcard == null) {
                break missingId;
            }

            id = R.id.chatcard;
            CardView chatcard = rootView.findViewById(id);
            if (chatcard == null) {
                break missingId;
            }

            id = R.id.chatimg;
            AppCompatImageView chatimg = rootView.findViewById(id);
            if (chatimg == null) {
                break missingId;
            }

            id = R.id.chatlyt;
            ConstraintLayout chatlyt = rootView.findViewById(id);
            if (chatlyt == null) {
                break missingId;
            }

            id = R.id.chatsupportcard;
            CardView chatsupportcard = rootView.findViewById(id);
            if (chatsupportcard == null) {
                break missingId;
            }

            id = R.id.chatsupportimg;
            AppCompatImageView chatsupportimg = rootView.findViewById(id);
            if (chatsupportimg == null) {
                break missingId;
            }

            id = R.id.chatsupportlyt;
            ConstraintLayout chatsupportlyt = rootView.findViewById(id);
            if (chatsupportlyt == null) {
                break missingId;
            }

            id = R.id.chatsupporttxt;
            AppCompatTextView chatsupporttxt = rootView.findViewById(id);
            if (chatsupporttxt == null) {
                break missingId;
            }

            id = R.id.chattxt;
            AppCompatTextView chattxt = rootView.findViewById(id);
            if (chattxt == null) {
                break missingId;
            }

            id = R.id.completeprofilebtn;
            AppCompatTextView completeprofilebtn = rootView.findViewById(id);
            if (completeprofilebtn == null) {
                break missingId;
            }

            id = R.id.counttxt;
            AppCompatTextView counttxt = rootView.findViewById(id);
            if (counttxt == null) {
                break missingId;
            }

            id = R.id.dymondcard;
            CardView dymondcard = rootView.findViewById(id);
            if (dymondcard == null) {
                break missingId;
            }

            id = R.id.dymondcounttxt;
            AppCompatTextView dymondcounttxt = rootView.findViewById(id);
            if (dymondcounttxt == null) {
                break missingId;
            }

            id = R.id.dymondlyt;
            ConstraintLayout dymondlyt = rootView.findViewById(id);
            if (dymondlyt == null) {
                break missingId;
            }

            id = R.id.dymondpayouttext;
            AppCompatTextView dymondpayouttext = rootView.findViewById(id);
            if (dymondpayouttext == null) {
                break missingId;
            }

            id = R.id.dymondtxt;
            AppCompatTextView dymondtxt = rootView.findViewById(id);
            if (dymondtxt == null) {
                break missingId;
            }

            id = R.id.earnedbean;
            ConstraintLayout earnedbean = rootView.findViewById(id);
            if (earnedbean == null) {
                break missingId;
            }

            id = R.id.earnedbeancard;
            CardView earnedbeancard = rootView.findViewById(id);
            if (earnedbeancard == null) {
                break missingId;
            }

            id = R.id.earnedbeancount;
            AppCompatTextView earnedbeancount = rootView.findViewById(id);
            if (earnedbeancount == null) {
                break missingId;
            }

            id = R.id.earnedbeantxt;
            AppCompatTextView earnedbeantxt = rootView.findViewById(id);
            if (earnedbeantxt == null) {
                break missingId;
            }

            // The first LinearLayoutCompat lookup. A view under this ID must be a
            // LinearLayoutCompat or a subclass; a platform LinearLayout would fail the cast,
            // because LinearLayoutCompat extends ViewGroup directly.
            id = R.id.edit;
            LinearLayoutCompat edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.followercard;
            CardView followercard = rootView.findViewById(id);
            if (followercard == null) {
                break missingId;
            }

            id = R.id.followercounttxt;
            AppCompatTextView followercounttxt = rootView.findViewById(id);
            if (followercounttxt == null) {
                break missingId;
            }

            id = R.id.followerlyt;
            ConstraintLayout followerlyt = rootView.findViewById(id);
            if (followerlyt == null) {
                break missingId;
            }

            id = R.id.followersMainLyt;
            ConstraintLayout followersMainLyt = rootView.findViewById(id);
            if (followersMainLyt == null) {
                break missingId;
            }

            id = R.id.followertxt;
            AppCompatTextView followertxt = rootView.findViewById(id);
            if (followertxt == null) {
                break missingId;
            }

            id = R.id.followingcard;
            CardView followingcard = rootView.findViewById(id);
            if (followingcard == null) {
                break missingId;
            }

            id = R.id.followingcounttxt;
            AppCompatTextView followingcounttxt = rootView.findViewById(id);
            if (followingcounttxt == null) {
                break missingId;
            }

            id = R.id.followinglyt;
            ConstraintLayout followinglyt = rootView.findViewById(id);
            if (followinglyt == null) {
                break missingId;
            }

            id = R.id.followingtxt;
            AppCompatTextView followingtxt = rootView.findViewById(id);
            if (followingtxt == null) {
                break missingId;
            }

            id = R.id.giftcard;
            CardView giftcard = rootView.findViewById(id);
            if (giftcard == null) {
                break missingId;
            }

            id = R.id.giftcounttxt;
            AppCompatTextView giftcounttxt = rootView.findViewById(id);
            if (giftcounttxt == null) {
                break missingId;
            }

            id = R.id.giftlyt;
            ConstraintLayout giftlyt = rootView.findViewById(id);
            if (giftlyt == null) {
                break missingId;
            }

            id = R.id.gifttxt;
            AppCompatTextView gifttxt = rootView.findViewById(id);
            if (gifttxt == null) {
                break missingId;
            }

            id = R.id.gotolivebtn;
            AppCompatTextView gotolivebtn = rootView.findViewById(id);
            if (gotolivebtn == null) {
                break missingId;
            }

            // The five horizontal rows are checked one after another. A layout that drops or
            // renames any of them makes bind throw at the first gap in this sequence.
            id = R.id.horizontallyt;
            LinearLayoutCompat horizontallyt = rootView.findViewById(id);
            if (horizontallyt == null) {
                break missingId;
            }

            id = R.id.horizontaltimelyt;
            LinearLayoutCompat horizontaltimelyt = rootView.findViewById(id);
            if (horizontaltimelyt == null) {
                break missingId;
            }

            id = R.id.horizontaluserotptionlyt;
            LinearLayoutCompat horizontaluserotptionlyt = rootView.findViewById(id);
            if (horizontaluserotptionlyt == null) {
                break missingId;
            }

            id = R.id.horizontaluserotptionsecondlyt;
            LinearLayoutCompat horizontaluserotptionsecondlyt = rootView.findViewById(id);
            if (horizontaluserotptionsecondlyt == null) {
                break missingId;
            }

            id = R.id.horizontaluserotptionthirdlyt;
            LinearLayoutCompat horizontaluserotptionthirdlyt = rootView.findViewById(id);
            if (horizontaluserotptionthirdlyt == null) {
                break missingId;
            }

            id = R.id.livedurationcard;
            CardView livedurationcard = rootView.findViewById(id);
            if (livedurationcard == null) {
                break missingId;
            }

            id = R.id.livedurationlyt;
            ConstraintLayout livedurationlyt = rootView.findViewById(id);
            if (livedurationlyt == null) {
                break missingId;
            }

            id = R.id.livedurationtimetxt;
            AppCompatTextView livedurationtimetxt = rootView.findViewById(id);
            if (livedurationtimetxt == null) {
                break missingId;
            }

            id = R.id.livedurationtxt;
            AppCompatTextView livedurationtxt = rootView.findViewById(id);
            if (livedurationtxt == null) {
                break missingId;
            }

            id = R.id.mainprofilelyt;
            ConstraintLayout mainprofilelyt = rootView.findViewById(id);
            if (mainprofilelyt == null) {
                break missingId;
            }

            id = R.id.myprofileCard;
            CardView myprofileCard = rootView.findViewById(id);
            if (myprofileCard == null) {
                break missingId;
            }

            id = R.id.myprofileImg;
            AppCompatImageView myprofileImg = rootView.findViewById(id);
            if (myprofileImg == null) {
                break missingId;
            }

            id = R.id.myprofileLyt;
            ConstraintLayout myprofileLyt = rootView.findViewById(id);
            if (myprofileLyt == null) {
                break missingId;
            }

            id = R.id.myprofileTxt;
            AppCompatTextView myprofileTxt = rootView.findViewById(id);
            if (myprofileTxt == null) {
                break missingId;
            }

            // No lookup here is optional, the shimmer container included. Removing any one of
            // these IDs from the layout makes every call to bind, and so every inflate, throw.
            id = R.id.newprofileShimmerLayout;
            ShimmerFrameLayout newprofileShimmerLayout = rootView.findViewById(id);
            if (newprofileShimmerLayout == null) {
                break missingId;
            }

            id = R.id.notetxt;
            AppCompatTextView notetxt = rootView.findViewById(id);
            if (notetxt == null) {
                break missingId;
            }

            id = R.id.payoutCard;
            CardView payoutCard = rootView.findViewById(id);
            if (payoutCard == null) {
                break missingId;
            }

            id = R.id.payoutImg;
            AppCompatImageView payoutImg = rootView.findViewById(id);
            if (payoutImg == null) {
                break missingId;
            }

            id = R.id.payoutLyt;
            ConstraintLayout payoutLyt = rootView.findViewById(id);
            if (payoutLyt == null) {
                break missingId;
            }

            id = R.id.payoutTxt;
            AppCompatTextView payoutTxt = rootView.findViewById(id);
            if (payoutTxt == null) {
                break missingId;
            }

            // R.id.payoutTxt and R.id.payouttext are distinct fields because Java names are
            // case-sensitive. Each therefore needs its own view in the layout.
            id = R.id.payouttext;
            AppCompatTextView payouttext = rootView.findViewById(id);
            if (payouttext == null) {
                break missingId;
            }

            id = R.id.postbtn;
            AppCompatTextView postbtn = rootView.findViewById(id);
            if (postbtn == null) {
                break missingId;
            }

            // Checked against the CircleImageView class itself. A plain ImageView or an
            // AppCompatImageView under R.id.profile would fail the cast, even though both display
            // images.
            id = R.id.profile;
            CircleImageView profile = rootView.findViewById(id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.profilebio;
            AppCompatTextView profilebio = rootView.findViewById(id);
            if (profilebio == null) {
                break missingId;
            }

            id = R.id.profilelyt;
            ConstraintLayout profilelyt = rootView.findViewById(id);
            if (profilelyt == null) {
                break missingId;
            }

            id = R.id.profilename;
            AppCompatTextView profilename = rootView.findViewById(id);
            if (profilename == null) {
                break missingId;
            }

            id = R.id.rulescard;
            CardView rulescard = rootView.findViewById(id);
            if (rulescard == null) {
                break missingId;
            }

            id = R.id.rulesimg;
            AppCompatImageView rulesimg = rootView.findViewById(id);
            if (rulesimg == null) {
                break missingId;
            }

            id = R.id.ruleslyt;
            ConstraintLayout ruleslyt = rootView.findViewById(id);
            if (ruleslyt == null) {
                break missingId;
            }

            id = R.id.rulestxt;
            AppCompatTextView rulestxt = rootView.findViewById(id);
            if (rulestxt == null) {
                break missingId;
            }

            id = R.id.salarycard;
            CardView salarycard = rootView.findViewById(id);
            if (salarycard == null) {
                break missingId;
            }

            id = R.id.salaryimg;
            AppCompatImageView salaryimg = rootView.findViewById(id);
            if (salaryimg == null) {
                break missingId;
            }

            id = R.id.salarylyt;
            ConstraintLayout salarylyt = rootView.findViewById(id);
            if (salarylyt == null) {
                break missingId;
            }

            id = R.id.salarytxt;
            AppCompatTextView salarytxt = rootView.findViewById(id);
            if (salarytxt == null) {
                break missingId;
            }

            id = R.id.seekendtimetxt;
            AppCompatTextView seekendtimetxt = rootView.findViewById(id);
            if (seekendtimetxt == null) {
                break missingId;
            }

            id = R.id.seeklyt;
            ConstraintLayout seeklyt = rootView.findViewById(id);
            if (seeklyt == null) {
                break missingId;
            }

            // Typed as android.widget.SeekBar, so any SeekBar subclass passes here. A view that is
            // only a ProgressBar would throw at this assignment.
            id = R.id.seekprogress;
            SeekBar seekprogress = rootView.findViewById(id);
            if (seekprogress == null) {
                break missingId;
            }

            id = R.id.seekstarttimetxt;
            AppCompatTextView seekstarttimetxt = rootView.findViewById(id);
            if (seekstarttimetxt == null) {
                break missingId;
            }

            // The only two lookups that expect AppCompatButton. A text view under either ID would
            // fail the cast, even though the text-typed btn fields elsewhere accept one.
            id = R.id.settingDeleteBtn;
            AppCompatButton settingDeleteBtn = rootView.findViewById(id);
            if (settingDeleteBtn == null) {
                break missingId;
            }

            id = R.id.settingLogOutBtn;
            AppCompatButton settingLogOutBtn = rootView.findViewById(id);
            if (settingLogOutBtn == null) {
                break missingId;
            }

            id = R.id.settingUserID;
            AppCompatTextView settingUserID = rootView.findViewById(id);
            if (settingUserID == null) {
                break missingId;
            }

            id = R.id.targetcardview;
            CardView targetcardview = rootView.findViewById(id);
            if (targetcardview == null) {
                break missingId;
            }

            id = R.id.targetimg;
            CircleImageView targetimg = rootView.findViewById(id);
            if (targetimg == null) {
                break missingId;
            }

            id = R.id.targetlyt;
            ConstraintLayout targetlyt = rootView.findViewById(id);
            if (targetlyt == null) {
                break missingId;
            }

            id = R.id.targettxtlyt;
            ConstraintLayout targettxtlyt = rootView.findViewById(id);
            if (targettxtlyt == null) {
                break missingId;
            }

            id = R.id.timemainlyt;
            ConstraintLayout timemainlyt = rootView.findViewById(id);
            if (timemainlyt == null) {
                break missingId;
            }

            id = R.id.transactioncard;
            CardView transactioncard = rootView.findViewById(id);
            if (transactioncard == null) {
                break missingId;
            }

            id = R.id.transactionimg;
            AppCompatImageView transactionimg = rootView.findViewById(id);
            if (transactionimg == null) {
                break missingId;
            }

            id = R.id.transactionlyt;
            ConstraintLayout transactionlyt = rootView.findViewById(id);
            if (transactionlyt == null) {
                break missingId;
            }

            id = R.id.transactiontxt;
            AppCompatTextView transactiontxt = rootView.findViewById(id);
            if (transactiontxt == null) {
                break missingId;
            }

            // The container is found under R.id.userId. The AppCompatTextView under
            // R.id.settingUserID was found a few steps earlier and is a different view.
            id = R.id.userId;
            LinearLayoutCompat userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.useroptionfirstlyt;
            ConstraintLayout useroptionfirstlyt = rootView.findViewById(id);
            if (useroptionfirstlyt == null) {
                break missingId;
            }

            id = R.id.useroptionsecondlyt;
            ConstraintLayout useroptionsecondlyt = rootView.findViewById(id);
            if (useroptionsecondlyt == null) {
                break missingId;
            }

            // The last check. Reaching the return below means all 112 child lookups found a view
            // of the expected type.
            id = R.id.useroptionthirdlyt;
            ConstraintLayout useroptionthirdlyt = rootView.findViewById(id);
            if (useroptionthirdlyt == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the one check the null tests do not cover. A root of
            // another type throws ClassCastException here, after every child has already been
            // found. The arguments follow the constructor's parameter order exactly.
            return new FragmentNewProfileBinding((ConstraintLayout) rootView, adminPostRecyclerView, agentCard,
                    agentImg, agentLyt, agentTxt, beanscard, beanslyt, beanslytmainlyt, beanstxt, calldurationcard,
                    calldurationlyt, calldurationtimetxt, calldurationtxt, callhistorycard, callhistoryimg,
                    callhistorylyt, callhistorytxt, card, cardView, cardcounttxt, cardlyt, cardpayouttext, cardtxt,
                    cardtxtcard, chatcard, chatimg, chatlyt, chatsupportcard, chatsupportimg, chatsupportlyt,
                    chatsupporttxt, chattxt, completeprofilebtn, counttxt, dymondcard, dymondcounttxt, dymondlyt,
                    dymondpayouttext, dymondtxt, earnedbean, earnedbeancard, earnedbeancount, earnedbeantxt, edit,
                    followercard, followercounttxt, followerlyt, followersMainLyt, followertxt, followingcard,
                    followingcounttxt, followinglyt, followingtxt, giftcard, giftcounttxt, giftlyt, gifttxt,
                    gotolivebtn, horizontallyt, horizontaltimelyt, horizontaluserotptionlyt,
                    horizontaluserotptionsecondlyt, horizontaluserotptionthirdlyt, livedurationcard, livedurationlyt,
                    livedurationtimetxt, livedurationtxt, mainprofilelyt, myprofileCard, myprofileImg, myprofileLyt,
                    myprofileTxt, newprofileShimmerLayout, notetxt, payoutCard, payoutImg, payoutLyt, payoutTxt,
                    payouttext, postbtn, profile, profilebio, profilelyt, profilename, rulescard, rulesimg, ruleslyt,
                    rulestxt, salarycard, salaryimg, salarylyt, salarytxt, seekendtimetxt, seeklyt, seekprogress,
                    seekstarttimetxt, settingDeleteBtn, settingLogOutBtn, settingUserID, targetcardview, targetimg,
                    targetlyt, targettxtlyt, timemainlyt, transactioncard, transactionimg, transactionlyt,
                    transactiontxt, userId, useroptionfirstlyt, useroptionsecondlyt, useroptionthirdlyt);
        }
        // Reached only through a break, so id holds the ID whose lookup returned null.
        // getResourceName turns it into the package:type/entry form, for example a
        // package-qualified name ending in id/agentImg, which makes the failing view readable in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull contract of bind and both
        // inflate methods. Callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
