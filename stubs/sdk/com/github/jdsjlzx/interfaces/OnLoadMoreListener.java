package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's listener (not served here): called when the user scrolls to the
 * last row.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
