/*
 * Renders a whole List<UserWelfareItem> as one outer row that hosts its own vertical RecyclerView
 * of welfare items. Each page holder builds a LoadMoreDelegationAdapter with a
 * UserWelfareItemDelegate and registers itself as that delegate's click listener. Button taps
 * travel from the inner item holder to the page holder, and then to the listener this page
 * delegate copied into it at bind time. Binding replaces the inner items only when the list has
 * changed.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 福利的分页UI
 */

public class UserWelfarePageDelegate extends AdapterDelegate<List<UserWelfareItem>, UserWelfarePageDelegate.UserWelfarePageHolder>{

    private UserWelfareItemDelegate.WelfareClickListener clickListener;

    public void setClickListener(UserWelfareItemDelegate.WelfareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public UserWelfarePageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_user_welfare_page, parent, false);
        return new UserWelfarePageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull List<UserWelfareItem> bean, RecyclerView.Adapter adapter, @NonNull UserWelfarePageHolder holder, int position) {
        // 数据的绑定
        holder.updateItems(bean);

        // Copied on each bind, so changing the page delegate's listener takes effect for a page
        // row only when that row is rebound.
        holder.clickListener = this.clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        if (items instanceof List) {
            List list = (List) items;
            // Only the first element is inspected. An empty list never matches, so no page row is
            // created for it.
            if (list.size() > 0 && list.get(0) instanceof UserWelfareItem) {
                return true;
            }
        }
        return false;
    }

    static class UserWelfarePageHolder extends RecyclerView.ViewHolder implements UserWelfareItemDelegate.WelfareClickListener {
        private List<UserWelfareItem> items;
        private RecyclerView listRv;
        private LoadMoreDelegationAdapter adapter;
        private UserWelfareItemDelegate.WelfareClickListener clickListener;

        public UserWelfarePageHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            listRv = itemView.findViewById(R.id.list_rv);
            listRv.setLayoutManager(new LinearLayoutManager(context));
            // Adds a 12 dp gap between inner rows; color 0 is fully transparent, so the gap shows
            // the background behind it.
            listRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(AbViewUtil.dip2px(context, 12))
                    .color(0)
                    .build());
            adapter = new LoadMoreDelegationAdapter(false, null);
            UserWelfareItemDelegate delegate = new UserWelfareItemDelegate();
            // 绑定点击
            delegate.setClickListener(this);
            // 设置代理
            adapter.delegatesManager.addDelegate(delegate);
            listRv.setAdapter(adapter);
        }

        /** 里面列表数据的更新 */
        private void updateItems(List<UserWelfareItem> items) {
            // 数据的更新
            if (items != null  && !ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                adapter.setItems(this.items);
            }
        }

        /** 按钮点击事件 */
        @Override
        public void onItemClick(int pos, UserWelfareItem item, UserWelfareItemDelegate.WelfareHolder holder) {
            // pos is the row's position inside the inner list, not the page's position in the
            // outer list.
            if (this.clickListener != null){
                this.clickListener.onItemClick(pos, item, holder);
            }
        }
    }
}
