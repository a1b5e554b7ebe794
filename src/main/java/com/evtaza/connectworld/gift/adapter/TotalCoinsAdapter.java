/*
 * Shows a list of CoinSelectionModel choices, one row each as "x" plus the choice's name, and only
 * reads their selected flags. A tap reports the row's current position to CoinSelectListner and
 * changes nothing itself. The listener must update the models' selected flags and notify the
 * adapter before the rows change their look.
 */
package com.evtaza.connectworld.gift.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.databinding.AdapterTotalCoinBinding;
import com.evtaza.connectworld.gift.model.CoinSelectionModel;

import java.util.ArrayList;

/**
 * Row of gift count choices (x1, x11, ...) in the gift dialog. The selected one is shown fully
 * opaque and in the selected state, the others dimmed; the listener decides what a tap selects.
 */
public class TotalCoinsAdapter extends RecyclerView.Adapter<TotalCoinsAdapter.ViewHolder> {

    /**
     * Held as passed in, so changes the caller makes to this list appear after a notify call.
     */
    private final ArrayList<CoinSelectionModel> list;
    private final CoinSelectListner listener;

    public TotalCoinsAdapter(ArrayList<CoinSelectionModel> list, CoinSelectListner listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterTotalCoinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoinSelectionModel item = list.get(position);
        // A choice named "11" shows as "x11".
        holder.binding.tvTotalCoin.setText("x" + item.getName());
        holder.binding.mainLayout.setSelected(item.isSelected());
        holder.binding.tvTotalCoin.setSelected(item.isSelected());
        // Only the selected row is fully opaque; every other row is drawn at half alpha.
        holder.binding.mainLayout.setAlpha(item.isSelected() ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because rows can move after binding; NO_POSITION,
            // for a holder being removed, ignores the tap.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onSelectedPosition(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterTotalCoinBinding binding;

        ViewHolder(AdapterTotalCoinBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CoinSelectListner {
        void onSelectedPosition(int position);
    }
}
