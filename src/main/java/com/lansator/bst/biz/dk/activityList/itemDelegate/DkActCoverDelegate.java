/*
 * Renders one activity cover card and opens the activity on tap. The constructor computes card
 * sizes from the screen width, plus a status-to-label table, and these are shared by every holder
 * this delegate makes. onBindViewHolder loads the cover with Glide, chooses a label, fills the
 * texts and stores the item in the holder. The holder is also the click listener, so a recycled
 * card acts on its latest item.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 大咖活动列表封面item的Delegate
 */
public class DkActCoverDelegate extends AdapterDelegate<DkActivity.ListBeanX.ListBean, DkActCoverDelegate.DkActItemVH> {

    private Context context;
    /**
     * Passed to every holder; when false, no label image is ever shown.
     */
    private boolean showLabel;
    private int coverWidth;
    private int coverHeight;
    private ArrayMap<String, Integer> labelDrawables;

    public DkActCoverDelegate(Context context, boolean showLabel) {
        this.context = context;
        this.showLabel = showLabel;
        // Card width is the screen width less 24 dp; with a 1080 px screen at density 3, that is
        // 1080 - 72 = 1008 px.
        coverWidth = ViewSizeUtil.getAppScreenWidth(context) - Math.round(ViewSizeUtil.dipToPx(context, 24));
        // Height keeps a 250:130 shape: 1008 / (250 / 130) ≈ 524.16, rounded to 524 px.
        coverHeight = Math.round(coverWidth / (250 / 130.f));
        labelDrawables = new ArrayMap<>();
        // Keys are the hot status strings from the item; any other status has no entry and so gets
        // no label.
        labelDrawables.put("1", R.drawable.dk_act_list_new);
        labelDrawables.put("0", R.drawable.dk_act_list_hot);
    }

    @Override
    public DkActItemVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_cover, parent, false);
        return new DkActItemVH(itemView, showLabel);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.ListBeanX.ListBean item, RecyclerView.Adapter data, DkActItemVH holder, int position) {
        double imageWidth = item.getImageWidth();
        double imageHeight = item.getImageHeight();
        // Skipped when either size is unknown (zero), which also keeps the division below from
        // dividing by zero.
        if (imageWidth != 0 && imageHeight != 0) {
            ViewGroup.LayoutParams layoutParams = holder.coverIv.getLayoutParams();
            layoutParams.height = (int) (imageHeight * coverWidth / imageWidth);
        }
        String url = item.getList_img();
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.shape_solid_white).error(R.drawable.shape_solid_white).into(holder.coverIv);
        Integer labelRes = labelDrawables.get(item.getHot_status());
        // Resource 0 clears the label, so a recycled card does not keep a previous item's label.
        if (labelRes == null || !holder.showLabel) {
            labelRes = 0;
        }
        holder.labelIv.setImageResource(labelRes);
        holder.coverIv.getLayoutParams().height = coverHeight;
        holder.cnameTv.setText(item.getCname());
        // The name row collapses when the name is null or empty.
        holder.cnameTv.setVisibility(TextUtils.isEmpty(item.getCname()) ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(item.getTitle());
        holder.setBean(item);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.ListBeanX.ListBean;
    }

    static class DkActItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cover_iv)
        ImageView coverIv;

        @BindView(R.id.label_iv)
        ImageView labelIv;

        @BindView(R.id.cname_tv)
        TextView cnameTv;

        @BindView(R.id.title_tv)
        TextView titleTv;

        private boolean showLabel;

        private DkActivity.ListBeanX.ListBean bean;

        public DkActItemVH(View itemView, boolean showLabel) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.showLabel = showLabel;
        }

        public void setBean(DkActivity.ListBeanX.ListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // No item has been bound yet, so there is nothing to open.
            if (bean == null) {
                return;
            }
            Context context = v.getContext();
            StatisticsManager.logEvent(context, "40201", "大咖活动-球迷活动-进入活动详情-" + bean.getId());
            // Items without an activity URL open the in-app detail screen by id; items with one
            // open that URL instead.
            if (TextUtils.isEmpty(bean.getActivityUrl())) {
                Intent intent = DKDetailActivity.newIntent(context, bean.getId());
                // Needed because startActivity is called on the view's context, which need not be
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                IntentUtils.openUrl(context, bean.getActivityUrl());
            }
        }
    }

}
