/*
 * Shows an EveryDayDiscountProduct as one RecyclerView row in a delegate-based adapter.
 * onCreateViewHolder inflates the row layout, ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder fills them from the product on every bind. Clicks go two ways. The listener
 * given to the constructor receives the share button and, for bought products, the subscribe
 * button, each tagged with the product. contentClickListener opens BstProductDetailActivity using
 * the product id stored as the content view's tag. isForViewType claims every item that is an
 * EveryDayDiscountProduct.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.vip.EveryDayDiscountProduct;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class EveryDayDiscountSubclassDelega extends AdapterDelegate<EveryDayDiscountProduct,EveryDayDiscountSubclassDelega.ViewHolder> {
    /**
     * Used for image loading, icon inflation, string formatting and starting the detail activity.
     */
    Context context;
    /**
     * Supplied by the caller. The views routed to it carry the whole EveryDayDiscountProduct as
     * their tag, so the listener can read the product from v.getTag().
     */
    View.OnClickListener clickListener;
    /**
     * Acts only for the content view. Clicks on any other view passed to it are ignored.
     */
    View.OnClickListener contentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.vip_content_view){
                // The tag must be a String of decimal digits, set in onBindViewHolder from
                // getProduct_id(). Otherwise the cast or Integer.parseInt throws.
                String ex_id = (String) v.getTag();
                context.startActivity(BstProductDetailActivity.createIntent(context,Integer.parseInt(ex_id)));
            }
        }
    };

    public EveryDayDiscountSubclassDelega(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }
    /**
     * Holds the row's views. ButterKnife.bind fills every annotated field from itemView and fails
     * if any id is missing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number_view_tv)
        TextView number_view_tv;
        @BindView(R.id.vip_league_tv)
        TextView vip_league_tv;
        @BindView(R.id.subclass_tv)
        TextView subclass_tv;
        @BindView(R.id.left_img)
        ImageView left_img;
        @BindView(R.id.add_winning_view)
        LinearLayout add_winning_view;

        @BindView(R.id.winning_layout)
        LinearLayout winning_layout;

        @BindView(R.id.vip_name)
        TextView vip_name;
        @BindView(R.id.vip_win_tv)
        TextView vip_win_tv;

        @BindView(R.id.vip_desc_tv)
        TextView vip_desc_tv;
        @BindView(R.id.vip_head)
        CircleImageView vip_head;
        @BindView(R.id.vip_content_view)
        RelativeLayout vip_content_view;
        @BindView(R.id.vip_share_tv)
        TextView vip_share_tv;
        @BindView(R.id.price_view)
        LinearLayout price_viewl;
        @BindView(R.id.rebate_tv)
        TextView rebate_tv;
        @BindView(R.id.new_price_tv)
        TextView new_price_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
        // supplies the layout params.
        final View view = inflater.inflate(R.layout.item_every_day_discount_subclass, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(List<?> items, final EveryDayDiscountProduct product, RecyclerView.Adapter adapter, final ViewHolder holder, int position) {
        Glide.with(context).load(product.getExpert_head()).crossFade().into(holder.vip_head);
        boolean isBuy = product.isIs_buy();
        boolean isReceive = product.isReceive();
        // Picks one of three looks for subclass_tv and left_img. Not bought shows the view-details
        // label; bought and subscribed shows the grey 已订阅 label; bought but not subscribed shows
        // the 设置订阅 label. Every branch sets text, colour, background and image, so a recycled row
        // keeps nothing from its previous product.
        if(!isBuy){
            holder.left_img.setImageResource(R.drawable.shape_discount_subclass);
            holder.subclass_tv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.subclass_tv.setBackgroundResource(R.drawable.shape_discount_subclass_info);
            holder.subclass_tv.setText("查看\n详情");
        }else {
            holder.subclass_tv.setTextColor(Color.parseColor(isReceive ? "#9B9A9A":"#FFF1BF"));
            holder.subclass_tv.setBackgroundResource(isReceive ? R.drawable.shape_discount_subclass_receive : R.drawable.shape_discount_subclass_is_buy);
            holder.subclass_tv.setText(isReceive ? "已订阅" : "设置\n订阅");
            holder.left_img.setImageResource((isReceive ? R.drawable.shape_discount_subclass_buy : R.drawable.shape_discount_subclass_buy2));
        }
        // The tag and listener are set on every bind: bought rows go to the shared listener,
        // unbought rows open the product detail like the content view.
        holder.subclass_tv.setTag(product);
        if(product.isIs_buy()){
            holder.subclass_tv.setOnClickListener(clickListener);
        }else {
            holder.subclass_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes vip_content_view instead of v, so the id check in
                    // contentClickListener passes and the product id is read from the content
                    // view's tag.
                    contentClickListener.onClick(holder.vip_content_view);
                }
            });
        }


        // INVISIBLE rather than GONE keeps the button's space when there is no share URL.
        // TextUtils.isEmpty treats null as empty.
        holder.vip_share_tv.setVisibility(TextUtils.isEmpty(product.getShare_url()) ? View.INVISIBLE : View.VISIBLE);

        holder.vip_share_tv.setTag(product);
        holder.vip_share_tv.setOnClickListener(clickListener);
        // isBack is true when the rebate is null, empty or exactly "0", and in that case
        // price_viewl is hidden. For example, a rebate of "5" gives false, so the price block is
        // shown, while "0" hides it.
        boolean isBack = !(!TextUtils.isEmpty(product.getRebate())
                && !"0".equals(product.getRebate()));

        holder.price_viewl.setVisibility(isBack ? View.GONE : View.VISIBLE);
        // global_price_unit is a format string filled with the new price.
        holder.new_price_tv.setText(context.getString(R.string.global_price_unit,product.getNew_price()));
        holder.rebate_tv.setText(String.format("返¥%s",product.getRebate()));
        holder.vip_content_view.setTag(product.getProduct_id());
        holder.vip_content_view.setOnClickListener(contentClickListener);
        holder.vip_desc_tv.setText(product.getProduct_desc());

        holder.number_view_tv.setText("已发布"+product.getNew_count()+"条推介");
        // The count text is set even when the count is zero, but the view is then removed from the
        // layout.
        holder.number_view_tv.setVisibility(product.getNew_count() == 0 ? View.GONE : View.VISIBLE);
        holder.vip_league_tv.setText(product.getWin_week_title());

        holder.vip_name.setText(product.getProduct_name());
        holder.vip_desc_tv.setText(product.getProduct_desc());
        holder.vip_win_tv.setText("胜利："+product.getWin_week()+"%  擅长： "+product.getProduct_typename());
        // winning_layout is shown only for a non-empty list. removeAllViews is needed because the
        // holder is recycled; without it, icons from earlier binds would pile up. Each "1" adds a
        // win icon and each "0" a lose icon. Any other value is inflated but never added, so
        // ["1","0","2"] yields two icons.
        if(product.getWin_trend() != null){
            holder.winning_layout.setVisibility(product.getWin_trend().size() > 0 ? View.VISIBLE : View.GONE);
            holder.add_winning_view.removeAllViews();
            for(int m = 0;m < product.getWin_trend().size(); m++){
                ImageView imageView = (ImageView) View.inflate(context, R.layout.add_winning_view, null);
                String winning = product.getWin_trend().get(m);
                switch (winning){
                    case "1":
                        imageView.setImageResource(R.drawable.user_icon_win);
                        holder.add_winning_view.addView(imageView);
                        break;
                    case "0":
                        imageView.setImageResource(R.drawable.user_icon_lose);
                        holder.add_winning_view.addView(imageView);
                        break;
                }
            }
        }else {
            // A null list hides the whole block. Icons left from an earlier bind stay inside it
            // but are not shown.
            holder.winning_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Lets the adapter route any EveryDayDiscountProduct to this delegate.
        return item instanceof EveryDayDiscountProduct;
    }
}
