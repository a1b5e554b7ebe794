/*
 * Binds story viewers from StoryViewerModel entries into chat_status_item_layout rows. Each bind
 * hides the row content behind a shimmer and starts a Glide load of the viewer's avatar, with a
 * shimmer drawable as placeholder. The request listener then reveals the content and writes the
 * name once the load settles. Taps on the row or on the avatar report the bound position to
 * HomeFeedStatusListener.onStatusClick.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.HomeFeedStatusListener;
import com.evtaza.connectworld.model.StoryViewerModel;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatStatusListAdapter extends RecyclerView.Adapter<ChatStatusListAdapter.MyViewHolder> {

    private final Context context;
    private final List<StoryViewerModel> list;
    private final HomeFeedStatusListener listener;

    public ChatStatusListAdapter(Context context, List<StoryViewerModel> list, HomeFeedStatusListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_status_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StoryViewerModel viewStoryMetaObject = list.get(position);

        // A null entry starts no load and keeps its previous content, but it still gets the click
        // listeners set below.
        if (viewStoryMetaObject != null) {

            // The row shows only the shimmer until the avatar is ready. The name is set in
            // onResourceReady, which a failed load runs as well.
            holder.mainConstraint.setVisibility(View.GONE);
            holder.statusShimmerLayout.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(viewStoryMetaObject.getImage())
                    .placeholder(Utils.getShimmerDrawable())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The failure path reuses the success code with a null drawable; that
                            // code reads only the holder and the outer viewStoryMetaObject, so the
                            // null values are never used.
                            onResourceReady(null, model, target, null, isFirstResource);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.mainConstraint.setVisibility(View.VISIBLE);
                            holder.statusShimmerLayout.setVisibility(View.GONE);

                            holder.statusName.setText(viewStoryMetaObject.getName());

                            // Returning false leaves the event to Glide, which then puts the
                            // loaded drawable into the avatar view.
                            return false;
                        }
                    }).into(holder.statusProfileImg);
        }
        // The reported position is the one passed to this bind and captured by the lambda, not one
        // read from the holder at tap time.
        holder.itemView.setOnClickListener(view -> {
            listener.onStatusClick(position);
        });
        // The avatar gets its own listener with the same callback as the row, so a tap on either
        // reports the same position.
        holder.statusProfileImg.setOnClickListener(view -> {
            listener.onStatusClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Includes null entries, which still get clickable rows.
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView statusProfileImg;
        AppCompatTextView statusName;
        LottieAnimationView loadingLottie;
        ConstraintLayout mainConstraint;
        ShimmerFrameLayout statusShimmerLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            statusProfileImg = itemView.findViewById(R.id.statusProfileImg);
            statusName = itemView.findViewById(R.id.statusName);
            loadingLottie = itemView.findViewById(R.id.loadingLottie);
            mainConstraint = itemView.findViewById(com.figure.livefriends.R.id.mainConstraint);
            statusShimmerLayout = itemView.findViewById(R.id.statusShimmerLayout);

        }
    }
}
