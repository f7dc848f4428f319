/*
 * Shows a list of withdrawal amounts in which at most one row is marked as selected. The adapter
 * holds the selected index. setSelectedPosition changes it and rebinds every row, and bindItem
 * compares each row's position with that index to set the label's selected state.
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

public class TakeMoneyAdapter extends SimpleRecyclerAdapter<TakeMoneyAdapter.TakeMoneyVH, TakeMoneyAdapter.AmountItem> {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public TakeMoneyAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows, which clears the old highlight and sets the new one in the same pass.
        notifyDataSetChanged();
    }

    @Override

    public void bindItem(TakeMoneyVH holder, int position, View.OnClickListener listener) {
        AmountItem item = getItem(position);
        // An item whose value is 50 is shown as "50元".
        holder.moneyTv.setText(String.format("%d元", item.getValue()));
        // Only the row whose position equals selectedPosition gets the selected state, so a value
        // outside the list range highlights nothing.
        holder.moneyTv.setSelected(selectedPosition == position);
    }

    @Override

    public TakeMoneyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_take_money, parent, false);
        return new TakeMoneyVH(view);
    }

    public static class TakeMoneyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.money_tv)
        TextView moneyTv;

        public TakeMoneyVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Carries one withdrawal amount as a whole number.
     */
    public static class AmountItem {
        private int value;

        private boolean selected;

        public int getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
