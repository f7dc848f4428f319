/*
 * Binds a String item as the see-more row of the free area. The string is a count, and whether it
 * is empty decides both the label and where a tap leads. isForViewType accepts any String, so any
 * String placed in the adapter's list is routed to this delegate.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.freeball.FreeBallListActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

import java.util.List;

/**
 * 描述：免费专区 查看更多免费分析
 */
public class FreeLookMoreDelegate extends AdapterDelegate<String, ViewHolder> {

    Context context;

    public FreeLookMoreDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_free_look_more, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> data, final String count, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // Built before the empty check but only displayed when count is non-empty. For example,
        // "3" renders as a red-highlighted 3 inside the sentence through Html.fromHtml.
        String txt = "今天还有<font color='#E71115'>" + count + "</font>场免费分析";
        if (TextUtils.isEmpty(count)) {
            viewHolder.setText(R.id.moer_view, "查看更多");
        } else {
            viewHolder.setSpannedText(R.id.moer_view, Html.fromHtml(txt));
        }
        // The listener captures count, which is why the parameter is final. A tap therefore takes
        // the same branch the label did.
        viewHolder.setOnClickListener(R.id.moer_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty count logs statistics event 10906 and opens FreeBallListActivity.
                if (TextUtils.isEmpty(count)) {
                        StatisticsManager.logEvent(context, "10906", "首页-热点-免费专区-点击更多付费玩法-");
                        context.startActivity(new Intent(context, FreeBallListActivity.class));
                } else {
                    // The navigator is set to page 14000 before HomeActivity starts.
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // HomeActivity instance instead of stacking a new one.
                    PageNavigator.getInstance().navigateTo(14000, null);
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof String;
    }
}
