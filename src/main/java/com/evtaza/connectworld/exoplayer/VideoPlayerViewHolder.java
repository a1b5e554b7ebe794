/*
 * Binds one discover row from a LiveData item by loading the host's picture twice through the
 * given Glide RequestManager (a full-size thumbnail behind a shimmer and a circle-cropped avatar),
 * filling the text views, and choosing which buttons show from the item's status and whether the
 * row is the signed-in user's own. Clicks go to the HomeFeedListenerV1 with a UsersBean or
 * UserDetailBean built from the same item. The follow button starts Utils.FollowUserAsync on the
 * thread pool and swaps its icon for an animation. Because rows are recycled, onBind puts the
 * picture, loader, shimmer and follow views back to their starting state each time.
 */
package com.evtaza.connectworld.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.ItemNewDiscoverLayoutBinding;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.UsersDetailsModelV1;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.evtaza.connectworld.utils.Utils;

/**
 * One discover row: the host's picture (VideoPlayerRecyclerView plays the preview over it), name,
 * language, level, rate and status, with call, chat, follow and report buttons.
 */
public class VideoPlayerViewHolder extends RecyclerView.ViewHolder {
    private final ItemNewDiscoverLayoutBinding binding;

    public VideoPlayerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The binding attaches to views already inside itemView, so the inflated layout must have
        // the ids ItemNewDiscoverLayoutBinding expects.
        binding = ItemNewDiscoverLayoutBinding.bind(itemView);
    }

    public void onBind(Context context, V1DiscoverModel.LiveData item, RequestManager requestManager, HomeFeedListenerV1 listener, Activity activity) {
        PrefsHelper prefsHelper = PrefsHelper.getPrefsHelper(context);
        // Status "5" is live and "0" offline.
        boolean live = "5".equals(item.getStatus());
        boolean offline = "0".equals(item.getStatus());
        // The row is the user's own when the stored ID preference equals the item's user id, and
        // that hides every action on it.
        boolean self = prefsHelper.getPref(PrefsHelper.ID).equals(item.getUser_id());
        // One bean per bind, shared by the row, avatar and call clicks.
        AllUserModeV1.UsersBean bean = new AllUserModeV1.UsersBean(item.getUser_id(), item.getUser_name(), item.getProfie_image(), item.getAge(), item.getLevel(),
                item.getDevice_token(), item.getCall_rate(), item.getLanguage(), item.getLocation(), item.getUser_type(), item.getEnergy());

        // A recycled row may still carry what the preview player left on it, so it starts with the
        // picture shown and the loader hidden.
        binding.thumbnail.setVisibility(View.VISIBLE);
        binding.previewLoadingLottie.setVisibility(View.GONE);
        binding.discoverShimmerLayout.setVisibility(View.VISIBLE);
        // The shimmer stays visible until hideWhenLoaded hears that this thumbnail request
        // finished.
        requestManager.load(item.getProfie_image()).listener(hideWhenLoaded(binding.discoverShimmerLayout)).into(binding.thumbnail);
        requestManager.load(item.getProfie_image()).circleCrop().into(binding.userImg);
        binding.userName.setText(item.getUser_name());
        binding.userLanguage.setText(item.getLanguage());
        binding.userLevelTxt.setText(item.getLevel());
        binding.userCallRateTxt.setText(context.getString(R.string.call_rate, item.getCall_rate()));
        // Offline rows show when the host last called, and any other status shows its
        // status_details text.
        binding.userStatusTxt.setText(offline ? item.getLast_call() : item.getStatus_details());
        binding.onlineSvga.setVisibility(offline ? View.GONE : View.VISIBLE);
        binding.liveLinear.setVisibility(live ? View.VISIBLE : View.GONE);
        // On a live row only a type-0 user may call and nobody chats; the own row has no buttons.
        binding.callBtn.setVisibility(self || (live && !"0".equals(prefsHelper.getPref("user_type"))) ? View.GONE : View.VISIBLE);
        binding.chatBtn.setVisibility(self || live ? View.GONE : View.VISIBLE);
        binding.userReportImg.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.followConstraint.setVisibility(self ? View.GONE : View.VISIBLE);
        // A follow tap on the previous item bound here disabled this button and hid the icon, so
        // both are restored.
        binding.followConstraint.setEnabled(true);
        binding.followImg.setVisibility(View.VISIBLE);
        binding.followLottie.setVisibility(View.GONE);

        // A live row opens the live view, and any other row opens the profile.
        itemView.setOnClickListener(v -> {
            if (live) listener.onLiveClick(bean, itemView);
            else listener.onProfileClick(item.getUser_id(), bean);
        });
        binding.userImg.setOnClickListener(v -> listener.onProfileClick(item.getUser_id(), bean));
        binding.callBtn.setOnClickListener(v -> listener.onCallClick(bean));
        binding.chatBtn.setOnClickListener(v -> listener.onChatClick(new UsersDetailsModelV1.UserDetailBean(item.getUser_id(), item.getUser_name(),
                item.getProfie_image(), item.getDevice_token(), item.getCall_rate(), item.getZego_url(), item.getEnergy())));
        binding.userReportImg.setOnClickListener(v -> listener.onHomeFeedReportBtn());
        binding.followConstraint.setOnClickListener(v -> {
            new Utils.FollowUserAsync(prefsHelper, item.getUser_id(), item.getUser_type(), item.getUser_name(), item.getProfie_image(), activity)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Disabling the button stops a second tap from starting another follow task; only the
            // next bind enables it again.
            binding.followConstraint.setEnabled(false);
            binding.followImg.setVisibility(View.GONE);
            binding.followLottie.setVisibility(View.VISIBLE);
            binding.followLottie.startAnimation();
        });
    }

    // Hides the row's shimmer once its picture has loaded or failed.
    static RequestListener<Drawable> hideWhenLoaded(View shimmer) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                shimmer.setVisibility(View.GONE);
                // Returning false lets Glide finish the request its usual way, setting the
                // drawable or error on the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Success reuses the failure path, so either outcome hides the shimmer.
                return onLoadFailed(null, model, target, isFirstResource);
            }
        };
    }
}
