/*
 * Lists followers as rows with a name, an avatar and a plus/minus follow control, and marks the
 * signed-in user's own row by comparing each row's userId with the "user_id" preference. Tapping
 * the avatar opens NewUiProfileActivity for that user. Tapping the control reports the model to
 * OnItemClickListener, flips its followOrUnfollow flag and asks for the row to be re-bound. The
 * row's look is driven by that flag through ListViewHolder.changeView, so the model, not the view,
 * holds the follow state between binds.
 */
package com.evtaza.connectworld.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.model.FollowerListModel;

import java.util.ArrayList;

public class NewFollowerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<FollowerListModel> followerListModels = new ArrayList<>();
    private final boolean isLoadingAdded = false;
    private final OnItemClickListener mClickListener;
    /**
     * LOADING and ITEM are the view-type codes shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int LOADING = 0;

    private static final int ITEM = 1;

    private final PrefsHelper prefsHelper;

    public NewFollowerListAdapter(Context mContext, ArrayList<FollowerListModel> followerListModels, OnItemClickListener mClickListener, PrefsHelper prefsHelper) {
        this.followerListModels = followerListModels;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
        this.prefsHelper = prefsHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // A view type other than the two codes leaves viewHolder null, so getItemViewType must
        // only return LOADING or ITEM.
        switch (viewType) {
            case ITEM:
                View v2 = inflater.inflate(R.layout.list_follower, parent, false);
                viewHolder = new ListViewHolder(v2);
                break;
            case LOADING:
                View v1 = inflater.inflate(R.layout.progress_lay, parent, false);
                viewHolder = new LoadingViewHolder(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a loading footer, and only while isLoadingAdded is true;
        // every other position is an ITEM row. With 5 rows, only position 4 could qualify.
        return (position == followerListModels.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public FollowerListModel getItem(int position) {
        return followerListModels.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The model is read before the type switch, so even a footer position needs a real entry
        // in the list.
        final FollowerListModel model = followerListModels.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ListViewHolder listHolder = (ListViewHolder) holder;


                String fromname = model.fromName;
                listHolder.tvFollowerName.setText(fromname);
                Glide.with(mContext).load(model.fromImage).into(listHolder.imgFollower);

                listHolder.imgFollower.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, NewUiProfileActivity.class);
                    intent.putExtra("user_id", model.userId);
                    // Casting null to Bundle selects the putExtra(String, Bundle) overload; a bare
                    // null would match several overloads.
                    intent.putExtra("model", (Bundle) null);
                    intent.putExtra("intent_from","follow");
                    mContext.startActivity(intent);

                });

                // The signed-in user's own row gets no follow control and a fixed background.
                // userId must be non-null, because equals is called on it.
                if (model.userId.equals(prefsHelper.getPref("user_id"))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listHolder.tvSymbol.setVisibility(View.GONE);
                        listHolder.tvBg.setVisibility(View.GONE);

                        listHolder.bgView.setBackgroundResource(R.drawable.realtime_last_call_chat_bg);
                        listHolder.tvFollowerName.setTextColor(mContext.getResources().getColor(R.color.white));
                        listHolder.tvFollowerName.setTypeface(null, Typeface.BOLD);

                    }
                } else {

                    // Holders are recycled, so one that last showed the own row still has its
                    // symbol hidden and its background replaced. This branch restores visibility
                    // and the saved default background before changeView applies the follow
                    // styling.
                    listHolder.tvSymbol.setVisibility(View.VISIBLE);
                    listHolder.tvBg.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listHolder.bgView.setBackground(listHolder.defaultBg);
                    }
                    listHolder.changeView(model.followOrUnfollow);
                }

                listHolder.tvSymbol.setOnClickListener(v -> {
                    // changeView gets the flag before it is flipped, and notifyItemChanged then
                    // re-binds the row with the flipped value, replacing this styling. For
                    // example, a true flag makes changeView(true) draw "-"; the flag then becomes
                    // false and the re-bind draws "+".
                    listHolder.changeView(model.followOrUnfollow);
                    mClickListener.onItemClick(model);
                    model.followOrUnfollow = !model.followOrUnfollow; //reverse the value of flag
                    // position is the index captured when this row was bound, so the refresh
                    // targets that index.
                    notifyItemChanged(position);

                });

                break;
            case LOADING:
                LoadingViewHolder loadingVH = (LoadingViewHolder) holder;
                loadingVH.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return followerListModels.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        TextView tvFollowerName, tvSymbol;
        ImageView img_sample, imgFollower;
        ConstraintLayout cntCenter;
        View bgView,tvBg;
        /**
         * Captured once from the inflated layout; it is used to undo the background that the
         * own-row branch sets with setBackgroundResource.
         */
        private final Drawable defaultBg;

        ListViewHolder(View v) {
            super(v);
            tvFollowerName = v.findViewById(R.id.tv_follower_name);
            tvSymbol = v.findViewById(R.id.tv_symbol);
            imgFollower = v.findViewById(R.id.img_follower);
            cntCenter = v.findViewById(R.id.cnt_center);
            bgView = v.findViewById(R.id.bg_view);
            tvBg=v.findViewById(R.id.tv_bg);
            defaultBg = bgView.getBackground();
        }

        /**
         * true draws a dimmed, tinted row with "-" and a bold white name; false draws a white row
         * with "+" and a gray name in normal weight. All styling sits inside API 21 checks,
         * because setBackgroundTintList needs that level, so on older devices the row keeps
         * whatever it showed last.
         */
        void changeView(boolean followOrUnfollow) {
            if (followOrUnfollow) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    bgView.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.lay_bg)));
                    bgView.setAlpha(0.7f);
                    tvSymbol.setText("-");

                    tvBg.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.white)));
                    tvBg.setAlpha(0.5f);

                    tvSymbol.setTextColor(mContext.getResources().getColor(R.color.skyblue));

                    tvFollowerName.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvFollowerName.setTypeface(null, Typeface.BOLD);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    bgView.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.white)));
                    tvSymbol.setText("+");
                    bgView.setAlpha(1f);

                    tvBg.setAlpha(1f);
                    tvBg.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.light_gray_1)));

                    tvSymbol.setTextColor(mContext.getResources().getColor(R.color.black));

                    tvFollowerName.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                    tvFollowerName.setTypeface(null, Typeface.NORMAL);
                }
            }

        }
    }



    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.loadmore_progress);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FollowerListModel item);

    }
}
