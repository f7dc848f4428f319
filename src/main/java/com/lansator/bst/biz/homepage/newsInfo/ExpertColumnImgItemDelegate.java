/*
 * Renders column items with the column-image display model as a card with a picture, title,
 * optional expert avatar, expert name, tag and time, and opens the column detail screen on tap.
 * The context given to the constructor is used for image loading, text formatting and starting the
 * activity. Each holder sizes its picture once from the screen width. onBindViewHolder fills every
 * view and tags the row with its item so the shared click listener can find it.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoadUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class ExpertColumnImgItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, ExpertColumnImgItemDelegate.NewsHolder> {
    /**
     * Used for Glide, the entity's text helpers and startActivity; calls go through this context,
     * not the clicked view's.
     */
    private Context context;

    public ExpertColumnImgItemDelegate(Context context) {
        this.context = context;
    }

    /**
     * One listener for all rows; the entity comes from the row's tag, which onBindViewHolder sets,
     * and any other tag is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.newIntent(context, entity.getId()));
            }
        }
    };


    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int resId) {
        View itemView = inflater.inflate(R.layout.item_ball_news_column_img, parent, false);
        return new NewsHolder(itemView);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Both the entity type and the column-image display model must match.
        return item instanceof ColumnListInfo.ListEntity && ColumnListInfo.MODEL_COLUMN_IMG.equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        // The image is center-cropped first and then given rounded corners with radius argument 4,
        // so the corners are cut from the cropped picture. The default drawable is shown while
        // loading and on failure.
        Glide.with(context)
                .load(item.getImage())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade().into(holder.imgIv);
        holder.titleTv.setText(item.getTitleText(context));

        // With no avatar URL the avatar view is hidden. Visibility is set on both branches because
        // a recycled holder may carry an earlier state.
        if (TextUtils.isEmpty(item.getExpert_img())) {
            holder.expertImgIv.setVisibility(View.GONE);
        } else {
            holder.expertImgIv.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImage(item.getExpert_img(), holder.expertImgIv, R.drawable.bg_default_header_small);
        }
        holder.tagTv.setText(item.getTagSp(context));
        holder.expertNameTv.setText(item.getExpertname());
        holder.timeTv.setText(item.getFormatCreateTime());

        // The tag and listener are written on every bind, so a recycled row opens the item it now
        // shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }


    static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.expert_img_iv)
        ImageView expertImgIv;
        @BindView(R.id.expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tag_tv)
        TextView tagTv;

        /**
         * The picture takes ITEM_SPAN of SPAN_COUNT shares of the usable width, which is half.
         */
        private static final int SPAN_COUNT = 2;
        private static final int ITEM_SPAN = 1;

        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Usable width is the screen width minus 16 dp on each side, times 1, divided by 2
            // with integer division. For example, with a 1080 px screen where 32 dp is 96 px,
            // (1080 - 96) * 1 / 2 = 492.
            int imgW = (ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 16 * 2)) * ITEM_SPAN / SPAN_COUNT;
            // Only the height is set, once per holder, to that half-width value; the width stays
            // as the layout defines it.
            imgIv.getLayoutParams().height = imgW;
        }
    }
}
