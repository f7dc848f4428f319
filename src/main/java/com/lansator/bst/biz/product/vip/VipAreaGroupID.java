/*
 * Shows each VipAreaInfo.GroupsEntity as a row with icon, title, summary, profit text and a flow
 * of tag labels. The labels come from a GroupLabelAdapter that is rebuilt from the entity's tags
 * on every bind and handed to the row's RecyclerFlowLayout. In two-column mode the row width is
 * fixed when the view is inflated. A tap goes through AppHelper.checkLoginOrRedirect and opens
 * PromotionDetailActivity with the group id only when that call returns true.
 */
package com.lansator.bst.biz.product.vip;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.PromotionDetailActivity;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class VipAreaGroupID extends AdapterDelegate<VipAreaInfo.GroupsEntity, VipAreaGroupID.GroupHolder> {

    private Context context;

    /**
     * Set only by the second constructor and read only in onCreateViewHolder, so it shapes newly
     * inflated rows and has no effect on rebinding.
     */
    private boolean twoColumn = false;

    public VipAreaGroupID(Context context) {
        this.context = context;
    }

    public VipAreaGroupID(Context context,boolean isTwo){
        this.context=context;
        this.twoColumn = isTwo;

    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_area_group, parent, false);

        if (twoColumn) {
            // The params are not null here, because inflating with a parent and attachToRoot false
            // gives the view layout params from that parent.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The width is half of what remains of the screen width after subtracting 40 dip
            // converted by AbViewUtil. For example, if that conversion gives 120 px on a 1080 px
            // screen, each row is (1080 - 120) / 2 = 480 px wide.
            layoutParams.width = (ViewSizeUtil.getAppScreenWidth(view.getContext()) - AbViewUtil.dip2px(context, 40.0f)) / 2;
            view.setLayoutParams(layoutParams);
        }
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipAreaInfo.GroupsEntity entity, RecyclerView.Adapter adapter, GroupHolder vh, int position) {
        ImageLoader.getInstance().display(entity.getIcon(), vh.mIconIv);
        vh.mTitleTv.setText(entity.getTitle());
        vh.mSummaryTv.setText(entity.getSummary());
        vh.mProfitTv.setText(entity.getProfit());
        // A fresh adapter on each bind means a recycled holder never shows the previous entity's
        // tags.
        vh.mFlowLayout.setAdapter(new GroupLabelAdapter(context, entity.getTags()));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the delegate's context to be an Activity; otherwise the click
                // throws ClassCastException.
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    context.startActivity(PromotionDetailActivity.newIntent(context, entity.getGroupId()));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.GroupsEntity;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.profit_tv)
        TextView mProfitTv;
        @BindView(R.id.flow_layout)
        RecyclerFlowLayout mFlowLayout;


        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplies tag strings to RecyclerFlowLayout. createView inflates one label view, and getView
     * fills its label_tv with the string at that position.
     */
    static class GroupLabelAdapter extends ArrayAdapter<String> implements RecyclerFlowLayout.ItemAdapter {

        public GroupLabelAdapter(@NonNull Context context, @NonNull List<String> objects) {
            super(context, 0, objects);
        }

        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_area_group_label, parent, false);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // A null convertView is replaced with a new label from createView before the text is
            // set.
            if (convertView == null) {
                convertView = createView(parent);
            }
            TextView tv = (TextView) ViewFinder.find(convertView, R.id.label_tv);
            tv.setText(getItem(position));
            return super.getView(position, convertView, parent);
        }
    }
}
