/*
 * Shows each VipAreaInfo.SpecialsEntity as a row with icon, title, description, summary and a
 * "new" badge. Every row shares one click listener, and the bound entity is stored as the row's
 * tag so that listener can tell rows apart. A click either opens LinkRaidersActivity or hands the
 * group id to the OnGroupClickListener, depending on the entity's type. It then logs a statistics
 * event keyed by the title.
 */
package com.lansator.bst.biz.product.vip;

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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersActivity;

import java.util.List;

/**
 * 特殊场Item视图
 */

public class VIPSpecialItemDelegate extends AdapterDelegate<VipAreaInfo.SpecialsEntity, VIPSpecialItemDelegate.SpecialHolder> {

    private Context context;

    private OnGroupClickListener listener;

    /**
     * One instance serves every row, so it reads all data from the clicked view's tag rather than
     * from captured variables.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view whose tag is missing or is not a SpecialsEntity is ignored.
            if (v.getTag() == null || !(v.getTag() instanceof VipAreaInfo.SpecialsEntity)) {
                return;
            }

            VipAreaInfo.SpecialsEntity specialsEntity = (VipAreaInfo.SpecialsEntity) v.getTag();
            // The type decides the route: the one value tested here opens LinkRaidersActivity with
            // the group id and the constant 2. Any other type goes to the listener, or nowhere if
            // none was given.
            if (TextUtils.equals("", specialsEntity.getType())) {
                context.startActivity(LinkRaidersActivity.newIntent(context, specialsEntity.getGroupId(), 2));
            } else if (listener != null) {
                listener.onGroupClick(specialsEntity.getGroupId());
            }
            String source = "";
            // The event is logged on every accepted click, whichever route was taken; a null title
            // becomes the text "null" through string concatenation.
            source += specialsEntity.getTitle();
            StatisticsManager.logEvent(context, "", source);
        }
    };

    public VIPSpecialItemDelegate(Context context, OnGroupClickListener listener) {
        this.context = context;

        this.listener = listener;
    }

    @Override
    public SpecialHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_vip_special, parent, false);
        return new SpecialHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipAreaInfo.SpecialsEntity m, RecyclerView.Adapter adapter, SpecialHolder vh, int position) {
        ImageLoader.display(context, m.getIcon(), vh.mImgIv);

        vh.mNameTv.setText(m.getTitle());
        vh.mDescTv.setText(m.getDesc());
        vh.mSummaryTv.setText(m.getSummary());

        // Setting the tag on each bind keeps a recycled row pointing at its current entity for
        // itemClickListener.
        vh.itemView.setTag(m);

        vh.mNewIv.setVisibility(m.hasNew() ? View.VISIBLE : View.GONE);

        vh.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.SpecialsEntity;
    }

    static class SpecialHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.new_iv)
        ImageView mNewIv;

        SpecialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
