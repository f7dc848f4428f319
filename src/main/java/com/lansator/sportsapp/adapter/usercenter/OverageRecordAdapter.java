/*
 * Shows a list of balance log entries, each with a date and a payment text, in rows inflated from
 * item_overage_record. Items come from the base adapter's getItem by position. The holder's two
 * text views are bound by ButterKnife when the holder is built, so bindItem only sets their text.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

public class OverageRecordAdapter extends SimpleRecyclerAdapter<OverageRecordAdapter.OverageRecordVH, OverageRecord.DataBean.LogBean> {


    public OverageRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(OverageRecordVH vh, int position, View.OnClickListener itemClickListener) {
        // Returns early for a null holder, and skips binding when no item exists at that position.
        if (vh == null) return;
        OverageRecord.DataBean.LogBean item = getItem(position);
        if (null != item) {
            vh.dateTv.setText(item.getDate());
            vh.logTv.setText(item.getPayInfo());

        }
    }

    @Override
    public OverageRecordVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, since RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_overage_record, parent, false);
        return new OverageRecordVH(view);
    }


    //目的的减少 findViewById

    public static class OverageRecordVH extends RecyclerView.ViewHolder {

        @BindView(R.id.log_tv)
        TextView logTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        public OverageRecordVH(View itemView) {
            super(itemView);
            // Fills logTv and dateTv from the item view through the matching binding class. This
            // must happen before bindItem uses those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
