/*
 * Shows premium entries as cards with a name, avatar, level-specific car image, badge and tinted
 * background, and animates entries whose type is "4". For those, binding calls startAnimation,
 * which slides the card in and, two seconds after it lands, calls reverseAnimation to slide it out
 * and hide it. When the card bound at the last index finishes sliding out, the adapter clears the
 * shared list, reports that index through PremiumListener.onRemoveItem and redraws. Taps pass the
 * bound entry straight to PremiumListener.onPremiumCick.
 */
package com.evtaza.connectworld.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PremiumAnimationAdapter extends RecyclerView.Adapter<PremiumAnimationAdapter.MyViewHolder> {

    /**
     * Shared with the caller by reference; reverseAnimation clears it, so the caller sees the list
     * emptied as well.
     */
    private final List<RealtimeChatModel> list;
    private final PremiumListener listener;
    private final CommonMethods commonMethods;

    public PremiumAnimationAdapter(List<RealtimeChatModel> list, PremiumListener listener) {
        this.list = list;
        this.listener = listener;
        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public PremiumAnimationAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PremiumAnimationAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premium_user, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull PremiumAnimationAdapter.MyViewHolder holder, int position) {
        RealtimeChatModel model = list.get(position);
        if (model != null) {
            holder.premiumNameTxt.setText(model.getName());
            commonMethods.imageLoaderView(holder.premiumUserImg.getContext(), holder.premiumUserImg, model.getImage());
            holder.itemView.setOnClickListener(view -> {
                // Passes the bound model itself, not a copy, so the listener gets the same object
                // that sits in the list.
                listener.onPremiumCick(model);
            });
            // Each known level sets the car image, badge and background tint together, and
            // getLevel must not be null. Unknown levels only clear the car image, leaving the
            // badge and tint from any earlier binding.
            switch (model.getLevel()) {
                case "Lv1":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_lv_2);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_1);
                    // SRC_ATOP paints the colour only over the background drawable's existing
                    // pixels, so its shape is kept.
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#f42e3b"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv2":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_3);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_1);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#ff8800"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv3":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_4);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_2);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#fee03a"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv4":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_5);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_2);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#ff8800"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv5":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_6);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_2);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#204087"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv6":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_7);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_3);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#ff8800"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv7":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_8);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_3);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#696c6f"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv8":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_9);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_3);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#d62221"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv9":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_10);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_4);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#c41610"), PorterDuff.Mode.SRC_ATOP);
                    break;

                case "Lv10":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_11);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_4);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#1c1c1c"), PorterDuff.Mode.SRC_ATOP);
                    break;

                case "Lv15":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_lv_12);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_4);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#1c1c1c"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case "Lv20":
                    holder.premiumCarImg.setImageResource(R.drawable.ic_premium_level_20);
                    holder.premiumBadge.setImageResource(R.drawable.ic_badge_level_5);
                    holder.linearBg.getBackground().setColorFilter(Color.parseColor("#677c8d"), PorterDuff.Mode.SRC_ATOP);
                    break;
                default:
                    holder.premiumCarImg.setImageResource(0);
            }
        }

        // Type "4" entries slide in and out again
        if (model != null && model.getType().equals("4")) {
            // Runs on every bind, so the slide sequence plays again whenever this card is rebound.
            // getType must not be null for non-null models.
            startAnimation(position, holder);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id; RecyclerView uses it only when stable ids are
        // enabled.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means RecyclerView reuses a holder only for the same
        // position. A card's running animation therefore never carries over to another entry, even
        // though every type inflates the same layout.
        return position;
    }

    /**
     * Caches the card's views, looked up once per inflated card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView premiumNameTxt, premiumStatusTxt;
        public CircleImageView premiumUserImg;
        public AppCompatImageView premiumBadge, premiumCarImg;
        public ConstraintLayout premiumConstraint;
        public LinearLayout linearBg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            premiumConstraint = itemView.findViewById(R.id.premiumConstraint);
            premiumUserImg = itemView.findViewById(R.id.premiumUserImg);
            premiumBadge = itemView.findViewById(R.id.premiumBadge);
            premiumCarImg = itemView.findViewById(R.id.premiumCarImg);
            premiumNameTxt = itemView.findViewById(R.id.premiumNameTxt);
            premiumStatusTxt = itemView.findViewById(R.id.premiumStatusTxt);
            linearBg = itemView.findViewById(R.id.linearBg);
        }
    }

    private void startAnimation(int position, PremiumAnimationAdapter.MyViewHolder holder) {


        // Slides horizontally from 1000 px right of the card's resting place to zero offset over
        // 1000 ms. setFillAfter(false) leaves the view at its layout position once the animation
        // is done.
        TranslateAnimation animation = new TranslateAnimation(1000f, 0f, 0f, 0f);
        animation.setDuration(1000);
        animation.setFillAfter(false);
        // Made visible first, because an earlier reverseAnimation on this holder leaves the card
        // INVISIBLE.
        holder.premiumConstraint.setVisibility(View.VISIBLE);
        holder.premiumConstraint.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // Keep the entry on screen for a moment before sliding it out
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Log.d("animation   ==> ", "ReverseAnimationHandler: " + position);
                    // The captured position and holder are used two seconds later, so one full
                    // cycle takes about four seconds: 1000 ms in, 2000 ms hold and 1000 ms out.
                    reverseAnimation(position, holder);
                }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }


    private void reverseAnimation(int position, PremiumAnimationAdapter.MyViewHolder holder) {
        // Mirrors the slide-in, moving from the resting place to 1000 px right over 1000 ms.
        // Without fill-after the offset is dropped at the end, and onAnimationEnd then hides the
        // card.
        TranslateAnimation animation = new TranslateAnimation(0f, 1000f, 0f, 0f);
        animation.setDuration(1000);
        holder.premiumConstraint.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("animation", "ReverseHandlerStart: ");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the last entry has left, the whole list is cleared
                if (position == list.size() - 1) {
                    // Compares the bind-time position with the current size. With three entries,
                    // only the card bound at index 2 triggers the clear, and only if that entry
                    // was type "4"; cards at 0 and 1 just hide. The list is cleared before
                    // onRemoveItem, so the listener already sees it empty.
                    list.clear();
                    listener.onRemoveItem(position);
                    // With the count now zero, this removes every card from the view.
                    notifyDataSetChanged();
                }

                // INVISIBLE keeps the card's space in the layout, so other rows do not shift while
                // their own cards are still animating.
                holder.premiumConstraint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d("animation", "onAnimationRepeat: ");
            }
        });
    }

    /**
     * Shared with PremiumAdapter. onPremiumCick receives the tapped entry, and onRemoveItem the
     * last index once the list has been cleared.
     */
    public interface PremiumListener {
        void onPremiumCick(RealtimeChatModel model);

        void onRemoveItem(int pos);
    }

}
