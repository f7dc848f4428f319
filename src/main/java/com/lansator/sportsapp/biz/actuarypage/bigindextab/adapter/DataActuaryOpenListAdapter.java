/*
 * RecyclerView adapter whose rows are inflated from item_data_actuary_open, each wrapped in an
 * OpenHolder whose five text views ButterKnife fills when the holder is created.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class DataActuaryOpenListAdapter extends RecyclerView.Adapter<DataActuaryOpenListAdapter.OpenHolder> {
    private Context context;

    @Override
    public OpenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created and then kept in the
        // field.
        context = parent.getContext();
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies its layout params.
        View view=LayoutInflater.from(context).inflate(R.layout.item_data_actuary_open,parent,false);
        return new OpenHolder(view);
    }

    @Override
    public void onBindViewHolder(OpenHolder holder, int position) {

    }




    @Override
    public int getItemCount() {
        return 0;
    }

    static class OpenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.open_name_tv)
        TextView nameTv;
        @BindView(R.id.open_desc_tv)
        TextView descTv;
        @BindView(R.id.open_day_tv)
        TextView dayTv;
        @BindView(R.id.open_buy_tv)
        TextView buyTv;
        @BindView(R.id.open_price_tv)
        TextView priceTv;

        public OpenHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view, matching each field to the view id in
            // its BindView annotation.
            ButterKnife.bind(this, view);
        }
    }
}
