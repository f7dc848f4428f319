// Stand-in for aspsine IRecyclerView's OnRefreshListener: the library is served by no registry.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
