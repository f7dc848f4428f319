/*
 * Shows the odds companies in the odds-settings screen as toggle buttons. Unlike
 * LeagueFilterAdapter, it does not change selection itself: every button shares a listener
 * supplied by the caller, which identifies the company from the button's tag and must update the
 * items and refresh.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.OddsCompany;

import java.util.List;

/**
 * 赔率详情-设置的赔率公司列表
 *
 */

public class OddsCompanyAdapter2 extends ImageBaseAdapter {
    /**
     * One listener shared by every button; it identifies the company from the tag set in getView.
     */
    private View.OnClickListener listener;

    public OddsCompanyAdapter2(Context context, List<OddsCompany> items, View.OnClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CompanyHolder holder;
        OddsCompany item = (OddsCompany) getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_oddscompanysetting_item, null);
            holder = new CompanyHolder();
            holder.button = (Button) convertView.findViewById(R.id.btn_item);
            convertView.setTag(holder);
        } else {
            holder = (CompanyHolder) convertView.getTag();
        }

        // The company id is put in the tag again on every bind, so a recycled button reports the
        // company it currently shows.
        holder.button.setTag(item.getCompanyId());
        holder.button.setSelected(item.getIsSelected());
        // The label is taken from the company name through AppHelper.pickSegmentByIndex, not the
        // full name.
        holder.button.setText(AppHelper.pickSegmentByIndex(item.getCompanyName()));
        holder.button.setOnClickListener(listener);

        return convertView;

    }

    private static class CompanyHolder {
        Button button;
    }

}
