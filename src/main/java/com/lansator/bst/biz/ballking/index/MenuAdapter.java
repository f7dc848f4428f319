/*
 * Displays menu entries with an icon and a colored name, and routes a tap either to the entry's
 * URL or to one of four screens chosen by the entry id. Binding stores the menu on the holder. The
 * click handler reads it back, checks login if the entry requires it, logs a statistics event and
 * then starts the target. A non-empty URL takes precedence over the id, and an id outside "1" to
 * "4" makes the tap do nothing.
 */
package com.lansator.bst.biz.ballking.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MenuAdapter extends AdapterDelegate<BallKingHome.DataBean.MenuBean, MenuAdapter.MenuHolder> {

    /**
     * Opaque ARGB color used when an entry's color is missing or rejected by SpanUtil.isColor.
     */
    private int defaultColor = 0xFF333333;

    @Override
    public MenuHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_bk_index_menu, parent, false);
        return new MenuHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, BallKingHome.DataBean.MenuBean item, RecyclerView.Adapter adapter, MenuHolder holder, int position) {
        ImageLoader.getInstance().display(item.getIcon(), holder.iconIv);
        holder.nameTv.setText(item.getName());
        holder.menu = item;

        // SpanUtil.isColor is checked first because Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse. Both branches set a color, so a
        // recycled holder never keeps the previous entry's color.
        if (TextUtils.isEmpty(item.getColor()) || !SpanUtil.isColor(item.getColor())) {
            holder.nameTv.setTextColor(defaultColor);
        } else {
            int color = Color.parseColor(item.getColor());
            holder.nameTv.setTextColor(color);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BallKingHome.DataBean.MenuBean;
    }

    static class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Menu ids arrive as strings, and the switch in onClick compares against these constants.
         */
        private static final String TYPE_RANK = "1";
        private static final String TYPE_GUESS = "2";
        private static final String TYPE_USER_CENTER = "3";
        private static final String TYPE_EXCHANGE = "4";
        ImageView iconIv;
        TextView nameTv;

        private BallKingHome.DataBean.MenuBean menu;

        public MenuHolder(View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // menu is null until the first bind, so an early tap is ignored.
            if (menu == null) {
                return;
            }
            Context context = v.getContext();
            // Login is checked only when the entry asks for it and the context is an Activity, and
            // a false result ends the tap. In every other case the tap continues without a check.
            if (menu.isNeedLogin()) {
                if (context instanceof Activity) {
                    if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
                        return;
                    }
                }
            }
            // A non-empty URL is opened directly and the id is not consulted. An entry with both a
            // URL and a known id therefore always goes to the URL.
            if (!TextUtils.isEmpty(menu.getUrl())) {
                StatisticsManager.logEvent(context, "50019", "" + menu.getName());
                IntentUtils.openUrl(context, menu.getUrl());
                return;
            }
            switch (menu.getId()) {
                case TYPE_RANK: {
                    StatisticsManager.logEvent(context, "50018", "");
                    context.startActivity(new Intent(context, BallRankActivity.class));
                    break;
                }
                case TYPE_GUESS: {
                    StatisticsManager.logEvent(context, "50009", "球王争霸-点击我要竞猜");
                    context.startActivity(new Intent(context, MatchGuessActivity.class));
                    break;
                }
                case TYPE_USER_CENTER: {
                    StatisticsManager.logEvent(context, "50002", "球王争霸-点击我的");
                    Intent intent = new Intent(context, NewUserCenterActivity.class);
                    context.startActivity(intent);
                    break;
                }
                // The exchange page opens in CommonWebActivity only if a URL was built; an empty
                // string ends the tap silently.
                case TYPE_EXCHANGE: {
                    StatisticsManager.logEvent(context, "50008", "");
                    String url = buildExchangeUrl(context);
                    if (!TextUtils.isEmpty(url)) {
                        context.startActivity(CommonWebActivity.createIntent(context, url));
                    }
                    break;
                }
            }
        }

        /**
         * Builds an address whose url query parameter carries the exchange page address plus
         * AppHelper.buildUrlQuery, percent-encoded as UTF-8. The encoding keeps the inner '#', '?'
         * and '&' inside that single parameter. Java guarantees UTF-8 support, so in practice the
         * catch never leaves the empty string. The caller still treats an empty result as no URL.
         */
        private String buildExchangeUrl(Context context) {
            String url = "";
            try {
                url = "https://portal.example/app/login.aspx?url=" + URLEncoder.encode("https://portal.example/v.html#!/integralExchange" + AppHelper.buildUrlQuery(context), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return url;
        }
    }
}
