/*
 * Recycler adapter over String items that inflates the injured-info child layout for every view
 * type. bindItem() passes straight to the superclass, so no row data is set here, and InjuredVH
 * holds only the inflated view.
 */
package com.lansator.sportsapp.adapter.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;

public class InjuredAdapter extends SimpleRecyclerAdapter<InjuredAdapter.InjuredVH, String> {

    public InjuredAdapter(Context context) {
        super(context);
    }

    @Override
    public InjuredVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row uses the same child layout.
        View view = inflater.inflate(R.layout.item_mr_analysis_injured_info_child, parent, false);
        return new InjuredVH(view);
    }

    @Override
    public void bindItem(InjuredVH holder, int position, View.OnClickListener listener) {
        super.bindItem(holder, position, listener);
    }

    public static class InjuredVH extends RecyclerView.ViewHolder {

        public InjuredVH(View itemView) {
            super(itemView);
        }

    }
}
