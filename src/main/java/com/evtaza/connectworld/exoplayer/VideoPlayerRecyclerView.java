package com.evtaza.connectworld.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.HomeFeedListenerV1;
import com.evtaza.connectworld.model.V1DiscoverModel;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical feed that plays the zego_url preview of the row most in view with one shared, muted
 * ExoPlayer, and stops it when another row takes over or the row leaves the screen. Rows find
 * their views by the ids media_container, thumbnail and previewLoadingLottie, which both
 * item_new_discover_layout and item_shows_layout have.
 */
public class VideoPlayerRecyclerView extends RecyclerView {
    private List<V1DiscoverModel.LiveData> mediaObjects = new ArrayList<>();
    private Fragment host;
    private HomeFeedListenerV1 listener;
    private SimpleExoPlayer player;
    private PlayerView playerView;
    // The row the player view sits in, and the item it was started for.
    private View playingRow;
    private V1DiscoverModel.LiveData playingItem;
    private int firstVisible = NO_POSITION, lastVisible = NO_POSITION;
    private boolean playAfterLayout;

    // The adapter's rows were rebound: the preview starts again once they are laid out.
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            stopRow();
            playAfterLayout = true;
        }
    };

    public VideoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        setup();
    }

    public VideoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        playerView = new PlayerView(getContext());
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE) return;
                boolean end = !canScrollVertically(1);
                // The host loads the next page when the list can scroll no further.
                if (end && listener != null) listener.RecyclerViewEnd();
                playVideo(end);
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view == playingRow) stopRow();
            }
        });
    }

    /**
     * Builds the player. A host that implements HomeFeedListenerV1 is told when the list end is
     * reached; playback only starts while the host is resumed.
     */
    public void init(Fragment host) {
        this.host = host;
        listener = host instanceof HomeFeedListenerV1 ? (HomeFeedListenerV1) host : null;
        if (player != null) return;
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVolume(0f);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (playingRow == null) return;
                playingRow.findViewById(R.id.previewLoadingLottie).setVisibility(state == Player.STATE_BUFFERING ? VISIBLE : GONE);
                playingRow.findViewById(R.id.thumbnail).setVisibility(state == Player.STATE_READY ? INVISIBLE : VISIBLE);
            }

            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                // The row falls back to its picture; the next playVideo tries again.
                stopRow();
            }
        });
        playerView.setPlayer(player);
    }

    /**
     * The same list object as the adapter's: the host changes it in place.
     */
    public void setMediaObjects(List<V1DiscoverModel.LiveData> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    public void setFirstVisibleItem(int first, int last) {
        firstVisible = first;
        lastVisible = last;
    }

    /**
     * Plays the row most in view, or the last row when isEndOfList. A row without a zego_url
     * keeps its picture.
     */
    public void playVideo(boolean isEndOfList) {
        if (player == null || host == null || !host.isResumed() || mediaObjects.isEmpty()) return;
        int target = isEndOfList ? mediaObjects.size() - 1 : mostVisibleRow();
        ViewHolder holder = target == NO_POSITION ? null : findViewHolderForAdapterPosition(target);
        if (holder == null) return;
        V1DiscoverModel.LiveData item = mediaObjects.get(target);
        if (holder.itemView == playingRow && item == playingItem) {
            player.setPlayWhenReady(true);
            return;
        }
        stopRow();
        String url = item.getZego_url();
        if (TextUtils.isEmpty(url)) return;
        playingRow = holder.itemView;
        playingItem = item;
        ((FrameLayout) playingRow.findViewById(R.id.media_container)).addView(playerView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playingRow.findViewById(R.id.previewLoadingLottie).setVisibility(VISIBLE);
        player.setMediaSource(mediaSource(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void onPausePlayer() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void onPlayPlayer() {
        if (player == null) return;
        if (playingRow != null) player.setPlayWhenReady(true);
        else playVideo(false);
    }

    public void releasePlayer() {
        stopRow();
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(dataObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (playAfterLayout) {
            playAfterLayout = false;
            post(() -> playVideo(false));
        }
    }

    // Live previews are RTMP streams; anything else (http, file) is read by the default source.
    private MediaSource mediaSource(Uri uri) {
        DataSource.Factory factory = "rtmp".equalsIgnoreCase(uri.getScheme())
                ? new RtmpDataSourceFactory() : new DefaultDataSourceFactory(getContext());
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
    }

    private int mostVisibleRow() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
            if (lm.findFirstVisibleItemPosition() != NO_POSITION)
                setFirstVisibleItem(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition());
        }
        int best = NO_POSITION, bestShown = 0;
        for (int p = Math.max(firstVisible, 0); p <= lastVisible; p++) {
            ViewHolder holder = findViewHolderForAdapterPosition(p);
            if (holder == null) continue;
            int shown = Math.min(holder.itemView.getBottom(), getHeight()) - Math.max(holder.itemView.getTop(), 0);
            if (shown > bestShown) {
                best = p;
                bestShown = shown;
            }
        }
        return best;
    }

    private void stopRow() {
        if (playingRow == null) return;
        View row = playingRow;
        playingRow = null;
        playingItem = null;
        if (player != null) player.stop();
        row.findViewById(R.id.thumbnail).setVisibility(VISIBLE);
        row.findViewById(R.id.previewLoadingLottie).setVisibility(GONE);
        ((ViewGroup) row.findViewById(R.id.media_container)).removeView(playerView);
    }
}
