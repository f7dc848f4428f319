/*
 * Renders each SignModel.DataEntity as one calendar cell. First-row entries with a day above 20,
 * and entries past position 20 with a day below 15, count as neighbour-month padding and are shown
 * blank. When todaySignable is set, today's unsigned cell shows the sign icon and carries its
 * position as a tag plus the activity's click listener. Every other cell shows its day text, with
 * the signed icon visible when isSign is 1.
 */
package com.lansator.bst.biz.sign;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.sign.SignModel;

import java.util.Calendar;
import java.util.List;

public class NewSignDataAdapter extends CommonRecyclerAdapter<SignModel.DataEntity> {

    View.OnClickListener clickListener;
    /**
     * While this is false, today's cell renders like any other day and gets no sign icon or click
     * listener.
     */
    public boolean todaySignable = false;

    public NewSignDataAdapter(Context context, View.OnClickListener clickListener, List<SignModel.DataEntity> datas) {
        super(context, R.layout.item_new_sign_data, datas);
        this.clickListener = clickListener;
    }

    public void setTodaySignable(boolean todaySignable) {
        this.todaySignable = todaySignable;
    }

    @Override
    public void convert(ViewHolder holder, SignModel.DataEntity item) {
        int position = holder.getItemPosition();
        // getDay must hold a parseable integer, since both the padding test and the today test
        // depend on it.
        int day = Integer.parseInt(item.getDay());

        if (position < 7 && day > 20) {
            holder
                    .setText(R.id.date_tv, "")
                    .setVisible(R.id.item_sing_image, false);
        } else if (position > 20 && day < 15) {
            holder
                    .setText(R.id.date_tv, "")
                    .setVisible(R.id.item_sing_image, false);
        } else {
            // The current day of month has no leading zero, so the item's day is normalised the
            // same way before the two are compared.
            String currentDay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            String dayOfMonth = item.getDay();
            // Only a zero at index 0 is removed. For example, "05" becomes "5", while "10" stays
            // unchanged because its zero is at index 1.
            int zeroIndex = dayOfMonth.indexOf("0");
            if (zeroIndex == 0) {
                StringBuffer stringBuffer = new StringBuffer(dayOfMonth);
                stringBuffer.replace(zeroIndex, zeroIndex + 1, "");
                dayOfMonth = stringBuffer.toString();
            }
            if (currentDay.equals(dayOfMonth) && item.getIsSign() == 0 && todaySignable) {
                holder
                        .setText(R.id.date_tv, "")
                        .setVisible(R.id.item_sing_image, true)
                        .setImageResource(R.id.item_sing_image, R.drawable.lvqd_icon_jinriqian)
                        .setTag(R.id.new_sign_view, position)
                        .setOnClickListener(R.id.new_sign_view, clickListener);
            } else {
                // The signed image is always set, but it is only visible when isSign is 1.
                holder
                        .setText(R.id.date_tv, item.getDay())
                        .setImageResource(R.id.item_sing_image, R.drawable.lvqd_icon_yiqian)
                        .setVisible(R.id.item_sing_image, item.getIsSign() == 1);
            }
        }
    }
}
