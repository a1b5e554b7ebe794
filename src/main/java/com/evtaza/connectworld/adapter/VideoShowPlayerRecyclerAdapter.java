/*
 * Binds a list of live-data discover items into a RecyclerView using the item_shows_layout row.
 * Each row's view holder gets its item together with the Context, Glide request manager and feed
 * listener given to the constructor.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.exoplayer.VideoShowPlayerViewHolder;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
import com.evtaza.connectworld.model.V1DiscoverModel;

import java.util.List;

public class VideoShowPlayerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<V1DiscoverModel.LiveData> mediaObjects;
    private final RequestManager requestManager;
    private final HomeFeedListenerV1 listener;
    private final Context context;

    public VideoShowPlayerRecyclerAdapter(Context context, List<V1DiscoverModel.LiveData> mediaObjects, RequestManager requestManager, HomeFeedListenerV1 listener) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the row take layout params from the
        // parent, while RecyclerView attaches the row itself.
        return new VideoShowPlayerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shows_layout, parent, false));
    }

    /**
     * This passes the constructor's Context, not the row's own context. The cast is sound because
     * every holder comes from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoShowPlayerViewHolder) holder).onBind(context, mediaObjects.get(position), requestManager, listener);
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }
}
