/*
 * ListView adapter with several layouts. A MultiItemTypeSupport gives each item its layout and raw
 * type and gives the type count, and the subclass binds in convert. typeIndex turns any raw int
 * into a slot from 0 to getViewTypeCount()-1, in order of first appearance, and BaseListAdapter2
 * shares it with its own list.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 ListView 适配器：布局与类型由 MultiItemTypeSupport 给出。
 * 类型值可以是任意整数，按首次出现的顺序映射到 0..getViewTypeCount()-1。
 */
public abstract class BaseMultiItemAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected MultiItemTypeSupport<T> typeSupport;
    private final List<Integer> rawTypes = new ArrayList<>();

    public BaseMultiItemAdapter(Context context, List<T> items, MultiItemTypeSupport<T> typeSupport) {
        this.context = context;
        this.items = items == null ? new ArrayList<T>() : items;
        this.typeSupport = typeSupport;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return typeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return typeIndex(rawTypes, typeSupport.getItemViewType(position, getItem(position)), getViewTypeCount());
    }

    /**
     * Looks the raw type up in the list, adds it if it is new, and caps the result at count-1.
     * Example: count 2 and raw types 7, 3, 9 seen in that order give 0, 1, then 9 takes index 2,
     * which is capped to 1. The list only grows, so an index stays the same once given. A count of
     * 0 returns -1.
     */
    static int typeIndex(List<Integer> rawTypes, int raw, int count) {
        int index = rawTypes.indexOf(raw);
        if (index < 0) {
            rawTypes.add(raw);
            index = rawTypes.size() - 1;
        }
        return Math.min(index, count - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The layout comes from typeSupport for each item, and the holder is reused from
        // convertView when it has one.
        ViewHolder holder = ViewHolder.create(context, convertView, parent, typeSupport.getLayoutId(position, item), position);
        convert(holder, item);
        return holder.getConvertView();
    }
}
