/*
 * Binds a UserTabModel row holding a PagerTitleStrip whose titles come from the user_tab string
 * array. The model's selected index is marked as current, and tab taps are forwarded to the
 * TabSelectListener given to the constructor. The strip's width is scaled to the screen so that
 * each title gets a quarter of the screen width.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.UserTabModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.List;

public class UserTabDelegate extends AdapterDelegate<UserTabModel, ViewHolder> {
    public static final String USER_TAB_KEY = "user_tab";
    Context context;

    TabSelectListener tabSelectListener;

    public UserTabDelegate(Context context, TabSelectListener tabSelectListener) {
        this.context = context;
        this.tabSelectListener = tabSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_tab, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> items, UserTabModel item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        PagerTitleStrip pagerTitleStrip = (PagerTitleStrip) holder.getView(R.id.pager_title);
        String[] strArr = context.getResources().getStringArray(R.array.user_tab);

        // The strip is fully reconfigured on every bind, because the holder may be recycled from
        // another position.
        pagerTitleStrip.setCanCancelState(false);
        pagerTitleStrip.setTitles(strArr);
        pagerTitleStrip.setCurrentTab(item.getSelected());

        pagerTitleStrip.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelected(int currIndex) {
                // With a null listener, selections are not reported.
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(currIndex);
                }
            }
        });
        // 调整宽度
        int screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        // Each title gets a quarter of the screen width: a 1080 px screen with 3 titles gives
        // 1080*3/4 = 810 px. The multiplication comes before the division, so integer division
        // truncates only once.
        pagerTitleStrip.getLayoutParams().width = screenWidth * strArr.length / 4;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserTabModel;
    }

    /**
     * Package-private, so only classes in this package can implement it. The index is the strip's
     * selected position.
     */
    interface TabSelectListener {
        void onTabSelected(int index);
    }
}
