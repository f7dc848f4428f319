/*
 * Shows recommended packet entries in a RecyclerView, one row per entry, and hands the tapped
 * entry to a registered listener. The constructor keeps the caller's list itself, not a copy, and
 * resolves the highlight color once. onCreateViewHolder inflates a row and, for type 2, tints the
 * name; onBindViewHolder fills icon, name, description and the optional win line, then stores the
 * entry as the row's tag. A single shared click listener reads that tag back, so binding creates
 * no new listener objects.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.recommend.RecommendPacketList;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

/**
 * Package: com.lansator.sportsapp.biz.homepage.adapter
 * ClassName: RecommendPacketAdapter
 * Description: 首页推荐红包列表Adapter
 */

public class RecommendPacketAdapter extends RecyclerView.Adapter<RecommendPacketAdapter.PacketHolder> {
    private List<RecommendPacketList.DataEntity> data;
    private Context context;
    private OnPacketClickListener listener;
    /**
     * Resolved once in the constructor, so creating holders needs no further resource lookups.
     */
    private int color;
    /**
     * Only the value 2 has an effect here: it colors the name text of every row.
     */
    private int type;

    public RecommendPacketAdapter(Context context, int type, List<RecommendPacketList.DataEntity> data) {
        this.context = context;
        this.type = type;
        this.data = data;
        this.color = ColorUtil.getColor(context, R.color.red_bounced);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return data.size();
    }

    public void setOnPacketClickListener(OnPacketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PacketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_packet_list, parent, false);
        PacketHolder holder = new PacketHolder(view);
        // The tint is applied at creation, not at bind; type never changes after construction, so
        // every holder, recycled or not, keeps the same name color.
        if (type == 2) {
            holder.nameTv.setTextColor(color);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PacketHolder holder, int position) {
        RecommendPacketList.DataEntity entity = data.get(position);
        // The third argument is 8 dp converted to pixels for the current screen density.
        ImageLoadUtil.getInstance().displayWithSize(entity.getIcon(), holder.iconIv, AbViewUtil.dip2px(context, 8));
        holder.nameTv.setText(entity.getName());
        holder.descTv.setText(entity.getDesc());
        // A null or empty win text hides the line; the else branch must set VISIBLE again because
        // a recycled holder may still be hidden from an earlier entry.
        if (TextUtils.isEmpty(entity.getWinInfo())) {
            holder.winTv.setVisibility(View.GONE);
        } else {
            holder.winTv.setVisibility(View.VISIBLE);
            holder.winTv.setText(entity.getWinInfo());
        }

        // The tag is how the shared itemClickListener finds out which entry was tapped.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A row without a tag, or with a tag of another type, is ignored.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendPacketList.DataEntity)) return;
            RecommendPacketList.DataEntity entity = (RecommendPacketList.DataEntity) v.getTag();
            // Taps made before a listener is set are dropped.
            if (listener != null) {
                listener.onPacketClick(entity);
            }
        }
    };

    /**
     * Fields are filled by ButterKnife.bind through the PacketHolder view binding class.
     */
    static class PacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_packet_icon_iv)
        ImageView iconIv;
        @BindView(R.id.recommend_packet_name_tv)
        TextView nameTv;
        @BindView(R.id.recommend_packet_desc_tv)
        TextView descTv;
        @BindView(R.id.recommend_packet_win_tv)
        TextView winTv;

        PacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPacketClickListener {
        void onPacketClick(RecommendPacketList.DataEntity packet);
    }
}
