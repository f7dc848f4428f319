/*
 * Renders one recharge option per row and tracks a single selected option for the whole list.
 * Preset options show a fixed amount label, while an option with an empty pay id shows an input
 * field instead. Each bind hands the holder this delegate, the outer RecyclerView adapter and the
 * entity, which the holder needs to change the selection: a tap selects its entity and refreshes
 * every row, and typing selects the custom entity and stores the text as its tip.
 */
package com.lansator.bst.biz.message.backstage.menu.recharge;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.backstage.BackstageRechargeInfo;
import com.lansator.bstapplib.R;
import com.lansator.utils.AppVersion2;

import java.util.List;

/**
 * 后台-充值-充值金额单项
 */
public class RechargeAdapter extends AdapterDelegate<BackstageRechargeInfo.ListEntity, RechargeAdapter.RechargeViewHolder> {

    @Override
    public RechargeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_backstage_recharge, parent, false);
        return new RechargeViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object object) {
        return object instanceof BackstageRechargeInfo.ListEntity;
    }

    /**
     * Selection shared by all rows; null until the user taps a row or types an amount. It is
     * compared by reference, so only that exact entity object counts as selected.
     */
    private BackstageRechargeInfo.ListEntity selected;

    public BackstageRechargeInfo.ListEntity getSelected() {
        return selected;
    }

    @Override
    public void onBindViewHolder(List<?> listData, BackstageRechargeInfo.ListEntity item,
                               RecyclerView.Adapter adapter, RechargeViewHolder holder, int position) {

        // For example, an entry with a pay id and money 50 shows "50" plus a fixed suffix with the
        // input hidden, while an entry with an empty pay id shows only the input.
        if (TextUtils.isEmpty(item.getPayId())) {
            holder.moneyTv.setVisibility(View.GONE);

            holder.moneyEdt.setVisibility(View.VISIBLE);
        } else {
            holder.moneyEdt.setVisibility(View.GONE);

            holder.moneyTv.setVisibility(View.VISIBLE);

            holder.moneyTv.setText(String.format("%s\u5143", item.getMoney()));
        }

        // The highlight comes from the item view's selected state, so rebinding after a selection
        // change moves it to the new row.
        holder.itemView.setSelected(item == selected);

        // The holder's listeners ignore events until these three references are set, and a
        // recycled holder gets the new entity here.
        holder.adapter = this;

        holder.recyclerAdapter = adapter;

        holder.entity = item;
    }

    /**
     * Listens both for row taps and for text changes in the amount input.
     */
    static class RechargeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
        private TextView moneyTv;

        private EditText moneyEdt;

        private RechargeAdapter adapter;

        private RecyclerView.Adapter recyclerAdapter;

        private BackstageRechargeInfo.ListEntity entity;

        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);

            moneyTv = itemView.findViewById(R.id.money_tv);

            moneyEdt = itemView.findViewById(R.id.money_edt);

            itemView.setOnClickListener(this);

            moneyEdt.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each edit rewrites the entity's tip as the text plus a fixed suffix, so submit reads the
         * latest amount; an empty input leaves only the suffix.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (null == adapter) {
                return;
            }

            if (null == recyclerAdapter) {
                return;
            }

            if (null == entity) {
                return;
            }

            String txt = s.toString();

            entity.setTip(String.format("%s\u5143", txt));

            // Selection and refresh happen only on the first edit after the selection was
            // elsewhere; later keystrokes just update the tip.
            if (adapter.selected != entity) {
                adapter.selected = entity;
                // 只刷新当前项之前的条目，避免输入框失去焦点
                recyclerAdapter.notifyItemRangeChanged(0, getAdapterPosition());
            }

        }

        @Override
        public void onClick(View v) {
            if (null == adapter) {
                return;
            }

            if (null == recyclerAdapter) {
                return;
            }

            if (null == entity) {
                return;
            }

            // A tap selects this entity and refreshes all rows so the old highlight clears, then
            // the keyboard is hidden.
            adapter.selected = entity;

            recyclerAdapter.notifyDataSetChanged();

            AppVersion2.hideSoftInput(moneyEdt.getContext());
        }
    }
}
