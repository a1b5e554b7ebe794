/*
 * RecyclerView that fades only its top edge and claims vertical drags from its parent. It records
 * where a touch goes down, and on later moves that are more vertical than horizontal it asks the
 * parent not to intercept. It releases that request when the gesture ends or is cancelled.
 */
package com.evtaza.connectworld.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.utils.AutoSizeUtils;

public final class FadingEdgeTopRecyclerView extends RecyclerView {

    public float mDownX;

    public float mDownY;

    public FadingEdgeTopRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Enables the vertical fading edge with a length from AutoSizeUtils.dp2px(context, 50f).
        super(context, attrs, R.attr.recyclerViewStyle);
        super.setVerticalFadingEdgeEnabled(true);
        super.setFadingEdgeLength(AutoSizeUtils.dp2px(context, 50f));
    }


    public final float getMDownX() {
        return mDownX;
    }

    public final void setMDownX(float mDownX) {
        this.mDownX = mDownX;
    }

    public final float getMDownY() {
        return mDownY;
    }

    public final void setMDownY(float mDownY) {
        this.mDownY = mDownY;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // A zero strength switches off the bottom fade, so only the top edge fades.
        return 0f;
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // A null event gives zero coordinates and no action, so none of the branches run and the
        // event is passed straight to super.
        float x = ev != null ? ev.getX() : 0f;
        float y = ev != null ? ev.getY() : 0f;
        Integer actionSecond = ev != null ? Integer.valueOf(ev.getAction()) : null;
        if (actionSecond != null && actionSecond == MotionEvent.ACTION_DOWN) {
            mDownX = x;
            mDownY = y;

        }
        else if (actionSecond != null &&  actionSecond == MotionEvent.ACTION_MOVE) {
            // Keep vertical drags inside this list instead of letting the parent intercept them
            if (Math.abs(y - mDownY) > Math.abs(x - mDownX)) {
                // E.g. down at (100, 100) and a move to (110, 140): 40 > 10, so the parent stops
                // intercepting, and the request stays set until up or cancel even if later moves
                // turn horizontal.
                this.getParent().requestDisallowInterceptTouchEvent(true);

            }
        }
        else if (actionSecond != null && actionSecond == MotionEvent.ACTION_UP) {
            Log.d("", "dispatchTouchEvent MotionEvent.ACTION_UP ");
            // Ends the claim so the parent can intercept the next gesture again.
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }
        else if (actionSecond != null && actionSecond == MotionEvent.ACTION_CANCEL) {
            Log.d("", "dispatchTouchEvent MotionEvent.ACTION_CANCEL ");

            this.getParent().requestDisallowInterceptTouchEvent(false);
        }

       return super.dispatchTouchEvent(ev);
    }
}
