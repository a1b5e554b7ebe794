/*
 * Shows a ranked list of users who sent gifts, with sender picture, name, level and gift count in
 * each row. Rank comes only from list position, so the list must already be in rank order.
 * Positions 0 to 2 show medal images, and later rows show a number instead. Tapping the picture or
 * the name opens NewUiProfileActivity with the sender's id, a UsersBean built from the row, and
 * "gift" as intent_from. GiftListener is declared here and passed into HostUserGiftAdapter.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.EndUserGiftModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EndUserGiftAdapter extends RecyclerView.Adapter<EndUserGiftAdapter.MyViewHolder> {

    private final Context context;
    private final List<EndUserGiftModel.GiftModel> list;
    private final CommonMethods commonMethods;

    public EndUserGiftAdapter(Context context, List<EndUserGiftModel.GiftModel> list) {
        this.context = context;
        this.list = list;
        commonMethods = new CommonMethods();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_end_user_gift_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Items are read by position on every bind, so the list must not change size without
        // notifying the adapter.
        EndUserGiftModel.GiftModel item = list.get(position);
        // A null item binds nothing, so a recycled holder keeps its earlier content and click
        // listeners. A null getFrom_image() clears the previous picture.
        if (item != null) {
            if (item.getFrom_image() != null) {
                if (item.getFrom_image().endsWith(".svg"))
                    commonMethods.imageLoaderSvg(context, holder.itemUserImg, item.getFrom_image());
                else
                    commonMethods.imageLoaderView(context, holder.itemUserImg, item.getFrom_image());
            } else {
                // Clearing through Glide cancels any pending load aimed at this recycled view, so
                // an older request cannot fill it after the image is emptied.
                Glide.with(context).clear(holder.itemUserImg);
                holder.itemUserImg.setImageDrawable(null);
            }
            if (item.getFrom_name() != null) {
                // A null name is shown as an empty string, so text from a previously bound row is
                // not left behind.
                holder.itemUserName.setText("" + item.getFrom_name());
            } else {
                holder.itemUserName.setText("");
            }

            // Only the sender id, name, image and level come from the gift item; every other field
            // is an empty string. It must be Serializable or Parcelable for the putExtra("model",
            // ...) calls below to compile.
            AllUserModeV1.UsersBean mymodel = new AllUserModeV1.UsersBean(item.getFrom_user_id(),
                                    item.getFrom_name(), item.getFrom_image(),  "",item.getLevel(), "",
                                    "", "", "","", "");

            // The picture and the name open the same profile with identical extras; the rest of
            // the row is not clickable.
            holder.itemUserImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewUiProfileActivity.class);
                    intent.putExtra("user_id", item.getFrom_user_id());
                    intent.putExtra("model",mymodel);
                    intent.putExtra("intent_from", "gift");
                    context.startActivity(intent);
                }
            });

            holder.itemUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewUiProfileActivity.class);
                    intent.putExtra("user_id", item.getFrom_user_id());
                    intent.putExtra("model",mymodel);
                    intent.putExtra("intent_from", "gift");
                    context.startActivity(intent);
                }
            });
            holder.itemLevelTxt.setText(item.getLevel());
            // The count is passed as a format argument to the gift_count string resource.
            holder.itemGiftCount.setText(context.getString(R.string.gift_count, item.getGift_count()));

            // Each case sets both rank views' visibility, so a recycled holder switches cleanly
            // between medal and number.
            switch (position) {
                case 0:
                    holder.itemRankTxt.setVisibility(View.GONE);
                    holder.itemRankImg.setVisibility(View.VISIBLE);
                    holder.itemRankImg.setImageResource(R.drawable.src_res_common_images_rank_icon_first);
                    break;
                case 1:
                    holder.itemRankTxt.setVisibility(View.GONE);
                    holder.itemRankImg.setVisibility(View.VISIBLE);
                    holder.itemRankImg.setImageResource(R.drawable.src_res_common_images_rank_icon_second);
                    break;
                case 2:
                    holder.itemRankTxt.setVisibility(View.GONE);
                    holder.itemRankImg.setVisibility(View.VISIBLE);
                    holder.itemRankImg.setImageResource(R.drawable.src_res_common_images_rank_icon_third);
                    break;
                default:
                    holder.itemRankTxt.setVisibility(View.VISIBLE);
                    holder.itemRankImg.setVisibility(View.GONE);
                    // The shown rank is position + 1, so the fifth row (position 4) passes "5" to
                    // Utils.addZero with 1.
                    holder.itemRankTxt.setText("" + Utils.addZero(String.valueOf(position + 1), 1));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A callback with no arguments; the host gift adapter receives one through its constructor.
     */
    public interface GiftListener {
        void onGiftSelect();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView itemRankImg;
        private final AppCompatTextView itemRankTxt;
        private final CircleImageView itemUserImg;
        private final AppCompatTextView itemUserName;
        private final AppCompatTextView itemLevelTxt;
        private final AppCompatTextView itemGiftCount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRankImg = itemView.findViewById(R.id.itemRankImg);
            itemRankTxt = itemView.findViewById(R.id.itemRankTxt);
            itemUserImg = itemView.findViewById(R.id.itemUserImg);
            itemUserName = itemView.findViewById(R.id.itemUserName);
            itemLevelTxt = itemView.findViewById(R.id.itemLevelTxt);
            itemGiftCount = itemView.findViewById(R.id.itemGiftCount);
        }
    }
}
