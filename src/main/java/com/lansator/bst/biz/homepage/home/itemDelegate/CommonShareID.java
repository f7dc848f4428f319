/*
 * Renders the home page row that holds a two-column grid of CommonShare entries. isForViewType
 * claims DataBean rows with type id 17. Each bind passes the delegate's tag and the row's list to
 * the holder. On the first non-null, changed list the holder lazily builds its inner adapter, grid
 * and divider, and after that it only swaps items.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * <p/>
 * 首页 分享-分享类型的包装，里面包含常用分享的标题
 */
public class CommonShareID extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.CommonShare>, CommonShareID.CommonShareVH> {

    private String tag; //用于统计的tag

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public CommonShareVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_common_share, parent, false);
        return new CommonShareVH(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.CommonShare> item, RecyclerView.Adapter adapter, CommonShareVH holder, int position) {
        // The tag must reach the holder before setItems, because setItems passes it to the child
        // delegate when it first creates the adapter.
        holder.tag = tag;
        holder.setItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean rows with type id 17 are claimed here; id 18 rows go to CommonFreeShareID
        // instead.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 17;
    }

    static class CommonShareVH extends RecyclerView.ViewHolder {

        private String tag;

        List<HomePageBean.CommonShare> items;

        LoadMoreDelegationAdapter adapter;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        CommonShareVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setItems(List<HomePageBean.CommonShare> newItems) {
            // A null list keeps the old rows, and a list equal to the current one by
            // ListUtils.listsEqual skips the update.
            if (null == newItems || ListUtils.listsEqual(items, newItems)) {
                return;
            }

            // The adapter is built on first use rather than in the constructor, so the child
            // delegate gets the tag set just before. A later tag change does not reach an adapter
            // that already exists.
            if (adapter == null) {
                Context context = itemView.getContext();
                adapter = new LoadMoreDelegationAdapter(false, null);
                CommonShareChildID delegate = new CommonShareChildID();
                delegate.setTag(tag);
                //noinspection unchecked
                adapter.delegatesManager.addDelegate(delegate);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                // Half a dip is converted to pixels and rounded; if dipToPx returns 1.5,
                // Math.round gives 2.
                int dLine = Math.round(ViewSizeUtil.dipToPx(context, .5f));
                int lineColor = ContextCompat.getColor(context, R.color.light_gray);
                // The divider uses that pixel width and the light gray color to draw lines between
                // grid cells.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(dLine, false, lineColor));

                recyclerView.setAdapter(adapter);
            }

            this.items = newItems;
            adapter.setItems(items);
        }
    }

}
