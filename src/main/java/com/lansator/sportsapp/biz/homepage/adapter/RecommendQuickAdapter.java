/*
 * Shows quick entry groups in a RecyclerView, each row with title, summary and an icon loaded by
 * the shared image loader, and forwards the tapped group to a listener. The caller's list is held
 * directly and its size drives the item count, so it must be non-null. Binding stores the group as
 * the row's tag, and one click listener created with the adapter reads the tag back, so no
 * listener is built per row.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;

import java.util.List;

/**
 * Package: com.lansator.sportsapp.biz.homepage.adapter
 * ClassName: RecommendQuickAdapter
 */

public class RecommendQuickAdapter extends RecyclerView.Adapter<RecommendQuickAdapter.GroupHolder> {

    /**
     * The caller's list, not a copy; the adapter never changes it.
     */
    private List<HomeRecommendInfo.GroupListEntity> data;

    private Context context;

    private OnGroupClickListener listener;

    public RecommendQuickAdapter(Context context, List<HomeRecommendInfo.GroupListEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_quick, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        // Every field of the row is overwritten here, so a recycled holder shows nothing of its
        // previous group.
        HomeRecommendInfo.GroupListEntity entity = data.get(position);
        holder.titleTv.setText(entity.getTitle());
        holder.summaryTv.setText(entity.getSummary());
        // The icon request targets this row's avatar view, so a recycled row is pointed at the new
        // group's icon.
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                .setTarget(holder.avatarIv)
                .setUrl(entity.getIcon())
                .build());
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against rows without a tag or with a tag of another type.
            if (v.getTag() == null || !(v.getTag() instanceof HomeRecommendInfo.GroupListEntity)) return;
            HomeRecommendInfo.GroupListEntity entity = (HomeRecommendInfo.GroupListEntity) v.getTag();
            // With no listener set, the tap is ignored.
            if (listener != null) {
                listener.onGroupClick(entity);
            }
        }
    };

    /**
     * The three views are found once when the holder is made.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView summaryTv;
        ImageView avatarIv;

        GroupHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.home_recommend_quick_title_tv);
            summaryTv = itemView.findViewById(R.id.home_recommend_quick_summary_tv);
            avatarIv = itemView.findViewById(R.id.home_recommend_quick_avatar_iv);
        }

    }


    /**
     * 快速入口点击回掉
     */
    public interface OnGroupClickListener {
        void onGroupClick(HomeRecommendInfo.GroupListEntity group);
    }
}
