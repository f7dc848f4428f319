/*
 * Renders a whole List<UserWelfareRecommendItem> as one outer row containing a vertical
 * RecyclerView of recommend items. Each page holder owns a LoadMoreDelegationAdapter with a single
 * UserWelfareRecommendDelegate. Binding hands the list to that adapter only when it differs from
 * the list the holder already shows. Taps are handled inside the inner item holders, so this
 * delegate takes no listener.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.user.welfare.UserWelfareRecommendItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

/**
 * 推荐和广告的分页UI
 */

public class UserWelfareRecommendPageDelegate extends AdapterDelegate<List<UserWelfareRecommendItem>, UserWelfareRecommendPageDelegate.UserWelfareRecommendPageHolder> {

    @NonNull
    @Override
    public UserWelfareRecommendPageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_user_welfare_recommend_page, parent, false);
        return new UserWelfareRecommendPageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull List<UserWelfareRecommendItem> bean, RecyclerView.Adapter adapter, @NonNull UserWelfareRecommendPageHolder holder, int position) {
        // 数据的绑定
        holder.updateItems(bean);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        if (items instanceof List) {
            List list = (List) items;
            // Matches only non-empty lists whose first element is a UserWelfareRecommendItem; the
            // remaining elements are not checked.
            if (list.size() > 0 && list.get(0) instanceof UserWelfareRecommendItem) {
                return true;
            }
        }
        return false;
    }

    static class UserWelfareRecommendPageHolder extends RecyclerView.ViewHolder {
        private List<UserWelfareRecommendItem> items;
        private RecyclerView listRv;
        private LoadMoreDelegationAdapter adapter;


        public UserWelfareRecommendPageHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            listRv = itemView.findViewById(R.id.list_rv);
            listRv.setLayoutManager(new LinearLayoutManager(context));
            // Built once per holder, so a recycled page row reuses the same inner adapter and only
            // its items change.
            adapter = new LoadMoreDelegationAdapter(false, null);
            // 设置代理
            adapter.delegatesManager.addDelegate(new UserWelfareRecommendDelegate());

            listRv.setAdapter(adapter);
        }

        /** 里面列表数据的更新 */
        private void updateItems(List<UserWelfareRecommendItem> items) {
            // On the first bind this.items is null. Later binds with a list that
            // ListUtils.listsEqual reports as equal leave the inner adapter untouched.
            if (!ListUtils.listsEqual(items, this.items)) {
                this.items = items;
                adapter.setItems(this.items);
            }
        }
    }
}
