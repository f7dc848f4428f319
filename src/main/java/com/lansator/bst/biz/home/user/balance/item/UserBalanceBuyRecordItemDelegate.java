/*
 * Turns buy-log entries into list rows. The adapter asks isForViewType which delegate owns an
 * item. onCreateViewHolder inflates the buy-record layout into a LogHolder, whose views
 * ButterKnife fills in. onBindViewHolder then writes the entry's date, money and product name into
 * those views.
 */
package com.lansator.bst.biz.home.user.balance.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.account.UserBuyLogInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class UserBalanceBuyRecordItemDelegate extends AdapterDelegate<UserBuyLogInfo.ListEntity, UserBalanceBuyRecordItemDelegate.LogHolder> {
    /**
     * Its fields are package-private so the binding class in the same package can assign them.
     */
    static class LogHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.money_tv)
        TextView mMoneyTv;

        public LogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public LogHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new LogHolder(inflater.inflate(R.layout.item_user_balance_buy_record, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, UserBuyLogInfo.ListEntity item, RecyclerView.Adapter adapter, LogHolder holder, int position) {
        holder.mDateTv.setText(item.getDate());
        holder.mMoneyTv.setText(item.getMoney());
        holder.mNameTv.setText(item.getProductName());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only entries of this class or its subclasses are claimed; other items are left for the
        // adapter's other delegates.
        return o instanceof UserBuyLogInfo.ListEntity;
    }
}
