/*
 * RecyclerView adapter for items that all use one layout. Holders are made through
 * ViewHolder.create without a convertView and get click listeners once, when they are created.
 * onBindViewHolder stores the position in the holder and passes the item to the subclass's
 * convert. items and dataList are the list given to the constructor, so setData and addData change
 * that same object.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类在 convert 中绑定数据
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected int layoutId;
    /** 数据列表；items 与 dataList 是同一个列表 */
    protected List<T> items;
    protected List<T> dataList;
    private ItemClickListener<T> itemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items == null ? new ArrayList<T>() : items;
        // Both fields must point at one list. setData and addData only change items, and dataList
        // sees the changes because it is the same object.
        this.dataList = this.items;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 stands in until onBindViewHolder sets the real position.
        ViewHolder holder = ViewHolder.create(context, null, parent, layoutId, -1);
        // The listeners are set once for each holder and read the position when clicked, so they
        // follow rows that move.
        bindItemListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This keeps the holder's stored position current, because the same holder is bound again
        // at other positions.
        holder.setPosition(position);
        convert(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /** 换成新数据并刷新 */
    public void setData(List<T> data) {
        // Clears the list passed to the constructor, so the caller's list is emptied and refilled
        // too.
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null) return;
        int start = items.size();
        items.addAll(data);
        // There are no headers here, so the new range starts at the old size.
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    protected void bindItemListeners(final ViewGroup parent, final ViewHolder holder, int viewType) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is -1 while the position is not known, and the bounds check
                // skips such clicks.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position >= 0 && position < items.size()) {
                    itemClickListener.onItemClick(parent, v, items.get(position), position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Without a listener, or with an invalid position, it returns false, so the long
                // click is not consumed.
                return itemClickListener != null && position >= 0 && position < items.size()
                        && itemClickListener.onItemLongClick(parent, v, items.get(position), position);
            }
        });
    }
}
