/*
 * Adapter delegate that draws one RaidersBean as a grid cell with an icon, a title, a summary, an
 * HTML-rendered description and a GIF badge. The badge is shown only when the bean's new count is
 * positive. Binding stores the bean in the view holder and makes the holder its item view's click
 * listener. A tap logs a statistics event and asks PageNavigator to open the bean's target page,
 * unless that page id is -1.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description 竞猜-盈彩-品类导航子item
 */

public class FinancialMethodChildID extends AdapterDelegate<LotteryHome.RaidersBean, FinancialMethodChildID.FinancialMethodChildVH> {
    @Override
    public FinancialMethodChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_financial_method_child, parent, false);
        return new FinancialMethodChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> datas, LotteryHome.RaidersBean item, RecyclerView.Adapter adapter, FinancialMethodChildVH viewHolder, int position) {
        ImageLoader.getInstance().display(item.getIcon(), viewHolder.logoIv);
        viewHolder.titleTv.setText(item.getTitle());
        viewHolder.summaryTv.setText(item.getSummary());
        // The description is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        viewHolder.descTv.setText(Html.fromHtml(item.getDesc()));
        // The new count arrives as text and is parsed with NumberUtils.parseDouble; "3" shows the
        // badge and "0" hides it, so a recycled cell never keeps a stale badge.
        boolean isNew = NumberUtils.parseDouble(item.getNewCount()) > 0;
        viewHolder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // Rebinding replaces the bean, so the click handler acts on the item currently shown.
        viewHolder.setBean(item);
        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims every RaidersBean item in the list.
        return data instanceof LotteryHome.RaidersBean;
    }

    static class FinancialMethodChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_gif_view)
        GifImageView newGifView;

        private LotteryHome.RaidersBean bean;

        FinancialMethodChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(LotteryHome.RaidersBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (null == bean) return;
            int switchPageId = bean.getSwitchPageId();
            // A page id of -1 marks a bean with no target page; tapping it does nothing.
            if (switchPageId != -1) {
                // The event label ends with the page id; for example, id 5 ends the label in "-5".
                StatisticsManager.logEvent(v.getContext(), " 30002", "盈彩攻略-赛事攻略-" + bean.getSwitchPageId());
                PageNavigator.getInstance().navigateTo(switchPageId, null);
            }
        }
    }
}
