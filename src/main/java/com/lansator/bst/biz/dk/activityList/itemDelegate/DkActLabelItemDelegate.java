/*
 * Shows a row of activity type labels as a fixed four-column grid inside the activity list. The
 * holder builds its inner adapter, grid and spacing once when it is created. It passes the
 * FragmentManager given to this delegate down to each child type delegate. onBindViewHolder then
 * only hands the wrapper's type list to bindTypes.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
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
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.List;

/**
 * 大咖活动标签item的Delegate
 */
public class DkActLabelItemDelegate extends AdapterDelegate<DkActivity.LabelWrapper, DkActLabelItemDelegate.DkActLabelVH> {
    /**
     * Only forwarded to holders, which give it to each DkActTypeChildItemDelegate they create.
     */
    private FragmentManager fragmentManager;

    public DkActLabelItemDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public DkActLabelVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_lable, parent, false);
        return new DkActLabelVH(itemView, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.LabelWrapper item, RecyclerView.Adapter data, DkActLabelVH holder, int position) {
        holder.bindTypes(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.LabelWrapper;
    }

    static class DkActLabelVH extends RecyclerView.ViewHolder {

        @BindView(R.id.label_rv)
        RecyclerView labelRv;
        LoadMoreDelegationAdapter adapter;

        List<DkActivity.TypeBean> types;

        public DkActLabelVH(View itemView, FragmentManager fm) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Not focusable and not nested-scrolling, so the inner grid does not take focus or
            // scroll on its own; the outer list moves instead.
            labelRv.setFocusable(false);
            labelRv.setNestedScrollingEnabled(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new DkActTypeChildItemDelegate(context, true, fm));
            // Four columns: eight labels fill two rows, and five fill one full row plus one slot
            // of the next.
            labelRv.setLayoutManager(new GridLayoutManager(context, 4));
            // 12 dp converted to pixels, for example 36 px at density 3.
            int spacing = (int) ViewSizeUtil.dipToPx(context, 12);
            labelRv.addItemDecoration(new GridSpacingItemDecoration(spacing, true, 0));
            labelRv.setAdapter(adapter);
        }

        void bindTypes(List<DkActivity.TypeBean> types) {
            // A null list leaves the grid showing its previous labels.
            if (types != null && !ListUtils.listsEqual(types, this.types)) {
                adapter.setItems(types);
            }
        }

    }
}
