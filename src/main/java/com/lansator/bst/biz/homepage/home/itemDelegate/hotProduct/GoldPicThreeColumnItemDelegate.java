/*
 * Renders a recommended product as a grid cell with a picture, for products whose type is "3" and
 * whose parent type is not "3". isForViewType selects the items, onCreateViewHolder inflates the
 * cell, and onBindViewHolder fills the texts, badge visibility and picture before handing the
 * product to the holder. The holder is its own click listener. On a tap it opens the product
 * detail screen for the product it last received, then saves a record of the tap, keyed by adapter
 * position, to HomePageDataStore.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

/**
 * 金牌推介 带图片的三列视图
 */
public class GoldPicThreeColumnItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, GoldPicThreeColumnItemDelegate.GoldVH> {
    /**
     * Used only to start the Glide image loads, and held for the life of the delegate.
     */
    private Context context;

    public GoldPicThreeColumnItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public GoldVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_gold_pic_three_column, parent, false);
        return new GoldVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, GoldVH holder, int position) {
        holder.productNameTv.setText(item.getProductName());
        // Win info is hidden when null or empty so it takes no space, but its text is set either
        // way.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(item.getWinInfo());

        holder.typeNameTv.setText(item.getTypeName());
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        // A new count such as "2" becomes 2.0 and shows the marker, while "0" hides it.
        boolean hasNew = NumberUtils.toDouble(item.getNewCount()) > 0;
        holder.newGifView.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // The same gray shape shows while the image loads and when loading fails, so the cell
        // shows gray rather than an older picture.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);

        // The listener is set on every bind and the product is stored right after it, so a tap
        // acts on the item currently shown.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean p = (HomePageBean.RecommendProductBean) item;

            // parentType is compared in a null-tolerant way, but equals is called directly on
            // getType, so type must be non-null. For example, parentType "3" rejects the item
            // whatever its type, and parentType null with type "3" accepts it.
            return !TextUtils.equals(p.getParentType(), "3") && p.getType().equals("3");
        }

        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        // The span is fixed at 2 and does not depend on the layout manager's span count.
        return 2;
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.new_gif_view)
        View newGifView;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;

        /**
         * Null until the first bind, and onClick does nothing while it is null.
         */
        private HomePageBean.RecommendProductBean product;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            if (product == null) {
                return;
            }
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtils.toInt(product.getProductId()));
            // This flag lets startActivity succeed even when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The code is "4", then "00", then the position padded to two characters. Position 5
            // gives "400 5" and position 12 gives "40012", while a three-digit position makes the
            // code longer.
            String m = String.format(Locale.CHINESE, "%d" + "00%2d", 4, getAdapterPosition());
            // The readable label ends with the same adapter position, unpadded.
            String p = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), m, p);
        }
    }
}
