package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's listener (not served here): called when the user pulls the list down
 * at its top.
 */
public interface OnRefreshListener {
    void onRefresh();
}
