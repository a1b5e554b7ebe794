// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): a
// ViewGroup that fills itself with its content child, keeps a header child (WaterDropHeader /
// WaveSwipeHeader) above it and a BallPulseView at its bottom. Pulling the content down past the
// header's height, while nothing in it can scroll further up, starts a refresh and calls the
// OnRefreshListener; finishRefresh() puts the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.header.WaveSwipeHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int minTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    private final Runnable finish = () -> {
        refreshing = false;
        settleTo(0);
    };
    private OnRefreshListener listener;
    private boolean refreshing, dragging;
    private float downY, offset;
    private ValueAnimator settle;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns nothing here, unlike the library, whose setter returns the layout for chaining.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /**
     * The success flag is ignored here. In the library it is passed on to the header when the
     * refresh finishes.
     */
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        removeCallbacks(finish);
        postDelayed(finish, Math.max(0, delayed));
        return this;
    }

    private static boolean isHeader(View v) {
        return v instanceof WaterDropHeader || v instanceof WaveSwipeHeader;
    }

    private View header() {
        for (int i = 0; i < getChildCount(); i++) if (isHeader(getChildAt(i))) return getChildAt(i);
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!isHeader(v) && !(v instanceof BallPulseView)) return v;
        }
        return null;
    }

    private int trigger() {
        View h = header();
        return Math.max(minTrigger, h == null ? 0 : h.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == content)
                v.measure(MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            else measureChild(v, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        View content = content();
        // A BallPulseView child is only placed at the bottom and never moves. Pulling up never
        // loads more here, while SmartRefreshLayout drives its footer on a pull-up and calls its
        // load-more listener.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int x = left + (width - v.getMeasuredWidth()) / 2;
            if (v == content) v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
            else if (isHeader(v)) v.layout(x, top - v.getMeasuredHeight(), x + v.getMeasuredWidth(), top);
            else v.layout(x, bottom - v.getMeasuredHeight(), x + v.getMeasuredWidth(), bottom);
        }
        applyOffset();
    }

    private void applyOffset() {
        View h = header(), c = content();
        if (h != null) h.setTranslationY(offset);
        if (c != null) c.setTranslationY(offset);
    }

    private void settleTo(float target) {
        if (settle != null) settle.cancel();
        settle = ValueAnimator.ofFloat(offset, target).setDuration(250);
        settle.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        settle.start();
    }

    private boolean startsDrag(float y) {
        return !refreshing && y - downY > touchSlop && !canScrollUp(content());
    }

    /** Whether the view, or a shown view inside it, can still scroll towards its top. */
    private static boolean canScrollUp(View v) {
        if (v == null || v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (canScrollUp(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY())) {
                    dragging = true;
                    downY = ev.getY();
                }
                if (dragging) {
                    if (settle != null) settle.cancel();
                    offset = Math.min(Math.max(0f, (ev.getY() - downY) / 2f), trigger() * 2.5f);
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (offset >= trigger() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    removeCallbacks(finish);
                    refreshing = true;
                    settleTo(trigger());
                    if (listener != null) listener.onRefresh(this);
                } else settleTo(0);
                return true;
        }
        return false;
    }
}
