/*
 * Lists the gifts of a day activity, showing each gift's name, value, description and time, and
 * opens the related product detail screen on tap after a login check. The list passed to the
 * constructor is kept by reference and read on every count and bind. It must therefore be
 * non-null, and later changes to it only show up after the adapter is notified.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class ProductActivityAdapter extends RecyclerView.Adapter<ProductActivityAdapter.GiftHolder> {
    private Activity activity;
    private List<DayActivityInfo.GiftListEntity> gifts;

    public ProductActivityAdapter(Activity activity, List<DayActivityInfo.GiftListEntity> gifts) {
        this.activity = activity;
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        // Declared final so the click listener below can capture this row's gift.
        final DayActivityInfo.GiftListEntity e = gifts.get(position);

        holder.nameTv.setText(e.getName());
        holder.priceTv.setText(e.getVal());
        holder.descTv.setText(e.getDesc());
        holder.timeTv.setText(e.getUserTime());

        // A new listener is set on each bind, replacing the one a recycled row held for its
        // previous gift.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.checkLoginOrRedirect(activity)) {
                    // The product id goes through NumberUtils.toInt before the detail intent is
                    // built.
                    activity.startActivity(BstProductDetailActivity.createIntent(activity, NumberUtils.toInt(e.getProductId())));
                }
            }
        });
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_product_day_activity, parent, false);
        return new GiftHolder(view);
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
