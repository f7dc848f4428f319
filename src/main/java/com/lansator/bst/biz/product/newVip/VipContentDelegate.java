/*
 * Adapter delegate that renders one ProductListItem as a VIP card row: it inflates the card
 * layout, then fills its text, images and tags from the item. Taps on the whole card and on its
 * share button go to the one listener passed to the constructor. The item is stored as the tag of
 * both clickable views, so that listener can read it back from whichever view was clicked.
 */
package com.lansator.bst.biz.product.newVip;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class VipContentDelegate extends AdapterDelegate<ProductListItem, ViewHolder> {

    /**
     * Set on both the card container and the share button of every bound row.
     */
    View.OnClickListener clickListener;

    public VipContentDelegate(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_vip_content, parent, false);
        return new ViewHolder(view.getContext(),view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }
    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ViewHolder holder, int position ) {
        // A missing or "0" new-recommendation count counts as default. For example, a count of "3"
        // shows "已发布3推介" in orange with the label selected, while "" or "0" shows an empty label
        // in white, unselected.
        boolean isDefault =  TextUtils.isEmpty(item.getNewCount())||"0".equals(item.getNewCount());
        // Values are joined into fixed labels: a win rate of 65 shows "胜率 65%", a rebate of 10
        // shows "返¥ 10元", and a price of 88 shows "88V". The share button is visible only when
        // getShareUrl() is non-empty, though its tag and listener are set either way.
        holder.setText(R.id.number_view_tv,item.getWinWeekTitle())
                .setText(R.id.vip_league_tv,item.getProductTypename())
                .setText(R.id.vip_name,item.getProductName())
                .setText(R.id.vip_win_tv,"胜率 "+item.getWinWeek()+"%")
                .setText(R.id.vip_desc_tv,item.getProductDesc())
                .setText(R.id.save_price_tv,"返¥ "+item.getRebate()+"元")
                .setText(R.id.new_price,item.getNewPrice()+"V")
                .setText(R.id.vip_recommend_tv,isDefault?"":"已发布"+item.getNewCount()+"推介")
                .setTextColor(R.id.vip_recommend_tv,Color.parseColor(isDefault?"#ffffff":"#f29c2d"))
                .setSelected(R.id.vip_recommend_tv,!isDefault)
                .setImageUrl(R.id.vip_head,item.getExpert_icon())
                .setImageUrl(R.id.bg_img,item.getBg())
                .setTag(R.id.vip_content_view,item)
                .setTag(R.id.vip_share_tv,item)
                .setOnClickListener(R.id.vip_share_tv,clickListener)
                .setVisible(R.id.vip_share_tv,!TextUtils.isEmpty(item.getShareUrl()))
                .setOnClickListener(R.id.vip_content_view,clickListener);

    }


}
