/*
 * Adapter over a list that adds a load-more footer row and, while the list is empty, can show a
 * single loading, error or empty placeholder row. showLoading, showError and showEmpty clear the
 * items and set the state that picks the placeholder. getItemCount drops every state once items
 * are present. onBindViewHolder tells rows apart by the holder's layout id. Binding a placeholder
 * row calls OnLoadMoreListener, and binding a data row calls the abstract bindItem. Click
 * listeners map a holder's adapter position back to its item.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.util.List;

public abstract class RecyclerLoadMoreAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * These sentinel types sit at the ends of the int range to stay clear of the types returned by
     * getDataItemViewType.
     */
    public static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    public static final int TYPE_LOADING = Integer.MAX_VALUE;
    public static final int TYPE_ERROR = Integer.MAX_VALUE - 1;
    public static final int TYPE_EMPTY = Integer.MAX_VALUE - 2;
    protected List<T> items;
    protected int itemLayoutRes;
    protected Context context;
    protected boolean hasMore;
    protected boolean loadingMore;
    /**
     * Package-private so MultiItemRecyclerLoadMoreAdapter can read them.
     */
    boolean errorState;
    boolean loadingState;
    int errorLayoutRes;
    int loadingLayoutRes;
    /**
     * A non-zero value is also the empty-state flag.
     */
    int emptyLayoutRes;
    /**
     * Set by setLoadingMore and setLoadMoreEnabled and read only through isLoadMoreEnabled.
     */
    boolean loadMoreEnabled = true;
    private ItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private View.OnClickListener retryClickListener;

    public RecyclerLoadMoreAdapter(Context context, int itemLayoutRes, List<T> items) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.items = items;
    }

    protected ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // There is no default empty layout. This is used only for TYPE_EMPTY, which requires a
        // non-zero emptyLayoutRes.
        return ViewHolder.create(context, null, parent, emptyLayoutRes, -1);
    }

    protected ViewHolder createErrorViewHolder(ViewGroup parent) {
        // With a custom error layout the whole row triggers retry. With the default layout only
        // its error_view does.
        if (errorLayoutRes != 0) {
            ViewHolder holder = ViewHolder.create(context, null, parent, errorLayoutRes, -1);
            holder.getConvertView().setOnClickListener(retryClickListener);
            return holder;
        }
        ViewHolder holder = ViewHolder.create(context, null, parent, R.layout.item_view_error, -1);
        holder.getView(R.id.error_view).setOnClickListener(retryClickListener);
        return holder;
    }

    public void showEmpty(int empty) {
        this.emptyLayoutRes = empty;
        // showContent empties the items and clears the loading and error states but keeps
        // emptyLayoutRes, so a non-zero layout shows one empty row. Passing 0 leaves a blank list.
        showContent();
    }

    public void showError(int error) {
        this.errorLayoutRes = error;
        setErrorState();
    }

    public void showLoading(int loading) {
        this.loadingLayoutRes = loading;
        setLoadingState();
    }

    @Override
    public int getItemCount() {
        // Placeholders count only while the list is empty, and loading takes priority over error,
        // which takes priority over empty.
        if (items.size() == 0 && loadingState) {
            return 1;
        }
        if (items.size() == 0 && errorState) {
            return 1;
        }
        if (items.size() == 0 && emptyLayoutRes != 0) {
            return 1;
        }
        // Reaching here clears all three states, so adding items and notifying is enough to leave
        // placeholder mode. For example, after showError, adding 3 items makes the next count
        // return 3, or 4 with hasMore.
        errorState = false;
        loadingState = false;
        emptyLayoutRes = 0;
        // With 10 items and more data, there are 11 rows and row 10 is the load-more footer.
        return items.size() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        //应该在errorState模式下隐藏loadmore layout
        if (position == items.size() && hasMore() && !loadingState &&
                !errorState && emptyLayoutRes == 0) {
            return TYPE_LOAD_MORE;
        }
        if (items.size() == 0 && loadingState) {
            return TYPE_LOADING;
        }
        if (items.size() == 0 && errorState) {
            return TYPE_ERROR;
        }
        if (items.size() == 0 && emptyLayoutRes != 0) {
            return TYPE_EMPTY;
        }
        // Ordinary data rows take their type from the overridable hook.
        return getDataItemViewType(position);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_LOAD_MORE) {
            ViewHolder holder = ViewHolder.create(context, null, parent,
                    R.layout.item_view_load_more, -1);
            // Footer holders get the same listeners as data rows; the position check in the
            // listeners skips the footer.
            bindItemListeners(parent, holder, viewType);
            return holder;
        } else if (viewType == TYPE_LOADING) {
            return createLoadingViewHolder(parent);
        } else if (viewType == TYPE_ERROR) {
            return createErrorViewHolder(parent);
        } else if (viewType == TYPE_EMPTY) {
            return createEmptyViewHolder(parent);
        } else {
            ViewHolder holder = ViewHolder.create(context, null,
                    parent, itemLayoutRes, -1);
            bindItemListeners(parent, holder, viewType);
            return holder;
        }

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passing true turns load-more on and sets hasMore to false without notifying. Passing false
     * turns load-more off and leaves hasMore as it was.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        this.loadMoreEnabled = loadingMore;
        if (loadingMore) {
            hasMore = !loadingMore;
        }
    }

    public void showContent() {
        if (items != null) {
            // Despite its name, this also empties the item list.
            items.clear();
        }
        errorState = false;
        loadingState = false;

        notifyDataSetChanged();
    }

    public void setErrorState() {
        if (items != null) {
            items.clear();
        }
        errorState = true;
        loadingState = false;
        emptyLayoutRes = 0;
        notifyDataSetChanged();
    }

    public void setLoadingState() {
        if (items != null) {
            items.clear();
        }
        loadingState = true;
        errorState = false;
        emptyLayoutRes = 0;
        notifyDataSetChanged();
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);
        // Rows are identified by layout id. The load-more row shows the progress view with the
        // loading text while loadingMore is set; otherwise it hides the progress view and shows
        // the no-more-data text.
        if (R.layout.item_view_load_more == holder.getLayoutId()) {

            if (loadingMore) {
                holder.setVisible(R.id.progress_view, true).setText(R.id.tv_content, "加载中...");
            } else {
                holder.setVisible(R.id.progress_view, false).setText(R.id.tv_content, "没有更多数据...");
            }
        } else if (R.layout.item_view_loading == holder.getLayoutId() || loadingLayoutRes == holder.getLayoutId()) {//loading
            // Each time a loading row is bound it asks the listener to load, with that row's
            // holder.
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(holder);
            }
        } else if (R.layout.item_view_error == holder.getLayoutId() || errorLayoutRes == holder.getLayoutId()) {//error
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(holder);
            }
        } else if (emptyLayoutRes == holder.getLayoutId()) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(holder);
            }
        } else {//普通内容layout响应
            // Only ordinary rows reach here, so the position indexes the items directly.
            bindItem(holder, items.get(position));
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    protected ViewHolder createLoadingViewHolder(ViewGroup parent) {
        if (loadingLayoutRes != 0) {
            return ViewHolder.create(context, null, parent, loadingLayoutRes, -1);
        }
        return ViewHolder.create(context, null, parent, R.layout.item_view_loading, -1);
    }

    public void setHasMore(boolean hasMore) {
        // Notifying only on a change adds or removes the footer row once.
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore;
            notifyDataSetChanged();
        }
    }

    public boolean hasMore() {
        return hasMore;
    }

    protected int getPositionOf(RecyclerView.ViewHolder holder) {
        // The adapter position stays right after inserts or removals made since the holder was
        // laid out.
        return holder.getAdapterPosition();
    }

    protected void bindItemListeners(final ViewGroup parent, final ViewHolder holder, final int viewType) {
        // View types for which isBindable returns false get no click listeners.
        if (!isBindable(viewType)) return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int position = getPositionOf(holder);
                    // NO_POSITION means the holder is no longer in the adapter, and position
                    // items.size() is the load-more footer; neither has an item to report.
                    if (position != RecyclerView.NO_POSITION && position != items.size())
                        itemClickListener.onItemClick(parent, v,
                                items.get(position), position);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = getPositionOf(holder);
                    if (position != RecyclerView.NO_POSITION && position != items.size())
                        return itemClickListener.onItemLongClick(parent, v,
                                items.get(position), position);
                }
                // Returns false when there is no listener or item, so the long click is not
                // consumed.
                return false;
            }
        });
    }

    // View type of a data item; subclasses may override
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * Hook that decides which view types get click listeners; every type does by default.
     */
    protected boolean isBindable(int viewType) {
        return true;
    }

    /**
     * Called only for data rows, with the item at the row's position.
     */
    public abstract void bindItem(ViewHolder holder, T item);

    /**
     * Called when a loading, error or empty row is bound.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(ViewHolder fromView);
    }
}
