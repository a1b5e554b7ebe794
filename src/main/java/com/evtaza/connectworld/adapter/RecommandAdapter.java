/*
 * Binds discover entries (V1DiscoverModel.LiveData) into recommendation cards. Each card shows a
 * shimmer until its profile image load ends, then fills in name, call rate, call icon and status
 * colours. onBindViewHolder picks which call, chat, status and report views show from three
 * things: the item's status, the stored user_type pref, and whether the row is the logged-in
 * user's own. It then wires taps to LiveListeners. Profile, call and chat taps copy the item's
 * fields into a UsersBean or UserDetailBean before calling back, while report passes only the user
 * id.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

import java.util.List;

public class RecommandAdapter extends RecyclerView.Adapter<RecommandAdapter.MyViewHolder> {
    /**
     * Read by position; a null entry is skipped while binding but still counted by getItemCount.
     */
    private final List<V1DiscoverModel.LiveData> list;
     /**
      * One field shared by all rows and reassigned on every bind, so it only holds for the row
      * being bound at that moment.
      */
     boolean isHost=false;
    private final PrefsHelper prefsHelper;
    private final Activity activity;
    private final Utils utils;
    private final LiveListeners listeners;
    CommonMethods commonMethods;


    public RecommandAdapter(List<V1DiscoverModel.LiveData> list, PrefsHelper prefsHelper, Activity activity, LiveListeners listeners) {
        this.list = list;
        this.prefsHelper = prefsHelper;
        this.activity = activity;
        this.listeners = listeners;
        this.utils = new Utils();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommanded_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A fresh CommonMethods is made on every bind; it is used only for the own-row check at
        // the end of binding.
        commonMethods = new CommonMethods();
        V1DiscoverModel.LiveData model = list.get(position);
        if (model != null) {
            // Plain string equality between the stored user_id pref and the item's user_id.
            isHost = prefsHelper.getPref("user_id").equals(model.getUser_id());

            // Card hidden and shimmer shown until Glide calls back, so a recycled holder does not
            // show the previous row's content meanwhile.
            holder.mainCardView.setVisibility(View.INVISIBLE);
            holder.recommandedShimmerLayout.setVisibility(View.VISIBLE);

            // Status "5" is matched ignoring case here but exactly in the image-tap check below.
            // For it, the call icon shows only when user_type is "0", and chat is hidden. Any
            // other status hides the call icon, and status text and chat show unless the row is
            // the user's own.
            if (model.getStatus().equalsIgnoreCase("5")) {
                if (!prefsHelper.getPref("user_type").equals("0")) {
                    holder.recommandCallImg.setVisibility(View.GONE);
                } else {
                    holder.recommandCallImg.setVisibility(View.VISIBLE);
                }
                holder.recommandChatImg.setVisibility(View.GONE);
            } else {
                if (isHost) {
                    holder.recommandUserStatusTxt.setVisibility(View.GONE);
                    holder.recommandChatImg.setVisibility(View.GONE);
                } else {
                    holder.recommandUserStatusTxt.setVisibility(View.VISIBLE);
                    holder.recommandChatImg.setVisibility(View.VISIBLE);
                }
                holder.recommandCallImg.setVisibility(View.GONE);
            }

            // Chat tap copies id, name, image, device token, call rate, zego url and energy into a
            // UserDetailBean.
            holder.recommandChatImg.setOnClickListener(view -> {
                UsersDetailsModelV1.UserDetailBean bean = new UsersDetailsModelV1.UserDetailBean(model.getUser_id(),
                        model.getUser_name(),
                        model.getProfie_image(),
                        model.getDevice_token(),
                        model.getCall_rate(),model.getZego_url(),model.getEnergy()
                      );
                listeners.onChatClick(bean);
            });

            // Name, rate, call icon and status colours are set in onResourceReady, which a failed
            // image load runs as well.
            // Returning false lets Glide still put the image into the view.
            Glide.with(holder.recommandUserImg.getContext()).load(model.getProfie_image()).placeholder(Utils.getShimmerDrawable()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Passes Glide's model through; onResourceReady never reads the null resource
                    // or data source it gets here.
                    onResourceReady(null, model, target, null, isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object resourceModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The card replaces the shimmer only now, whether the image loaded or failed.
                    holder.mainCardView.setVisibility(View.VISIBLE);
                    holder.recommandedShimmerLayout.setVisibility(View.INVISIBLE);
                    holder.recommandUserName.setText(model.getUser_name());
                    holder.recommandUserCallRateTxt.setText(holder.recommandUserImg.getContext().getString(R.string.call_rate, model.getCall_rate()));
                    // call_rate and, when it is 0 or below, the cards pref must both parse as
                    // integers, or parseInt throws inside this callback. A rate of "0" gets the
                    // free video icon in either branch of the cards check; "25" gets the phone
                    // icon.
                    if (Integer.parseInt(model.getCall_rate()) <= 0) {
                        if (Integer.parseInt(prefsHelper.getPref("cards")) > 0) {
                            holder.recommandCallImg.setImageResource(R.drawable.video_icon_free);
                        } else {
                            holder.recommandCallImg.setImageResource(R.drawable.video_icon_free);
                        }
                    } else {
                        holder.recommandCallImg.setImageResource(R.drawable.video_icon_phone);
                    }
                    // Any status other than "0" shows status_details on a red tint. Status "0"
                    // shows last_call on a light gray tint. The online dot gets a different fixed
                    // colour in each case.
                    if (!model.getStatus().equals("0")) {
                        holder.recommandUserStatusTxt.setText(model.getStatus_details());
                        holder.recommandUserStatusTxt.setBackgroundTintList(ColorStateList.valueOf(holder.recommandUserStatusTxt.getContext().getResources().getColor(R.color.red)));
                        holder.recommandUserOnlineColorTxt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#18ff00")));
                    } else {
                        holder.recommandUserStatusTxt.setText(model.getLast_call());
                        holder.recommandUserStatusTxt.setBackgroundTintList(ColorStateList.valueOf(holder.recommandUserStatusTxt.getContext().getResources().getColor(R.color.gray_lightest)));
                        holder.recommandUserOnlineColorTxt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DE4D60")));
                    }
                    return false;
                }
            }).into(holder.recommandUserImg);

            // The image tap opens a live view only for status "5" items while
            // Constants.PAGE_NAVIGATION is "live". Everything else, including status "5" on other
            // pages, goes to the profile.
            holder.recommandUserImg.setOnClickListener(view -> {
                AllUserModeV1.UsersBean bean = new AllUserModeV1.UsersBean(model.getUser_id(), model.getUser_name(), model.getProfie_image(), model.getAge(), model.getLevel(), model.getDevice_token(), model.getCall_rate(), model.getLanguage(), model.getLocation(), model.getUser_type(),model.getEnergy());
                if (model.getStatus().equals("5") && Constants.PAGE_NAVIGATION.equals("live")) {
                    listeners.onWatchLive(bean);
                } else {
                    listeners.onProfile(bean);
                }
            });

            // Call tap builds the same UsersBean fields as the image tap.
            holder.recommandCallImg.setOnClickListener(view -> {
                AllUserModeV1.UsersBean bean = new AllUserModeV1.UsersBean(model.getUser_id(),
                        model.getUser_name(),
                        model.getProfie_image(),
                        model.getAge(),
                        model.getLevel(),
                        model.getDevice_token(),
                        model.getCall_rate(), model.getLanguage(),
                        model.getLocation(), model.getUser_type(),model.getEnergy());
                listeners.onCallClick(bean);
            });
            holder.recommandUserReportImg.setOnClickListener(view -> listeners.onReportClick(model.getUser_id()));

            // Runs after the status rules so it overrides them: on the user's own row the call and
            // report icons are hidden whatever the status.
            if (commonMethods.checkSelfUser(holder.itemView.getContext(), model.getUser_id())) {
                holder.recommandCallImg.setVisibility(View.GONE);
                holder.recommandUserReportImg.setVisibility(View.GONE);
            } else {
                holder.recommandUserReportImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * Callbacks to the host screen; each receives data copied from the tapped item, not the list
     * entry itself.
     */
    public interface LiveListeners {
        void onProfile(AllUserModeV1.UsersBean bean);

        void onWatchLive(AllUserModeV1.UsersBean bean);

        void onReportClick(String blockUserId);

        void onCallClick(AllUserModeV1.UsersBean bean);

        void onChatClick(UsersDetailsModelV1.UserDetailBean bean);
    }

    /**
     * Looks up the item_recommanded_layout views once per holder so binding does no findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView recommandUserName;
        private final AppCompatTextView recommandUserStatusTxt;
        private final AppCompatTextView recommandUserCallRateTxt;
        private final AppCompatTextView recommandUserOnlineColorTxt;
        private final AppCompatImageView recommandUserImg;
        private final AppCompatImageView recommandUserReportImg, recommandCallImg, recommandChatImg;
        private final CardView mainCardView;
        private final ShimmerFrameLayout recommandedShimmerLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            recommandUserName = itemView.findViewById(R.id.recommandUserNameTxt);
            recommandUserStatusTxt = itemView.findViewById(R.id.recommandUserStatusTxt);
            recommandUserCallRateTxt = itemView.findViewById(R.id.recommandUserCallRateTxt);
            recommandUserOnlineColorTxt = itemView.findViewById(R.id.recommandUserOnlineColorTxt);
            recommandUserImg = itemView.findViewById(R.id.recommandUserImg);
            recommandUserReportImg = itemView.findViewById(R.id.recommandUserReportImg);
            recommandCallImg = itemView.findViewById(R.id.recommandCallImg);
            recommandChatImg = itemView.findViewById(R.id.recommandChatImg);
            mainCardView = itemView.findViewById(R.id.mainCardView);
            recommandedShimmerLayout = itemView.findViewById(R.id.recommandedShimmerLayout);
        }
    }
}
