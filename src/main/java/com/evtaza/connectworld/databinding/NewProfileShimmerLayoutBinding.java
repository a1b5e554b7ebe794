/*
 * Holds typed references to the 78 id-bearing views of the layout new_profile_shimmer_layout, with
 * a ConstraintLayout as the root. The two inflate overloads build the view tree from that layout
 * resource and hand its root to bind. bind looks up every id in turn and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when all lookups succeed does it pass
 * the root and the views to the private constructor. The result is a fixed snapshot: the fields
 * are final and set once, so a binding never tracks views that are added or replaced later.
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
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance is tied to one inflated or bound view tree. A new binding must be made for each
 * new tree, because the references here keep pointing at the views found when it was built.
 */
public final class NewProfileShimmerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface asks. bind casts
   * the incoming root to ConstraintLayout, so a layout whose root is any other view type fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id that bind checks, so a tree lacking every id reports beanscard in its error
   * message.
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
   * card is a ConstraintLayout while cardView, just below, is a CardView. The two are distinct
   * ids, and field names follow the ids letter for letter, case included.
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
   * Typed as AppCompatTextView, not as a button, so code that needs a Button-typed reference
   * cannot take it from this field. The same holds for gotolivebtn.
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

  @NonNull
  public final ConstraintLayout earnedbean;

  @NonNull
  public final CardView earnedbeancard;

  @NonNull
  public final AppCompatTextView earnedbeancount;

  @NonNull
  public final AppCompatTextView earnedbeantxt;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final AppCompatTextView gotolivebtn;

  @NonNull
  public final LinearLayoutCompat horizontallyt;

  @NonNull
  public final LinearLayoutCompat horizontaltimelyt;

  /**
   * The misspelling is part of the R.id constant that bind looks up. Renaming the field alone
   * would break the match with the lookup and the constructor argument of the same name.
   */
  @NonNull
  public final LinearLayoutCompat horizontaluserotptionlyt;

  @NonNull
  public final LinearLayoutCompat horizontaluserotptionsecondlyt;

  @NonNull
  public final CardView livedurationcard;

  @NonNull
  public final ConstraintLayout livedurationlyt;

  @NonNull
  public final AppCompatTextView livedurationtimetxt;

  @NonNull
  public final AppCompatTextView livedurationtxt;

  @NonNull
  public final AppCompatTextView notetxt;

  @NonNull
  public final AppCompatTextView payouttext;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library imported above. The layout
   * must declare this exact class at the profile id, or the cast in bind fails. targetimg has the
   * same requirement.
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

  @NonNull
  public final AppCompatTextView seekendtimetxt;

  @NonNull
  public final ConstraintLayout seeklyt;

  /**
   * The only SeekBar among the fields. It is a framework widget rather than an AppCompat one, so
   * the layout must use a SeekBar or a subclass at this id.
   */
  @NonNull
  public final SeekBar seekprogress;

  @NonNull
  public final AppCompatTextView seekstarttimetxt;

  /**
   * The only AppCompatButton among the fields. Every other clickable-looking name here refers to a
   * text view, image or layout.
   */
  @NonNull
  public final AppCompatButton settingLogOutBtn;

  @NonNull
  public final CardView targetcardview;

  @NonNull
  public final CircleImageView targetimg;

  @NonNull
  public final ConstraintLayout targetlyt;

  @NonNull
  public final ConstraintLayout targettxtlyt;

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
   * useroptionfirstlyt and useroptionsecondlyt are the last two ids checked by bind. They are also
   * the last two constructor parameters.
   */
  @NonNull
  public final ConstraintLayout useroptionfirstlyt;

  @NonNull
  public final ConstraintLayout useroptionsecondlyt;

  /**
   * Private, so bind is the only way to create a binding. The 79 parameters must follow the exact
   * order used in bind's constructor call. Many neighbours share a type, for example
   * calldurationtimetxt and calldurationtxt, so swapping two of them would still compile but would
   * wire the wrong views to the fields.
   */
  private NewProfileShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView beanscard, @NonNull ConstraintLayout beanslyt,
      @NonNull ConstraintLayout beanslytmainlyt, @NonNull AppCompatTextView beanstxt,
      @NonNull CardView calldurationcard, @NonNull ConstraintLayout calldurationlyt,
      @NonNull AppCompatTextView calldurationtimetxt, @NonNull AppCompatTextView calldurationtxt,
      @NonNull CardView callhistorycard, @NonNull AppCompatImageView callhistoryimg,
      @NonNull ConstraintLayout callhistorylyt, @NonNull AppCompatTextView callhistorytxt,
      @NonNull ConstraintLayout card, @NonNull CardView cardView,
      @NonNull AppCompatTextView cardcounttxt, @NonNull ConstraintLayout cardlyt,
      @NonNull AppCompatTextView cardpayouttext, @NonNull AppCompatTextView cardtxt,
      @NonNull CardView cardtxtcard, @NonNull CardView chatcard,
      @NonNull AppCompatImageView chatimg, @NonNull ConstraintLayout chatlyt,
      @NonNull CardView chatsupportcard, @NonNull AppCompatImageView chatsupportimg,
      @NonNull ConstraintLayout chatsupportlyt, @NonNull AppCompatTextView chatsupporttxt,
      @NonNull AppCompatTextView chattxt, @NonNull AppCompatTextView completeprofilebtn,
      @NonNull AppCompatTextView counttxt, @NonNull CardView dymondcard,
      @NonNull AppCompatTextView dymondcounttxt, @NonNull ConstraintLayout dymondlyt,
      @NonNull AppCompatTextView dymondpayouttext, @NonNull AppCompatTextView dymondtxt,
      @NonNull ConstraintLayout earnedbean, @NonNull CardView earnedbeancard,
      @NonNull AppCompatTextView earnedbeancount, @NonNull AppCompatTextView earnedbeantxt,
      @NonNull AppCompatTextView edit, @NonNull AppCompatTextView gotolivebtn,
      @NonNull LinearLayoutCompat horizontallyt, @NonNull LinearLayoutCompat horizontaltimelyt,
      @NonNull LinearLayoutCompat horizontaluserotptionlyt,
      @NonNull LinearLayoutCompat horizontaluserotptionsecondlyt,
      @NonNull CardView livedurationcard, @NonNull ConstraintLayout livedurationlyt,
      @NonNull AppCompatTextView livedurationtimetxt, @NonNull AppCompatTextView livedurationtxt,
      @NonNull AppCompatTextView notetxt, @NonNull AppCompatTextView payouttext,
      @NonNull CircleImageView profile, @NonNull AppCompatTextView profilebio,
      @NonNull ConstraintLayout profilelyt, @NonNull AppCompatTextView profilename,
      @NonNull CardView rulescard, @NonNull AppCompatImageView rulesimg,
      @NonNull ConstraintLayout ruleslyt, @NonNull AppCompatTextView rulestxt,
      @NonNull CardView salarycard, @NonNull AppCompatImageView salaryimg,
      @NonNull ConstraintLayout salarylyt, @NonNull AppCompatTextView salarytxt,
      @NonNull AppCompatTextView seekendtimetxt, @NonNull ConstraintLayout seeklyt,
      @NonNull SeekBar seekprogress, @NonNull AppCompatTextView seekstarttimetxt,
      @NonNull AppCompatButton settingLogOutBtn, @NonNull CardView targetcardview,
      @NonNull CircleImageView targetimg, @NonNull ConstraintLayout targetlyt,
      @NonNull ConstraintLayout targettxtlyt, @NonNull ConstraintLayout timemainlyt,
      @NonNull CardView transactioncard, @NonNull AppCompatImageView transactionimg,
      @NonNull ConstraintLayout transactionlyt, @NonNull AppCompatTextView transactiontxt,
      @NonNull ConstraintLayout useroptionfirstlyt,
      @NonNull ConstraintLayout useroptionsecondlyt) {
    // Plain reference assignments. No view is copied, configured or checked here, because bind has
    // already rejected every null before calling in.
    this.rootView = rootView;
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
    // edit is an AppCompatTextView like most text fields; nothing in this class attaches listeners
    // or text to it or to any other view.
    this.edit = edit;
    this.gotolivebtn = gotolivebtn;
    this.horizontallyt = horizontallyt;
    this.horizontaltimelyt = horizontaltimelyt;
    this.horizontaluserotptionlyt = horizontaluserotptionlyt;
    this.horizontaluserotptionsecondlyt = horizontaluserotptionsecondlyt;
    this.livedurationcard = livedurationcard;
    this.livedurationlyt = livedurationlyt;
    this.livedurationtimetxt = livedurationtimetxt;
    this.livedurationtxt = livedurationtxt;
    this.notetxt = notetxt;
    this.payouttext = payouttext;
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
    // Stored with the same name as its id, in camel case, unlike the all-lowercase ids around it.
    this.settingLogOutBtn = settingLogOutBtn;
    this.targetcardview = targetcardview;
    this.targetimg = targetimg;
    this.targetlyt = targetlyt;
    this.targettxtlyt = targettxtlyt;
    this.timemainlyt = timemainlyt;
    this.transactioncard = transactioncard;
    this.transactionimg = transactionimg;
    this.transactionlyt = transactionlyt;
    this.transactiontxt = transactiontxt;
    this.useroptionfirstlyt = useroptionfirstlyt;
    // After this line every public field is non-null for the life of the binding, matching the
    // @NonNull annotations.
    this.useroptionsecondlyt = useroptionsecondlyt;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout. Callers can hand it straight
   * to setContentView or return it from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object on every call; no lookup or inflation happens here.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater has no parent, the layout_
   * attributes on the XML root are not turned into LayoutParams until whoever adds the root to a
   * container supplies them.
   */
  @NonNull
  public static NewProfileShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both inflate paths share the same bind step and
    // error behaviour.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly. When it is false, parent may be null, and it only supplies LayoutParams for the
   * inflated root.
   */
  @NonNull
  public static NewProfileShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout's own root rather
    // than the parent. bind needs that root to find the ids and to cast it to ConstraintLayout.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.new_profile_shimmer_layout, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs. If bind then throws for a missing id, the root
      // stays attached to the parent.
      parent.addView(root);
    }
    // Attached or not, the root's descendants are the same, so the lookups give the same result
    // either way.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 78 ids with compatible types, not only one made by
   * inflate. That includes a view already in an activity or fragment, as long as its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static NewProfileShimmerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The error message below reads it from here.
    int id;
    // A labeled block used as a single exit for failures. Each break jumps past the return to the
    // error lines at the end, and the return inside the block is the only way to leave normally.
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning null when no view
      // carries the id. If an id appears twice in the tree, the first match the search reaches is
      // the one bound.
      id = R.id.beanscard;
      // The cast is checked only when the result is non-null. A null passes the cast and is caught
      // by the test below, while a view of the wrong class throws ClassCastException at once.
      CardView beanscard = (CardView) rootView.findViewById(id);
      // Every lookup repeats this id, find, cast and test pattern in the field order. Example: if
      // only chatlyt is absent, the first 21 lookups succeed, the 22nd returns null, the block is
      // left with id equal to R.id.chatlyt, and none of the later 56 lookups run.
      if (beanscard == null) {
        break missingId;
      }

      id = R.id.beanslyt;
      ConstraintLayout beanslyt = (ConstraintLayout) rootView.findViewById(id);
      if (beanslyt == null) {
        break missingId;
      }

      id = R.id.beanslytmainlyt;
      ConstraintLayout beanslytmainlyt = (ConstraintLayout) rootView.findViewById(id);
      if (beanslytmainlyt == null) {
        break missingId;
      }

      id = R.id.beanstxt;
      AppCompatTextView beanstxt = (AppCompatTextView) rootView.findViewById(id);
      if (beanstxt == null) {
        break missingId;
      }

      id = R.id.calldurationcard;
      CardView calldurationcard = (CardView) rootView.findViewById(id);
      if (calldurationcard == null) {
        break missingId;
      }

      id = R.id.calldurationlyt;
      ConstraintLayout calldurationlyt = (ConstraintLayout) rootView.findViewById(id);
      if (calldurationlyt == null) {
        break missingId;
      }

      id = R.id.calldurationtimetxt;
      AppCompatTextView calldurationtimetxt = (AppCompatTextView) rootView.findViewById(id);
      if (calldurationtimetxt == null) {
        break missingId;
      }

      id = R.id.calldurationtxt;
      AppCompatTextView calldurationtxt = (AppCompatTextView) rootView.findViewById(id);
      if (calldurationtxt == null) {
        break missingId;
      }

      id = R.id.callhistorycard;
      CardView callhistorycard = (CardView) rootView.findViewById(id);
      if (callhistorycard == null) {
        break missingId;
      }

      id = R.id.callhistoryimg;
      AppCompatImageView callhistoryimg = (AppCompatImageView) rootView.findViewById(id);
      if (callhistoryimg == null) {
        break missingId;
      }

      id = R.id.callhistorylyt;
      ConstraintLayout callhistorylyt = (ConstraintLayout) rootView.findViewById(id);
      if (callhistorylyt == null) {
        break missingId;
      }

      id = R.id.callhistorytxt;
      AppCompatTextView callhistorytxt = (AppCompatTextView) rootView.findViewById(id);
      if (callhistorytxt == null) {
        break missingId;
      }

      // A failure here reports "card", not "cardView". id is overwritten before each lookup, so
      // the message always names the most recent attempt.
      id = R.id.card;
      ConstraintLayout card = (ConstraintLayout) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardcounttxt;
      AppCompatTextView cardcounttxt = (AppCompatTextView) rootView.findViewById(id);
      if (cardcounttxt == null) {
        break missingId;
      }

      id = R.id.cardlyt;
      ConstraintLayout cardlyt = (ConstraintLayout) rootView.findViewById(id);
      if (cardlyt == null) {
        break missingId;
      }

      id = R.id.cardpayouttext;
      AppCompatTextView cardpayouttext = (AppCompatTextView) rootView.findViewById(id);
      if (cardpayouttext == null) {
        break missingId;
      }

      id = R.id.cardtxt;
      AppCompatTextView cardtxt = (AppCompatTextView) rootView.findViewById(id);
      if (cardtxt == null) {
        break missingId;
      }

      id = R.id.cardtxtcard;
      CardView cardtxtcard = (CardView) rootView.findViewById(id);
      if (cardtxtcard == null) {
        break missingId;
      }

      id = R.id.chatcard;
      CardView chatcard = (CardView) rootView.findViewById(id);
      if (chatcard == null) {
        break missingId;
      }

      id = R.id.chatimg;
      AppCompatImageView chatimg = (AppCompatImageView) rootView.findViewById(id);
      if (chatimg == null) {
        break missingId;
      }

      id = R.id.chatlyt;
      ConstraintLayout chatlyt = (ConstraintLayout) rootView.findViewById(id);
      if (chatlyt == null) {
        break missingId;
      }

      id = R.id.chatsupportcard;
      CardView chatsupportcard = (CardView) rootView.findViewById(id);
      if (chatsupportcard == null) {
        break missingId;
      }

      id = R.id.chatsupportimg;
      AppCompatImageView chatsupportimg = (AppCompatImageView) rootView.findViewById(id);
      if (chatsupportimg == null) {
        break missingId;
      }

      id = R.id.chatsupportlyt;
      ConstraintLayout chatsupportlyt = (ConstraintLayout) rootView.findViewById(id);
      if (chatsupportlyt == null) {
        break missingId;
      }

      id = R.id.chatsupporttxt;
      AppCompatTextView chatsupporttxt = (AppCompatTextView) rootView.findViewById(id);
      if (chatsupporttxt == null) {
        break missingId;
      }

      id = R.id.chattxt;
      AppCompatTextView chattxt = (AppCompatTextView) rootView.findViewById(id);
      if (chattxt == null) {
        break missingId;
      }

      id = R.id.completeprofilebtn;
      AppCompatTextView completeprofilebtn = (AppCompatTextView) rootView.findViewById(id);
      if (completeprofilebtn == null) {
        break missingId;
      }

      id = R.id.counttxt;
      AppCompatTextView counttxt = (AppCompatTextView) rootView.findViewById(id);
      if (counttxt == null) {
        break missingId;
      }

      id = R.id.dymondcard;
      CardView dymondcard = (CardView) rootView.findViewById(id);
      if (dymondcard == null) {
        break missingId;
      }

      id = R.id.dymondcounttxt;
      AppCompatTextView dymondcounttxt = (AppCompatTextView) rootView.findViewById(id);
      if (dymondcounttxt == null) {
        break missingId;
      }

      id = R.id.dymondlyt;
      ConstraintLayout dymondlyt = (ConstraintLayout) rootView.findViewById(id);
      if (dymondlyt == null) {
        break missingId;
      }

      id = R.id.dymondpayouttext;
      AppCompatTextView dymondpayouttext = (AppCompatTextView) rootView.findViewById(id);
      if (dymondpayouttext == null) {
        break missingId;
      }

      id = R.id.dymondtxt;
      AppCompatTextView dymondtxt = (AppCompatTextView) rootView.findViewById(id);
      if (dymondtxt == null) {
        break missingId;
      }

      id = R.id.earnedbean;
      ConstraintLayout earnedbean = (ConstraintLayout) rootView.findViewById(id);
      if (earnedbean == null) {
        break missingId;
      }

      id = R.id.earnedbeancard;
      CardView earnedbeancard = (CardView) rootView.findViewById(id);
      if (earnedbeancard == null) {
        break missingId;
      }

      id = R.id.earnedbeancount;
      AppCompatTextView earnedbeancount = (AppCompatTextView) rootView.findViewById(id);
      if (earnedbeancount == null) {
        break missingId;
      }

      id = R.id.earnedbeantxt;
      AppCompatTextView earnedbeantxt = (AppCompatTextView) rootView.findViewById(id);
      if (earnedbeantxt == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatTextView edit = (AppCompatTextView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.gotolivebtn;
      AppCompatTextView gotolivebtn = (AppCompatTextView) rootView.findViewById(id);
      if (gotolivebtn == null) {
        break missingId;
      }

      id = R.id.horizontallyt;
      LinearLayoutCompat horizontallyt = (LinearLayoutCompat) rootView.findViewById(id);
      if (horizontallyt == null) {
        break missingId;
      }

      id = R.id.horizontaltimelyt;
      LinearLayoutCompat horizontaltimelyt = (LinearLayoutCompat) rootView.findViewById(id);
      if (horizontaltimelyt == null) {
        break missingId;
      }

      // Fetched with the misspelled id exactly as it appears in R, which is what ties this lookup
      // to the layout.
      id = R.id.horizontaluserotptionlyt;
      LinearLayoutCompat horizontaluserotptionlyt = (LinearLayoutCompat) rootView.findViewById(id);
      if (horizontaluserotptionlyt == null) {
        break missingId;
      }

      id = R.id.horizontaluserotptionsecondlyt;
      LinearLayoutCompat horizontaluserotptionsecondlyt = (LinearLayoutCompat) rootView.findViewById(id);
      if (horizontaluserotptionsecondlyt == null) {
        break missingId;
      }

      id = R.id.livedurationcard;
      CardView livedurationcard = (CardView) rootView.findViewById(id);
      if (livedurationcard == null) {
        break missingId;
      }

      id = R.id.livedurationlyt;
      ConstraintLayout livedurationlyt = (ConstraintLayout) rootView.findViewById(id);
      if (livedurationlyt == null) {
        break missingId;
      }

      id = R.id.livedurationtimetxt;
      AppCompatTextView livedurationtimetxt = (AppCompatTextView) rootView.findViewById(id);
      if (livedurationtimetxt == null) {
        break missingId;
      }

      id = R.id.livedurationtxt;
      AppCompatTextView livedurationtxt = (AppCompatTextView) rootView.findViewById(id);
      if (livedurationtxt == null) {
        break missingId;
      }

      id = R.id.notetxt;
      AppCompatTextView notetxt = (AppCompatTextView) rootView.findViewById(id);
      if (notetxt == null) {
        break missingId;
      }

      id = R.id.payouttext;
      AppCompatTextView payouttext = (AppCompatTextView) rootView.findViewById(id);
      if (payouttext == null) {
        break missingId;
      }

      // The declared type must be CircleImageView or a subclass of it. An ordinary ImageView at
      // this id would make the cast fail before the null test.
      id = R.id.profile;
      CircleImageView profile = (CircleImageView) rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profilebio;
      AppCompatTextView profilebio = (AppCompatTextView) rootView.findViewById(id);
      if (profilebio == null) {
        break missingId;
      }

      id = R.id.profilelyt;
      ConstraintLayout profilelyt = (ConstraintLayout) rootView.findViewById(id);
      if (profilelyt == null) {
        break missingId;
      }

      id = R.id.profilename;
      AppCompatTextView profilename = (AppCompatTextView) rootView.findViewById(id);
      if (profilename == null) {
        break missingId;
      }

      id = R.id.rulescard;
      CardView rulescard = (CardView) rootView.findViewById(id);
      if (rulescard == null) {
        break missingId;
      }

      id = R.id.rulesimg;
      AppCompatImageView rulesimg = (AppCompatImageView) rootView.findViewById(id);
      if (rulesimg == null) {
        break missingId;
      }

      id = R.id.ruleslyt;
      ConstraintLayout ruleslyt = (ConstraintLayout) rootView.findViewById(id);
      if (ruleslyt == null) {
        break missingId;
      }

      id = R.id.rulestxt;
      AppCompatTextView rulestxt = (AppCompatTextView) rootView.findViewById(id);
      if (rulestxt == null) {
        break missingId;
      }

      id = R.id.salarycard;
      CardView salarycard = (CardView) rootView.findViewById(id);
      if (salarycard == null) {
        break missingId;
      }

      id = R.id.salaryimg;
      AppCompatImageView salaryimg = (AppCompatImageView) rootView.findViewById(id);
      if (salaryimg == null) {
        break missingId;
      }

      id = R.id.salarylyt;
      ConstraintLayout salarylyt = (ConstraintLayout) rootView.findViewById(id);
      if (salarylyt == null) {
        break missingId;
      }

      id = R.id.salarytxt;
      AppCompatTextView salarytxt = (AppCompatTextView) rootView.findViewById(id);
      if (salarytxt == null) {
        break missingId;
      }

      id = R.id.seekendtimetxt;
      AppCompatTextView seekendtimetxt = (AppCompatTextView) rootView.findViewById(id);
      if (seekendtimetxt == null) {
        break missingId;
      }

      id = R.id.seeklyt;
      ConstraintLayout seeklyt = (ConstraintLayout) rootView.findViewById(id);
      if (seeklyt == null) {
        break missingId;
      }

      // A view of another class at this id throws ClassCastException here rather than the
      // missing-view error.
      id = R.id.seekprogress;
      SeekBar seekprogress = (SeekBar) rootView.findViewById(id);
      if (seekprogress == null) {
        break missingId;
      }

      id = R.id.seekstarttimetxt;
      AppCompatTextView seekstarttimetxt = (AppCompatTextView) rootView.findViewById(id);
      if (seekstarttimetxt == null) {
        break missingId;
      }

      // Looked up by its camel-case id. Ids are case-sensitive, so a layout id written in another
      // case would not match and would be reported as missing.
      id = R.id.settingLogOutBtn;
      AppCompatButton settingLogOutBtn = (AppCompatButton) rootView.findViewById(id);
      if (settingLogOutBtn == null) {
        break missingId;
      }

      id = R.id.targetcardview;
      CardView targetcardview = (CardView) rootView.findViewById(id);
      if (targetcardview == null) {
        break missingId;
      }

      id = R.id.targetimg;
      CircleImageView targetimg = (CircleImageView) rootView.findViewById(id);
      if (targetimg == null) {
        break missingId;
      }

      id = R.id.targetlyt;
      ConstraintLayout targetlyt = (ConstraintLayout) rootView.findViewById(id);
      if (targetlyt == null) {
        break missingId;
      }

      id = R.id.targettxtlyt;
      ConstraintLayout targettxtlyt = (ConstraintLayout) rootView.findViewById(id);
      if (targettxtlyt == null) {
        break missingId;
      }

      id = R.id.timemainlyt;
      ConstraintLayout timemainlyt = (ConstraintLayout) rootView.findViewById(id);
      if (timemainlyt == null) {
        break missingId;
      }

      id = R.id.transactioncard;
      CardView transactioncard = (CardView) rootView.findViewById(id);
      if (transactioncard == null) {
        break missingId;
      }

      id = R.id.transactionimg;
      AppCompatImageView transactionimg = (AppCompatImageView) rootView.findViewById(id);
      if (transactionimg == null) {
        break missingId;
      }

      id = R.id.transactionlyt;
      ConstraintLayout transactionlyt = (ConstraintLayout) rootView.findViewById(id);
      if (transactionlyt == null) {
        break missingId;
      }

      id = R.id.transactiontxt;
      AppCompatTextView transactiontxt = (AppCompatTextView) rootView.findViewById(id);
      if (transactiontxt == null) {
        break missingId;
      }

      id = R.id.useroptionfirstlyt;
      ConstraintLayout useroptionfirstlyt = (ConstraintLayout) rootView.findViewById(id);
      if (useroptionfirstlyt == null) {
        break missingId;
      }

      // The 78th and last lookup. Reaching the return below means all 78 were found and cast.
      id = R.id.useroptionsecondlyt;
      ConstraintLayout useroptionsecondlyt = (ConstraintLayout) rootView.findViewById(id);
      if (useroptionsecondlyt == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a wrongly typed root surfaces after
      // the missing-id checks pass, not before. Argument order here must match the constructor's
      // parameter order.
      return new NewProfileShimmerLayoutBinding((ConstraintLayout) rootView, beanscard, beanslyt,
          beanslytmainlyt, beanstxt, calldurationcard, calldurationlyt, calldurationtimetxt,
          calldurationtxt, callhistorycard, callhistoryimg, callhistorylyt, callhistorytxt, card,
          cardView, cardcounttxt, cardlyt, cardpayouttext, cardtxt, cardtxtcard, chatcard, chatimg,
          chatlyt, chatsupportcard, chatsupportimg, chatsupportlyt, chatsupporttxt, chattxt,
          completeprofilebtn, counttxt, dymondcard, dymondcounttxt, dymondlyt, dymondpayouttext,
          dymondtxt, earnedbean, earnedbeancard, earnedbeancount, earnedbeantxt, edit, gotolivebtn,
          horizontallyt, horizontaltimelyt, horizontaluserotptionlyt, horizontaluserotptionsecondlyt,
          livedurationcard, livedurationlyt, livedurationtimetxt, livedurationtxt, notetxt,
          payouttext, profile, profilebio, profilelyt, profilename, rulescard, rulesimg, ruleslyt,
          rulestxt, salarycard, salaryimg, salarylyt, salarytxt, seekendtimetxt, seeklyt,
          seekprogress, seekstarttimetxt, settingLogOutBtn, targetcardview, targetimg, targetlyt,
          targettxtlyt, timemainlyt, transactioncard, transactionimg, transactionlyt, transactiontxt,
          useroptionfirstlyt, useroptionsecondlyt);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full package:type/entry form, so a missing chatlyt is named by its package, "id" and
    // "chatlyt". It throws Resources.NotFoundException if the id itself is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several are absent, each one surfaces only after
    // the ones before it in lookup order have been added to the layout. The NullPointerException
    // type reflects a required view that is null, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
