/*
 * Shows a VipWorldIndexInfo.TjsEntity module: a title, two tabs (yp and jc) that choose which
 * TjListItem list appears in a nested vertical RecyclerView, and a "more" link that opens
 * VipWorldChoiceTjActivity. Binding a different entity resets the header and selects the yp tab.
 * That sets the entity's jc flag to false and refills the list from entity.getFilter(). Switching
 * tabs flips the flag and refills the list again, and an empty result shows a single no-data row.
 * Row taps go from AnalysisListItemDelegate to the holder, then to the TjClickListener copied in
 * at bind time.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VipWorldTjsItemDelegate extends AdapterDelegate<VipWorldIndexInfo.TjsEntity, VipWorldTjsItemDelegate.TjsHolder> {
    private TjClickListener listener;

    public void setListener(TjClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TjsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_tjs, parent, false);
        // The parent is the hosting RecyclerView. Its view pool is shared with the nested list so
        // row holders can be reused across modules.
        return new TjsHolder(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.TjsEntity item, RecyclerView.Adapter adapter, TjsHolder holder, int position) {
        // Entity is set before the listener; setEntity itself never reads the listener.
        holder.setEntity(item);
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof VipWorldIndexInfo.TjsEntity;
    }

    static class TjsHolder extends RecyclerView.ViewHolder implements AnalysisListItemDelegate.OnItemClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.yp_tv)
        TextView mYpTv;
        @BindView(R.id.jc_tv)
        TextView mJcTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private LoadMoreDelegationAdapter adapter;

        private VipWorldIndexInfo.TjsEntity entity;
        TjClickListener listener;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Must be given before the adapter is attached so the nested list uses the shared pool
            // from the start.
            mListRv.setRecycledViewPool(pool);
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            int padding = AbViewUtil.dip2px(context, 12);
            // Draws a 1-pixel light grey divider between rows, inset 12 dp on both sides.
            mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(0xffeeeeee)
                    .margin(padding)
                    .build());

            // Attached once in the constructor. Later binds only replace the adapter's items.
            adapter = new LoadMoreDelegationAdapter(false, null);
            AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);
            adapter.delegatesManager.addDelegate(new LoadingItemDelegate());
            mListRv.setAdapter(adapter);
        }

        private void bindHeader() {
            mTitleTv.setText(entity.getTitle());
            mTitleTv.setBackgroundResource(R.drawable.bg_vip_world_module_title_purple);
            // Simulating a yp tap selects that tab by default and fills the list. Every newly
            // bound entity therefore starts on yp, whatever tab it showed before.
            onViewClicked(mYpTv);
        }

        private void refreshList() {
            // Read after setJc, so the list is whatever getFilter returns for the flag just set.
            List<TjListItem> items = entity.getFilter();
            // Cleared first so old rows and any earlier no-data row never stay alongside the new
            // list.
            adapter.clearItems();
            // An empty result becomes one LoadingInfo row for LoadingItemDelegate instead of a
            // blank list.
            if (items.isEmpty()) {
                adapter.addItem(createEmptyState());
            } else {
                adapter.addItems(items);
            }
        }

        /**
         * The annotation is served by the binding class, which calls this method on tab and "more"
         * taps. bindHeader also calls it directly.
         */
        @OnClick({R.id.yp_tv, R.id.jc_tv, R.id.more_tv})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.yp_tv) {
                mYpTv.setSelected(true);
                mJcTv.setSelected(false);
                // The flag is updated before refreshList so the refill reads the new tab's data.
                entity.setJc(false);
                refreshList();
            } else if (id == R.id.jc_tv) {
                mYpTv.setSelected(false);
                mJcTv.setSelected(true);
                entity.setJc(true);
                refreshList();
            } else if (id == R.id.more_tv) {
                Context context = view.getContext();
                context.startActivity(new Intent(context, VipWorldChoiceTjActivity.class));
            }
        }

        private void setEntity(VipWorldIndexInfo.TjsEntity entity) {
            // Instances are compared by identity. Rebinding the same instance keeps the tab the
            // user picked; a new instance resets to yp.
            if (this.entity != entity) {
                this.entity = entity;
                bindHeader();
            }
        }

        private LoadingItemDelegate.LoadingInfo createEmptyState() {
            // Builds the single row shown when the current tab has no items, carrying a no-data
            // message.
            return new LoadingItemDelegate.LoadingInfo(false, "暂无相关数据", 0);
        }

        @Override
        public void onItemClick(TjListItem item, int position) {
            // The row position is not passed on; with no listener the tap is dropped.
            if (listener != null) {
                listener.onTjClick(item);
            }
        }
    }
}
