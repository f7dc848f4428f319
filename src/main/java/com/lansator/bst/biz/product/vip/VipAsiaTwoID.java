/*
 * Shows VipAreaInfo.LotterysEntity items whose show type is LOTTERY_SHOW_TYPE_TWO, using the
 * item_vip_lottery_two layout: icon, title, summary, return text and a badge held in a
 * GifImageView. A tap passes the entity's group id to the OnGroupClickListener given at
 * construction. It is the counterpart of VipAsiaOneID for the other show type and, unlike it, does
 * not override getSpanSize.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Desc:Vip亚盘委托
 *
 */

public class VipAsiaTwoID extends AdapterDelegate<VipAreaInfo.LotterysEntity, VipAsiaTwoID.AsiaHolder> {

    private Context context;

    /**
     * The listener is fixed at construction; a null listener leaves rows bound but makes taps do
     * nothing.
     */
    private OnGroupClickListener listener;

    public VipAsiaTwoID(Context ctx, OnGroupClickListener clickListener) {
        this.context = ctx;

        this.listener = clickListener;
    }

    @Override
    public AsiaHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_lottery_two, parent, false);
        return new AsiaHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipAreaInfo.LotterysEntity entity, RecyclerView.Adapter adapter, AsiaHolder vh, int position) {


        ImageLoader.getInstance().display(entity.getIcon(),vh.mImgIv);
        vh.mTitleTv.setText(entity.getTitle());
        vh.mSummaryTv.setText(entity.getSummary());
        // getReturnStr takes the context, so the entity builds the return text at bind time.
        vh.mReturnTv.setText(entity.getReturnStr(context));
        vh.mNewIv.setVisibility(entity.hasNew() ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures the current entity, which keeps recycled rows tied
        // to the right group id.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onGroupClick(entity.getGroupId());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only items of show type LOTTERY_SHOW_TYPE_TWO match; type-one items go to VipAsiaOneID.
        return item instanceof VipAreaInfo.LotterysEntity && ((VipAreaInfo.LotterysEntity) item).getShowType() == VipAreaInfo.LOTTERY_SHOW_TYPE_TWO;
    }

    static class AsiaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.new_iv)
        GifImageView mNewIv;
        @BindView(R.id.return_tv)
        TextView mReturnTv;

        AsiaHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
