/*
 * Shows one group item of a quick-win list as a row with an icon, a title, a description and an
 * optional count of remaining matches. Tapping the row opens the package detail screen. The
 * adapter picks this delegate through isForViewType, inflates a GroupHolder, then binds items into
 * it. Binding stores the item on the holder, so the holder's own click handler knows which group
 * id to open.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class ExpertDetailGroupItemDelegate extends AdapterDelegate<QuickWinListInfo.GroupItem, ExpertDetailGroupItemDelegate.GroupHolder> {

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_detail_group, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        ImageLoader.display(item.getIcon(), holder.mImgIv, R.drawable.shape_solid_gray);
        holder.mNameTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDesc());
        // getLeft goes through NumberUtils.toInt: a result of 3 shows the label with the raw
        // value, and a result of 0 or less hides it with GONE. The else branch matters because
        // holders are recycled and may still show an earlier item's label.
        if (NumberUtils.toInt(item.getLeft()) > 0) {
            holder.mLeftTv.setVisibility(View.VISIBLE);
            holder.mLeftTv.setText(String.format("剩余场次: %s", item.getLeft()));
        } else {
            holder.mLeftTv.setVisibility(View.GONE);
        }
        // The row's click handler reads this field, so a recycled holder opens the item that was
        // bound into it last.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof QuickWinListInfo.GroupItem;
    }

    static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.left_tv)
        TextView mLeftTv;

        QuickWinListInfo.GroupItem item;


        public GroupHolder(View itemView) {
            super(itemView);
            // Binding must run before the click listener is used, since bind sets the fields that
            // the constructor and onBindViewHolder depend on.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click that comes before the first bind has no item and is ignored.
            if (null != item) {
                v.getContext().startActivity(PackageDetailActivity.createIntent(v.getContext(), item.getGroupId()));
            }
        }
    }
}
