/*
 * Renders each top-level home module entry as a row with an icon, a title, an optional summary and
 * a red dot, and opens the matching screen when the row is tapped. onBindViewHolder fills the
 * views, gives the holder the entry and the delegate's source string, and registers the holder as
 * the row's click listener. On a tap, the holder opens the entry's URL if it has one. Otherwise
 * the numeric type, converted to text, selects which activity to start, and some branches also
 * record a statistics or tracking event. The source only affects which tracking event is sent.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lansator.bst.biz.homepage.newbie.hot.NewbieHotActivity;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.biz.product.cheap.ProductCheapActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.hot.HotProductActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * 描述: 体育首页，模块，Top层适配器代理
 */
public class HomeSportModuleTopID extends AdapterDelegate<HomePageBean.ModulesBean, HomeSportModuleTopID.ModuleHolder> {

    /**
     * Tag assigned to each holder on bind and compared in onClick to choose the tracking event.
     */
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public ModuleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int orientation) {
        View itemView = inflater.inflate(R.layout.item_home_sport_module_top_child, container, false);
        return new ModuleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ModulesBean item, RecyclerView.Adapter adapter, ModuleHolder holder, int position) {
        holder.source = source;
        ImageLoader.getInstance().display(item.getIcon(), holder.logoIv);
        holder.titleTv.setText(item.getTitle());
        // A null or empty summary hides the summary line; otherwise the line is shown, which also
        // undoes a hide left over from a recycled row.
        if (TextUtils.isEmpty(item.getSummary())) {
            holder.summaryTv.setVisibility(View.GONE);
        } else {
            holder.summaryTv.setText(item.getSummary());
            holder.summaryTv.setVisibility(View.VISIBLE);
        }

        // The new-count value is read as a number, and the red dot appears only when it is above
        // zero: a count of 3 shows it, a count of 0 hides it.
        boolean isShowRedDot = NumberUtils.toDouble(item.getNewCount()) > 0;
        holder.redDotView.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);

        // The holder keeps this entry so that a later tap acts on the row's current data.
        holder.setBean(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.ModulesBean;
    }

    /**
     * Row holder whose views are injected by ButterKnife; it also serves as the click listener for
     * its own item view.
     */
    static class ModuleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.red_dot_view)
        View redDotView;

        private HomePageBean.ModulesBean bean;
        private String source;

        public ModuleHolder(@NonNull View itemView) {
            super(itemView);
            // Views must be bound in the constructor, before onBindViewHolder touches any of the
            // annotated fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            // A tap before any entry has been bound does nothing.
            if (bean == null) return;

            Context context = v.getContext();
            // A non-empty URL takes priority over the type: the URL is opened, and no type-based
            // screen or event follows.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                IntentUtils.openUrl(context, bean.getUrl());
                return;
            }

            // The type text is checked against each branch in order; the first match starts its
            // screen, and a value that matches no branch does nothing.
            String type = String.valueOf(bean.getType());
            if (type.equals("")) { // 分享赚钱
                // Login is checked only when the context is an Activity, and a failed check stops
                // the share screen from opening; any other context skips the check.
                if (context instanceof Activity && !AppHelper.checkLoginOrRedirect((Activity) context))
                    return;
                Intent shareIntent = new Intent(context, ShareActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an
                // Activity.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);

            } else if (type.equals("")) { // 热销
                Intent hotIntent = new Intent(context, HotProductActivity.class);
                hotIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(hotIntent);
                StatisticsManager.logEvent(context, "", "");

            } else if (type.equals("")) { // 免费推荐
                Intent freeIntent = new Intent(context, ProductFreeActivity.class);
                freeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(freeIntent);
                StatisticsManager.logEvent(context, "", "");

            } else if (type.equals("")) { // 菜鸟必看
                context.startActivity(new Intent(context, NewbieHotActivity.class));

                // 事件统计
                if (TextUtils.equals(source, "")) {
                    EventTracker.trackEvent(context, "");
                } else if (TextUtils.equals(source, "")){
                    EventTracker.trackEvent(context, "");
                }

            } else if (type.equals("")) { // 名家荟萃
                context.startActivity(new Intent(context, VipWorldActivity.class));

                // 事件统计
                if (TextUtils.equals(source, "")) {
                    EventTracker.trackEvent(context, "");
                } else if (TextUtils.equals(source, "")){
                    EventTracker.trackEvent(context, "");
                }

            } else if (type.equals("")) { // 专家计划
                context.startActivity(new Intent(context, ProductCheapActivity.class));

            } else if (type.equals("")) { // 新闻话题
                // The topic screen is built through its own factory method and receives the
                // entry's title.
                context.startActivity(NewsTopicActivity.createIntent(context, "",
                        bean.getTitle()));

            } else if (type.equals("")) { // 可赚积分
                context.startActivity(new Intent(context, ProductFreeActivity.class));
            }
        }

        public void setBean(HomePageBean.ModulesBean bean) {
            this.bean = bean;
        }

    }
}
