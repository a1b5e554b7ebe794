/*
 * Fills one recycled shows row from a V1DiscoverModel.LiveData item and wires its taps to a
 * HomeFeedListenerV1. onBind resets the row's visibilities, starts two Glide loads of the same
 * profile image (the full thumbnail, whose shimmer is hidden once it loads, and a circle-cropped
 * avatar), then sets texts and click listeners. One AllUserModeV1.UsersBean is built per bind and
 * shared by every click lambda, so onBind must run again whenever the holder is reused.
 */
package com.evtaza.connectworld.exoplayer;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.ItemShowsLayoutBinding;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.V1DiscoverModel;

/**
 * One shows row: the host's picture (VideoShowPlayerRecyclerView plays the preview over it), name,
 * language, level and rate, with a video call button and a report button.
 */
public class VideoShowPlayerViewHolder extends RecyclerView.ViewHolder {
    private final ItemShowsLayoutBinding binding;

    public VideoShowPlayerViewHolder(@NonNull View itemView) {
        super(itemView);
        // bind() only looks up views in the already inflated item view, so the holder must be
        // created over an item_shows_layout view.
        binding = ItemShowsLayoutBinding.bind(itemView);
    }

    public void onBind(Context context, V1DiscoverModel.LiveData item, RequestManager requestManager, HomeFeedListenerV1 listener) {
        // Only a status of exactly "5" sends a whole-row tap to onLiveClick; any other value, null
        // included, opens the profile.
        boolean live = "5".equals(item.getStatus());
        // True when the row's user id matches the stored ID pref; the call and report controls are
        // then hidden below.
        boolean self = PrefsHelper.getPrefsHelper(context).getPref(PrefsHelper.ID).equals(item.getUser_id());
        AllUserModeV1.UsersBean bean = new AllUserModeV1.UsersBean(item.getUser_id(), item.getUser_name(), item.getProfie_image(), item.getAge(), item.getLevel(),
                item.getDevice_token(), item.getCall_rate(), item.getLanguage(), item.getLocation(), item.getUser_type(), item.getEnergy());

        // A recycled row may hold the last item's state, so the thumbnail, loading animation and
        // shimmer are reset before loading.
        binding.thumbnail.setVisibility(View.VISIBLE);
        binding.previewLoadingLottie.setVisibility(View.GONE);
        binding.showShimmerLayout.setVisibility(View.VISIBLE);
        // The listener from VideoPlayerViewHolder hides the shimmer once this load finishes,
        // leaving the thumbnail visible.
        requestManager.load(item.getProfie_image()).listener(VideoPlayerViewHolder.hideWhenLoaded(binding.showShimmerLayout)).into(binding.thumbnail);
        requestManager.load(item.getProfie_image()).circleCrop().into(binding.userImg);
        binding.userName.setText(item.getUser_name());
        binding.userLanguage.setText(item.getLanguage());
        binding.userLevelTxt.setText(item.getLevel());
        // The rate is formatted into the call_rate string for the header, while callRateTxt shows
        // the bare value.
        binding.userCallRateTxt.setText(context.getString(R.string.call_rate, item.getCall_rate()));
        binding.callRateTxt.setText(item.getCall_rate());
        // A rate of 0 or less is a free call.
        binding.videoIcon.setImageResource(Integer.parseInt(item.getCall_rate()) <= 0 ? R.drawable.video_icon_free : R.drawable.video_icon_phone);
        binding.videocallcl.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.userReportImg.setVisibility(self ? View.GONE : View.VISIBLE);

        // Each tap checks the live flag captured at bind time: a live row calls onLiveClick with
        // the row view, otherwise onProfileClick with the user id.
        itemView.setOnClickListener(v -> {
            if (live) listener.onLiveClick(bean, itemView);
            else listener.onProfileClick(item.getUser_id(), bean);
        });
        // The avatar always opens the profile, even on a live row.
        binding.userImg.setOnClickListener(v -> listener.onProfileClick(item.getUser_id(), bean));
        binding.videocallcl.setOnClickListener(v -> listener.onCallClick(bean));
        binding.userReportImg.setOnClickListener(v -> listener.onHomeFeedReportBtn());
    }
}
