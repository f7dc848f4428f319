/*
 * Supplies a RecyclerView with one row per expert entry, showing an avatar, name, description and
 * either a 'new' count or win information. One listener is shared by all rows. Binding tags each
 * row with its entry, and a click reads the tag back and starts the detail activity built from
 * that entry's expert id. The list is held by reference, so later changes to it reach the screen
 * only after the adapter is notified.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;

import java.util.List;

public class StrategyExpertAdapter extends RecyclerView.Adapter<StrategyExpertAdapter.ExpertHolder> {

    private Context context;
    private List<RecommendStrategyInfo.ExpertsEntity> experts;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing or foreign tag ends the click quietly, so only rows bound here open a
            // detail screen.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendStrategyInfo.ExpertsEntity)) {
                return;
            }

            RecommendStrategyInfo.ExpertsEntity expertsEntity = (RecommendStrategyInfo.ExpertsEntity) v.getTag();

            context.startActivity(ExpertDetailActivity.createIntent(context, expertsEntity.getExpertId()));
        }
    };

    public StrategyExpertAdapter(Context context, List<RecommendStrategyInfo.ExpertsEntity> experts) {
        this.context = context;
        this.experts = experts;
    }

    @Override
    public ExpertHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_strategy_expert, parent, false);
        return new ExpertHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExpertHolder holder, int position) {
        RecommendStrategyInfo.ExpertsEntity expertsEntity = experts.get(position);

        ImageLoadUtil.getInstance().displayResized(expertsEntity.getImg(), holder.avatarIv);
        holder.nameTv.setText(expertsEntity.getName());

        holder.descTv.setText(expertsEntity.getDesc());

        // The tag is rewritten on each bind because holders are reused across positions, and a
        // stale tag would open the wrong expert.
        holder.itemView.setTag(expertsEntity);
        holder.itemView.setOnClickListener(clickListener);

        // The two states exclude each other: a new count hides the win label, and otherwise the
        // new group is hidden. Each branch sets both views so a recycled row carries nothing over.
        if (expertsEntity.hasNew()) {
            holder.winCountTv.setVisibility(View.GONE);
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(expertsEntity.getNewCount());
        } else {
            // TextUtils.isEmpty is true for null as well as for zero length, so either one hides
            // the win label.
            holder.winCountTv.setVisibility(TextUtils.isEmpty(expertsEntity.getWinInfo()) ? View.GONE : View.VISIBLE);
            holder.winCountTv.setText(expertsEntity.getWinInfo());
            holder.newLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        RoundedImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.new_tv)
        TextView newTv;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
