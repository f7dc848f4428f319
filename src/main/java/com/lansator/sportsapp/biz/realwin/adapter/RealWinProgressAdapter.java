/*
 * Recycler adapter over String items: each row inflates the item_financial_menu_recommend layout
 * and wraps it in a holder bound with ButterKnife. Binding is left entirely to the base class
 * bindItem.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;

public class RealWinProgressAdapter extends SimpleRecyclerAdapter<RealWinProgressAdapter.FinancialMenuRecommendVH, String> {

    public RealWinProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public FinancialMenuRecommendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater field is inherited from SimpleRecyclerAdapter; attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_financial_menu_recommend, parent, false);
        return new FinancialMenuRecommendVH(view);
    }

    @Override
    public void bindItem(FinancialMenuRecommendVH holder, int position, View.OnClickListener clickListener) {
        super.bindItem(holder, position, clickListener);

    }

    public static class FinancialMenuRecommendVH extends IViewHolder {

        public FinancialMenuRecommendVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
