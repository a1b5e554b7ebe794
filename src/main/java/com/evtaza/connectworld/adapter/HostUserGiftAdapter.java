/*
 * Shows a ranked list of hosts who received gifts, with picture, name, level, gift count and gift
 * name in each row. As in the end-user list, rank comes from list position. The first three rows
 * show medal images, and later rows show position + 1 as text. Tapping anywhere on a row opens
 * NewUiProfileActivity with the host's id, a null "model" extra, and "gift" as intent_from. The
 * GiftListener passed in is stored in a field.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.evtaza.connectworld.model.HostUserGiftModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HostUserGiftAdapter extends RecyclerView.Adapter<HostUserGiftAdapter.MyViewHolder> {

    private final Context context;
    private final List<HostUserGiftModel.GiftModel> list;
    private final EndUserGiftAdapter.GiftListener listener;
    private final CommonMethods commonMethods;

    public HostUserGiftAdapter(Context context, List<HostUserGiftModel.GiftModel> list, EndUserGiftAdapter.GiftListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        commonMethods = new CommonMethods();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_host_user_gift_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Read by position on every bind, so the list must match what the adapter has been told
        // about its size.
        HostUserGiftModel.GiftModel item = list.get(position);
        // A null item binds nothing, and a recycled holder keeps what it showed before. A null
        // host image clears the previous picture.
        if (item != null) {
            if (item.getHost_image() != null) {
                if (item.getHost_image().endsWith(".svg"))
                    commonMethods.imageLoaderSvg(context, holder.itemUserImg, item.getHost_image());
                else
                    commonMethods.imageLoaderView(context, holder.itemUserImg, item.getHost_image());
            } else {
                // Cancels any in-flight Glide load into the recycled view before emptying it, so a
                // late result cannot show the wrong host.
                Glide.with(context).clear(holder.itemUserImg);
                holder.itemUserImg.setImageDrawable(null);
            }
            if (item.getHost_name() != null) {
                // A null host name becomes empty text, so a recycled row never keeps the previous
                // name.
                holder.itemUserName.setText("" + item.getHost_name());
            } else {
                holder.itemUserName.setText("");
            }
            holder.itemLevelTxt.setText(item.getLevel());
            holder.itemGiftCount.setText(context.getString(R.string.gift_count, item.getGift_count()));
            holder.itemGiftName.setText(item.getGift_name());

            // Both rank views are set in every branch. For example, position 2 shows the
            // third-place medal, and position 7 shows the text for rank "8".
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
                    holder.itemRankTxt.setText("" + Utils.addZero(String.valueOf(position + 1), 1));
                    break;
            }
            // Set on the whole row, unlike the end-user list, where only the picture and name
            // respond.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, NewUiProfileActivity.class);
                intent.putExtra("user_id", item.getHost_user_id());
                // The cast picks the putExtra(String, Bundle) overload; a bare null would match
                // several overloads and not compile.
                intent.putExtra("model",(Bundle) null);
                intent.putExtra("intent_from", "gift");
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView itemRankImg;
        private final AppCompatTextView itemRankTxt;
        private final CircleImageView itemUserImg;
        private final AppCompatTextView itemUserName;
        private final AppCompatTextView itemLevelTxt;
        private final AppCompatTextView itemGiftName;
        private final AppCompatTextView itemGiftCount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRankImg = itemView.findViewById(R.id.itemRankImg);
            itemRankTxt = itemView.findViewById(R.id.itemRankTxt);
            itemUserImg = itemView.findViewById(R.id.itemUserImg);
            itemUserName = itemView.findViewById(R.id.itemUserName);
            itemLevelTxt = itemView.findViewById(R.id.itemLevelTxt);
            itemGiftName = itemView.findViewById(R.id.itemGiftName);
            itemGiftCount = itemView.findViewById(R.id.itemGiftCount);
        }
    }
}
