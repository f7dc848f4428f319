/*
 * Lists financial messages, one item_financialinformation row per
 * FinancialMessageResult.DataEntity. onCreateViewHolder inflates the row and binds its views
 * through ButterKnife. bindItem then writes the title, the content, and the sender joined with the
 * send time.
 */
package com.lansator.sportsapp.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;

public class FinancialInformationAdapter extends SimpleRecyclerAdapter<FinancialInformationAdapter.FinancialInfoVH, FinancialMessageResult.DataEntity> {

    public FinancialInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(FinancialInfoVH holder, int position, View.OnClickListener onClickListener) {
        FinancialMessageResult.DataEntity item = getItem(position);

        // getItem(position) must return an entry here; a null item would throw on the first
        // getter.
        holder.titleTv.setText(item.getTitle());
        holder.contentTv.setText(item.getContent());
        // Two spaces separate sender and time, e.g. "desk" and "09:30" become "desk  09:30". A
        // null part is shown as the text "null", because that is how string concatenation renders
        // it.
        holder.senderTimeTv.setText(item.getSendUser() + "  " + item.getSendTime());

        holder.upDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public FinancialInfoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_financialinformation, parent, false);
        return new FinancialInfoVH(itemView);
    }

    /**
     * Its constructor is package-private, so only code in this package, such as
     * onCreateViewHolder, can create one.
     */
    public static class FinancialInfoVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.sender_time_tv)
        TextView senderTimeTv;
        @BindView(R.id.up_down_tv)
        TextView upDownTv;

        FinancialInfoVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
