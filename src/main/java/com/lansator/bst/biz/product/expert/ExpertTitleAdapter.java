/*
 * Renders the section title rows of the expert page for a delegate-based RecyclerView adapter.
 * Each String item is compared with three fixed tab labels, and the label decides which of two
 * layouts in the row is visible and whether the label is written into title_tv. The ViewHolder
 * gets its views through ButterKnife when it is constructed.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe: 名家界面顶部模块展示适配类
 * <p>
 */
public class ExpertTitleAdapter extends AdapterDelegate<String, ExpertTitleAdapter.ViewHolder> {

    /**
     * onBindViewHolder matches list items against these exact strings, so any code that supplies
     * title items must use these constants or equal strings.
     */
    public static final String TAB_EXPERT   = "名家阵容";//名家阵容
    public static final String TAB_PREMIUM  = "如意至尊宝";//如意至尊宝
    public static final String TAB_PLATFORM = "平台特色";//平台特色

    @Override
    public boolean isForViewType(@NonNull Object objectForPosition) {
        // Claims every String, not only the three labels; LoginDelegate.isForViewType uses the
        // same test, so this check alone cannot tell a title item from a login item.
        return objectForPosition instanceof String;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_title, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // A null item throws NullPointerException in a String switch; a String that matches no
        // case changes nothing, so a recycled row keeps the visibility and text from its previous
        // binding.
        switch (item) {
            case TAB_EXPERT:
                viewHolder.bt_view.setVisibility(View.GONE);
                viewHolder.top_view.setVisibility(View.VISIBLE);
                viewHolder.title_tv.setText(item);
                break;
            case TAB_PREMIUM:
                viewHolder.bt_view.setVisibility(View.GONE);
                viewHolder.top_view.setVisibility(View.VISIBLE);
                viewHolder.title_tv.setText(item);
                break;
            case TAB_PLATFORM:
                // The platform tab swaps which layout is visible and leaves title_tv untouched, so
                // the text from an earlier binding stays in it.
                viewHolder.bt_view.setVisibility(View.VISIBLE);
                viewHolder.top_view.setVisibility(View.GONE);
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_view)
        LinearLayout top_view;
        @BindView(R.id.bt_view)
        LinearLayout bt_view;
        @BindView(R.id.title_tv)
        TextView title_tv;//模块标题

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
