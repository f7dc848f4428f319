/*
 * Inflates item_gold_financial for every position, whatever the view type, and binds its detail
 * layout. The items are untyped Objects. bindItem writes no data of its own and hands binding to
 * the base class.
 */
package com.lansator.sportsapp.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;

public class GoldFinancialAdapter extends SimpleRecyclerAdapter<GoldFinancialAdapter.GoldFinancialVH, Object> {

    public GoldFinancialAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(GoldFinancialVH holder, int position, View.OnClickListener onClickListener) {
        // Delegating keeps whatever the base class does at bind time, such as click handling; no
        // item fields are read here.
        super.bindItem(holder, position, onClickListener);
    }

    @Override
    public GoldFinancialVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this one layout, since viewType is ignored.
        View itemView = inflater.inflate(R.layout.item_gold_financial, parent, false);
        return new GoldFinancialVH(itemView);
    }

    public static class GoldFinancialVH extends RecyclerView.ViewHolder {

        @BindView(R.id.detail_rl)
        RelativeLayout detailRl;

        /**
         * After ButterKnife.bind, detailRl is set, or the constructor has already thrown.
         */
        public GoldFinancialVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
