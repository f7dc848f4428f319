/*
 * Lists RecommendBkInfo.RedsEntity entries as rows with a rounded icon, a name, a description and
 * a new-count badge. ButterKnife fills the RedHolder fields. onBindViewHolder sets their contents
 * and tags the row with its entity. The shared clickListener reads that tag and opens the user
 * center for the entity's member id, passing whether that id equals UserSession.getMemberId().
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Function:策略(篮球)-底部红单列表适配器
 */

public class StrategyBkBottomRedAdapter extends RecyclerView.Adapter<StrategyBkBottomRedAdapter.RedHolder> {

    private Context context;
    /**
     * Kept by reference and must be non-null; getItemCount and onBindViewHolder read it directly.
     */
    private List<RecommendBkInfo.RedsEntity> reds;

    public StrategyBkBottomRedAdapter(Context context, List<RecommendBkInfo.RedsEntity> reds) {
        this.context = context;
        this.reds = reds;
    }

    @Override
    public int getItemCount() {
        return reds.size();
    }

    @Override
    public void onBindViewHolder(RedHolder holder, int position) {
        RecommendBkInfo.RedsEntity redsEntity = reds.get(position);

        // The icon is requested at imgIv's layout-params width, which is a real pixel size only
        // when the layout fixes it; MATCH_PARENT and WRAP_CONTENT arrive as -1 and -2.
        ImageLoadUtil.getInstance().displayRounded(redsEntity.getIcon(),
                holder.imgIv,
                holder.imgIv.getLayoutParams().width,
                R.drawable.bg_default_header_small);
        holder.nameTv.setText(redsEntity.getName());
        holder.descTv.setText(redsEntity.getDesc());

        // 有新内容时显示新数量
        if (redsEntity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(redsEntity.getNewCount());
        }
        else {
            // GONE collapses the badge's space, so rows without new content close up around it.
            holder.newLayout.setVisibility(View.GONE);
        }

        // The entity is stored on each bind because recycled rows change position; the shared
        // clickListener relies on this tag.
        holder.itemView.setTag(redsEntity);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof RecommendBkInfo.RedsEntity) {
                RecommendBkInfo.RedsEntity redsEntity = (RecommendBkInfo.RedsEntity) v.getTag();
                // TextUtils.equals is true for two equal strings or two nulls, so a row with no
                // member id counts as self when UserSession.getMemberId() is also null.
                boolean isSelf = TextUtils.equals(redsEntity.getMemberId(), UserSession.getMemberId());
                IntentUtils.openUserCenter(context, isSelf, redsEntity.getMemberId());
            }
        }
    };

    @Override
    public RedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_strategy_bk_red_bottom, parent, false);

        return new RedHolder(v);
    }

    class RedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        public RedHolder(View itemView) {
            super(itemView);
            // Must run before any field is used; it throws if the inflated layout lacks one of the
            // bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
