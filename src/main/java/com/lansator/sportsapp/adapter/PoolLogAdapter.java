/*
 * Feeds the red-packet pool's log of winners to a list, one row per log showing the winner's
 * nickname and formatted amount in an HTML-styled string resource. With more than three logs it
 * reports a near-endless count and wraps positions back onto the real list, so the rows repeat in
 * a loop.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.util.MoneyUtil;
import com.lansator.sportsapp.util.ViewHolderUtil;

import java.util.List;

public class PoolLogAdapter extends ArrayAdapter<RedPkgPoolDetail.DataEntity.PoolLogEntity> {

    /**
     * The same list is given to ArrayAdapter; its size drives both the count and the wrap-around
     * in getItem.
     */
    private List<RedPkgPoolDetail.DataEntity.PoolLogEntity> logs;
    private static final int MAX_VISIBLE = 3;

    public PoolLogAdapter(Context context, List<RedPkgPoolDetail.DataEntity.PoolLogEntity> list) {
        super(context, 0, list);
        logs = list;
    }

    // 超过MAX_VISIBLE条时返回极大值，配合getItem取模实现循环滚动
    @Override
    public int getCount() {
        // For example, 3 logs give a count of 3 and 5 logs give Integer.MAX_VALUE, while an empty
        // list gives 0, so getItem is not reached.
        return logs.size() <= MAX_VISIBLE ? logs.size() : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with parent but not attached, so the parent's layout params apply.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_pool_log, parent, false);
        }
        RedPkgPoolDetail.DataEntity.PoolLogEntity item = getItem(position);
        if (item != null) {
            TextView logText = (TextView) ViewHolderUtil.get(convertView, R.id.log_tv);
            // The amount is formatted and made a String to fill the resource's second argument,
            // and Html.fromHtml renders any markup in the resource.
            String log = getContext().getString(R.string.red_pool_log, item.getNickName(), MoneyUtil.format(item.getMoney()) + "");
            logText.setText(Html.fromHtml(log));
        }
        return convertView;
    }

    @Nullable
    @Override
    public RedPkgPoolDetail.DataEntity.PoolLogEntity getItem(int position) {
        // Wraps the position onto the real list: with 5 logs, position 12 gives 12 % 5 = 2, the
        // third log. An empty list would make this a division by zero.
        return super.getItem(position % logs.size());
    }
}
