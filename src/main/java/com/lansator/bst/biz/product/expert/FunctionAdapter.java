/*
 * Shows the expert page's function tabs as a grid of icon-and-title cells and routes each tap. A
 * tap first requires login. If the tab has a URL, it opens that page in CommonWebActivity.
 * Otherwise it picks an activity from the tab's type code and then logs a statistics event. The
 * adapter holds the Activity and the tab list given to its constructor and reads both on every
 * bind and click.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.HeaderViewHolder> {
    private Activity                         activity;
    private List<ProductExpertModel.TabsEntity> tabs;

    public FunctionAdapter(Activity activity, List<ProductExpertModel.TabsEntity> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        // The list is capped at eight cells. For example, 11 tabs give 8 cells and tabs 9 to 11
        // never appear, while 5 tabs give 5 cells. tabs must not be null.
        return tabs.size() <= 8 ? tabs.size() : 8;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView  titleView;
        View dotView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.img_iv);
            titleView = (TextView) itemView.findViewById(R.id.name_tv);
            dotView = itemView.findViewById(R.id.dot_view);
            // The dot is hidden only here, and binding never changes it, so recycled holders keep
            // it hidden.
            dotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, final int position) {
        // The tab is final so the click listener created below captures the tab for this position.
        final ProductExpertModel.TabsEntity tab = tabs.get(position);
        holder.titleView.setText(tab.getTitle());
        // The icon is loaded with a rounded-corner transform of 40. The same small default header
        // drawable serves as both placeholder and error image.
        Glide.with(activity).load(tab.getIcon())
                .bitmapTransform(new Transformation[]{new RoundedCornerTransform(activity , 40)})
                .error(R.drawable.bg_default_header_small)
                .placeholder(R.drawable.bg_default_header_small)
                .crossFade()
                .into(holder.iconView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check returns false, the click stops here: nothing opens and no
                // event is logged.
                if (!AppHelper.checkLoginOrRedirect(activity)) {
                    return;
                }
                // A non-empty URL overrides the type code and returns before the statistics call,
                // so URL tabs are never logged.
                if (!TextUtils.isEmpty(tab.getUrl())) {
                    activity.startActivity(CommonWebActivity.createIntent(activity, tab.getUrl()));
                    return;
                }
                String eventId = "";
                String eventName = "";
                // A null type throws NullPointerException here. Only types "2" and "1" set an
                // event id and name.
                switch (tab.getType()) {
                    //推荐俱乐部
                    case "2":
                        activity.startActivity(new Intent(activity, RecommendClubActivity.class));
                        eventId = "20106";
                        eventName = "名家推介-名家推介-点击盈彩俱乐部";
                        break;
                    //设置-消费榜单
                    case "5":
                        // Opens HintActivity with EXTRA_CONTEXT_SET set to 2.
                        Intent intent = new Intent(activity, HintActivity.class);
                        intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 2);
                        activity.startActivity(intent);
                        break;
                    //设置-我的消费
                    case "4":
                        activity.startActivity(new Intent(activity, ConsumeListActivity.class));
                        break;
                    //免费体验
                    case "1":
                        activity.startActivity(new Intent(activity, ProductFreeActivity.class));
                        eventId = "20107";
                        eventName = "名家推介-名家推介-点击免费体验";
                        break;
                    default:
                        // At this point the URL is null or empty, because the earlier check
                        // returned for any non-empty URL.
                        activity.startActivity(CommonWebActivity.createIntent(activity, tab.getUrl()));
                }
                // This runs for every type that reaches the switch, so types "4", "5" and unknown
                // types are logged with an empty id and name.
                StatisticsManager.logEvent(activity, eventId, eventName);
            }
        });
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against parent without attaching, because RecyclerView adds the
        // view itself.
        View view =LayoutInflater.from(activity).inflate(R.layout.item_product_expert_header, parent, false);
        return new HeaderViewHolder(view);
    }
}
