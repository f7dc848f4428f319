// Stand-in for aspsine IRecyclerView's OnLoadMoreListener: the library is served by no registry.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
