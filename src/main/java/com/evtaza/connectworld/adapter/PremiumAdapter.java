/*
 * Shows premium users as rows with an avatar, level text and a level badge, reading the caller's
 * list directly on each bind. A tap copies the entry's fields into a RealtimeChatModel and hands
 * it to a PremiumAnimationAdapter.PremiumListener, so one listener type serves both this list and
 * the animated one. Avatars load through CommonMethods.imageLoaderView, using a single helper
 * created with the adapter.
 */
package com.evtaza.connectworld.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.model.RealtimePremiumModel;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes appear only after it notifies
     * this adapter.
     */
    private final List<RealtimePremiumModel> list;

    private final CommonMethods commonMethods;

    private final PremiumAnimationAdapter.PremiumListener listener;

    public PremiumAdapter(List<RealtimePremiumModel> list, PremiumAnimationAdapter.PremiumListener listener) {
        this.list = list;
        this.listener = listener;

        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public PremiumAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PremiumAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premium_user_list, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull PremiumAdapter.MyViewHolder holder, int position) {
        // Null entries are skipped entirely, with no views or click handler set for that bind.
        RealtimePremiumModel model = list.get(position);
        if (model != null){
            commonMethods.imageLoaderView(holder.premiumUserListImg.getContext(),holder.premiumUserListImg,model.getImage());
            holder.premiumUserListLevelTxt.setText(model.getLevel());
            // The lambda reads the captured model at tap time. Only name, image, level, both
            // diamond counts, user id and user type are copied; any other field of the new chat
            // model keeps its default.
            holder.itemView.setOnClickListener(view -> {
                RealtimeChatModel model1 = new RealtimeChatModel();
                model1.setName(model.getName());
                model1.setImage(model.getImage());
                model1.setLevel(model.getLevel());
                model1.setAvailable_diamonds(model.getAvailable_diamonds());
                model1.setPurchased_diamonds(model.getPurchased_diamonds());
                model1.setUser_id(model.getUser_id());
                model1.setUser_type(model.getUser_type());
                listener.onPremiumCick(model1);
            });

            // Maps the level string to one of five badges by range. For example, "Lv4" gives
            // ic_badge_level_2 and "Lv15" gives ic_badge_level_4. getLevel must not be null,
            // because switching on a null String throws. Any other string, such as "Lv11", reaches
            // default.
            switch (model.getLevel()) {

                case "Lv1":
                case "Lv2":
                    holder.premiumUserListBadgeImg.setImageResource(R.drawable.ic_badge_level_1);
                    break;
                case "Lv3":
                case "Lv4":
                case "Lv5":
                    holder.premiumUserListBadgeImg.setImageResource(R.drawable.ic_badge_level_2);
                    break;
                case "Lv6":
                case "Lv7":
                case "Lv8":
                    holder.premiumUserListBadgeImg.setImageResource(R.drawable.ic_badge_level_3);
                    break;
                case "Lv9":
                case "Lv10":
                case "Lv15":
                    holder.premiumUserListBadgeImg.setImageResource(R.drawable.ic_badge_level_4);
                    break;
                case "Lv20":
                    holder.premiumUserListBadgeImg.setImageResource(R.drawable.ic_badge_level_5);
                    break;
                default:
                    // Resource id 0 clears the image, so a recycled row does not keep a badge from
                    // its previous entry.
                    holder.premiumUserListBadgeImg.setImageResource(0);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts null entries too; each one still produces a row, though binding leaves it
        // unfilled.
        return list.size();
    }

    /**
     * Caches the avatar, level text and badge views, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView premiumUserListImg;
        private final AppCompatTextView premiumUserListLevelTxt;
        private final AppCompatImageView premiumUserListBadgeImg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            premiumUserListImg = itemView.findViewById(R.id.premiumUserListImg);
            premiumUserListLevelTxt = itemView.findViewById(R.id.premiumUserListLevelTxt);
            premiumUserListBadgeImg = itemView.findViewById(R.id.premiumUserListBadgeImg);
        }
    }
}
