/*
 * Binds a list of live-data discover items into a RecyclerView, one row per item. Each row is
 * built from the item_new_discover_layout layout and filled by its view holder's onBind, which
 * gets the item, the Glide request manager, the feed listener and the activity.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.exoplayer.VideoPlayerViewHolder;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
import com.evtaza.connectworld.model.V1DiscoverModel;

import java.util.List;

public class VideoPlayerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the caller's own list reference, so after changing the list the caller
     * must notify the adapter.
     */
    private final List<V1DiscoverModel.LiveData> mediaObjects;
    private final RequestManager requestManager;
    private final HomeFeedListenerV1 listener;
    private final Activity activity;

    public VideoPlayerRecyclerAdapter(List<V1DiscoverModel.LiveData> mediaObjects, RequestManager requestManager, HomeFeedListenerV1 listener,Activity activity) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.listener = listener;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoPlayerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_discover_layout, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder ignores viewType and always builds a
     * VideoPlayerViewHolder. The row's own context is passed along with the activity.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoPlayerViewHolder) holder).onBind(holder.itemView.getContext(), mediaObjects.get(position), requestManager, listener, activity);
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }
}
