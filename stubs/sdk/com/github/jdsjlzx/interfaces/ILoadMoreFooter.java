package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's footer type (not served here): the last row of the list, told
 * whether more rows are loading or there are no more.
 */
public interface ILoadMoreFooter {
    void setNoMore(boolean noMore);
}
