/*
 * Shows one gift category from the fragment arguments in a four-column grid. The inner adapter
 * reads the fragment's items, count and listener fields directly. Selection lives on the
 * CategoryItem objects themselves (selected and totalCounts), so it survives redraws.
 * callUpdatePrice stores a new count, stamps it on every item and redraws if the view exists. A
 * tap is still handled without a listener, but only changes the selection.
 */
package com.evtaza.connectworld.gift.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.databinding.FragmentGiftListBinding;
import com.evtaza.connectworld.databinding.GiftdataAdapterBinding;
import com.evtaza.connectworld.gift.listner.MyTabListner;
import com.evtaza.connectworld.gift.model.GiftModel;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the gift dialog: the gifts of one category in a grid. Tapping a gift selects it and
 * clears the page's other selection; tapping it again clears it. The selected gift shows its price
 * times the chosen count. Arguments: "main_list" (all categories) and "main_position" (this page's
 * category); setListener gives the listener told of every tap.
 */
public class TabLayoutFragment extends Fragment {

    private static final int COLUMNS = 4;

    /**
     * Starts empty so the grid shows no rows when arguments are missing or the category cannot be
     * found.
     */
    private List<GiftModel.Tab.CategoryItem> items = new ArrayList<>();
    private int mainPosition;
    private MyTabListner listener;
    private GiftAdapter adapter;
    /**
     * Used by taps made before any callUpdatePrice, so a first selection prices at one gift.
     */
    private String count = "1";

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGiftListBinding binding = FragmentGiftListBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<GiftModel.Tab> tabs = (ArrayList<GiftModel.Tab>) args.getSerializable("main_list");
            mainPosition = args.getInt("main_position");
            // A null tab list, a position past the end or a category without items leaves the grid
            // empty.
            if (tabs != null && mainPosition < tabs.size() && tabs.get(mainPosition).getCategoryItem() != null) {
                items = tabs.get(mainPosition).getCategoryItem();
            }
        }
        adapter = new GiftAdapter();
        binding.rvGifts.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        binding.rvGifts.setAdapter(adapter);
        return binding.getRoot();
    }

    public void setListener(MyTabListner listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone, callUpdatePrice still updates count and items but has no grid to
        // redraw.
        adapter = null;
    }

    /**
     * Re-prices this page's gifts for a new count (how many of the gift are sent at once).
     */
    public void callUpdatePrice(String count) {
        // Stored so that gifts tapped later get the same count as the ones re-priced here.
        this.count = count;
        for (GiftModel.Tab.CategoryItem item : items) {
            item.setTotalCounts(count);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Multiplies the coin price by the chosen count, e.g. coin "10" and count "11" give "110". A
     * null or non-numeric value in either field shows the plain coin text instead.
     */
    private static String totalPrice(GiftModel.Tab.CategoryItem item) {
        try {
            return String.valueOf(Integer.parseInt(item.getCoin()) * Integer.parseInt(item.getTotalCounts()));
        } catch (NumberFormatException e) {
            return item.getCoin();
        }
    }

    private class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

        private final CommonMethods commonMethods = new CommonMethods();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(GiftdataAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GiftModel.Tab.CategoryItem item = items.get(position);
            GiftdataAdapterBinding b = holder.binding;
            // An ".svg" icon needs the SVG loader, like the other gift lists.
            if (item.getIcon() != null && item.getIcon().endsWith(".svg")) {
                commonMethods.imageLoaderSvg(b.getRoot().getContext(), b.giftIconImg, item.getIcon());
            } else {
                commonMethods.imageLoaderView(b.getRoot().getContext(), b.giftIconImg, item.getIcon());
            }
            b.giftName.setText(item.getGift_name());
            b.coins.setText(item.getCoin());
            b.rootLayout.setSelected(item.isSelected());
            // The gift box stays INVISIBLE rather than GONE so cells keep the same size whether
            // selected or not.
            b.giftbox.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            b.tvSelectedCoins.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            // Set on every bind, even while hidden, so the total is already right when the row
            // becomes selected.
            b.tvSelectedCoins.setText(totalPrice(item));
            b.rootLayout.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                GiftModel.Tab.CategoryItem tapped = items.get(adapterPosition);
                // Computed before clearing all items, so a second tap on the selected gift clears
                // it: with gift 2 selected, tapping 2 leaves nothing selected, and tapping 0
                // selects 0 and clears 2.
                boolean select = !tapped.isSelected();
                for (GiftModel.Tab.CategoryItem other : items) {
                    other.setSelected(false);
                }
                tapped.setSelected(select);
                tapped.setTotalCounts(count);
                // A full refresh is needed because the previous selection may be in any row on the
                // page.
                notifyDataSetChanged();
                if (listener != null) {
                    // The same position goes in both position arguments; the item is passed only
                    // when this tap selected it.
                    listener.onClick(mainPosition, adapterPosition, adapterPosition, select, select ? tapped : null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final GiftdataAdapterBinding binding;

            ViewHolder(GiftdataAdapterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
