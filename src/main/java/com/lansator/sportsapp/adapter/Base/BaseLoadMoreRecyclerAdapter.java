/*
 * RecyclerView adapter whose rows are, in order, header views, data items, footer views and an
 * optional load-more row. getItemViewType gives headers and footers types offset from fixed bases.
 * onCreateViewHolder wraps the stored header and footer views, and onBindViewHolder hands data
 * rows to the subclass with positions shifted past the headers. canLoadMore and loading, set
 * through setLoadMoreState and its aliases, decide whether the last row exists and what it shows.
 * The adapter owns its item list, and each mutator sends a matching change notification.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 带"加载更多"尾行的 RecyclerView 适配器。
 * 子类创建并绑定数据行；可加载更多时列表末尾多一行，显示加载中或点此加载。
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * MIN_VALUE is below both the header bases and the footer bases, so it never clashes with
     * them. Types returned by getItemType must stay out of the range those bases cover, or data
     * rows would be treated as headers or footers.
     */
    protected static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    /** 头部行类型 = TYPE_HEADER + 序号，尾部行类型 = TYPE_FOOTER + 序号 */
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1001;

    /**
     * context and mContext are the same object. The three inflater fields are one inflater, and
     * options, imageOptions and displayOptions are one options set.
     */
    protected Context context;
    protected Context mContext;
    protected LayoutInflater inflater;
    protected LayoutInflater mInflater;
    protected LayoutInflater layoutInflater;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions options;
    protected DisplayImageOptions imageOptions;
    protected DisplayImageOptions displayOptions;
    protected DisplayImageOptions headOptions;
    protected DisplayImageOptions circularOptions;

    private final List<T> items = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private boolean canLoadMore;
    private boolean loading;

    public BaseLoadMoreRecyclerAdapter(Context context) {
        this.context = context;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mInflater = inflater;
        this.layoutInflater = inflater;
        // Three option sets: the default placeholder, the login head placeholder, and a circular
        // one that draws through CircleBitmapDisplayer.
        this.options = imageOptions(R.drawable.imgdefault).build();
        this.imageOptions = options;
        this.displayOptions = options;
        this.headOptions = imageOptions(R.drawable.login_head).build();
        this.circularOptions = imageOptions(R.drawable.circular).displayer(new CircleBitmapDisplayer()).build();
    }

    /**
     * Shared builder: caching in memory and on disk, ARGB_8888, and the same placeholder while
     * loading, for an empty URI and on failure.
     */
    private static DisplayImageOptions.Builder imageOptions(int placeholder) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /** 数据行的类型，子类按需覆盖 */
    public int getItemType(int position) {
        return 0;
    }

    /** 行的顺序：头部、数据行、尾部、加载更多；数据行的位置不含头部 */
    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items, 1 footer and canLoadMore true give 9 rows. Positions 0-1
        // are headers, 2-6 are items, 7 is the footer and 8 is the load-more row.
        return headerViews.size() + items.size() + footerViews.size() + (canLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) return TYPE_HEADER + position;
        position -= headerViews.size();
        // Data types are asked for with the data index. In the example above, positions 2-6 become
        // indices 0-4.
        if (position < items.size()) return getItemType(position);
        position -= items.size();
        return position < footerViews.size() ? TYPE_FOOTER + position : TYPE_LOAD_MORE;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type from TYPE_HEADER up to TYPE_FOOTER plus the number of footers is a header or a
        // footer. Types below TYPE_FOOTER index headerViews, the rest index footerViews. The
        // stored View is used as it is, not inflated.
        if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER + footerViews.size()) {
            View view = viewType < TYPE_FOOTER ? headerViews.get(viewType - TYPE_HEADER) : footerViews.get(viewType - TYPE_FOOTER);
            // A view added without layout params gets the full width and wraps its content height.
            if (view.getLayoutParams() == null) view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_view_load_more, parent, false)) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and footer views are shown as they were added; nothing is bound to them.
        if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER + footerViews.size()) return;
        if (viewType == TYPE_LOAD_MORE) {
            // Both children are looked up by id and skipped if missing, so the load-more layout
            // may leave out either one.
            View progress = holder.itemView.findViewById(R.id.progress_view);
            if (progress != null) progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            View text = holder.itemView.findViewById(R.id.tv_content);
            if (text instanceof TextView) ((TextView) text).setText(loading ? "加载中..." : "上拉加载更多");
            return;
        }
        // The cast relies on onCreateItemViewHolder returning a VH for every data type; the
        // subclass receives the data index.
        onBindItemViewHolder((VH) holder, position - headerViews.size());
    }

    /** canLoadMore：是否还有更多（显示尾行）；loading：是否正在加载 */
    public void setLoadMoreState(boolean canLoadMore, boolean loading) {
        // Each change redraws the whole list with notifyDataSetChanged, which also adds or removes
        // the last row.
        this.canLoadMore = canLoadMore;
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void setLoadMore(boolean canLoadMore, boolean loading) {
        setLoadMoreState(canLoadMore, loading);
    }

    /** 是否还有更多（尾行），不改变加载中的状态 */
    public void setHasMore(boolean hasMore) {
        // Only whether the row exists changes; the current loading flag is kept.
        setLoadMoreState(hasMore, loading);
    }

    public void setHasMore(boolean hasMore, boolean loading) {
        setLoadMoreState(hasMore, loading);
    }

    public void setHasNext(boolean hasNext) {
        setHasMore(hasNext);
    }

    /** 还有更多且不在加载中 */
    public boolean canLoadMore() {
        // False while a load is running, so a caller can use it to avoid starting a second load.
        return canLoadMore && !loading;
    }

    /**
     * Takes a data index, not an adapter position.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        // This is the live list; changing it directly sends no notification.
        return items;
    }

    public List<T> getDataList() {
        return items;
    }

    /**
     * The rows of the given list are copied in, so later changes to that list do not reach the
     * adapter. null only clears the list.
     */
    public void setItems(List<T> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<T> data) {
        if (data == null) return;
        int start = items.size();
        items.addAll(data);
        // The insert is reported after the headers. Example: 1 header and 3 items, adding 2
        // reports 2 rows starting at position 4.
        notifyItemRangeInserted(headerViews.size() + start, data.size());
    }

    public void addData(List<T> data) {
        addItems(data);
    }

    public void addAll(List<T> data) {
        addItems(data);
    }

    public void addItem(T item) {
        items.add(item);
        // The adapter position of the new last data row, counted after the headers.
        notifyItemInserted(headerViews.size() + items.size() - 1);
    }

    public void removeItem(T item) {
        // indexOf compares with equals, so only the first match is removed; an item that is not
        // found changes nothing.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(headerViews.size() + index);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearItems();
    }
}
