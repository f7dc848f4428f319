/*
 * Lists payment options as rows, each with a selection checkbox, the local pay amount and the
 * payment name with an icon chosen by id. Rows are reused through a PaymentViewHolder stored in
 * the view tag. The checkbox only mirrors getIsSelected; the adapter sets no listener on it, so
 * selection changes must be made in the model before the list is redrawn.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Payments;

import java.util.List;

public class PaymentsAdapter extends ImageBaseAdapter {

    public PaymentsAdapter(Context context, List<Payments> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_goodspayments_item, null);

            viewHolder = new PaymentViewHolder();

            viewHolder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.cb_pay);
            viewHolder.payAmountView = (TextView) convertView.findViewById(R.id.tv_pay);
            viewHolder.paymentNameView = (TextView) convertView.findViewById(R.id.tv_payment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PaymentViewHolder) convertView.getTag();
        }

        // getItems returns the list stored in the inherited items field by the constructor.
        Payments payments = (Payments) getItems().get(position);
        viewHolder.selectCheckBox.setChecked(payments.getIsSelected());
        viewHolder.payAmountView.setText(payments.getLocalPayAmount());
        // Id 1 gets the unipay icon, id 2 the alipay icon, and any other id gets no icon.
        if (payments.getId() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unipay);
            // setCompoundDrawables needs explicit bounds; without setBounds the drawable has zero
            // size and would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.paymentNameView.setCompoundDrawables(drawable, null, null, null);
        } else if (payments.getId() == 2) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_alipay);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.paymentNameView.setCompoundDrawables(drawable, null, null, null);
        } else {
            // The icon is cleared explicitly, or a recycled row could keep the icon from a
            // previous id.
            viewHolder.paymentNameView.setCompoundDrawables(null, null, null, null);
        }
        viewHolder.paymentNameView.setText(payments.getFPAYMENTNAME());

        return convertView;
    }

    private static class PaymentViewHolder {
        CheckBox selectCheckBox;
        TextView payAmountView;
        TextView paymentNameView;
    }
}
