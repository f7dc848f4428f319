/*
 * Draws a plain light-gray gap row for NewsItem entries whose view type is VIEW_TYPE_DIVIDER.
 * NewsPresenter places these rows around special-topic groups. The view is built in code with no
 * layout file, and binding does nothing because the row shows no item data.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

/**
 * 新闻分割线项适配器
 */

public class DividerItemDelegate extends AdapterDelegate<NewsItem, DividerItemDelegate.DividerHolder> {
    private Context context;

    public DividerItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DividerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        // 添加分割线
        View header = new View(context);

        // Width spans the list and the height is fixed, so every divider looks the same.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AbViewUtil.dip2px(context, 8.0F)));
        header.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));
        return new DividerHolder(header);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Both checks are needed because the other delegates also take NewsItem and differ only by
        // view type.
        return o instanceof NewsItem && ((NewsItem) o).getViewType() == NewsItem.VIEW_TYPE_DIVIDER;
    }

    /**
     * Nothing in a divider depends on the item, so there is nothing to bind here.
     */
    @Override
    public void onBindViewHolder(List<?> list, NewsItem item, RecyclerView.Adapter adapter, DividerHolder holder, int position) {

    }

    static class DividerHolder extends RecyclerView.ViewHolder {

        public DividerHolder(View itemView) {
            super(itemView);
        }
    }
}
