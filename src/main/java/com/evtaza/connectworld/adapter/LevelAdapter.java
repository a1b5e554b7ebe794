/*
 * Shows a table of levels, each row with a level label, a coin amount and an icon. Row backgrounds
 * alternate by position parity. The icon comes from one of two sources, chosen by isUrl(). An SVG
 * path goes through CommonMethods. Otherwise getLevelImg() is boxed to an Integer and loaded by
 * Glide as a drawable resource, with a half-size thumbnail shown first.
 */
package com.evtaza.connectworld.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.LevelModel;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder> {

    private final List<LevelModel> list;
    private final CommonMethods commonMethods;

    public LevelAdapter(List<LevelModel> list) {
        this.list = list;
        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.level_item_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LevelModel item = list.get(position);
        if (item != null) {
            // Parity sets the stripe: position 0 gets table_cell_light, position 1 table_cell, and
            // so on.
            if (position % 2 != 0) {
                holder.linear.setBackgroundResource(R.drawable.table_cell);
            } else {
                holder.linear.setBackgroundResource(R.drawable.table_cell_light);
            }
            holder.levelTxt.setText(item.getLevel());
            holder.amountTxt.setText(item.getCoins());

            if (item.isUrl()) {
                // The view's own context is used, since this adapter is given no Context.
                commonMethods.imageLoaderSvg(holder.iconImg.getContext(), holder.iconImg, item.getLevelImage());
            } else {
                // Boxing to Integer makes Glide treat the value as a resource id. thumbnail(0.5f)
                // shows a half-resolution copy while the full image loads.
                Glide.with(holder.iconImg.getContext())
                        .load(Integer.valueOf(item.getLevelImg()))
                        .thumbnail(0.5f)
                        .into(holder.iconImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids equal positions, so a row's id changes if rows are inserted or moved above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView levelTxt;
        AppCompatTextView amountTxt;
        AppCompatImageView iconImg;
        LinearLayout linear;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            levelTxt = itemView.findViewById(R.id.levelTxt);
            amountTxt = itemView.findViewById(R.id.amountTxt);
            iconImg = itemView.findViewById(R.id.iconImg);
            linear = itemView.findViewById(R.id.linear);
        }
    }
}
