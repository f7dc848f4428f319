/*
 * Fills a list of match entries, each with a buy button whose clicks all go to one listener
 * supplied by the caller.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import java.util.List;

/**
 * Description :竞彩足球
 */
public class ProductTjListAdapter extends BaseListAdapter<ProductFourteenMode.TjListBean> {
    double price;
    private View.OnClickListener buyClickListener;
    public ProductTjListAdapter(Context context, int layoutResId, List<ProductFourteenMode.TjListBean> data,View.OnClickListener buyClickListener,double price) {
        super(context, layoutResId, data);
        this.price = price;
        this.buyClickListener = buyClickListener;
    }

    @Override
    public void convert(ViewHolder holder, ProductFourteenMode.TjListBean item) {
        // Status 1 puts the entry's getTjInfo() text on the button. Any other status shows a price
        // label; for example, a price of 2.0 gives "购买( 2.0V )".
        if(item.getStatus()==1){
            holder.setText(R.id.football_buy,item.getTjInfo()+"");
        }else{
            holder.setText(R.id.football_buy,"购买"+"( "+String.valueOf(price)+"V )");
        }
        // The item is stored as the button's tag so the shared buyClickListener can tell which
        // entry was tapped. The rank shown is one more than the holder's position.
        holder.setText(R.id.football_name, item.getMatch())
                .setText(R.id.football_time,item.getMatchTime())
                .setTag(R.id.football_buy,item)
                .setText(R.id.football_rank,(holder.getItemPosition()+1)+"")
                .setOnClickListener(R.id.football_buy,buyClickListener);
    }
}
