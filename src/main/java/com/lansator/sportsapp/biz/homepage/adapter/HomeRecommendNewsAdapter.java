/*
 * Feeds a ListView with recommendation news rows, each showing an optional win-info label and a
 * message whose text colour comes from the entry. With more than two entries the adapter reports
 * an effectively endless count, and getView folds every position back onto the list with a modulo,
 * so scrolling cycles through the entries again and again. Two or fewer entries are shown once.
 * Rows are recycled through a holder kept in the view's tag.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo.NewTjListEntity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ColorUtil;

import java.util.List;

public class HomeRecommendNewsAdapter extends BaseAdapter {

    private List<NewTjListEntity> newsList;
    private Context context;

    private int redColor;
    private int textColor;

    public HomeRecommendNewsAdapter(Context context, List<NewTjListEntity> list) {
        this.newsList = list;
        this.context = context;
        // Colours are resolved once from resources here; textColor is handed to
        // SpanUtil.parseColor in getView alongside each entry's own colour value.
        this.redColor = ColorUtil.getColor(context, R.color.home_recommend_red);
        this.textColor = ColorUtil.getColor(context, R.color.text_color_2);
    }

    @Override
    public int getCount() {
        // Example: 3 entries give Integer.MAX_VALUE rows, 2 entries give 2 and 0 give 0, so
        // getView's modulo never runs on an empty list.
        return newsList.size() > 2 ? Integer.MAX_VALUE : newsList.size();
    }

    @Override
    public Object getItem(int i) {
        return newsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Maps the virtual position onto a real entry, e.g. position 7 with 3 entries reads index
        // 1.
        i = i % newsList.size();
        NewTjListEntity item = newsList.get(i);
        NewsViewHolder holder;
        // A recycled row already carries its holder in the tag; only new rows are inflated and
        // looked up.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_news, viewGroup, false);
            holder = new NewsViewHolder();
            holder.rateTv = (TextView) view.findViewById(R.id.home_recommend_news_rate_tv);
            holder.contentTv = (TextView) view.findViewById(R.id.home_recommend_news_content_tv);
            view.setTag(holder);
        } else {

            holder = (NewsViewHolder) view.getTag();
        }

        // Visibility is set in both branches because a recycled row may still show the label state
        // of a previous entry.
        if (TextUtils.isEmpty(item.getWinInfo())) holder.rateTv.setVisibility(View.GONE);
        else {
            holder.rateTv.setVisibility(View.VISIBLE);
            holder.rateTv.setText(item.getWinInfo());
        }
        holder.contentTv.setTextColor(SpanUtil.parseColor(item.getColor(), textColor));
        holder.contentTv.setText(item.getMsg());

        return view;
    }

    private static class NewsViewHolder {

        TextView rateTv;
        TextView contentTv;
    }
}
