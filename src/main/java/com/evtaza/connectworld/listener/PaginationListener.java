/*
 * Scroll listener that calls loadMoreItems once the RecyclerView has been scrolled to its last
 * item. Each constructor stores either a grid or a linear layout manager, and onScrolled reads the
 * linear one only when type is 1 and the grid one otherwise, so type must match the constructor
 * used. Subclasses report loading and last-page state and a minimum item count.
 */
package com.evtaza.connectworld.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    int type = 0;

    public PaginationListener(GridLayoutManager gridLayoutManager, int type) {
        this.type = type;
        this.gridLayoutManager = gridLayoutManager;
    }

    public PaginationListener(LinearLayoutManager linearLayoutManager, int type) {
        this.type = type;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItemPosition;
        if (type == 1) {
            visibleItemCount = linearLayoutManager.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            visibleItemCount = gridLayoutManager.getChildCount();
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        }
        if (!isLoading() && !isLastPage()) {
            // Example: 5 visible rows starting at position 15 with 20 items gives 5 + 15 >= 20, so
            // more items load; a first position of -1, reported when nothing is laid out, is
            // rejected.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= getTotalPageCount()) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    /**
     * Checked before the end test, so returning true while a load runs stops later scroll events
     * from calling loadMoreItems again.
     */
    public abstract boolean isLoading();
}
