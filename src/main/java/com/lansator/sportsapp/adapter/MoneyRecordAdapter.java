/*
 * Lists money records as rows of time, signed amount and status. The mode given to the constructor
 * is fixed for the adapter's life and decides how every row is drawn. In mode 1 the amount gets a
 * minus sign and tongyonggreen colour, and the status text and colour come from FSTATUS. In any
 * other mode the amount gets a plus sign and red colour, and FDESC is shown as the status.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MoneyCheckModel;

import java.util.List;

public class MoneyRecordAdapter extends ImageBaseAdapter {
    /**
     * Set once in the constructor; getView only compares it with 1.
     */
    private int mode;
    private MoneyRecordViewHolder holder;

    public MoneyRecordAdapter(Context context,
                           List<MoneyCheckModel.DataEntity> items,int mode) {
        super(context);
        this.items = items;
        this.mode=mode;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_money_show_head, null);
            holder = new MoneyRecordViewHolder();
            holder.contentLayout=(LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.timeText=(TextView) convertView.findViewById(R.id.tv_times);
            holder.moneyText=(TextView) convertView.findViewById(R.id.tv_money);
            holder.statusText=(TextView) convertView.findViewById(R.id.tv_status);
            holder.lineView=convertView.findViewById(R.id.v_lines);
            convertView.setTag(holder);
        } else {
            holder=(MoneyRecordViewHolder) convertView.getTag();
        }
        // The background is set to white on every bind, whatever the record holds.
        holder.contentLayout.setBackgroundResource(R.color.white);
        // Read directly from items, the list passed to the constructor, and cast to the record
        // type.
        MoneyCheckModel.DataEntity info=(MoneyCheckModel.DataEntity) items.get(position);
        holder.timeText.setText(info.getTime());
        // mode 1 lists withdrawals, any other mode lists deposits
        if (mode==1) {
            // The sign is prepended as text; for example, an FMONEY that prints as 50 shows as
            // "-50".
            holder.moneyText.setText("-"+info.getFMONEY());
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.tongyonggreen));
            // Status 0 and any value other than 0 or 1 are both coloured tongyonggreen, and only 1
            // uses gray_comment. For example, FSTATUS 2 falls to the last branch and shows the
            // third label in green.
            if (info.getFSTATUS()==0) {
                holder.statusText.setText("处理中");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.tongyonggreen));
            }else if (info.getFSTATUS()==1){
                holder.statusText.setText("已到账");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.gray_comment));
            }else {
                holder.statusText.setText("处理失败");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.tongyonggreen));
            }

        }else {
            holder.moneyText.setText("+"+info.getFMONEY());
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.red));
            holder.statusText.setText(info.getFDESC());
        }

        return convertView;
    }


    /**
     * Cache of the row's views, stored in each inflated view's tag.
     */
    private class MoneyRecordViewHolder {
        LinearLayout contentLayout;
        TextView timeText;
        TextView moneyText;
        TextView statusText;
        View lineView;
    }

}
