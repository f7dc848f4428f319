/*
 * Renders the hot-sale module: a header with an icon and a name above a horizontally scrolling
 * list. The inner adapter is built once per holder in the constructor, with a fixed delegate,
 * unlike the hot-game module. Binding therefore only swaps the header content and the adapter's
 * items. A tap on the title row navigates to a home tab through PageNavigator.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

import java.util.List;

public class DiscoveryHotSaleID extends AdapterDelegate<DiscoveryIndexInfo.SaleEntity, DiscoveryHotSaleID.SaleHolder> {

    @Override
    public SaleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        return new SaleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, DiscoveryIndexInfo.SaleEntity item, RecyclerView.Adapter adapter, SaleHolder holder, int position) {
        holder.bindSale(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.SaleEntity;
    }

    static class SaleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiscoveryIndexInfo.SaleEntity sale;

        private LoadMoreDelegationAdapter adapter;

        SaleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // The layout is horizontal and not reversed, so sale items scroll sideways in one row.
            mListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new HotSaleDelegate());
            // With clipToPadding false, items can draw into the list's padding while it scrolls.
            mListRv.setClipToPadding(false);
            mListRv.setAdapter(adapter);
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked() {
            // null is passed as the navigation argument.
            PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_6, null);
        }

        private void bindSale(DiscoveryIndexInfo.SaleEntity info) {
            // A null sale is ignored and the same instance is skipped. Any new instance always
            // refreshes.
            if (info == null || this.sale == info) return;

            this.sale = info;

            refreshViews();
        }

        private void refreshViews() {
            ImageLoader.getInstance().display(sale.getIcon(), mIconIv);
            mNameTv.setText(sale.getName());

            // Reuses the adapter built in the constructor, so only the items change between
            // bindings.
            adapter.setItems(sale.getList());
        }
    }
}
