/*
 * Lists user entries, each with an avatar, a name, a description and a "new" badge.
 * onBindViewHolder loads the avatar through ImageLoadUtil and sets the badge from the entity.
 * Unlike the other adapters here, each bind attaches its own click listener, which opens the user
 * center for that entry. Before opening, it compares the entry's member id with the session's id
 * so the target screen knows whether the user is viewing their own profile.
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendStrategyNiuAdapter extends RecyclerView.Adapter<RecommendStrategyNiuAdapter.NiuHolder>{

    /**
     * There is no default list here, so a null list passed to the constructor fails on the first
     * getItemCount call.
     */
    private List<RecommendStrategyInfo.NiusEntitiy> items;
    private Context context;

    public RecommendStrategyNiuAdapter(Context context, List<RecommendStrategyInfo.NiusEntitiy> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecommendStrategyNiuAdapter.NiuHolder holder, int position) {
        // The entity is declared final so the click listener created below can capture it.
        final RecommendStrategyInfo.NiusEntitiy entity = items.get(position);

        ImageLoadUtil.getInstance().displayResized(entity.getIcon(), holder.avatarIv);
        holder.nameTv.setText(entity.getName());
        holder.descTv.setText(entity.getDesc());
        // Both branches set the visibility because a recycled row would otherwise keep the badge
        // of its earlier item.
        if (entity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(entity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // A new listener is built on every bind and replaces the one left on a reused row, so a
        // click always refers to the entity bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals is true when both ids are null as well as when they match, so
                // that case counts as the signed-in user's own entry.
                boolean isMember = TextUtils.equals(entity.getMemberId(), UserSession.getMemberId());
                IntentUtils.openUserCenter(context, isMember, entity.getMemberId());
            }
        });
    }

    @Override
    public RecommendStrategyNiuAdapter.NiuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row proper layout params, and
        // RecyclerView attaches it itself later.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_niu, parent, false);
        NiuHolder holder = new NiuHolder(contentView);

        return holder;
    }

    /**
     * The fields stay package-visible so the binding class can assign them.
     */
    static class NiuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        RoundedImageView avatarIv;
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

        public NiuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
