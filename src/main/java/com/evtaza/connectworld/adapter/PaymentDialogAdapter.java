/*
 * Shows payment methods as a list of section headers and selectable cards, each card with a name,
 * an image and a radio button, of which at most one is checked. The checked index lives in
 * lastSelectPos. Every card bind and every tap passes that row's tag to
 * PaymentListener.onConfirmClick. Taps then re-bind the whole list so the radios agree, and
 * invalidate the activity's options menu.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.enumclass.PaymentTypeEnum;
import com.evtaza.connectworld.model.PaymentMethodModel;

import java.util.List;

public class PaymentDialogAdapter extends RecyclerView.Adapter {


    private final List<PaymentMethodModel> cardValueList;

    private final int TITLE_VIEW_LAYOUT = 0;

    private final int CARD_VIEW_LAYOUT = 1;
    private final PaymentListener paymentListener;
    Activity activity;
    /**
     * Starts at index 1, so before any tap the row at index 1 is checked and its tag is reported.
     * Binding a card therefore needs at least two entries in the list.
     */
    private int lastSelectPos = 1;

    /**
     * Holds the tag of the checked row and is refreshed on every card bind and tap.
     */
    private String tag = "";

    public PaymentDialogAdapter(Activity activity, List<PaymentMethodModel> cardValueList, PaymentListener paymentListener) {
        this.activity = activity;
        this.cardValueList = cardValueList;
        this.paymentListener = paymentListener;

    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header when its title matches, ignoring case, the value of CASHFREE,
        // RAZORPAY, OTHER_PAYMENTS or UPI in PaymentTypeEnum; any other title makes a card. title
        // must be non-null.
        if (cardValueList.get(position).title.equalsIgnoreCase(PaymentTypeEnum.CASHFREE.getValue())
                || cardValueList.get(position).title.equalsIgnoreCase(PaymentTypeEnum.RAZORPAY.getValue())
                || cardValueList.get(position).title.equalsIgnoreCase(PaymentTypeEnum.OTHER_PAYMENTS.getValue())
                || cardValueList.get(position).title.equalsIgnoreCase(PaymentTypeEnum.UPI.getValue())) {
            return TITLE_VIEW_LAYOUT;
        } else {
            return CARD_VIEW_LAYOUT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TITLE_VIEW_LAYOUT) {
            View v = inflater.inflate(R.layout.payment_lyt_title, parent, false);
            return new TitleViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.payment_lyt_card, parent, false);
            return new PayCardViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder is kept from being recycled, so each bound row keeps its own views and
        // listeners.
        holder.setIsRecyclable(false);
        if (holder.getItemViewType() == CARD_VIEW_LAYOUT) {
            PayCardViewHolder cardViewHolder = (PayCardViewHolder) holder;

            cardViewHolder.paymentName.setText(cardValueList.get(position).title);
            Glide.with(activity)
                    .load(cardValueList.get(position).image)
                    .thumbnail(0.4f)
                    .centerInside().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cardViewHolder.payImg);

            cardViewHolder.payRadioBtn.setChecked(lastSelectPos == position);

            // Every card bind reports the current selection again, so after each full re-bind the
            // listener may get the same tag once per bound card.
            tag = cardValueList.get(lastSelectPos).tag;
            if (paymentListener != null) {
                paymentListener.onConfirmClick(tag);
            }

            cardViewHolder.itemView.setOnClickListener(v -> {
                // The position is read at tap time; NO_POSITION means the holder is no longer in
                // the adapter, and the tap is ignored.
                int pos = cardViewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                lastSelectPos = pos;
                tag = cardValueList.get(lastSelectPos).tag;
                if (paymentListener != null) {
                    paymentListener.onConfirmClick(tag);
                }
                // A full re-bind is used so the radio that was checked before is also unchecked.
                notifyDataSetChanged();
                activity.invalidateOptionsMenu();
            });

            // Radio taps repeat the row-tap steps, so the button acts the same as tapping the row.
            cardViewHolder.payRadioBtn.setOnClickListener(v -> {
                int pos = cardViewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                lastSelectPos = pos;
                tag = cardValueList.get(lastSelectPos).tag;
                if (paymentListener != null) {
                    paymentListener.onConfirmClick(tag);
                }
                notifyDataSetChanged();
                activity.invalidateOptionsMenu();
            });
        } else {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.payTitle.setText(cardValueList.get(position).title);
        }


    }

    @Override
    public int getItemCount() {
        return cardValueList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows shift.
        return position;
    }

    public interface PaymentListener {
        void onConfirmClick(String tag);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView payTitle;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            payTitle = itemView.findViewById(R.id.payTitle);
        }
    }

    public static class PayCardViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView paymentName;
        LinearLayoutCompat payLyt;
        AppCompatImageView payImg;
        AppCompatRadioButton payRadioBtn;

        public PayCardViewHolder(@NonNull View itemView) {
            super(itemView);

            paymentName = itemView.findViewById(R.id.paymentName);
            payLyt = itemView.findViewById(R.id.paymentLyt);
            payImg = itemView.findViewById(R.id.paymentImg);
            payRadioBtn = itemView.findViewById(R.id.payRadioBtn);
        }
    }
}
