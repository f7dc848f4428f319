/*
 * ListView adapter with several layouts. A ViewTypeProvider gives the layout, the number of types
 * and a raw type for each item, and the subclass fills the row in bindView. Raw types become
 * indices through BaseMultiItemAdapter.typeIndex with this adapter's own rawTypes list. An index
 * therefore depends on the order in which each raw type is first asked for. onActionResult does
 * nothing here.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 ListView 适配器：布局与类型由 ViewTypeProvider 给出，子类在 bindView 中绑定。
 * 类型值按首次出现的顺序映射到 0..getViewTypeCount()-1。
 */
public abstract class BaseListAdapter2<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> items;
    protected ViewTypeProvider<T> typeProvider;
    /**
     * Raw type values in the order they were first seen; the position of a value in this list is
     * its type index.
     */
    private final List<Integer> rawTypes = new ArrayList<>();

    public BaseListAdapter2(Context context, List<T> items, ViewTypeProvider<T> typeProvider) {
        this.mContext = context;
        this.items = items == null ? new ArrayList<T>() : items;
        this.typeProvider = typeProvider;
    }

    public abstract void bindView(ViewHolder holder, T item);

    /** 列表中产品购买成功后回调，子类按需处理 */
    public void onActionResult(BstProductInfoItem result) {
    }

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
        return typeProvider.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A raw type that has not been seen gets the next index. Once more raw types have appeared
        // than getViewTypeCount allows, every extra one shares the last index, count-1.
        return BaseMultiItemAdapter.typeIndex(rawTypes, typeProvider.getItemViewType(position, getItem(position)),
                getViewTypeCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The layout is taken per item from the provider. A holder already tagged on convertView
        // is reused no matter which layout it was inflated from.
        ViewHolder holder = ViewHolder.create(mContext, convertView, parent, typeProvider.getLayoutId(position, item), position);
        bindView(holder, item);
        return holder.getConvertView();
    }
}
