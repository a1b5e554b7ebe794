/*
 * Gives typed access to the fourteen child views of the rank-list layout plus its root
 * ConstraintLayout. inflate builds the tree and always defers to bind. bind checks each child in
 * the order its fields are declared and stops at the first absent one, reporting its resource name
 * in a NullPointerException. Only a fully resolved tree produces a holder. The fields fall into
 * three parallel groups (one, two, three), each with a circular image, a Lottie loading view and a
 * name TextView, plus a RecyclerView and a nested ConstraintLayout.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRanklistBinding implements ViewBinding {
  /**
   * The outer view that getRoot returns. bind requires it to be a ConstraintLayout, or the cast
   * throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API here unless they cast.
   */
  @NonNull
  public final View circleView1;

  @NonNull
  public final View circleView2;

  @NonNull
  public final View circleView3;

  /**
   * A ConstraintLayout nested inside the root and found by ID, so it is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintop;

  /**
   * Found in the same tree as the three top groups, so callers can fill the list and the three
   * fixed slots from one binding.
   */
  @NonNull
  public final RecyclerView rankListRecyclerView;

  /**
   * rankOneIcon, rankOneIconImgLoading and rankOneUserName form one group. The two and three
   * groups mirror it field for field.
   */
  @NonNull
  public final CircleImageView rankOneIcon;

  @NonNull
  public final LottieAnimationView rankOneIconImgLoading;

  @NonNull
  public final TextView rankOneUserName;

  @NonNull
  public final CircleImageView rankThreeIcon;

  @NonNull
  public final LottieAnimationView rankThreeIconImgLoading;

  @NonNull
  public final TextView rankThreeUserName;

  @NonNull
  public final CircleImageView rankTwoIcon;

  @NonNull
  public final LottieAnimationView rankTwoIconImgLoading;

  @NonNull
  public final TextView rankTwoUserName;

  /**
   * Private, so a holder exists only after bind has resolved all fourteen children non-null.
   */
  private FragmentRanklistBinding(@NonNull ConstraintLayout rootView, @NonNull View circleView1,
      @NonNull View circleView2, @NonNull View circleView3,
      @NonNull ConstraintLayout constraintop, @NonNull RecyclerView rankListRecyclerView,
      @NonNull CircleImageView rankOneIcon, @NonNull LottieAnimationView rankOneIconImgLoading,
      @NonNull TextView rankOneUserName, @NonNull CircleImageView rankThreeIcon,
      @NonNull LottieAnimationView rankThreeIconImgLoading,
      @NonNull TextView rankThreeUserName, @NonNull CircleImageView rankTwoIcon,
      @NonNull LottieAnimationView rankTwoIconImgLoading, @NonNull TextView rankTwoUserName) {
    this.rootView = rootView;
    this.circleView1 = circleView1;
    this.circleView2 = circleView2;
    this.circleView3 = circleView3;
    this.constraintop = constraintop;
    this.rankListRecyclerView = rankListRecyclerView;
    this.rankOneIcon = rankOneIcon;
    this.rankOneIconImgLoading = rankOneIconImgLoading;
    this.rankOneUserName = rankOneUserName;
    this.rankThreeIcon = rankThreeIcon;
    this.rankThreeIconImgLoading = rankThreeIconImgLoading;
    this.rankThreeUserName = rankThreeUserName;
    this.rankTwoIcon = rankTwoIcon;
    this.rankTwoIconImgLoading = rankTwoIconImgLoading;
    this.rankTwoUserName = rankTwoUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRanklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root then keeps no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is never asked to attach, so parent only shapes layout params.
    // Adding happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_ranklist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRanklistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circleView1;
      View circleView1 = rootView.findViewById(id);
      if (circleView1 == null) {
        break missingId;
      }

      id = R.id.circleView2;
      View circleView2 = rootView.findViewById(id);
      if (circleView2 == null) {
        break missingId;
      }

      id = R.id.circleView3;
      View circleView3 = rootView.findViewById(id);
      if (circleView3 == null) {
        break missingId;
      }

      id = R.id.constraintop;
      ConstraintLayout constraintop = rootView.findViewById(id);
      if (constraintop == null) {
        break missingId;
      }

      id = R.id.rankListRecyclerView;
      RecyclerView rankListRecyclerView = rootView.findViewById(id);
      if (rankListRecyclerView == null) {
        break missingId;
      }

      id = R.id.rankOneIcon;
      CircleImageView rankOneIcon = rootView.findViewById(id);
      if (rankOneIcon == null) {
        break missingId;
      }

      // The resource ID has an underscore, rankOneIcon_imgLoading, while the field drops it and
      // capitalizes the next letter. The same mapping applies to the two and three loading views.
      id = R.id.rankOneIcon_imgLoading;
      LottieAnimationView rankOneIconImgLoading = rootView.findViewById(id);
      if (rankOneIconImgLoading == null) {
        break missingId;
      }

      id = R.id.rankOneUserName;
      TextView rankOneUserName = rootView.findViewById(id);
      if (rankOneUserName == null) {
        break missingId;
      }

      id = R.id.rankThreeIcon;
      CircleImageView rankThreeIcon = rootView.findViewById(id);
      if (rankThreeIcon == null) {
        break missingId;
      }

      id = R.id.rankThreeIcon_imgLoading;
      LottieAnimationView rankThreeIconImgLoading = rootView.findViewById(id);
      if (rankThreeIconImgLoading == null) {
        break missingId;
      }

      id = R.id.rankThreeUserName;
      TextView rankThreeUserName = rootView.findViewById(id);
      if (rankThreeUserName == null) {
        break missingId;
      }

      id = R.id.rankTwoIcon;
      CircleImageView rankTwoIcon = rootView.findViewById(id);
      if (rankTwoIcon == null) {
        break missingId;
      }

      id = R.id.rankTwoIcon_imgLoading;
      LottieAnimationView rankTwoIconImgLoading = rootView.findViewById(id);
      if (rankTwoIconImgLoading == null) {
        break missingId;
      }

      id = R.id.rankTwoUserName;
      TextView rankTwoUserName = rootView.findViewById(id);
      if (rankTwoUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. Argument order must match the
      // constructor's parameter list.
      return new FragmentRanklistBinding((ConstraintLayout) rootView, circleView1, circleView2,
          circleView3, constraintop, rankListRecyclerView, rankOneIcon, rankOneIconImgLoading,
          rankOneUserName, rankThreeIcon, rankThreeIconImgLoading, rankThreeUserName, rankTwoIcon,
          rankTwoIconImgLoading, rankTwoUserName);
    }
    // id holds the ID of the failed lookup. For example, if only rankTwoIcon is missing, the
    // eleven checks before it pass and the message gives rankTwoIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
