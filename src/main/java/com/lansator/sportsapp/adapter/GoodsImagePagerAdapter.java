/*
 * Renders product cards for a list of GoodsTopProducts, with each card's image and title sized
 * from a third of the screen width. The sale price is always shown, and the market price appears
 * struck through only when it differs from the sale price. Images load through the inherited
 * imageLoader after a placeholder is set.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.HashMap;
import java.util.List;

public class GoodsImagePagerAdapter extends ImageBaseAdapter {

    private List<GoodsTopProducts> goods = null;

    /**
     * Holds the product of the latest getView call and is overwritten on each bind, so it only
     * refers to the card being bound during that call.
     */
    private GoodsTopProducts currentProduct = null;

    public HashMap<String, ImageView> imageViews;


    public GoodsImagePagerAdapter(Context context,
                                  List<GoodsTopProducts> goods) {
        super(context);
        this.goods = goods;

    }

    @Override
    public int getCount() {
        // goods must be non-null, because its size is read directly.
        return goods.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_goods_image_viewpage, null);
            holder = new ImageHolder();

            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_producte);
            holder.title = (TextView) convertView
                    .findViewById(R.id.team_poloshirt);
            holder.salePrice = (TextView) convertView
                    .findViewById(R.id.tv_saleprice);
            holder.marketPrice = (TextView) convertView
                    .findViewById(R.id.tv_marktprice);

            convertView.setTag(holder);

        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        currentProduct = goods.get(position);

        // A screenWidth of 1080 gives a width of 360; if dpToPx returns 30, the image becomes 300
        // by 300 with a 30 margin on each side, filling the 360 column.
        int width = MyApplication.screenWidth / 3;
        int margin = AppHelper.dpToPx(context, 10.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width - margin * 2, width - margin * 2);
        params.setMargins(margin, margin, margin, margin);
        holder.image.setLayoutParams(params);
        holder.title.setWidth(width);

        holder.title.setText(currentProduct.getFTITLE());
        holder.salePrice.setText("￥" + currentProduct.getFSALEPRICE());

        // When the two prices match, the market price view is hidden. The else branch makes it
        // visible again, which matters when a recycled card last showed a hidden one.
        if (currentProduct.getFMARKETPRICE() == currentProduct.getFSALEPRICE()) {
            holder.marketPrice.setVisibility(View.GONE);
        } else {
            holder.marketPrice.setVisibility(View.VISIBLE);
            holder.marketPrice
                    .setText("￥" + currentProduct.getFMARKETPRICE());
            holder.marketPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }


        // The placeholder is set first so a reused card does not show the previous product's
        // picture while the new one loads.
        holder.image.setImageResource(R.drawable.imgdefault);
        imageLoader.displayImage(
                currentProduct.getSmallPic(),
                holder.image, defaultOptions, animateListener);


        return convertView;
    }


    private class ImageHolder {
        ImageView image;
        TextView title;
        TextView salePrice;
        TextView marketPrice;


    }
}
