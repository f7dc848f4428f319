/*
 * Feeds a list-style widget with rows that each show a user label and a red label from one express
 * entry. With two or more entries the reported count is Integer.MAX_VALUE and every position wraps
 * back onto the list by modulo, so the rows repeat without end. getView reuses a recycled row and
 * the ViewHolder tagged on it when one is passed in, and otherwise inflates and tags a new row.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.widget.WeightWrapTextView;

import java.util.ArrayList;
import java.util.List;

public class StrategyBkNewsAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, which is kept as the same
     * reference.
     */
    private List<RecommendBkInfo.ExpressEntity> expressList = new ArrayList<>();

    private Context context;

    public StrategyBkNewsAdapter(Context context, List<RecommendBkInfo.ExpressEntity> list)
    {
        this.context = context;
        expressList = list;
    }

    @Override
    public int getCount()
    {
        // two or more items are shown as an endless loop
        return expressList.size()<2?expressList.size():Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i)
    {
        // Modulo maps a wrapped position to a real entry; for example, position 7 with 3 entries
        // reads entry 1.
        return expressList.get(i % expressList.size());
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        View view;
        ViewHolder holder;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.item_stategy_bk_new, viewGroup, false);
            holder = new ViewHolder(view);
            // The holder is stored as the row's tag so a recycled convertView can skip the id
            // lookups.
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        int index = position % expressList.size();
        RecommendBkInfo.ExpressEntity bkInfo = expressList.get(index);

        holder.mUserTv.setText(bkInfo.getUserTx());

        holder.mRedTv.setText(bkInfo.getRedTx(context));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.user_tv)
        WeightWrapTextView mUserTv;

        @BindView(R.id.red_tv)
        TextView mRedTv;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
