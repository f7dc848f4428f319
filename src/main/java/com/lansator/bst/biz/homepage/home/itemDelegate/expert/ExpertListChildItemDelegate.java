/*
 * Shows one hot expert as a cell: circular avatar, name, win info, and a badge with the
 * recommendation count. Binding stores the item and this delegate's source string in the holder.
 * Tapping anywhere on the cell opens ExpertDetailActivity for that expert's id and records a
 * tracking event whose id depends on source. Because source is copied at bind, setSource must come
 * before binding to take effect.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

public class ExpertListChildItemDelegate extends AdapterDelegate<HomePageBean.HotExpertBean, ExpertListChildItemDelegate.ExpertVH> {

    /**
     * Passed to the detail screen and used to choose the event id. If it is never set it stays
     * null, which TextUtils.equals treats as not "1".
     */
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public ExpertVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_expert_list_child, parent, false);
        return new ExpertVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.HotExpertBean item, RecyclerView.Adapter adapter, ExpertVH holder, int position) {
        ImageLoader.displayCircle(item.getHeadImg(), holder.mImgIv);
        holder.item = item;
        holder.source = source;
        holder.mNameTv.setText(item.getExpertName());
        String tjCountStr = item.getTjCount();
        WinInfoUtils.setText(holder.mWinRateTv, item.getWinInfo());
        // Both branches set visibility, so a recycled cell never keeps a stale badge. For example,
        // a count of 3 shows the badge with "3", while 0 hides it.
        if (NumberUtils.toInt(tjCountStr) > 0) {
            holder.mNewCountTv.setVisibility(View.VISIBLE);
            holder.mNewCountTv.setText(tjCountStr);
        } else {
            holder.mNewCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomePageBean.HotExpertBean;
    }

    static class ExpertVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.new_count_tv)
        TextView mNewCountTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;

        HomePageBean.HotExpertBean item;
        String source;

        ExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole cell is clickable, and the holder itself is the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks before the first bind do nothing.
            if (item != null) {
                view.getContext().startActivity(ExpertDetailActivity.newIntent(view.getContext(), item.getExpertId(), source));
                // A source of "1" gives one event id; any other value, including null, gives the
                // other.
                String id = TextUtils.equals(source, "1") ? "37" : "52";
                EventTracker.trackEvent(view.getContext(), id, item.getExpertId());
            }
        }
    }

}
