/*
 * Renders one ZdlistBean entry of an activity: a logo loaded with Glide, a name and a participant
 * count. The adapter picks this delegate for each ZdlistBean item. The holder only holds the three
 * bound views, and all filling happens in onBindViewHolder.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

/**
 * 大咖活动 地点和时间子项
 */
public class DkActLocTimeItemDelegate extends AdapterDelegate<DkActivity.ListBeanX.ListBean.ZdlistBean, DkActLocTimeItemDelegate.DkActLocTimeVH> {
    /**
     * Glide requests are made with this context, not the holder's view.
     */
    private Context context;

    public DkActLocTimeItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActLocTimeVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_loc_time, parent, false);
        return new DkActLocTimeVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.ListBeanX.ListBean.ZdlistBean item, RecyclerView.Adapter data, DkActLocTimeVH holder, int position) {
        Glide.with(context).load(item.getUrl()).asBitmap().into(holder.logoIv);
        holder.nameTv.setText(item.getText());
        // The count is appended to a fixed suffix: a count of 12 shows as 12人参加.
        holder.partNumTv.setText(item.getPartNum() + "人参加");
        // A count of zero hides the text rather than showing 0.
        holder.partNumTv.setVisibility(item.getPartNum() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Chosen purely by runtime class, so any ZdlistBean in the parent list goes to this
        // delegate.
        return item instanceof DkActivity.ListBeanX.ListBean.ZdlistBean;
    }

    static class DkActLocTimeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.part_num_tv)
        TextView partNumTv;

        public DkActLocTimeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
