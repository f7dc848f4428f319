/*
 * Draws a ProductBean as one cell in the nested product grid of a RaidersDelegate card. Binding
 * loads the image, sets the texts and styles the button by two flags. For a bought product the
 * button shows the subscription state and sends taps to the shared buy listener. Otherwise it gets
 * back the layout's own button text and has no listener. Tapping the cell opens the product's
 * details, using the product id stored as the tag.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.raiders.ProductBean;
import com.lansator.bstapplib.R;

import java.util.List;

public class RaidersItemDelegate extends AdapterDelegate<ProductBean, RaidersItemDelegate.ViewHolder> {
    Context context;
    View.OnClickListener buyClickListener;
    /**
     * One listener is shared by all cells. The tag must be a numeric string, since
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.raiders_layout_view) {
                String product_id = (String) v.getTag();
                context.startActivity(BstProductDetailActivity.createIntent(context,Integer.parseInt(product_id)));
            }
        }
    };

    public RaidersItemDelegate(Context context, View.OnClickListener buyClickListener) {
        this.context = context;
        this.buyClickListener = buyClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_raiders_item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        Glide.with(context).load(item.getImg()).crossFade().into(holder.img);
        holder.ori_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's flags with exactly these two, so the original price is
        // drawn struck through.
        holder.ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.product_desc.setText(item.getProduct_desc());
        holder.product_name.setText(item.getProduct_name());
        holder.price_tv.setText(item.getNow_price());
        // A price of 99 reads "原价99".
        holder.ori_price.setText("原价"+item.getOri_price());
        // Read back by itemClickListener to open the details screen.
        holder.raiders_layout_view.setTag(item.getProduct_id());
        holder.raiders_layout_view.setOnClickListener(itemClickListener);
        // Read back by the fragment's onClick to open the SMS dialog.
        holder.is_buy_tv.setTag(item);
        // Because holders are recycled, the listener is cleared when the holder is bound to an
        // item whose isIs_buy is false.
        holder.is_buy_tv.setOnClickListener(item.isIs_buy() ? buyClickListener : null);
        if(item.isIs_buy()) {
            // isIs_buy is already true in this branch, so receive equals isReceive.
            boolean receive = item.isIs_buy() && item.isReceive();//是否已经订阅
            // Not received gives "设置订阅" on the buy shape in white; received gives "已定购" in grey on
            // the subscription shape.
            holder.is_buy_tv.setText(!receive? "设置订阅":"已定购");
            holder.is_buy_tv.setBackgroundResource(!receive? R.drawable.shape_raiders_buy:R.drawable.shape_raiders_buy_subscription);
            holder.is_buy_tv.setTextColor(!receive? Color.parseColor("#ffffff"):Color.parseColor("#777778"));
        }else {
            // Puts back the layout's own text, because a reused holder may still show subscription
            // text from an earlier product.
            holder.is_buy_tv.setText(holder.default_buy_text);
            holder.is_buy_tv.setBackgroundResource(R.drawable.shape_raiders_btn);
            holder.is_buy_tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.ori_price)
        TextView ori_price;
        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.product_desc)
        TextView product_desc;
        @BindView(R.id.is_buy_tv)
        TextView is_buy_tv;
        @BindView(R.id.raiders_layout_view)
        LinearLayout raiders_layout_view;
        /**
         * Taken once in the constructor, before any bind can change the text.
         */
        CharSequence default_buy_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            default_buy_text = is_buy_tv.getText();
        }
    }
}
