/*
 * Shows odds companies as rows of names, highlights the selected ones, and sends taps on any row
 * to a listener supplied by the caller. Each row's clickable layout carries the company id as a
 * String tag, which lets the listener tell which company was tapped.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CompanyModel;

import java.util.List;

/**
 * 赔率公司列表适配器
 */
public class CompanyListAdapter extends ImageBaseAdapter {

    private View.OnClickListener clickListener;

    public CompanyListAdapter(Context context,
                              List<CompanyModel.DataEntity> items,
                              View.OnClickListener clickListener) {
        super(context);

        // items is inherited from ImageBaseAdapter; getView reads it by position and casts each
        // element to CompanyModel.DataEntity.
        this.items = items;
        this.clickListener = clickListener;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CompanyHolder holder = null;
        // The row is inflated and its views are looked up only for a new view; a reused view gets
        // its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_matchdetailanodds_companyitem, null);
            holder = new CompanyHolder();
            holder.companyName = (TextView) convertView.findViewById(R.id.tv_company);
            holder.companyItem = (LinearLayout) convertView.findViewById(R.id.ll_companyitem);
            convertView.setTag(holder);
        } else {
            holder = (CompanyHolder) convertView.getTag();
        }
        CompanyModel.DataEntity model = (CompanyModel.DataEntity) items.get(position);
        holder.companyName.setText(model.getCompanyName());
        // Text color and background are both reset on every bind, so a recycled row that was
        // selected before does not keep the highlight.
        if (model.isSelected()) {
            holder.companyName.setTextColor(context.getResources().getColor(R.color.white));
            holder.companyItem.setBackgroundResource(R.color.orange_yellow);
        } else {
            holder.companyName.setTextColor(context.getResources().getColor(R.color.black));
            holder.companyItem.setBackgroundResource(R.drawable.fx_item);
        }

        // Concatenation turns the id into a String, so id 42 becomes the tag "42" that the click
        // listener reads from the view.
        holder.companyItem.setTag(model.getCompanyId() + "");
        holder.companyItem.setOnClickListener(clickListener);
        return convertView;
    }


    private static class CompanyHolder {
        TextView companyName;
        LinearLayout companyItem;


    }

}
