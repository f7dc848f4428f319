/*
 * Shows a list of advertisements as a horizontally scrolling pager with a circle indicator,
 * rebuilt on each bind from the list item. The delegate is itself the pager's click listener. A
 * tap on an ad with a non-empty URL logs a statistics event and opens that URL in
 * MyWebViewActivity.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class FreeAreaAdItem extends AdapterDelegate<List<AdvertiseItem>,ViewHolder> implements AdPagerAdapter.OnAdClickListener{

    Context context;
    /**
     * Screen width divided by 3.75 and rounded, worked out once at construction; for example, a
     * 1080px wide screen gives 288.
     */
    int itemWidth;

    public FreeAreaAdItem(Context context) {
        this.context = context;

        int MatchItemWidth = ViewSizeUtil.getAppScreenWidth(context);

        itemWidth = Math.round(MatchItemWidth/3.75f);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_free_area_ad,parent,false);

        return new ViewHolder(context,v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // As in FamousColumnItem, only the first element decides, so empty lists are never claimed
        // and a list starting with an AdvertiseItem is.
        if (o instanceof List){
            List list = (List) o;
            if(list!=null && list.size() > 0){
                return list.get(0) instanceof AdvertiseItem;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(List<?> items, List<AdvertiseItem> item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        LooperPageRecyclerView adRv = holder.getView(R.id.ad_rv);
        FrameLayout layout = holder.getView(R.id.mFrameLayout);
        RecyclerViewCircleIndicator indicator = holder.getView(R.id.ad_indicator_rv);
        ViewGroup.LayoutParams mLayoutParams = layout.getLayoutParams();

        layout.setLayoutParams(mLayoutParams);
        // Pager height uses the same 3.75 ratio but reads the screen width again at bind time; for
        // example, 1080px wide gives 288px.
        int height = Math.round(ViewSizeUtil.getAppScreenWidth(context)/3.75f);

        AdPagerAdapter adPagerAdapter = new AdPagerAdapter(context,item,this,height);
        adRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
        adRv.setAdapter(adPagerAdapter);
        // The indicator gets the ad count so its dots match the number of pages.
        indicator.attachToRecyclerView(item.size(),adRv);
        // Once the pager is set up, the frame's height is switched to wrap its content.
        layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // TextUtils.isEmpty covers both null and empty URLs, so such ads ignore taps.
        if(!TextUtils.isEmpty(item.getFURL())){
            String eventInfo = "首页-热点-免费专区-点击顶部广告-"+item.getFURL();
            StatisticsManager.logEvent(context, "10901",eventInfo);
            context.startActivity(MyWebViewActivity.newIntent(context,item.getFURL()));
        }
    }
}
