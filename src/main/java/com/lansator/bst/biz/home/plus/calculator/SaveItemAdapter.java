/*
 * Shows each saving item of the calculator data as a row with a title and an amount. Within a
 * delegate-based adapter it claims only SaveItemEntity objects. Each holder looks up its two text
 * views once, and each bind copies both strings from the entity.
 */
package com.lansator.bst.biz.home.plus.calculator;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class SaveItemAdapter extends AdapterDelegate<VipPlusCalculatorInfo.SaveItemEntity, SaveItemAdapter.SaveItemViewHolder> {

    @Override
    public SaveItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_plus_calculator, parent, false);
        return new SaveItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipPlusCalculatorInfo.SaveItemEntity entity, RecyclerView.Adapter adapter, SaveItemViewHolder saveItemViewHolder, int i) {

        saveItemViewHolder.titleTv.setText(entity.getTitle());
        // The amount is shown as the entity gives it; no unit or format is added here.
        saveItemViewHolder.moneyTv.setText(entity.getMoney());

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The host adapter picks this delegate only for matching items; any other item type goes
        // to another delegate.
        return item instanceof VipPlusCalculatorInfo.SaveItemEntity;
    }

    static class SaveItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView moneyTv;

        public SaveItemViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            moneyTv = (TextView) itemView.findViewById(R.id.money_tv);
        }


    }
}
