/*
 * Builds a list of expert avatars with names, followed by a fixed "更多" tile, capped at ten entries
 * in all. Experts load their head image through Glide with rounded corners and show a dot when
 * they have new content. Tapping an expert opens ExpertDetailActivity after a login check, and
 * tapping the last tile opens BstProductMoreActivity; both taps log an event with
 * StatisticsManager.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert.BstProductMoreActivity;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.ExpertHeaderViewHolder>{

    private Context context;
    private List<ProductExpertModel.ExpertListEntity> expertList;

    /**
     * The cap counts the more tile, so at most nine experts are shown.
     */
    private static final int maxItemCount=10;

    public ExpertAdapter(Context context, List<ProductExpertModel.ExpertListEntity> expertList) {
        this.context = context;
        this.expertList = expertList;
    }

    @Override
    public int getItemCount() {
        // 专家头像和扣一个更多
        int count= expertList.size() + 1;

        // For example, 15 experts give 16, capped to 10: positions 0–8 are experts and 9 is the
        // more tile. 3 experts give 4, and an empty list gives 1, the more tile alone.
        return count>maxItemCount?maxItemCount:count;
    }

    @Override
    public void onBindViewHolder(final ExpertHeaderViewHolder holder, int position) {
        final int allSize = getItemCount();
        // The last position is always the more tile, however many experts the cap cut off.
        if (position == allSize - 1) { // 更多
            // Text color, image and dot are set in both branches because holders are recycled
            // between expert tiles and the more tile.
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));
            holder.imageView.setImageResource(R.drawable.icon_recommend_expert_more);
            holder.nameTv.setText("更多");
            holder.dotView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BstProductMoreActivity.class));
                    StatisticsManager.logEvent(context,"20100","名家推介-名家推介-名家-点击专家-更多");
                }
            });
        } else {
            holder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_color_3));
            // position is below allSize - 1, which is at most expertList.size(), so get never runs
            // past the list.
            final ProductExpertModel.ExpertListEntity entity = expertList.get(position);
            holder.nameTv.setText(entity.getExpertName());
            holder.dotView.setVisibility(entity.hasNew() ? View.VISIBLE : View.GONE);

            // The default header image shows while loading and on failure.
            Glide.with(context).load(entity.getHeadImg())
                    .bitmapTransform(new Transformation[]{new RoundedCornerTransform(context,40)})
                    .error(R.drawable.bg_default_header_small)
                    .placeholder(R.drawable.bg_default_header_small)
                    .crossFade()
                    .into(holder.imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expert taps do nothing unless context is an Activity and the login check
                    // returns true; the more tile skips both checks.
                    if (context instanceof Activity) {
                        if (AppHelper.checkLoginOrRedirect(((Activity) context))) {
                            // The expert id is passed as a string, and the logged content ends
                            // with the expert's name under event "20101".
                            context.startActivity(ExpertDetailActivity.createIntent(context, String.valueOf(entity.getExpertId())));

                            String content="名家推介-名家推介-名家-点击专家-"+entity.getExpertName();

                            StatisticsManager.logEvent(context,"20101",content);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ExpertHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_expert_header, parent, false);
        return new ExpertHeaderViewHolder(view);
    }

    static class ExpertHeaderViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView nameTv;
        View dotView;

       ExpertHeaderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            dotView = itemView.findViewById(R.id.dot_view);
        }
    }
}
