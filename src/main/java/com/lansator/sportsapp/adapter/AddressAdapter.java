/*
 * Binds a list of Address records to rows that show the recipient name, phone and address, each
 * with an edit button. Rows are inflated once and reused through a view holder kept in the row's
 * tag. Every edit button sends its click to the one listener passed in, which finds its address
 * through the button's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Address;

import java.util.List;

public class AddressAdapter extends ImageBaseAdapter {
    private View.OnClickListener clickListener;

    /**
     * The listener is shared by every row's edit button, so it has to read the button's tag to
     * know which address was tapped.
     */
    public AddressAdapter(Context context, List<Address> items, View.OnClickListener listener) {
        super(context);
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AddressViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_goodsshoppingaddress_item, null);
            holder = new AddressViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_shr);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.editButton = (Button) convertView.findViewById(R.id.btn_edit);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        Address next = (Address) getItems().get(position);
        // The button is given the bound Address as its tag and gets the listener again on every
        // bind, because a recycled row may have held a different address.
        holder.editButton.setTag(next);
        holder.editButton.setOnClickListener(clickListener);
        holder.nameText.setText("收货人:" + next.getFNAME());
        holder.phoneText.setText(next.getFMOBILE());
        holder.addressText.setText("地址:" + next.getFADDRESS());
        return convertView;
    }

    private static class AddressViewHolder {
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        Button editButton;
    }
}
