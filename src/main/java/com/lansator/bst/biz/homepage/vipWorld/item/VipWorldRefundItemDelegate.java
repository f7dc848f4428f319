/*
 * Shows a RefundEntity as a card with a red title, two tabs (yp and jc) and a nested list of
 * TjListItem rows. Binding passes the entity to the holder, which redraws only for a different
 * instance; a new entity always opens on the yp tab because bindTitle simulates a tap on it. Each
 * tab tap records the choice on the entity through setJc and refills the nested adapter from
 * getFilter(). An empty filter shows one no-data LoadingInfo row instead. Taps on nested rows
 * reach the TjClickListener, and the more button opens VipWorldTasteTjActivity.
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
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldTasteTjActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VipWorldRefundItemDelegate extends AdapterDelegate<VipWorldIndexInfo.RefundEntity, VipWorldRefundItemDelegate.TjsHolder> {

    private TjClickListener clickListener;

    public void setClickListener(TjClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TjsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_vip_world_tjs, parent, false);
        // Casting parent to RecyclerView means this delegate must be used inside a RecyclerView.
        // Its recycled view pool is shared with every card's nested list.
        return new TjsHolder(v, ((RecyclerView)parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.RefundEntity item, RecyclerView.Adapter adapter, TjsHolder holder, int position) {
        holder.setEntity(item);

        // The listener is reassigned on every bind, so one set after the holder was created still
        // reaches its nested rows.
        holder.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof VipWorldIndexInfo.RefundEntity;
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
        private VipWorldIndexInfo.RefundEntity entity;

        TjClickListener clickListener;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            mListRv.setRecycledViewPool(recycledViewPool);
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            // 12 dp, converted to pixels, becomes the left and right margin of the 1-pixel light
            // grey dividers between nested rows.
            int paddingH = AbViewUtil.dip2px(context, 12.0f);
            //绘制分割线
            mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(0xffeeeeee)
                    .margin(paddingH)
                    .build()
            );

            // The nested adapter handles two row types. AnalysisListItemDelegate draws TjListItem
            // rows and reports their clicks back to this holder through onItemClick.
            // LoadingItemDelegate draws the empty placeholder.
            adapter = new LoadMoreDelegationAdapter(false, null);
            AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
            analysisListItemDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(analysisListItemDelegate);
            adapter.delegatesManager.addDelegate(new LoadingItemDelegate());
            mListRv.setAdapter(adapter);

        }

        private void bindTitle() {
            mTitleTv.setText(entity.getTitle());

            mTitleTv.setBackgroundResource(R.drawable.bg_vip_world_module_title_red);

            // The simulated tap selects yp, sets jc to false on the entity and fills the list.
            // Every newly bound entity therefore opens on yp, whatever tab it had before.
            onViewClicked(mYpTv);
        }

        private void refreshFilter() {
            List<TjListItem> filter = entity.getFilter();

            // Clearing first leaves only the rows for the current tab. An empty filter yields
            // exactly one placeholder row.
            adapter.clearItems();

            if (filter.isEmpty()) {
                adapter.addItem(emptyItem());
            } else {
                adapter.addItems(filter);
            }
        }

        @OnClick({R.id.yp_tv, R.id.jc_tv, R.id.more_tv})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.yp_tv) {
                mYpTv.setSelected(true);
                mJcTv.setSelected(false);
                // setJc runs before refreshFilter, so the filter list is read only after the
                // entity has recorded the new tab. The yp and jc branches use the entity that
                // setEntity assigns before bindTitle makes the first call.
                entity.setJc(false);
                refreshFilter();
            } else if (id == R.id.jc_tv) {
                mYpTv.setSelected(false);
                mJcTv.setSelected(true);
                entity.setJc(true);
                refreshFilter();
            } else if (id == R.id.more_tv) {
                Context context = view.getContext();

                Intent intent = new Intent(context, VipWorldTasteTjActivity.class);
                context.startActivity(intent);
            }
        }

        private void setEntity(VipWorldIndexInfo.RefundEntity entity) {
            // This is a reference comparison. Rebinding the same instance keeps the current tab
            // and list, while any other instance, even an equal one, is reset to yp.
            if (this.entity!=entity){
                this.entity = entity;

                bindTitle();
            }
        }

        @Override
        public void onItemClick(TjListItem item, int position) {
            if (clickListener != null)
                clickListener.onTjClick(item);
        }

        private LoadingItemDelegate.LoadingInfo emptyItem() {
            return new LoadingItemDelegate.LoadingInfo(false, "暂无相关数据", 0);
        }
    }
}
