/*
 * Feeds a list view with latest-recommendation rows and makes the list loop: once there are more
 * than two items, it reports a near-endless count and maps each position back onto the real list
 * by modulo. Each row shows the win info only when it is non-empty. The message text takes the
 * item's color string, with the default text color passed as the fallback. Row views are recycled
 * through a holder kept in the view's tag.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Description :  最新推荐
 */
public class RecommendNewsAdapter extends BaseAdapter {
    private List<StrategyInfo.NewTjEntity> items;
    private Context context;
    private int highlightColor;
    private int defaultColor;


    public RecommendNewsAdapter(Context context, List<StrategyInfo.NewTjEntity> items) {
        this.items = items;
        this.context = context;
        highlightColor = ContextCompat.getColor(context, R.color.home_recommend_red);
        defaultColor = ContextCompat.getColor(context, R.color.text_color_2);
    }


    @Override
    public int getCount() {
        // More than two items returns Integer.MAX_VALUE so scrolling never reaches an end: 3 items
        // give MAX_VALUE, 2 items give 2, and an empty list gives 0.
        return items.size() > 2 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Wraps the virtual position onto the real list, e.g. with 3 items position 7 reads index
        // 1. getView is only asked for positions below getCount, so the size is not zero here.
        int pos = position % items.size();
        StrategyInfo.NewTjEntity item = items.get(pos);
        ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_news, parent, false);
            holder = new ViewHolder2();
            holder.rateTv = (TextView) convertView.findViewById(R.id.home_recommend_news_rate_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.home_recommend_news_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.rateTv.setVisibility(View.GONE);
        } else {
            holder.rateTv.setVisibility(View.VISIBLE);
            holder.rateTv.setText(item.getWinInfo());
        }

        holder.contentTv.setTextColor(SpanUtil.parseColor(item.getColor(), defaultColor));
        holder.contentTv.setText(item.getMsg());
        return convertView;
    }

    private static class ViewHolder2 {
        TextView rateTv;
        TextView contentTv;
    }
}
