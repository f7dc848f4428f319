/*
 * Binds each PayInfoModel.DerateListEntity in a list to a row showing its name, drawn in the
 * entity's colour, and its derate text. Each holder looks up its views with findViewById once and
 * reuses them on every bind.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 确认优惠价格
 */
public class PaymentDerateItemDelegate extends AdapterDelegate<PayInfoModel.DerateListEntity, PaymentDerateItemDelegate.DerateHolder> {

    @Override
    public DerateHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View inflate = inflater.inflate(R.layout.item_payment_option_derate, parent, false);
        return new DerateHolder(inflate);
    }

    @Override
    public void onBindViewHolder(List<?> items, PayInfoModel.DerateListEntity item, RecyclerView.Adapter adapter, DerateHolder holder, int position) {
        holder.nameTv.setText(item.getName());
        // The colour is set on every bind, so a recycled row never keeps the previous entity's
        // colour.
        holder.nameTv.setTextColor(SpanUtil.parseColor(item.getColor(), 0xFF333333));
        holder.derateTv.setText(item.getDerate());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PayInfoModel.DerateListEntity;
    }

    /**
     * The fields are private but still readable from the enclosing delegate's bind, since this is
     * a nested class.
     */
    public static class DerateHolder extends RecyclerView.ViewHolder {

        private TextView nameTv;
        private TextView derateTv;

        public DerateHolder(@NonNull View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.name_tv);
            derateTv = itemView.findViewById(R.id.derate_tv);
        }
    }
}
