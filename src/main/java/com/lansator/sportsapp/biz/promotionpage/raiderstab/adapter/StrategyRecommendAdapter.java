/*
 * Feeds a list-style widget with rows that show an optional win-info label and a message whose
 * text color comes from each entry. With more than two entries the reported count is
 * Integer.MAX_VALUE, and getView wraps every position onto the list by modulo, so the rows repeat
 * without end. Rows are inflated once, and their two text views are cached in a ViewHolder2 stored
 * as the view's tag for reuse.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class StrategyRecommendAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendStrategyInfo.NewTjEntity> items;
    private int redColor;
    private int textColor;

    public StrategyRecommendAdapter(Context context, List<RecommendStrategyInfo.NewTjEntity> items) {
        this.items = items;
        this.context = context;

        redColor = ContextCompat.getColor(context, R.color.home_recommend_red);
        // Both colors are resolved from resources once, at construction, rather than on every
        // getView call.
        textColor = ContextCompat.getColor(context, R.color.text_color_2);
    }

    @Override
    public int getCount() {
        // more than two items are shown as an endless loop
        return items.size() > 2 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Modulo turns a wrapped position back into a real index; for example, position 10 with 4
        // entries reads entry 2.
        int index = position % items.size();
        RecommendStrategyInfo.NewTjEntity newTjEntity = items.get(index);
        View view;
        ViewHolder2 viewHolder2;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_news, viewGroup, false);

            viewHolder2 = new ViewHolder2();
            viewHolder2.rateTv = (TextView) view.findViewById(R.id.home_recommend_news_rate_tv);
            viewHolder2.contentTv = (TextView) view.findViewById(R.id.home_recommend_news_content_tv);
            // The tag carries the ViewHolder2, so a recycled convertView reuses its looked-up text
            // views.
            view.setTag(viewHolder2);
        } else {
            view = convertView;

            viewHolder2 = (ViewHolder2) view.getTag();
        }
        // 显示赢盘率
        if (TextUtils.isEmpty(newTjEntity.getWinInfo())) {
            // Both branches set visibility because rows are recycled and may arrive hidden or
            // shown.
            viewHolder2.rateTv.setVisibility(View.GONE);
        }
        else {
            viewHolder2.rateTv.setVisibility(View.VISIBLE);
            viewHolder2.rateTv.setText(newTjEntity.getWinInfo());
        }

        // The color is reset on every bind, so a recycled row never keeps the previous entry's
        // color; textColor is passed to parseColor together with the entry's color.
        viewHolder2.contentTv.setTextColor(SpanUtil.parseColor(newTjEntity.getColor(), textColor));
        viewHolder2.contentTv.setText(newTjEntity.getMsg());

        return view;
    }

    private static class ViewHolder2 {
        TextView rateTv;
        TextView contentTv;
    }
}
