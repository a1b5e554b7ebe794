/*
 * Lists gift icons with their counts in a RecyclerView, using one item layout whose look depends
 * on isReceived: 60dp icons with black counts, or 40dp icons with white counts. Icons whose URL
 * ends in ".svg" go to the SVG loader and all others to the general image loader. A tap on a row
 * passes its gift to GiftListener. When from equals "userPage", ignoring case, at most five rows
 * are shown.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.List;

public class ReceivedGiftAdapter extends RecyclerView.Adapter<ReceivedGiftAdapter.MyViewHolder> {
    private final Context context;
    private final List<GiftCount.Gift> list;
    private final boolean isReceived;
    private final GiftListener listener;
    /**
     * Caller tag checked in getItemCount to decide whether the list is capped. It must be
     * non-null, since equalsIgnoreCase is called on it.
     */
    String from;

    private final CommonMethods commonMethods;


    public ReceivedGiftAdapter(Context context, List<GiftCount.Gift> list, boolean isReceived, GiftListener listener, String from) {
        this.context = context;
        this.list = list;
        this.isReceived = isReceived;
        this.listener = listener;
        this.from = from;
        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GiftCount.Gift gift = list.get(position);
        if (gift != null) {
            if (isReceived) {
                // A layout pass is requested before the size changes; that pass happens later, so
                // it measures with the new width and height set just below.
                holder.giftImg.requestLayout();
                holder.giftImg.getLayoutParams().height = AutoSizeUtils.dp2px(context, 60);
                holder.giftImg.getLayoutParams().width = AutoSizeUtils.dp2px(context, 60);

                holder.giftCount.setTextColor(Color.BLACK);
            }
            else{
                holder.giftImg.requestLayout();
                holder.giftImg.getLayoutParams().height = AutoSizeUtils.dp2px(context, 40);
                holder.giftImg.getLayoutParams().width = AutoSizeUtils.dp2px(context, 40);

                holder.giftCount.setTextColor(Color.WHITE);

            }
            // The loader is chosen by file extension; the check is case-sensitive, so ".SVG" goes
            // to the general loader.
            if (gift.getGift_icon().endsWith(".svg"))
                commonMethods.imageLoaderSvg(context,holder.giftImg,gift.getGift_icon());
            else
                commonMethods.imageLoaderView(context,holder.giftImg,gift.getGift_icon());
            // Shows the count with an "x" prefix; for example, a count of 3 reads "x3".
            holder.giftCount.setText("x" + gift.getGift_count());
            // The gift captured for this position is the one handed to the listener when the row
            // is tapped.
            holder.itemView.setOnClickListener(v -> {
                listener.onGiftSelect(gift);
            });

        }
    }

    @Override
    public int getItemCount() {
        // For example, 8 gifts give 5 rows when from is "userPage" and 8 rows otherwise, so in the
        // first case binding only reaches positions 0 to 4.
        return  from.equalsIgnoreCase("userPage") ? Math.min(list.size(), 5) : list.size() ;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView giftImg;
        private final AppCompatTextView giftCount;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            giftImg = itemView.findViewById(R.id.giftImg);
            giftCount = itemView.findViewById(R.id.giftCount);
        }
    }

    /**
     * Receives the gift model of the tapped row.
     */
    public interface GiftListener {
        void onGiftSelect(GiftCount.Gift gift);
    }
}
