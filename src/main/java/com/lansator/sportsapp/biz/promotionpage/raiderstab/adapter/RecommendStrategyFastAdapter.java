/*
 * Shows a grid of quick-entry tiles, where each tile has a loaded image and an optional "new"
 * badge. Each entity's view type picks a tall or a short layout. The holder sizes the row from the
 * screen width so the tile keeps a fixed aspect ratio. Binding puts the entity in the row's tag,
 * and one shared click listener reads it back to report the entity through
 * OnFastItemClickListener.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyFastAdapter extends RecyclerView.Adapter<RecommendStrategyFastAdapter.FastHolder>{

    private Context context;
    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference. A null
     * argument makes getItemCount throw.
     */
    private List<RecommendStrategyInfo.FastEntity> items = new ArrayList<>();
    private OnFastItemClickListener clickListener;
    /**
     * Together with RATIO_HEIGHT this sets the tile proportion of 376 wide to 216 high, which the
     * holder applies to half the screen width.
     */
    private static final int RATIO_WIDTH = 376;
    private static final int RATIO_HEIGHT = 216;


    public RecommendStrategyFastAdapter(Context context, List<RecommendStrategyInfo.FastEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity decides its layout. 0 means the big tile and any other value means the small
        // one, as onCreateViewHolder checks.
        return this.items.get(position).getViewType();
    }

    public void setClickListener(OnFastItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecommendStrategyFastAdapter.FastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView;

        // Only 0 is treated specially, so a new view type value silently falls back to the small
        // layout.
        if (viewType == 0) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_fast_big, parent, false);
        }else{
            contentView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_quick2, parent, false);
        }

        return new FastHolder(contentView,viewType);
    }

    @Override
    public void onBindViewHolder(RecommendStrategyFastAdapter.FastHolder holder, int position) {
        RecommendStrategyInfo.FastEntity fastEntity = items.get(position);

        // The same default drawable appears while loading and on failure, so a tile never shows an
        // empty or stale image from a recycled row.
        Glide.with(context)
                .load(fastEntity.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .crossFade()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.imgIv);

        // Both branches set the visibility because holders are reused. Without the GONE branch, a
        // row could keep the badge of an item it showed before.
        if (fastEntity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(fastEntity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // The tag carries the entity to the shared listener, so no listener has to be created on
        // each bind.
        holder.itemView.setTag(fastEntity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * A single instance serves every row. It learns which item was clicked only from the clicked
     * view's tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view without a FastEntity tag is ignored, so clicks on a row that was never bound
            // do nothing.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendStrategyInfo.FastEntity))
                return;

            RecommendStrategyInfo.FastEntity fast = (RecommendStrategyInfo.FastEntity) v.getTag();
            if (clickListener != null)
                clickListener.onItemClick3(fast);
        }
    };

    static class FastHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_recommend_quick_img_iv)
        ImageView imgIv;
        @BindView(R.id.home_recommend_quick_new_tv)
        TextView newTv;
        @BindView(R.id.home_recommend_quick_new_layout)
        LinearLayout newLayout;

        public FastHolder(View itemView,int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Integer math runs left to right. For example, with a 1080 px screen and a 0.5 dp gap
            // of 2 px, (1080-2)/2 = 539, then 539*216 = 116424, and 116424/376 = 309 after
            // truncation.
            int implicHeight = (ViewSizeUtil.getScreenWidth(itemView.getContext()) - AbViewUtil.dip2px(itemView.getContext(),0.5f)) / 2 * RATIO_HEIGHT/RATIO_WIDTH;
            // The layout params are non-null here because onCreateViewHolder inflates with the
            // parent, which gives the root view params.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (viewType==0){
                // A big tile is twice the base height, so in the example it is 618 px, which lines
                // up with two stacked small tiles.
                layoutParams.height = implicHeight*2;
            }else {
                layoutParams.height = implicHeight;
            }
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The host sets this with setClickListener. Until it does, clicks are dropped.
     */
    public interface OnFastItemClickListener {
        void onItemClick3(RecommendStrategyInfo.FastEntity entity);
    }

}
