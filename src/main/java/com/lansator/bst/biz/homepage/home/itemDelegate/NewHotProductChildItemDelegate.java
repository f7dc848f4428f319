/*
 * Renders one recommended product as a cell in the nested hot-product grid and opens that
 * product's detail screen when the cell is tapped. onCreateViewHolder inflates the cell.
 * onBindViewHolder fills the texts, shows or hides the win-info line and the gif badge, loads the
 * logo through Glide, and stores the product in the holder. The holder is also the cell's click
 * listener, so a tap reads whatever product was stored last. Each tap additionally saves a
 * position-keyed pair of strings through HomePageDataStore.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class NewHotProductChildItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, NewHotProductChildItemDelegate.NewHotProductChildVH> {
    private Context context;

    public NewHotProductChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewHotProductChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View rootView = inflater.inflate(R.layout.item_home_page_new_hot_product_child, parent, false);
        LogUtil.logMessage("TAG", "NewHotProductChildVH");
        return new NewHotProductChildVH(rootView);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomePageBean.RecommendProductBean;
    }

    @Override
    public void onBindViewHolder(List<?> sources, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, NewHotProductChildVH holder, int position) {
        // Empty or null win info collapses the line with GONE, so it takes no space in the cell;
        // the text is still set, so a recycled holder never shows the previous item's value when
        // the line reappears.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(item.getWinInfo());
        String typeName = item.getTypeName();
        holder.typeNameTv.setText(typeName);
        holder.productNameTv.setText(item.getProductName());

        // The new-count string is parsed as a double and the badge appears only for values
        // strictly above zero: "3" shows it, while "0" or "-1" hides it.
        double newCount = NumberUtils.parseDouble(item.getNewCount());

        boolean showRed = newCount > 0;
        holder.redDotView.setVisibility(showRed ? View.VISIBLE : View.GONE);
        // The same gray shape serves as placeholder and error image, so a slow or failed load
        // looks identical to an empty slot. Because this runs on every bind, a recycled cell gets
        // a new request for its new item.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);

        // Registering the holder on every bind is cheap and keeps the listener attached after
        // recycling; setProduct right after makes the next tap use this item.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(item);
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 6;
    }

    public int getMaxRecycledViews() {
        return 8;
    }

    static class NewHotProductChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.new_gif_view)
        GifImageView redDotView;

        private HomePageBean.RecommendProductBean product;

        public NewHotProductChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            if (product == null) return;

            Context context = v.getContext();
            // The id string is parsed as a double and then cast, which truncates toward zero:
            // "123" gives 123 and "123.9" also gives 123.
            int itemId = (int) NumberUtils.parseDouble(product.getProductId());
            Intent intent = BstProductDetailActivity.createIntent(context, itemId);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even if the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // "%2d" pads the position to width two with a space, so position 3 gives "400 3", 12
            // gives "40012", and a holder with no position (-1) gives "400-1". s2 appends the same
            // position to a fixed label, which gives a label followed by "-3" at position 3.
            String s1 = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String s2 = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());

            HomePageDataStore.getInstance().save(v.getContext(), s1, s2);
        }
    }
}
