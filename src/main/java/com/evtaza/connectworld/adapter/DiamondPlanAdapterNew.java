/*
 * Shows diamond plans as cards from which one plan is selected, starting with the first.
 * lastSelectPos holds the selection and is updated from the card's adapter position when it is
 * tapped. A tap reports the plan to listener.onPlanSelect and, if present, to the confirm
 * listener, then rebinds every card so the styling moves. Binding also calls the confirm listener
 * for the selected card each time that card is bound. As a result, the first plan is reported
 * without any tap, and the same plan can be reported more than once. Each plan's cost string is
 * split so that its final character is shown in its own text view.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.List;

public class DiamondPlanAdapterNew extends RecyclerView.Adapter<DiamondPlanAdapterNew.CoinsPlanViewHolder> {

    private final Context context;
    /**
     * Told about a plan only when its card is tapped, never during binding.
     */
    private final DiamondDialogFragmentNew.DiamondCoinsPlansListener listener;
    private final List<DiamondsPlanModel.planBean> list;
    int lastSelectPos = 0;
    private final CommonMethods commonMethods;

    public DiamondPlanAdapterNew(Context context, DiamondDialogFragmentNew.DiamondCoinsPlansListener listener,
                                 List<DiamondsPlanModel.planBean> list, DiamondConfirmListener diamondConfirmListener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
        commonMethods = new CommonMethods();
        this.diamondConfirmListener = diamondConfirmListener;
    }
    DiamondConfirmListener diamondConfirmListener;

    /**
     * Receives the currently selected plan both from binding and from taps, so implementations
     * should tolerate repeated calls with the same item.
     */
    public interface DiamondConfirmListener {
        void onDiamondConfirmClick(DiamondsPlanModel.planBean item);
    }
    /**
     * Leaves diamondConfirmListener null, so selections are reported only through
     * listener.onPlanSelect.
     */
    public DiamondPlanAdapterNew(Context context, DiamondDialogFragmentNew.DiamondCoinsPlansListener listener,
                                 List<DiamondsPlanModel.planBean> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public CoinsPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoinsPlanViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_item_layout, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull CoinsPlanViewHolder holder, int position) {
        DiamondsPlanModel.planBean item = list.get(position);

        // Drives the card's selected drawable state; the explicit colours set further down are
        // applied in addition to it.
        holder.rootCard.setSelected(lastSelectPos == holder.getAdapterPosition());
        // The confirm listener is not set when the three-argument constructor is used
        if (diamondConfirmListener != null && position == lastSelectPos) {
            // Runs during binding, so it fires on first layout and again after every
            // notifyDataSetChanged while this card is on screen.
            diamondConfirmListener.onDiamondConfirmClick(item);
        }
        holder.purchaseDiamondTxt.setText(item.getCoins_count());
        holder.purchasePlanNameTxt.setText(item.getPlan_name());
        holder.purchaseOfferTxt.setText(context.getString(R.string.card_amt_txt,item.getOffer()));
        // The offer badge is hidden entirely, not just emptied, when offer_status is false.
        holder.offerLinear.setVisibility(item.isOffer_status() ? View.VISIBLE : View.GONE);

        // The last character of the cost is shown separately from the amount
        StringBuilder stringCost = new StringBuilder(item.getCost());
        // The cost must have at least one character, because both this line and the next index
        // length - 1. For example, "120X" leaves "120" here and gives 'X' below.
        stringCost.deleteCharAt(stringCost.length() - 1);
        char currencyIcon = item.getCost().charAt(item.getCost().length() - 1);

        holder.purchaseAmountTxt.setText(stringCost);
        // Concatenating with "" turns the char into a String. Passing the char alone would widen
        // it to int and pick TextView.setText(int), which looks it up as a string resource id.
        holder.purchaseLastAmountTxt.setText("" + currencyIcon);

        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so the stored index matches the card's current place in the
            // list.
            lastSelectPos = holder.getAdapterPosition();
            listener.onPlanSelect(item);
            if (diamondConfirmListener != null) {
                diamondConfirmListener.onDiamondConfirmClick(item);
            }
            // The rebind restyles the old and new cards. It also calls the confirm listener again
            // when the selected card is rebound.
            notifyDataSetChanged();
        });

        // If item is selected, apply selected styling; otherwise revert to unselected style.
        if (lastSelectPos == holder.getAdapterPosition()) {
            // Selected card: dark blue background with dark red offer text on a white-tinted
            // badge. Unselected cards get a black background with white offer text on a dark red
            // badge.
            holder.rootCard.setCardBackgroundColor(context.getResources().getColor(R.color.dark_blue_2));

            holder.purchaseOfferTxt.setTextColor(context.getResources().getColor(R.color.dark_red));
            ColorStateList colorStateList = new ColorStateList(new int[][]{{context.getResources().getColor(R.color.black)}},
                    new int[]{context.getResources().getColor(R.color.white)});
            holder.offerLinear.setBackgroundTintList(colorStateList);

        }else {
            holder.rootCard.setCardBackgroundColor(context.getResources().getColor(R.color.black));
            holder.purchaseOfferTxt.setTextColor(context.getResources().getColor(R.color.white));

            ColorStateList colorStateList = new ColorStateList(new int[][]{{context.getResources().getColor(R.color.black)}},
                    new int[]{context.getResources().getColor(R.color.dark_red)});
            holder.offerLinear.setBackgroundTintList(colorStateList);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views once per holder; onBindViewHolder sets only some of them.
     */
    public class CoinsPlanViewHolder extends RecyclerView.ViewHolder {
        CardView rootCard;
        LinearLayoutCompat offerLinear;
        AppCompatTextView purchaseOfferTxt, purchasePlanNameTxt, purchaseDiamondTxt, purchaseCardTxt, purchaseAmountTxt, purchaseLastAmountTxt;
        AppCompatImageView purchaseDiamondImg;

        public CoinsPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            rootCard = itemView.findViewById(R.id.rootCard);
            offerLinear = itemView.findViewById(R.id.offerLinear);
            purchaseOfferTxt = itemView.findViewById(R.id.purchaseOfferTxt);
            purchasePlanNameTxt = itemView.findViewById(R.id.purchasePlanNameTxt);
            purchaseDiamondTxt = itemView.findViewById(R.id.purchaseDiamondTxt);
            purchaseCardTxt = itemView.findViewById(R.id.purchaseCardTxt);
            purchaseAmountTxt = itemView.findViewById(R.id.purchaseAmountTxt);
            purchaseLastAmountTxt = itemView.findViewById(R.id.purchaseLastAmountTxt);
            purchaseDiamondImg = itemView.findViewById(R.id.purchaseDiamondImg);

        }
    }
}
