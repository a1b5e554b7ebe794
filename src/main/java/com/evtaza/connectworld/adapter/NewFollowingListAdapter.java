/*
 * Lists followed users from FollowingUserModel rows, a Room entity, with a name, an avatar and a
 * plus/minus control. The row whose toUserId matches the "user_id" preference is marked as the
 * signed-in user's own. Avatar taps open NewUiProfileActivity for toUserId. Control taps flip the
 * model's followOrUnfollow flag, restyle the row, report the model to OnItemClickListener and ask
 * for a re-bind. Unlike the follower list, changeView here treats false as the "-" state.
 */
package com.evtaza.connectworld.adapter;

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
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.FollowingUserModel;

import java.util.ArrayList;

public class NewFollowingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final OnItemClickListener mClickListener;
    private final boolean isLoadingAdded = false;
    private ArrayList<FollowingUserModel> followingModels = new ArrayList<>();
    PrefsHelper prefsHelper;
    /**
     * Built from the constructor's context; onCreateViewHolder inflates from the parent's context
     * instead.
     */
    private final LayoutInflater mInflater;

    private static final int LOADING = 0;

    private static final int ITEM = 1;

    /**
     * myDao and myDb are filled in onCreateViewHolder, not in the constructor, so they stay null
     * until the first holder is created.
     */
    UserDao myDao;
    AppDB myDb;

    public NewFollowingListAdapter(Context mContext, ArrayList<FollowingUserModel> followingModels, OnItemClickListener mClickListener, PrefsHelper prefsHelper) {
        mInflater = LayoutInflater.from(mContext);
        this.followingModels = followingModels;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
        this.prefsHelper = prefsHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs each time a holder is created: the database comes from AppDB's companion
        // getInstance, and its user DAO is stored in the adapter's fields.
        myDb = AppDB.Companion.getInstance(mContext);
        myDao = myDb.getUserDao();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // A view type other than ITEM or LOADING leaves viewHolder null, so getItemViewType must
        // only return those two codes.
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
        // Only the last position can be a loading footer, and only while isLoadingAdded is true.
        // With 3 rows, only position 2 could qualify.
        return (position == followingModels.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public FollowingUserModel getItem(int position) {
        return followingModels.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is read before the type switch, so even a footer position needs a real entry
        // in followingModels.
        final FollowingUserModel model = followingModels.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ListViewHolder listHolder = (ListViewHolder) holder;

                String toName = model.toName;
                listHolder.tvFollowerName.setText(toName);
                Glide.with(mContext).load(model.toProfilePic).into(listHolder.imgFollower);

                // The signed-in user's own row hides the follow control and gets a fixed
                // background. toUserId must be non-null, because equals is called on it.
                if (model.toUserId.equals(prefsHelper.getPref("user_id"))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listHolder.tvSymbol.setVisibility(View.GONE);
                        listHolder.tvBg.setVisibility(View.GONE);

                        listHolder.bgView.setBackgroundResource(R.drawable.realtime_last_call_chat_bg);
                        listHolder.tvFollowerName.setTextColor(mContext.getResources().getColor(R.color.white));
                        listHolder.tvFollowerName.setTypeface(null, Typeface.BOLD);

                    }
                } else {

                    // Recycled holders may still carry the own-row state, so visibility and the
                    // saved default background are restored before the follow styling is applied.
                    listHolder.tvSymbol.setVisibility(View.VISIBLE);
                    listHolder.tvBg.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listHolder.bgView.setBackground(listHolder.defaultBg);
                    }

                    listHolder.changeView(model.followOrUnfollow);
                }

                listHolder.imgFollower.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, NewUiProfileActivity.class);
                    intent.putExtra("user_id", model.toUserId);
                    // Casting null to Bundle selects the putExtra(String, Bundle) overload, since
                    // a bare null would match several overloads.
                    intent.putExtra("model", (Bundle) null);
                    intent.putExtra("intent_from","follow");
                    mContext.startActivity(intent);
                });

                listHolder.tvSymbol.setOnClickListener(v -> {
                    // Here the flag is flipped before changeView, so the row redraws at once in
                    // the new state and the listener receives the model already flipped.
                    // notifyItemChanged then re-binds it with the same value. For example, false
                    // becomes true, and changeView(true) draws "+".
                    model.followOrUnfollow = !model.followOrUnfollow; //reverse the value of flag
                    listHolder.changeView(model.followOrUnfollow);
                    mClickListener.onItemClick(model);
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
        return followingModels.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        TextView tvFollowerName, tvSymbol;
        ImageView img_sample, imgFollower;
        ConstraintLayout cntCenter;
        View bgView, tvBg;
        /**
         * Captured from the inflated layout, so the own-row background set with
         * setBackgroundResource can be undone on a later bind.
         */
        private final Drawable defaultBg;

        ListViewHolder(View v) {
            super(v);
            tvFollowerName = v.findViewById(R.id.tv_follower_name);
            tvSymbol = v.findViewById(R.id.tv_symbol);
            imgFollower = v.findViewById(R.id.img_follower);
            cntCenter = v.findViewById(R.id.cnt_center);
            bgView = v.findViewById(R.id.bg_view);
            tvBg = v.findViewById(R.id.tv_bg);
            defaultBg = bgView.getBackground();
        }

        /**
         * false draws a dimmed, tinted row with "-" and a bold white name; true draws a white row
         * with "+" and a gray name in normal weight. Everything is inside API 21 checks, because
         * setBackgroundTintList needs that level.
         */
        void changeView(boolean isFollo) {
            if (!isFollo) {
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
                    tvBg.setAlpha(1f);
                    bgView.setAlpha(1f);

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
        void onItemClick(FollowingUserModel item);
    }
}
