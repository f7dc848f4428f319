/*
 * Renders each HomeActivityPopInfo as a single title row and tracks which one is selected. Each
 * title view carries its info object as a tag, and this delegate is the click listener shared by
 * every row. A click forwards the tag to the registered listener and then records it as the
 * selected info. Binding marks a row selected only when its info is the very same object as the
 * selected one. The width mode given to the constructor is passed to every holder, where it fixes
 * the row width and a shared minimum title width.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 活动pop代理
 */

public class HomeActivityPopDelegate extends AdapterDelegate<HomeActivityPopInfo, HomeActivityPopDelegate.HomeActivityPopHolder> implements View.OnClickListener{
    public static final int FILL_WIDTH = 0;
    public static final int WRAP_WIDTH = 1;

    /**
     * Either FILL_WIDTH or WRAP_WIDTH; the holder treats any value other than FILL_WIDTH as wrap
     * content.
     */
    private int widthMode = 0;
    private HomeActivityPopInfo selectedInfo;
    private HomeActivityPopListener listener;

    public HomeActivityPopDelegate(int widthMode) {
        this.widthMode = widthMode;
    }

    @Override
    public void onClick(View v) {
        // Only views tagged in onBindViewHolder pass this check. The listener runs before
        // selectedInfo changes, so during the callback the previous selection is still stored.
        if (v.getTag() != null && v.getTag() instanceof HomeActivityPopInfo) {
            HomeActivityPopInfo info = (HomeActivityPopInfo) v.getTag();
            if (listener != null) {
                listener.onInfoClick(info);
            }
            this.selectedInfo = info;
        }
    }

    public void setSelectedInfo(HomeActivityPopInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

    /** 字段的选中事件 */
    public interface HomeActivityPopListener{
        /** 字段的选中事件 */
        void onInfoClick(HomeActivityPopInfo info);
    }

    /** 设置选中事件 */
    public void setListener(HomeActivityPopListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeActivityPopHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_home_activity_pop, viewGroup, false);
        return new HomeActivityPopHolder(view, widthMode);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull HomeActivityPopInfo info, RecyclerView.Adapter adapter, @NonNull HomeActivityPopHolder holder, int i) {
        holder.titleTv.setText(info.getTitle());
        holder.titleTv.setTag(info);
        // Compares by reference, so an equal but separate instance of the selected info is not
        // shown as selected.
        holder.itemView.setSelected(info == selectedInfo);
        // 设置点击监听
        holder.titleTv.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof HomeActivityPopInfo;
    }

    static class HomeActivityPopHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        HomeActivityPopHolder(View itemView, int widthMode) {
            super(itemView);
            Context context = itemView.getContext();
            titleTv = itemView.findViewById(R.id.title_tv);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (widthMode == FILL_WIDTH) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            itemView.setLayoutParams(layoutParams);
            int dip2px = AbViewUtil.dip2px(context, 12 * 7);
            int appScreenWidth = ViewSizeUtil.getAppScreenWidth(context);
            // Splits the screen width left after an 84 dp margin into four. For example, if dip2px
            // gives 252 px on a 1080 px screen, each title is at least (1080 - 252) / 4 = 207 px
            // wide.
            int minWidth = (appScreenWidth - dip2px) / 4;
            titleTv.setMinWidth(minWidth);
        }
    }
}
