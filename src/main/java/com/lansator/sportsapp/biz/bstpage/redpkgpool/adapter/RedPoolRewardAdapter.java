/*
 * Lists reward amounts as rows and tracks which row is selected by its position. The selected
 * position is held in the adapter rather than in the items. bindItem marks the row whose position
 * equals it. setSelectedPosition rebinds the whole list, so both the old and the new mark update.
 * The unit string from the constructor is appended to each amount.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;

import java.util.Locale;

public class RedPoolRewardAdapter extends SimpleRecyclerAdapter<RedPoolRewardAdapter.RedPoolRewardVH, RedPoolRewardAmount.DataEntity>{
    /**
     * Starts at 0, so the first row is marked until a caller sets another position; a position
     * outside the list marks no row.
     */
    private int     selectedPosition;
    private String unit;

    public RedPoolRewardAdapter(Context context, String unit) {
        super(context);
        this.unit = unit;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change their appearance.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void bindItem(RedPoolRewardVH holder, int position, View.OnClickListener listener) {
        RedPoolRewardAmount.DataEntity item = getItem(position);
        // Prints the money value as a decimal integer followed by the unit; for example, money 50
        // and unit "pts" give "50pts". %d needs getMoney to return an integer type, or format
        // throws.
        holder.amountTv.setText(String.format(Locale.CHINESE, "%d%s",item.getMoney(),unit));
        holder.amountTv.setSelected(position == selectedPosition);
    }

    @Override
    public RedPoolRewardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_red_pool_reward_amount, parent, false);
        return new RedPoolRewardVH(itemView);
    }

    public static class RedPoolRewardVH extends RecyclerView.ViewHolder{
        @BindView(R2.id.amount_tv)
        TextView amountTv;

        public RedPoolRewardVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
