/*
 * Binds each home-page module entry into a tile with an icon, a title and an unread-count badge,
 * and turns a tap on the tile into navigation. The delegate keeps per-list settings (channel,
 * fixed width and the collapsed module list) that its owner sets, and copies them into each holder
 * while binding. The holder reads them again in onClick. A tile of type 1000 is the synthetic
 * "more" entry: it shows a local icon and, when tapped, a popup listing the collapsed modules. Any
 * other tile opens its URL if it has one; otherwise it opens the screen chosen by its type and
 * then logs a statistics event.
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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.plus.VipPlusActivity;
import com.lansator.bst.biz.homepage.activity.NewYearActActivity;
import com.lansator.bst.biz.homepage.home.OddsActivity;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.news.NewsListActivity;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.biz.homescore.HomeScoreActivity;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.product.carefree.ProductCarefreeActivity;
import com.lansator.bst.biz.product.cheap.ProductCheapActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data2.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.data2.HomeGoodsActivity;
import com.lansator.sportsapp.biz.homepage.ui.HomePageMorePopup;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 模块
 */
public class ModulesChildItemDelegate extends AdapterDelegate<HomePageBean.ModulesBean, ModulesChildItemDelegate.NewsModulesChildVH> {
    /**
     * Context that Glide uses to load the remote icons of ordinary tiles.
     */
    public Context context;
    /**
     * Collapsed modules that the "more" tile's popup lists. It reaches a holder only when a
     * type-1000 item is bound.
     */
    private List<HomePageBean.ModulesBean> modules;
    /**
     * Channel copied into every holder at bind time, where onClick compares it to pick a tracking
     * event for some types.
     */
    private String channel;
    /**
     * 固定宽度
     */
    private boolean fixedWidth = false;

    public ModulesChildItemDelegate(Context context) {
        this.context = context;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public NewsModulesChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params, which the
        // width override below relies on. RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_home_page_modules_child, parent, false);
        if (fixedWidth) {
            // Integer math multiplies before dividing. For example, a 1080 px wide screen gives
            // 1080 * 2 / 9 = 240 px, so about four and a half tiles fit and the rest are reached
            // by scrolling.
            view.getLayoutParams().width = DensityUtil.getScreenWidth(parent.getContext()) * 2 / 9;
        }
        return new NewsModulesChildVH(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Accepts every ModulesBean, so this delegate claims all items in the child adapter it is
        // registered with.
        return items instanceof HomePageBean.ModulesBean;
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ModulesBean item, RecyclerView.Adapter adapter, NewsModulesChildVH viewHolder, int position) {
        // Holders are recycled, so channel and bean are overwritten on every bind rather than set
        // once.
        viewHolder.channel = channel;
        viewHolder.nameTv.setText(item.getTitle());

        // newCount arrives as text and is parsed to a number both for the visibility check and for
        // the over-99 rule.
        double count = NumberUtils.toDouble(item.getNewCount());

        boolean shown = NumberUtils.toDouble(item.getNewCount()) > 0;
        viewHolder.redDotTv.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A count above 99 keeps the badge visible but clears its text. For example, "5" shows 5,
        // "120" shows an empty dot, and "0" hides the badge.
        viewHolder.redDotTv.setText(count > 99 ? "" : item.getNewCount());
        viewHolder.setBean(item);
        // The holder is its own click listener and acts on the bean stored just above.
        viewHolder.itemView.setOnClickListener(viewHolder);

        boolean isMore = item.getType() == 1000;
        // Only the "more" tile receives the collapsed list. Other holders may keep a list from an
        // earlier bind, but onClick uses it only for type 1000.
        if (isMore) {
            viewHolder.logoIv.setImageResource(R.drawable.index_icon_gd);
            viewHolder.setModules(modules);
        } else {
            // Loading into the view replaces whatever image a recycled holder showed.
            // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk.
            Glide.with(context).load(item.getIcon()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(viewHolder.logoIv);
        }
    }

    /**
     * Must be set before the "more" tile is bound; holders bound earlier keep the list they were
     * given.
     */
    public void setModules(List<HomePageBean.ModulesBean> modules) {
        this.modules = modules;
    }

    /**
     * Holds one tile's views and its bound module, and dispatches taps by module type.
     */
    static class NewsModulesChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.red_dot_tv)
        TextView redDotTv;
        /**
         * Null until the first bind, so taps before then are ignored.
         */
        private HomePageBean.ModulesBean bean;
        /**
         * Created on the first tap of the "more" tile and reused on later taps.
         */
        HomePageMorePopup popupWindow;
        List<HomePageBean.ModulesBean> modules;
        private String channel;

        public NewsModulesChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // No module bound yet, so there is nothing to open or log.
            if (bean == null) {
                return;
            }

            Context context = v.getContext();
            int type = bean.getType();

            // A URL takes precedence over the type. Returning here also skips the statistics log
            // at the end of the method.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                IntentUtils.openUrl(v.getContext(), bean.getUrl());
                return;
            }

            switch (type) {
                case 1000: {
                    // No popup when there are no collapsed modules. The popup is built once per
                    // holder with the list current at that moment, so a later setModules does not
                    // reach an existing popup.
                    if (modules != null && !modules.isEmpty()) {
                        if (popupWindow == null) {
                            popupWindow = new HomePageMorePopup(v.getContext(), modules);
                        }
                        popupWindow.showMenu(v, 0, 0);
                    }
                }
                break;
                case 14: {
                    // The login check runs only when the context is an Activity. A failed check
                    // returns before the statistics log.
                    if (context instanceof Activity && !AppHelper.checkLoginOrRedirect((Activity) context)) {
                        return;
                    }
                    Intent in = new Intent(context, ShareActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's
                    // context is not an Activity.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                }
                break;
                case 15:
                    if (context instanceof Activity) {
                        // The return-home preference is saved before the current screen finishes
                        // and the home screen starts. With a non-Activity context nothing happens
                        // except the log.
                        PreferenceHelper.setReturnHome(context, true);
                        ((Activity) context).finish();
                        context.startActivity(new Intent(context, HomeActivity.class));
                    }
                    break;
                case 4:
                    Intent intent = BallKingActivity.newIntent(context, bean.getTitle());
                    context.startActivity(intent);
                    break;
                case 2:
                    context.startActivity(new Intent(context, HomeDataActivity.class));
                    break;
                case 8: {
                    Intent dataIntent = new Intent(context, HomeDataActivity.class);
                    dataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dataIntent);
                }
                break;
                case 3: {
                    Intent scoreIntent = new Intent(context, HomeScoreActivity.class);
                    scoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(scoreIntent);
                }
                break;
                case 6: {
                    Intent dkIntent = new Intent(context, NewDKTabActivity.class);
                    context.startActivity(dkIntent);
                }
                break;
                case 9: {
                    Intent newsIntent = NewsListActivity.newIntent(context, "", "");
                    newsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newsIntent);
                }
                break;
                case 10: {
                    Intent experIntent = NewsListActivity.newIntent(context, "", "");
                    experIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(experIntent);
                }
                break;
                case 11: {
                    Intent experIntent = new Intent(context, OddsActivity.class);
                    experIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(experIntent);
                }
                break;
                case 12: {
                    Intent experIntent = new Intent(context, HomeGoodsActivity.class);
                    experIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(experIntent);
                }
                break;
                case 13: {
                    Intent experIntent = new Intent(context, ProductFreeActivity.class);
                    experIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(experIntent);

                    // The tracking event sent after opening the screen depends on the channel
                    // copied in at bind time.
                    if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    } else if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    }

                }
                break;
                case 21:
                    context.startActivity(new Intent(context, ProductFreeActivity.class));
                    if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    } else if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    }
                    break;
                case 23: {
                    if (context instanceof Activity) {
                        // The attention screen opens only for an Activity context whose login
                        // check passes; otherwise the tap just logs.
                        if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                            context.startActivity(new Intent(context, UserAttentionActivity.class));
                        }
                    }
                }
                break;
                case 24: {
                    context.startActivity(HotMatchListActivity.start(context, bean.getTitle()));
                }
                break;
                case 25:
                    // This type and the others using PageNavigator switch pages through the shared
                    // navigator instead of starting an activity here.
                    PageNavigator.getInstance().navigateTo(22000, null);
                    break;
                case 22: {
                    context.startActivity(new Intent(context, ProductNewbieActivity.class));
                }
                break;
                case 30:
                    context.startActivity(new Intent(context, ExpertRankActivity.class));
                    break;
                case 31:
                    context.startActivity(new Intent(context, NewbieParkActivity.class));
                    if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    } else if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    }
                    break;
                case 32:
                    context.startActivity(new Intent(context, VipWorldActivity.class));
                    if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    } else if (TextUtils.equals(channel, "")) {
                        EventTracker.trackEvent(context, "");
                    }
                    break;
                case 28:
                    PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
                    break;
                case 1:
                    PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT, null);
                    break;
                case 5:
                    PageNavigator.getInstance().navigateTo(PageNavigator.LOTTERY, null);
                    break;
                case 35:
                    context.startActivity(ProductFreeActivity.newIntent(context, 1));
                    break;
                case 36:
                    context.startActivity(new Intent(context, VipPlusActivity.class));
                    break;
                case 37:
                    context.startActivity(MessageListActivity.newIntent(context, "", bean.getTitle()));
                    break;
                case 38:
                    context.startActivity(ProductStarActivity.createDefaultIntent(context));
                    break;
                case 39:
                    context.startActivity(ProductStarActivity.createDefaultIntent(context));
                    break;
                case 40:
                    context.startActivity(new Intent(context, NewYearActActivity.class));
                    break;
                case 41:
                    context.startActivity(new Intent(context, ProductGoldenTopActivity.class));
                    break;
                case 42:
                    context.startActivity(NewsTopicActivity.createDefaultIntent(context, bean.getTitle()));
                    break;
                case 43:
                    context.startActivity(new Intent(context, ProductCheapActivity.class));
                    break;
                case 44:
                    context.startActivity(ProductStarActivity.createDefaultIntent(context));
                    break;
                case 27:
                    context.startActivity(ProductCarefreeActivity.newIntent(context, bean.getTitle()));
                    break;
            }
            // Reached by every type, including unknown ones and the "more" tile, unless an earlier
            // return fired. String concatenation turns a null title into the text null.
            Context ctx = v.getContext();
            StatisticsManager.logEvent(ctx, "", "" + bean.getTitle());
        }

        /**
         * Called on every bind; onClick reads the stored bean.
         */
        public void setBean(HomePageBean.ModulesBean bean) {
            this.bean = bean;
        }

        /**
         * Only the "more" tile's bind passes a list here.
         */
        public void setModules(List<HomePageBean.ModulesBean> modules) {
            this.modules = modules;
        }

    }
}
