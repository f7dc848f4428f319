/*
 * Supplies a RecyclerView with one row per entry in the reds list, filling labels, a rounded
 * avatar and an optional 'new' badge from each entry. Every row shares one click listener. Binding
 * stores the entry as the row's tag, and a click reads it back to open that member's user center,
 * flagged as the viewer's own when its member id matches the session's. The list is held by
 * reference, so changes to it reach the screen only after the adapter is notified.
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

public class StrategyBkTopRedAdapter extends RecyclerView.Adapter<StrategyBkTopRedAdapter.RedHolder> {

    private Context context;
    private List<RecommendBkInfo.RedsEntity> reds;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views with no tag, or with a tag of another type, are ignored, so a stray click does
            // nothing.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendBkInfo.RedsEntity)) {
                return;
            }

            RecommendBkInfo.RedsEntity expertsEntity = (RecommendBkInfo.RedsEntity) v.getTag();

            // TextUtils.equals treats two nulls as equal, so if both member ids are null the entry
            // counts as the viewer's own.
            boolean isOwn = TextUtils.equals(expertsEntity.getMemberId(), UserSession.getMemberId());

            IntentUtils.openUserCenter(context, isOwn, expertsEntity.getMemberId());
        }
    };

    public StrategyBkTopRedAdapter(Context context, List<RecommendBkInfo.RedsEntity> reds) {
        this.context = context;
        this.reds = reds;
    }

    @Override
    public RedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_strategy_bk_red_top, parent, false);
        return new RedHolder(view);
    }

    @Override
    public void onBindViewHolder(RedHolder holder, int position) {
        RecommendBkInfo.RedsEntity entity = reds.get(position);

        holder.winCountTv.setText(entity.getDesc());
        holder.winRateTv.setText(entity.getWinRate());
        ImageLoadUtil.getInstance().displayRounded(entity.getIcon(), holder.imgIv, holder.imgIv.getLayoutParams().width, R.drawable.bg_default_header_small);

        holder.nameTv.setText(entity.getName());
        holder.goodAtTv.setText(entity.getSpecialtyTx(context));
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // badge from an earlier entry would stay visible.
        if (entity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(entity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // The tag is set on each bind so the shared listener sees this position's entry, not the
        // one the recycled view showed last.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return reds.size();
    }

    static class RedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.good_at_tv)
        TextView goodAtTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        public RedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
