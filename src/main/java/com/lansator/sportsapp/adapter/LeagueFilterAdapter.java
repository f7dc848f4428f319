/*
 * Shows leagues as toggle buttons for filtering the schedule. Selection lives in each
 * FilterLeague's isSelected flag: a tap flips that flag and calls notifyDataSetChanged, which
 * rebinds every button from the flags, so callers read the chosen leagues from the item list.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.FilterLeague;

import java.util.List;

/**
 * 赛程筛选的联赛列表
 *
 */

public class LeagueFilterAdapter extends ImageBaseAdapter {

    public LeagueFilterAdapter(Context context, List<FilterLeague> items) {
        super(context);
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FilterHolder holder;
        final FilterLeague item = (FilterLeague) getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_leaguefilter_item, null);
            holder = new FilterHolder();
            holder.button = (Button) convertView.findViewById(R.id.btn_filter_item);
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }

        // The button's selected state mirrors the item's flag, so it updates only after the rebind
        // that notifyDataSetChanged triggers.
        holder.button.setSelected(item.getIsSelected());
        holder.button.setText(item.getName());

        // A new listener is attached on every bind and captures this row's item, so a recycled
        // button toggles the league it currently shows.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsSelected(!item.getIsSelected());
                notifyDataSetChanged();
            }
        });

        return convertView;

    }

    private static class FilterHolder {
        Button button;
    }

}
