/*
 * Renders an activity section of the discovery list: a header with an icon and a name above a
 * vertical nested list of its entries. The delegate claims ActEntity items. Each holder owns a
 * nested LoadMoreDelegationAdapter whose only delegate is DiscoveryActivityItemID, and bindEntity
 * feeds entity.getList() straight into it. Tapping the title row opens ActivityListActivity with
 * TYPE_2001.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DiscoveryActivityID extends AdapterDelegate<DiscoveryIndexInfo.ActEntity,DiscoveryActivityID.ActivityHolder> {

    @Override
    public ActivityHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        // Casts parent to RecyclerView so the nested list can share the outer list's recycled-view
        // pool. This delegate must therefore be used only inside a RecyclerView; any other parent
        // throws ClassCastException.
        return new ActivityHolder(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.ActEntity entity, RecyclerView.Adapter adapter, ActivityHolder holder, int position) {
        holder.bindEntity(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.ActEntity;
    }

    public static class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        /**
         * Created once per holder and reused across binds; only its items change.
         */
        private LoadMoreDelegationAdapter adapter;
        private DiscoveryIndexInfo.ActEntity entity;

        public ActivityHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context ctx = itemView.getContext();
            mListRv.setLayoutManager(new LinearLayoutManager(ctx));
            mListRv.setRecycledViewPool(pool);
            // Adds a divider of size 1 in light_gray2 between the nested rows.
            mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ctx)
                    .size(1).color(ContextCompat.getColor(ctx, R.color.light_gray2)).build());
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new DiscoveryActivityItemID());
            mListRv.setAdapter(adapter);
        }

        public void bindEntity(DiscoveryIndexInfo.ActEntity entity) {
            // Compares by reference. Binding the same object again is skipped, so its nested list
            // is not reset, while an equal but new object is rebound in full. A null entity leaves
            // the previous content showing.
            if (entity == null || this.entity == entity)
                return;
            this.entity = entity;
            bindViews();
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            Context ctx = view.getContext();
            ctx.startActivity(ActivityListActivity.newIntent(ctx, ActivityListActivity.TYPE_2001));
        }

        /**
         * Needs entity to be set; bindEntity calls this only after its null check.
         */
        private void bindViews() {
            ImageLoader.display2(entity.getIcon(), mIconIv);
            mNameTv.setText(entity.getName());
            adapter.setItems(entity.getList());
        }
    }
}
