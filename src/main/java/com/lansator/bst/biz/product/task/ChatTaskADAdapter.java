/*
 * Renders the ad row of the task list as a horizontally scrolling carousel with a dot indicator.
 * The list adapter calls isForViewType to pick this delegate for ChatTaskADModel items and
 * inflates the row through onCreateViewHolder. onBindViewHolder then sizes the container from the
 * first ad's dimensions, builds a pager adapter over every ad, and links the indicator to the
 * carousel. Tapping an ad whose URL is non-empty opens that URL in the in-app web view activity.
 */
package com.lansator.bst.biz.product.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.model.chattask.ChatTaskADModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class ChatTaskADAdapter extends AdapterDelegate<ChatTaskADModel, ChatTaskADAdapter.ViewDataHolder> {

    /**
     * Used for the screen width, for the pager adapter and to start the web view activity; the
     * fragment passes its activity here.
     */
    Context context;

    public ChatTaskADAdapter(Context context) {this.context = context;}


    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_task_ad, parent, false);
        return new ViewDataHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ChatTaskADModel;
    }

    @Override
    public void onBindViewHolder(List<?> items, ChatTaskADModel item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        List<AdvertiseItem> adList = item.getAdList();
        // With a null or empty ad list nothing is bound, so the row's views keep whatever they
        // already held.
        if (adList != null && adList.size() > 0) {

            // 处理头部广告滚动
            AdvertiseItem adItem = adList.get(0);
            // The default height is one third of the screen width, for example 1080 px wide gives
            // 360 px.
            int height = ViewSizeUtil.getScreenWidth(context) / 3;
            if (adItem.getFWIDTH() > 0) {
                // When the first ad reports a width, its aspect ratio is kept at full screen width
                // in integer math, for example 1080 * 300 / 900 = 360; multiplying before dividing
                // keeps the ratio from truncating to zero. Only the first ad's size is used for
                // the whole carousel.
                height = ViewSizeUtil.getScreenWidth(context) * adItem.getFHEIGHT() / adItem.getFWIDTH();
            }
            ViewGroup.LayoutParams layoutParams = holder.mAdLayout.getLayoutParams();
            layoutParams.height = height;
            holder.mAdLayout.setLayoutParams(layoutParams);
            // Rounded page width handed to the pager adapter, for example 1080 / 3.75 = 288 px.
            int pageWidth = Math.round(ViewSizeUtil.getScreenWidth(context) / 3.75f);
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter(context, adList, new AdPagerAdapter.OnAdClickListener() {
                @Override
                public void onAdClick(AdvertiseItem advertiseItem) {
                    // 外链跳转
                    if (!TextUtils.isEmpty(advertiseItem.getFURL())) {
                        context.startActivity(MyWebViewActivity.newIntent(context, advertiseItem.getFURL()));
                    }
                }
            }, pageWidth);
            // A new horizontal, non-reversed layout manager and a new pager adapter are set on
            // every bind.
            holder.mAdRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.mAdRv.setAdapter(adPagerAdapter);
            // The indicator is given the total ad count and the recycler whose scrolling it
            // follows.
            holder.mAdIndicatorRv.attachToRecyclerView(adList.size(), holder.mAdRv);
            holder.mAdLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        }
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind through the generated binding class.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_rv)
        LooperPageRecyclerView mAdRv;
        @BindView(R.id.ad_indicator_rv)
        RecyclerViewCircleIndicator mAdIndicatorRv;
        @BindView(R.id.ad_layout)
        FrameLayout mAdLayout;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
