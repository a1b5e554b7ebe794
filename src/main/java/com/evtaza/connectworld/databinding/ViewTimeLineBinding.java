/*
 * Wraps the view_time_line tree, a ConstraintLayout root holding thirteen required children. Nine
 * are platform widgets: a SeekBar, an ImageView, a FrameLayout, three TextViews, a LinearLayout, a
 * RelativeLayout and a VideoView. One is a Material FloatingActionButton, and three are the app's
 * own video trim views: RangeSeekBarView, TimeLineView and ProgressBarView. inflate creates the
 * tree and delegates to bind, which searches for each child by ID in a fixed order. It returns a
 * holder only when all thirteen are found. Otherwise it throws a NullPointerException naming the
 * first ID that was not found, and the IDs after it are never searched.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.videotrimandcompression.ProgressBarView;
import com.evtaza.connectworld.videotrimandcompression.RangeSeekBarView;
import com.evtaza.connectworld.videotrimandcompression.TimeLineView;

public final class ViewTimeLineBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind casts the incoming root view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekBar handlerTop;

    @NonNull
    public final ImageView iconVideoPlay;

    @NonNull
    public final FrameLayout layoutSurfaceView;

    @NonNull
    public final FloatingActionButton sendVideo;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTimeSelection;

    /**
     * Typed as the app's RangeSeekBarView, so the layout element with ID timeLineBar must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RangeSeekBarView timeLineBar;

    @NonNull
    public final TimeLineView timeLineView;

    /**
     * Typed as LinearLayout, not TextView, so text methods cannot be called on this field
     * directly.
     */
    @NonNull
    public final LinearLayout timeText;

    /**
     * Typed as the app's ProgressBarView, so the element with ID timeVideoView must be of that
     * class for bind's cast to succeed.
     */
    @NonNull
    public final ProgressBarView timeVideoView;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final VideoView videoLoader;

    /**
     * Private; bind calls it only after all thirteen lookups return non-null views.
     */
    private ViewTimeLineBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar handlerTop,
            @NonNull ImageView iconVideoPlay, @NonNull FrameLayout layoutSurfaceView,
            @NonNull FloatingActionButton sendVideo, @NonNull TextView textSize,
            @NonNull TextView textTime, @NonNull TextView textTimeSelection,
            @NonNull RangeSeekBarView timeLineBar, @NonNull TimeLineView timeLineView,
            @NonNull LinearLayout timeText, @NonNull ProgressBarView timeVideoView,
            @NonNull RelativeLayout topLayout, @NonNull VideoView videoLoader) {
        this.rootView = rootView;
        this.handlerTop = handlerTop;
        this.iconVideoPlay = iconVideoPlay;
        this.layoutSurfaceView = layoutSurfaceView;
        this.sendVideo = sendVideo;
        this.textSize = textSize;
        this.textTime = textTime;
        this.textTimeSelection = textTimeSelection;
        this.timeLineBar = timeLineBar;
        this.timeLineView = timeLineView;
        this.timeText = timeText;
        this.timeVideoView = timeVideoView;
        this.topLayout = topLayout;
        this.videoLoader = videoLoader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the inflated tree is returned detached with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; it is added to parent
        // only when attachToParent is true, and passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_time_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeLineBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id takes the ID being looked up. A null result breaks out with id
        // unchanged, so the thrown message names the exact child that failed. For example, a
        // layout without timeLineView fails after eight successful lookups, and timeText onward
        // are never searched.
        missingId: {
            id = R.id.handlerTop;
            SeekBar handlerTop = (SeekBar) rootView.findViewById(id);
            if (handlerTop == null) {
                break missingId;
            }

            // The layout ID is icon_video_play; the field is its camel-case form, iconVideoPlay.
            id = R.id.icon_video_play;
            ImageView iconVideoPlay = (ImageView) rootView.findViewById(id);
            if (iconVideoPlay == null) {
                break missingId;
            }

            // The FrameLayout is found by the snake-case ID layout_surface_view and stored as
            // layoutSurfaceView.
            id = R.id.layout_surface_view;
            FrameLayout layoutSurfaceView = (FrameLayout) rootView.findViewById(id);
            if (layoutSurfaceView == null) {
                break missingId;
            }

            id = R.id.sendVideo;
            FloatingActionButton sendVideo = (FloatingActionButton) rootView.findViewById(id);
            if (sendVideo == null) {
                break missingId;
            }

            id = R.id.textSize;
            TextView textSize = (TextView) rootView.findViewById(id);
            if (textSize == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = (TextView) rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textTimeSelection;
            TextView textTimeSelection = (TextView) rootView.findViewById(id);
            if (textTimeSelection == null) {
                break missingId;
            }

            id = R.id.timeLineBar;
            RangeSeekBarView timeLineBar = (RangeSeekBarView) rootView.findViewById(id);
            if (timeLineBar == null) {
                break missingId;
            }

            id = R.id.timeLineView;
            TimeLineView timeLineView = (TimeLineView) rootView.findViewById(id);
            if (timeLineView == null) {
                break missingId;
            }

            id = R.id.timeText;
            LinearLayout timeText = (LinearLayout) rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeVideoView;
            ProgressBarView timeVideoView = (ProgressBarView) rootView.findViewById(id);
            if (timeVideoView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // The ID video_loader maps to the videoLoader field; a layout element with this ID
            // that is not a VideoView fails the cast.
            id = R.id.video_loader;
            VideoView videoLoader = (VideoView) rootView.findViewById(id);
            if (videoLoader == null) {
                break missingId;
            }

            // The root cast runs only after all thirteen children are found, so a root of another
            // type throws ClassCastException, not the missing-view message.
            return new ViewTimeLineBinding((ConstraintLayout) rootView, handlerTop, iconVideoPlay,
                    layoutSurfaceView, sendVideo, textSize, textTime, textTimeSelection,
                    timeLineBar, timeLineView, timeText, timeVideoView, topLayout, videoLoader);
        }
        // Reached only through a break; getResourceName turns the failing numeric ID into its
        // readable package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
