/*
 * Renders the header row of a delegated RecyclerView list for ProductStarInfo items. It inflates a
 * layout and fills an image, a description, a win trend, a win rate, a price, a current streak,
 * the remaining days, three button icons and a nested list of promise rows. Taps on four of these
 * views go through the holder to a ProductStarActionListener, which the delegate gives to each
 * holder at bind time. Until setListener has been called and a record has been bound, taps are
 * ignored.
 */
package com.lansator.bst.biz.product.goldenWeek;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.product.goldenWeek.promise.PromiseItemDelegate;
import com.lansator.bst.biz.product.star.ProductStarActionListener;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Function:新手园地商品详情头部适配器
 */

public class ProductGoldenWeekHeadID extends AdapterDelegate<ProductStarInfo,ProductGoldenWeekHeadID.HeaderHolder> {
    /**
     * Shared by every holder this delegate binds; while it is null, the holders drop all taps.
     */
    private ProductStarActionListener listener;

    public void setListener(ProductStarActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_product_golden_week_header, parent, false);

        return new HeaderHolder(inflate);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductStarInfo data, RecyclerView.Adapter adapter, HeaderHolder viewHolder, int position) {
        // bind runs before the listener is set, and the listener is assigned even when bind
        // returns early for the same record, so a recycled holder always gets the current
        // listener.
        viewHolder.bind(data);
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Any ProductStarInfo item in the adapter's list is routed to this delegate.
        return data instanceof ProductStarInfo;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView headImage;

        private TextView descView;
        private LinearLayout hisLayout;
        private LinearLayout trendLayout;
        private RecommendWinTrendView trendView;
        private TextView winRateView;

        private LinearLayoutCompat attentionLayout;
        private FrameLayout attentionView;
        private ImageView attentionIcon;
        private FrameLayout remindView;
        private ImageView remindIcon;
        private FrameLayout receiveView;
        private ImageView receiveIcon;

        private TextView priceView;

        private TextView nowWinView;

        private TextView remainDayView;

        private LinearLayout remainLayout;

        private RecyclerView promiseList;

        /**
         * The last record bound. bind uses it to skip repeat binds, and onClick passes it to the
         * receive and price callbacks.
         */
        private ProductStarInfo starInfo;

        private ProductStarActionListener listener;

        /**
         * Built once per holder, so a rebind only replaces its items.
         */
        private LoadMoreDelegationAdapter adapter;
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);

            Context context = itemView.getContext();
            // LinearLayoutManager with only a context lays the promise rows out vertically.
            promiseList.setLayoutManager(new LinearLayoutManager(context));

            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new PromiseItemDelegate());

            promiseList.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            // Drops taps that arrive before the first bind or while no listener is set.
            if (listener == null || starInfo == null) return;

            int id = v.getId();
            // Dispatches on the view id. The attention and remind callbacks carry no data, while
            // the receive and price callbacks get the bound record.
            if (id == R.id.attention_fl) {
                listener.onAttentionClick();
            } else if (id == R.id.remind_fl) {
                listener.onRemindClick();
            } else if (id == R.id.receive_fl) {
                listener.onMsgReceiveClick(starInfo);
            } else if (id == R.id.price_tv) {
                listener.onPriceClick(starInfo);
            }
        }

        private void initViews(View v) {
            headImage = v.findViewById(R.id.head_iv);
            descView = v.findViewById(R.id.desc_tv);
            hisLayout = v.findViewById(R.id.his_ll);
            trendLayout = v.findViewById(R.id.trend_ll);
            trendView = v.findViewById(R.id.trend_view);
            winRateView = v.findViewById(R.id.win_rate_tv);
            attentionLayout = v.findViewById(R.id.attention_ll);
            attentionView = v.findViewById(R.id.attention_fl);
            attentionIcon = v.findViewById(R.id.attention_iv);
            remindView = v.findViewById(R.id.remind_fl);
            remindIcon = v.findViewById(R.id.remind_iv);
            receiveView = v.findViewById(R.id.receive_fl);
            receiveIcon = v.findViewById(R.id.receive_iv);
            priceView = v.findViewById(R.id.price_tv);
            nowWinView = v.findViewById(R.id.now_win_tv);
            remainDayView = v.findViewById(R.id.remain_day_tv);
            promiseList = v.findViewById(R.id.promise_rv);
            remainLayout = v.findViewById(R.id.remain_ll);

            // The holder itself handles taps on these four views only; the other views have no
            // click handling.
            priceView.setOnClickListener(this);
            attentionView.setOnClickListener(this);
            remindView.setOnClickListener(this);
            receiveView.setOnClickListener(this);
        }

        private void bind(ProductStarInfo s) {
            // The check compares references. Binding the same instance again redraws nothing, even
            // if its fields changed, while any new instance is drawn in full.
            if (starInfo == s) return;

            starInfo = s;
            ImageLoader.display(starInfo.getImg(), headImage, 0);
            descView.setText(starInfo.getDesc());

            int resColor = Color.parseColor("#F6A121");

            // 专家最近发车走势
            List<String> winTrade = starInfo.getWinTrade();
            // hisLayout starts hidden, and a non-empty trend or win rate each turns it back on.
            // For example, an empty trend with rate "60" hides the trend and shows the rate and
            // hisLayout.
            hisLayout.setVisibility(View.GONE);
            // getWinTrade must not return null. An empty list only hides the trend row.
            if (winTrade.isEmpty()) {
                trendLayout.setVisibility(View.GONE);
            } else {
                trendLayout.setVisibility(View.VISIBLE);
                trendView.setWinTrend(winTrade);
                hisLayout.setVisibility(View.VISIBLE);
            }
            String rate;
            if (TextUtils.isEmpty(starInfo.getWinRate())) {
                winRateView.setVisibility(View.GONE);
            } else {
                winRateView.setVisibility(View.VISIBLE);
                // With rate "60" the text becomes "胜率: [60%]", because %% gives a literal percent
                // sign. The highlight call then gets a single color for the single bracketed part.
                rate = String.format("胜率: [%s%%]", starInfo.getWinRate());
                winRateView.setText(SpanUtil.highlight(rate, new int[]{resColor}));
                hisLayout.setVisibility(View.VISIBLE);
            }
            // 按钮状态
            ImageLoader.display(starInfo.getAttentionButton(), attentionIcon, 0);
            ImageLoader.display(starInfo.getRemindButton(), remindIcon, 0);
            ImageLoader.display(starInfo.getReceiveButton(), receiveIcon, 0);

            // 价格
            priceView.setText(starInfo.getPriceStr());

            // 当前连续
            String nowWin;
            // Same pattern as hisLayout: hidden first, then shown if either the streak or the
            // remaining days is present.
            remainLayout.setVisibility(View.GONE);
            int resActColor= ContextCompat.getColor(itemView.getContext(), R.color.main_color);
            if (TextUtils.isEmpty(starInfo.getNowWin())) {

                nowWinView.setVisibility(View.GONE);
            } else {
                nowWinView.setVisibility(View.VISIBLE);
                // With title "连红" and value "3" the text becomes "连红 [3]", and the bracketed part
                // gets the main color.
                nowWin = String.format("%s [%s]", starInfo.getNowWinTitle(), starInfo.getNowWin());
                nowWinView.setText(SpanUtil.highlight(nowWin, new int[]{resActColor}));
                remainLayout.setVisibility(View.VISIBLE);
            }// 剩余天数
            String remainDay;
            if (TextUtils.isEmpty(starInfo.getRemainDay())) {
                remainDayView.setVisibility(View.GONE);
            } else {
                remainDayView.setVisibility(View.VISIBLE);
                remainDay = String.format("%s [%s]", starInfo.getRemainDayTitle(), starInfo.getRemainDay());
                remainDayView.setText(SpanUtil.highlight(remainDay, new int[]{resActColor}));
                remainLayout.setVisibility(View.VISIBLE);
            }

            // 承诺
            List<ProductStarInfo.PromiseInfo> promiseInfo = starInfo.getPromiseInfo();
            // getPromiseInfo must not return null. When it is empty, the nested adapter keeps its
            // old items but the list is hidden.
            if (promiseInfo.isEmpty()) {
                promiseList.setVisibility(View.GONE);
            } else {
                promiseList.setVisibility(View.VISIBLE);
                adapter.setItems(promiseInfo);
            }
        }
    }

}
