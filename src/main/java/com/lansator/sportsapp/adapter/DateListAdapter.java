/*
 * Shows the date choices for filtering the match schedule as plain text rows, with a check icon
 * visible only on the row whose index matches the selected position given at construction.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 赛程筛选的日期列表
 *
 */

@SuppressWarnings("unchecked")
public class DateListAdapter extends ImageBaseAdapter {
    /**
     * Set only in the constructor, so showing a different selection takes a new adapter.
     */
    private int selectedPosition;

    public DateListAdapter(Context context, List<String> items, int selectedPosition) {
        super(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DateHolder holder;
        // Each item's toString() is used as the row text.
        final String date = getItems().get(position).toString();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_searchdate_item, null);
            holder = new DateHolder();
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_dateitem);
            convertView.setTag(holder);
        } else {
            holder = (DateHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled row keeps the icon visibility of the row it
        // last showed; for example, with selectedPosition 2 only the third row shows the check.
        if (position == selectedPosition) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        holder.dateText.setText(date);

        return convertView;

    }

    private static class DateHolder {
        ImageView checkIcon;
        TextView dateText;
    }
}
