/*
 * Renders VipWorldServiceItem cards from an inflated layout: a background image loaded with a
 * fallback drawable, a title and a description. The card height is derived from the screen width
 * when the holder is created, not per item. Tapping a card whose item has a non-empty URL opens
 * that URL in CommonWebActivity. Cards with no URL do nothing.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vipWorld.VipWorldServiceItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class VipWorldServiceItemDelegate extends AdapterDelegate<VipWorldServiceItem, VipWorldServiceItemDelegate.ServiceHolder> {

    @Override
    public ServiceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_service, parent, false);
        return new ServiceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldServiceItem item, RecyclerView.Adapter adapter, ServiceHolder holder, int position) {
        // Shows R.drawable.imgdefaultb if the image is missing or fails to load.
        ImageLoader.displayTransformed(item.getImg(), holder.mBgIv, 4, R.drawable.imgdefaultb);
        // Kept so the click handler knows which URL to open.
        holder.item = item;
        holder.mNameTv.setText(item.getTitle());
        holder.mDescTv.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof VipWorldServiceItem;
    }

    static class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.bg_iv)
        ImageView mBgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        private static final int WIDTH_RATIO = 335;
        private static final int HEIGHT_RATIO = 132;
        VipWorldServiceItem item;

        ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            Context context = itemView.getContext();
            // Example: with a 1080 px screen and 48 dp converting to 144 px, the width is (1080 −
            // 144) / 2 = 468.
            int width = (ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 48)) / 2;
            // Inflating with the parent and attachToRoot false gives the root layout params, so
            // params is not null here.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Multiplying before dividing keeps integer precision. For a width of 468, the height
            // is 468 × 132 / 335 = 184 (truncated).
            params.height = width * HEIGHT_RATIO / WIDTH_RATIO;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // Cards with no bound item or an empty URL ignore the tap.
            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                Context context = v.getContext();
                context.startActivity(CommonWebActivity.createIntent(context, item.getUrl()));
            }
        }
    }
}
