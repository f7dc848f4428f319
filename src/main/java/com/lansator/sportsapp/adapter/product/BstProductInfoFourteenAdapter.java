/*
 * Binds product rows in one of two layouts chosen by getIsKj: 0 shows a purchase card with a
 * nested list of the item's picks, and anything else shows the result card. The click listener
 * passed in handles the buy button, which carries the clicked model in its tag, and is also handed
 * to the nested list's adapter. totalPrice and filterValue are only stored and returned here.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import java.util.List;

public class BstProductInfoFourteenAdapter extends MultiItemRecyclerAdapter<ProductFourteenMode> {
    private static final int TYPE_LOTTERY = 0;
    private static final int TYPE_WINN = 1;

    private double totalPrice = 0;
    private String filterValue = "1";
    int mode;
    private View.OnClickListener clickListener;

    public BstProductInfoFourteenAdapter(Context context, List<ProductFourteenMode> datas, final View.OnClickListener clickListener, int mode) {
        super(context, datas, new ItemTypeProvider<ProductFourteenMode>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_LOTTERY:
                        return R.layout.item_product_info_football_lottery;
                    case TYPE_WINN:
                        return R.layout.item_productinfo_footballwinn;
                }
                return R.layout.item_productinfo_footballwinn;
            }

            @Override
            public int getItemViewType(int position, ProductFourteenMode item) {
                // Only 0 selects the lottery layout; every other value uses the result layout,
                // matching the branch in convert.
                if (item.getIsKj() == 0) {
                    return TYPE_LOTTERY;
                }
                return TYPE_WINN;
            }
        });
        this.mode = mode;
        this.clickListener = clickListener;
    }


    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    @Override
    public void convert(ViewHolder holder, final ProductFourteenMode model) {
        if (model.getIsKj() == 0) {
            // A value other than 0 or 1 leaves both views as they were, so a recycled row keeps
            // the previous row's visibility.
            if (model.getIsAllBuy() == 0) {
                //所有比赛没有购买
                holder.setVisible(R.id.rl_view, true).setVisible(R.id.image_lines, true);

            } else if (model.getIsAllBuy() == 1) {
                holder.setVisible(R.id.rl_view, false).setVisible(R.id.image_lines, false);
            }

            // The tag lets the single shared listener tell which model's buy button was tapped.
            holder.setText(R.id.tv_buy, "购买( " + model.getTotalPrice() + "V )")
                    .setText(R.id.tv_data, model.getTitle())
                    .setTag(R.id.tv_buy, model)
                    .setOnClickListener(R.id.tv_buy, clickListener);


            // A new list adapter is built on every bind, passing the model's getOnePrice value
            // along with its picks.
            ListView lv = holder.getView(R.id.football_listview);
            lv.setAdapter(new ProductTjListAdapter(context, R.layout.item_football,
                    model.getTjList(), clickListener, model.getOnePrice()));
        } else {

            String tjResult = model.getTjResult();
            // tjResult must be non-null. Each comma-separated piece becomes one inflated row, so
            // "a,b,c" gives three rows; split drops trailing empty pieces, so "a,b," gives two.
            String[] strings = tjResult.split(",");
            LinearLayout root = holder.getView(R.id.ll_view);
            //清空视图
            root.removeAllViews();
            // Rows are added only after clearing, because a recycled holder still holds the
            // previous item's rows.
            for (int i = 0; i < strings.length; i++) {
                View addview = View.inflate(context, R.layout.item_productinfo_footballwinn_addview, null);
                TextView tvads = (TextView) addview.findViewById(R.id.addview_tv);
                tvads.setText(strings[i]);
                root.addView(addview);
            }

            // zhongType 1 picks one icon and any other value the second, and 0 hides the icon
            // altogether.
            if (model.getZhongType() == 1) {
                holder.setImageResource(R.id.iv_win, R.drawable.guess_icon_zone);
            } else {
                holder.setImageResource(R.id.iv_win, R.drawable.guess_icon_ztwo);
            }

            holder.setVisible(R.id.iv_win, model.getZhongType() == 0 ? false : true)
                    .setText(R.id.tv_title_date, model.getTitle())
                    .setOnClickListener(R.id.rl_viewfourteeninfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ProductOptionalActivity.class);
                            // putExtra with an object compiles only if the model is Serializable
                            // or Parcelable, so the model must stay one of these.
                            intent.putExtra("item", model);
                            context.startActivity(intent);
                        }
                    });

        }
    }
}
