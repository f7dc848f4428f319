/*
 * Fills, and handles clicks on, each share entry shown inside the CommonShareID grid.
 * onBindViewHolder copies the entry's icon, title, optional summary and new-count dot into the
 * holder, passes it the delegate's statistics tag, and makes the holder its own click listener. On
 * click the holder opens the entry's URL when it has one. Otherwise it maps the entry's type
 * string to a branch index and starts the matching screen, logging a statistics or tracking event
 * for some branches.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * <p/>
 * 首页 分享-分享的内容
 */
public class CommonShareChildID extends AdapterDelegate<HomePageBean.CommonShare, CommonShareChildID.CommonShareChildVH> {

    /**
     * Set by the owning row before the delegate is added; copied into each holder so click
     * handling can choose which tracking event to send.
     */
    private String tag; //用于统计的tag

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public CommonShareChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_common_share_child, parent, false);
        return new CommonShareChildVH(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.CommonShare item, RecyclerView.Adapter adapter, CommonShareChildVH holder, int position) {
        // The holder keeps its own copy of the tag because onClick runs on the holder, which has
        // no reference back to this delegate.
        holder.tag = tag;
        ImageLoader.getInstance().display(item.getIcon(), holder.logoIv);
        holder.titleTv.setText(item.getTitle());
        // An empty or null summary hides the text view so the row collapses. A non-empty one also
        // restores visibility, since a recycled holder may have been hidden on an earlier bind.
        if (TextUtils.isEmpty(item.getSummary())) {
            holder.summaryTv.setVisibility(View.GONE);
        } else {
            holder.summaryTv.setText(item.getSummary());
            holder.summaryTv.setVisibility(View.VISIBLE);
        }

        // The new count arrives as a string and is parsed as a number; the red dot shows only when
        // it is above zero, e.g. "3" shows it and "0" hides it.
        boolean showNewCount = NumberUtils.parseDouble(item.getNewCount()) > 0;
        holder.redDotView.setVisibility(showNewCount ? View.VISIBLE : View.GONE);

        // The entry is stored on each bind so that onClick acts on the row currently bound, not on
        // one from before recycling.
        holder.setShare(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.CommonShare;
    }

    static class CommonShareChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.red_dot_view)
        View redDotView;

        /**
         * The entry bound last; it is null until the first bind, and a click then does nothing.
         */
        private HomePageBean.CommonShare share;

        private String tag;

        public CommonShareChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (share == null) {
                return;
            }
            Context context = v.getContext();
            // A non-empty URL takes priority over the type: the link is opened, and no screen or
            // event from the type switches is used.
            if (!TextUtils.isEmpty(share.getUrl())) {
                IntentUtils.openUrl(context, share.getUrl());
                return;
            }
            // map the share type to a branch index
            String type = share.getType();
            int index = -1;
            // The type's hash picks a case and equals confirms the string, so two types sharing a
            // hash cannot be confused. A type with no matching case leaves index at -1, and the
            // second switch then does nothing.
            switch (type.hashCode()) {
                case 49:
                    if (type.equals("")) {
                        index = 0;
                    }
                    break;
                case 50:
                    if (type.equals("")) {
                        index = 1;
                    }
                    break;
                case 51:
                    if (type.equals("")) {
                        index = 2;
                    }
                    break;
                case 1599:
                    if (type.equals("")) {
                        index = 7;
                    }
                    break;
                case 1630:
                    if (type.equals("")) {
                        index = 3;
                    }
                    break;
                case 1631:
                    if (type.equals("")) {
                        index = 4;
                    }
                    break;
                case 1662:
                    if (type.equals("")) {
                        index = 6;
                    }
                    break;
                case 1663:
                    if (type.equals("")) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 7:
                    context.startActivity(new Intent(context,ProductFreeActivity.class));
                    break;
                case 5:
                    context.startActivity(new Intent(context, ProductCheapActivity.class));
                    break;
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which this branch adds; the two branches above start their screens without it.
                case 1:
                    Intent intent = new Intent(context, HotProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    StatisticsManager.logEvent(context, "", "");//记录统计
                    break;
                case 2:
                    Intent freeIntent = new Intent(context, ProductFreeActivity.class);
                    freeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(freeIntent);
                    StatisticsManager.logEvent(context, "", "");
                    break;
                case 4:
                    context.startActivity(new Intent(context, VipWorldActivity.class));
                    // The tag chooses which tracking event is sent after the screen opens; a tag
                    // matching neither comparison sends none.
                    if (TextUtils.equals(tag, "")) {
                        EventTracker.trackEvent(context, "");
                    } else if (TextUtils.equals(tag, "")) {
                        EventTracker.trackEvent(context, "");
                    }
                    break;
                case 3:
                    context.startActivity(new Intent(context, NewbieHotActivity.class));
                    if (TextUtils.equals(tag, "")) {
                        EventTracker.trackEvent(context, "");
                    } else if (TextUtils.equals(tag, "")) {
                        EventTracker.trackEvent(context, "");
                    }
                    break;

                case 6:
                    // The topic screen receives the entry's title through its own factory intent
                    // instead of a plain Intent.
                    context.startActivity(NewsTopicActivity.createIntent(context, "", share.getTitle()));
                    break;
                case 0:
                    // The login check runs only when the context is an Activity. If
                    // checkLoginOrRedirect returns false, nothing is started here; a non-Activity
                    // context skips the check and opens the screen directly.
                    if (context instanceof Activity && !AppHelper.checkLoginOrRedirect((Activity) context)) {
                        return;
                    }
                    Intent intent1 = new Intent(context, ShareActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;

                default:
                    break;
            }
        }

        /**
         * Called on every bind, replacing the entry the next click will act on.
         */
        public void setShare(HomePageBean.CommonShare share) {
            this.share = share;
        }
    }

}
