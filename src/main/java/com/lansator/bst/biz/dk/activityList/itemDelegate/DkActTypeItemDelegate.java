/*
 * Shows the activity type section as a four-column grid nested in the list. The delegate claims
 * TypeWrapper items and gives each new holder its own DkActTypeAdapter, built with the current
 * click listener and FragmentManager. Binding only passes the wrapper's type list to that adapter.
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.dk.activityList.adapter.DkActTypeAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.List;

/**
 * 大咖活动列表页
 * 活动类型
 */

public class DkActTypeItemDelegate extends AdapterDelegate<DkActivity.TypeWrapper,
        DkActTypeItemDelegate.DkActTypeVH> {

    private DkActTypeChildItemDelegate.OnTypeClickListener clickListener;
    private FragmentManager fragmentManager;

    public DkActTypeItemDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public DkActTypeVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_type, parent, false);
        // The listener is passed in only when a holder is created, so setClickListener does not
        // reach holders that already exist.
        return new DkActTypeVH(itemView, clickListener, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.TypeWrapper item, RecyclerView.Adapter adapter, DkActTypeVH holder, int position) {
        holder.setTypes(item.getTypeList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.TypeWrapper;
    }

    public void setClickListener(DkActTypeChildItemDelegate.OnTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class DkActTypeVH extends RecyclerView.ViewHolder {

        @BindView(R.id.type_rv)
        RecyclerView typeRv;
        DkActTypeAdapter adapter;

        public DkActTypeVH(View itemView, DkActTypeChildItemDelegate.OnTypeClickListener clickListener, FragmentManager fragmentManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            adapter = new DkActTypeAdapter(context, clickListener, fragmentManager);

            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            typeRv.setLayoutManager(layoutManager);
            // 12 dp is converted to pixels for the grid spacing, for example 36 px at a density of
            // 3.
            int dimension = (int) ViewSizeUtil.dipToPx(context, 12.0f);
            // The decoration is added only here in the constructor, so rebinding the holder does
            // not stack extra spacing.
            typeRv.addItemDecoration(new GridSpacingItemDecoration(dimension, true, 0));
            typeRv.setAdapter(adapter);
        }

        public void setTypes(List<DkActivity.TypeBean> types) {
            // A null list is ignored, leaving the previously shown types in place.
            if (types != null) {
                adapter.setTypes(types);
            }
        }
    }
}
