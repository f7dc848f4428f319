/*
 * Renders a list of shop plates, each as a header plus a grid of product cards, using one of two
 * row templates picked by the plate's type: type 1 fills a six-card layout and type 2 a four-card
 * layout. getItemViewType maps the type to a view-type index, and getView inflates the matching
 * layout, caches its views in a holder stored as the view tag, then binds the header and the
 * cards. Two helpers bind the cards: the first two slots of either template show title, product
 * code, price, hot badge and image, and the remaining slots show title, price and a small picture.
 * Each header's more button and each card log a statistics event, then start GoodsViewActivity or
 * GoodsDetailActivity respectively.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;
import com.lansator.sportsapp.model.GoodsTopProducts;
import com.lansator.sportsapp.model.ProductGoods;

import java.util.List;

/**
 * Reads rows from the plates list given to the constructor, and getCount is overridden to report
 * that list's size.
 */
public class PlatesAdapter extends ImageBaseAdapter {

    /**
     * Set once by the constructor. getCount calls size() on it directly, so it must not be null.
     */
    private List<ProductGoods.PlatesEntity> plates = null;
    /**
     * Holders for the row being bound, one per template. getView reassigns only the one matching
     * the current view type, so the other may still point at an older row.
     */
    private GoodsTypeOneHolder typeOneHolder;
    private GoodsTypeTwoHolder typeTwoHolder;
    /**
     * Constructor context, used to log statistics events and to start activities from click
     * listeners.
     */
    private Context context12 = null;

    public PlatesAdapter(Context context, List<ProductGoods.PlatesEntity> items) {
        super(context);
        plates = items;
        this.context12 = context;
    }

    @Override
    public int getCount() {
        return plates.size();
    }

    //根据返回的类型控制item布局
    @Override
    public int getItemViewType(int position) {

        // The result indexes the templates and must fall within 0..getViewTypeCount()-1: plate
        // type 1 gives 0 (six-card layout, GoodsTypeOneHolder) and type 2 gives 1 (four-card
        // layout, GoodsTypeTwoHolder). A null or empty plate list gives 0.
        if (plates != null && plates.size() > 0)
            return plates.get(position).getType() - 1;
        else
            return 0;
    }

    /**
     * Two templates, so the list keeps a separate recycle pool for each and only hands getView a
     * convertView inflated for the same view type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // proList may be null. The binding step below checks it and its size before reading any
        // slot.
        final ProductGoods.PlatesEntity plate = plates.get(position);
        final List<GoodsTopProducts> proList = plate.getProList();

        if (convertView == null) {
            // A fresh row inflates the template for its view type and looks up every slot's views
            // once, so later binds of this view skip findViewById.
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    typeOneHolder = new GoodsTypeOneHolder();
                    convertView = inflater.inflate(R.layout.activity_goods_plates_producte_type_one, null);
                    typeOneHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    typeOneHolder.categoryName = (TextView) convertView.findViewById(R.id.tv_factegoryname);
                    typeOneHolder.moreButton = (ImageView) convertView.findViewById(R.id.bt_more);
                    typeOneHolder.typeOneLayout = (LinearLayout) convertView.findViewById(R.id.li_type_one);
                    typeOneHolder.oneLayout = (LinearLayout) convertView.findViewById(R.id.li_one_layout_type_one);
                    typeOneHolder.twoLayout = (LinearLayout) convertView.findViewById(R.id.li_two_layout_type_one);
                    typeOneHolder.threeLayout = (RelativeLayout) convertView.findViewById(R.id.re_three_layout_type_one);
                    typeOneHolder.fourLayout = (RelativeLayout) convertView.findViewById(R.id.re_four_layout_type_one);
                    typeOneHolder.fiveLayout = (RelativeLayout) convertView.findViewById(R.id.re_five_layout_type_one);
                    typeOneHolder.sixLayout = (RelativeLayout) convertView.findViewById(R.id.re_six_layout_type_one);
                    typeOneHolder.oneTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_left);
                    typeOneHolder.oneCode = (TextView) convertView.findViewById(R.id.tv_code_left);
                    typeOneHolder.onePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_left);
                    typeOneHolder.oneHot = (TextView) convertView.findViewById(R.id.tv_hot_left);
                    typeOneHolder.oneImage = (ImageView) convertView.findViewById(R.id.iv_type_one_one);
                    typeOneHolder.twoTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_right);
                    typeOneHolder.twoCode = (TextView) convertView.findViewById(R.id.tv_code_right);
                    typeOneHolder.twoPrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_right);
                    typeOneHolder.twoHot = (TextView) convertView.findViewById(R.id.tv_hot_right);
                    typeOneHolder.twoImage = (ImageView) convertView.findViewById(R.id.iv_type_one_two);
                    typeOneHolder.threeTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_three);
                    typeOneHolder.threeImage = (ImageView) convertView.findViewById(R.id.iv_type_one_three);
                    typeOneHolder.threePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_three);
                    typeOneHolder.fourTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_four);
                    typeOneHolder.fourImage = (ImageView) convertView.findViewById(R.id.iv_type_one_four);
                    typeOneHolder.fourPrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_four);
                    typeOneHolder.fiveTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_five);
                    typeOneHolder.fiveImage = (ImageView) convertView.findViewById(R.id.iv_type_one_five);
                    typeOneHolder.fivePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_five);
                    typeOneHolder.sixTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_six);
                    typeOneHolder.sixImage = (ImageView) convertView.findViewById(R.id.iv_type_one_six);
                    typeOneHolder.sixPrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_six);
                    convertView.setTag(typeOneHolder);
                    break;
                case 1:
                    typeTwoHolder = new GoodsTypeTwoHolder();
                    convertView = inflater.inflate(R.layout.activity_goods_plates_producte_type_two, null);
                    typeTwoHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    typeTwoHolder.categoryName = (TextView) convertView.findViewById(R.id.tv_factegoryname);
                    typeTwoHolder.moreButton = (ImageView) convertView.findViewById(R.id.bt_more);
                    typeTwoHolder.typeTwoLayout = (LinearLayout) convertView.findViewById(R.id.li_type_two);
                    typeTwoHolder.oneLayout = (LinearLayout) convertView.findViewById(R.id.li_one_layout_type_two);
                    typeTwoHolder.twoLayout = (LinearLayout) convertView.findViewById(R.id.li_two_layout_type_two);
                    typeTwoHolder.threeLayout = (RelativeLayout) convertView.findViewById(R.id.re_three_layout_type_two);
                    typeTwoHolder.fourLayout = (RelativeLayout) convertView.findViewById(R.id.re_four_layout_type_two);
                    typeTwoHolder.oneTitle = (TextView) convertView.findViewById(R.id.tv_one_ftitle_type_two);
                    typeTwoHolder.oneCode = (TextView) convertView.findViewById(R.id.tv_one_code_type_two);
                    typeTwoHolder.onePrice = (TextView) convertView.findViewById(R.id.tv_one_fsaleprice_type_two);
                    typeTwoHolder.oneImage = (ImageView) convertView.findViewById(R.id.iv_one_img_type_two);
                    typeTwoHolder.oneHot = (TextView) convertView.findViewById(R.id.tv_one_hot_type_two);
                    typeTwoHolder.twoTitle = (TextView) convertView.findViewById(R.id.tv_two_ftitle_type_two);
                    typeTwoHolder.twoCode = (TextView) convertView.findViewById(R.id.tv_two_code_type_two);
                    typeTwoHolder.twoPrice = (TextView) convertView.findViewById(R.id.tv_two_fsaleprice_type_two);
                    typeTwoHolder.twoImage = (ImageView) convertView.findViewById(R.id.iv_two_img_type_two);
                    typeTwoHolder.twoHot = (TextView) convertView.findViewById(R.id.tv_two_hot_type_two);
                    typeTwoHolder.threeTitle = (TextView) convertView.findViewById(R.id.tv_three_ftitle_type_two);
                    typeTwoHolder.threePrice = (TextView) convertView.findViewById(R.id.tv_three_fsaleprice_type_two);
                    typeTwoHolder.threeImage = (ImageView) convertView.findViewById(R.id.iv_three_img_type_two);
                    typeTwoHolder.fourTitle = (TextView) convertView.findViewById(R.id.tv_four_ftitle_type_two);
                    typeTwoHolder.fourPrice = (TextView) convertView.findViewById(R.id.tv_four_fsaleprice_type_two);
                    typeTwoHolder.fourImage = (ImageView) convertView.findViewById(R.id.iv_four_img_type_two);
                    convertView.setTag(typeTwoHolder);
                    break;
            }
        } else {
            // A recycled view comes from the pool of the same view type, so its tag holds the
            // matching holder class and the cast agrees with the type.
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    typeOneHolder = (GoodsTypeOneHolder) convertView.getTag();
                    break;
                case 1:
                    typeTwoHolder = (GoodsTypeTwoHolder) convertView.getTag();
                    break;
            }
        }
        // Binding runs for new and recycled rows alike, so every view whose content depends on the
        // plate is set again here.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                imageLoader.displayImage(plate.getTitlePic(), typeTwoHolder.icon);
                typeTwoHolder.categoryName.setText(plate.getFTITLE());
                // A new listener per bind captures the current plate, so a recycled row opens the
                // category it now shows.
                typeTwoHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						// The statistics label joins a fixed prefix, the plate title and a fixed
						// suffix, and it is logged under event id 10702 before the category screen
						// opens.
						String statTitle = "首页-商城-" + plate.getFTITLE() + "-更多";
						StatisticsManager.logEvent(context12, "10702", statTitle);
                        Intent intent = new Intent(context12, GoodsViewActivity.class);
                        // GoodsViewActivity receives the plate id as cateId and the plate title as
                        // name, with teamId and Type fixed at 0.
                        intent.putExtra("cateId", plate.getId());
                        intent.putExtra("teamId", 0);
                        intent.putExtra("name", plate.getFTITLE());
                        intent.putExtra("Type", 0);
                        context12.startActivity(intent);
                    }
                });
                // The four-product template is filled only when there are at least 4 products;
                // slots 0-3 are indexed directly. With fewer products, the product area is
                // hidden, so a recycled row does not show its previous products.
                if (proList != null && proList.size() >= 4) {
                    typeTwoHolder.typeTwoLayout.setVisibility(View.VISIBLE);
                    // Slots 0 and 1 carry a product code and a hot badge, so they use
                    // bindTypeOneProduct. Slots 2 and 3 show only title, price and small picture.
                    bindTypeOneProduct(0, proList, typeTwoHolder.oneTitle, typeTwoHolder.oneCode, typeTwoHolder.onePrice, typeTwoHolder.oneHot,
                            typeTwoHolder.oneImage, typeTwoHolder.oneLayout);
                    bindTypeOneProduct(1, proList, typeTwoHolder.twoTitle, typeTwoHolder.twoCode, typeTwoHolder.twoPrice, typeTwoHolder.twoHot,
                            typeTwoHolder.twoImage, typeTwoHolder.twoLayout);
                    bindTypeTwoProduct(2, proList, typeTwoHolder.threeTitle, typeTwoHolder.threeImage, typeTwoHolder.threePrice, typeTwoHolder.threeLayout);
                    bindTypeTwoProduct(3, proList, typeTwoHolder.fourTitle, typeTwoHolder.fourImage, typeTwoHolder.fourPrice, typeTwoHolder.fourLayout);
                } else {
                    typeTwoHolder.typeTwoLayout.setVisibility(View.GONE);
                }
                break;
            case 0:
                imageLoader.displayImage(plate.getTitlePic(), typeOneHolder.icon);
                typeOneHolder.categoryName.setText(plate.getFTITLE());
                // Same more-button behaviour as the four-card template: event 10702 is logged,
                // then GoodsViewActivity opens with the plate id and title.
                typeOneHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						String statTitle = "首页-商城-" + plate.getFTITLE() + "-更多";
						StatisticsManager.logEvent(context12, "10702", statTitle);
                        Intent intent = new Intent(context12, GoodsViewActivity.class);
                        intent.putExtra("cateId", plate.getId());
                        intent.putExtra("teamId", 0);
                        intent.putExtra("name", plate.getFTITLE());
                        intent.putExtra("Type", 0);
                        context12.startActivity(intent);
                    }
                });
                // The six-product template needs at least 6 products, since indexes 0-5 are read
                // directly. Fewer products hide the product area, just as in the four-product
                // case.
                if (proList != null && proList.size() >= 6) {
                    typeOneHolder.typeOneLayout.setVisibility(View.VISIBLE);
                    // Slots 0 and 1 use the detailed binder, and slots 2 to 5 use the compact one.
                    bindTypeOneProduct(0, proList, typeOneHolder.oneTitle, typeOneHolder.oneCode, typeOneHolder.onePrice, typeOneHolder.oneHot,
                            typeOneHolder.oneImage, typeOneHolder.oneLayout);
                    bindTypeOneProduct(1, proList, typeOneHolder.twoTitle, typeOneHolder.twoCode, typeOneHolder.twoPrice, typeOneHolder.twoHot,
                            typeOneHolder.twoImage, typeOneHolder.twoLayout);
                    bindTypeTwoProduct(2, proList, typeOneHolder.threeTitle, typeOneHolder.threeImage, typeOneHolder.threePrice, typeOneHolder.threeLayout);
                    bindTypeTwoProduct(3, proList, typeOneHolder.fourTitle, typeOneHolder.fourImage, typeOneHolder.fourPrice, typeOneHolder.fourLayout);
                    bindTypeTwoProduct(4, proList, typeOneHolder.fiveTitle, typeOneHolder.fiveImage, typeOneHolder.fivePrice, typeOneHolder.fiveLayout);
                    bindTypeTwoProduct(5, proList, typeOneHolder.sixTitle, typeOneHolder.sixImage, typeOneHolder.sixPrice, typeOneHolder.sixLayout);
                } else {
                    typeOneHolder.typeOneLayout.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    /**
     * Cached views of the four-card template (view type 1): header views, the product area, two
     * detailed slots with code and hot badge, and two compact slots.
     */
    private class GoodsTypeTwoHolder {
        private ImageView icon;
        private TextView categoryName;
        private ImageView moreButton;
        private LinearLayout typeTwoLayout;

        private LinearLayout oneLayout;
        private TextView oneTitle;
        private TextView oneCode;
        private TextView onePrice;
        private TextView oneHot;
        private ImageView oneImage;

        private LinearLayout twoLayout;
        private TextView twoTitle;
        private TextView twoCode;
        private TextView twoPrice;
        private TextView twoHot;
        private ImageView twoImage;

        private RelativeLayout threeLayout;
        private TextView threeTitle;
        private TextView threePrice;
        private ImageView threeImage;

        private RelativeLayout fourLayout;
        private TextView fourTitle;
        private TextView fourPrice;
        private ImageView fourImage;
    }

    /**
     * Cached views of the six-card template (view type 0): the same header and two detailed slots
     * as the four-card holder, plus four compact slots.
     */
    private class GoodsTypeOneHolder {
        private ImageView icon;
        private TextView categoryName;
        private ImageView moreButton;
        private LinearLayout typeOneLayout;

        private LinearLayout oneLayout;
        private TextView oneTitle;
        private TextView oneCode;
        private TextView onePrice;
        private TextView oneHot;
        private ImageView oneImage;

        private LinearLayout twoLayout;
        private TextView twoTitle;
        private TextView twoCode;
        private TextView twoPrice;
        private TextView twoHot;
        private ImageView twoImage;

        private RelativeLayout threeLayout;
        private TextView threeTitle;
        private TextView threePrice;
        private ImageView threeImage;

        private RelativeLayout fourLayout;
        private TextView fourTitle;
        private TextView fourPrice;
        private ImageView fourImage;

        private RelativeLayout fiveLayout;
        private TextView fiveTitle;
        private TextView fivePrice;
        private ImageView fiveImage;

        private RelativeLayout sixLayout;
        private TextView sixTitle;
        private TextView sixPrice;
        private ImageView sixImage;
    }

    //item数据加载
    private void bindTypeOneProduct(int index, List<GoodsTopProducts> tops, TextView ftitle, TextView code,
                                    TextView saleprice, TextView hot, ImageView image, ViewGroup layout) {
        // Reads slot index straight from tops; both callers check the list size first, so the
        // index is in range. A null entry leaves that slot's views and click listener as they
        // were.
        final GoodsTopProducts mGoodsTopProducts = tops.get(index);
        if (mGoodsTopProducts == null)
            return;
        ftitle.setText(mGoodsTopProducts.getFTITLE());
        // Code and price get fixed prefixes: code 1001 and price 59 read "商品编号:1001" and "¥59".
        code.setText("商品编号:" + mGoodsTopProducts.getCode());
        saleprice.setText("¥" + mGoodsTopProducts.getFSALEPRICE());
        // The hot badge is shown or hidden on every bind, so a recycled slot does not keep the
        // previous product's badge.
        if (mGoodsTopProducts.isHot())
            hot.setVisibility(View.VISIBLE);
        else
            hot.setVisibility(View.GONE);
        // Loads the full image with the base class's photoOptions. The compact slots load the
        // small picture without options.
        imageLoader.displayImage(mGoodsTopProducts.getImg(), image, photoOptions);
        // The card click logs event 10701 with a label built from the product code, then opens
        // GoodsDetailActivity with the product id as productId.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String statTitle = "首页-商城-商品编号-" + mGoodsTopProducts.getCode() + "-查看商品详情";
                StatisticsManager.logEvent(context12, "10701", statTitle);
                Intent intent = new Intent(context12, GoodsDetailActivity.class);
                intent.putExtra("productId", mGoodsTopProducts.getId());
                context12.startActivity(intent);
            }
        });
    }

    //item数据加载
    private void bindTypeTwoProduct(int index, List<GoodsTopProducts> tops, TextView ftitle,
                                    ImageView image, TextView saleprice, ViewGroup layout) {
        // Same index and null rules as bindTypeOneProduct. This binder has no code or hot-badge
        // views to fill.
        final GoodsTopProducts mGoodsTopProducts = tops.get(index);
        if (mGoodsTopProducts == null)
            return;
        ftitle.setText(mGoodsTopProducts.getFTITLE());
        saleprice.setText("¥" + mGoodsTopProducts.getFSALEPRICE());
        // An empty small-picture URL sets the default drawable directly instead of calling the
        // loader, so the slot still replaces the image left from a recycled row.
        if (AbStrUtil.isEmpty(mGoodsTopProducts.getSmallPic()))
            image.setImageResource(R.drawable.imgdefault);
        else
            imageLoader.displayImage(mGoodsTopProducts.getSmallPic(), image);
        // Click behaviour matches the detailed binder: event 10701 is logged with the product
        // code, then GoodsDetailActivity opens for this product's id.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String statTitle = "首页-商城-商品编号-" + mGoodsTopProducts.getCode() + "-查看商品详情";
                StatisticsManager.logEvent(context12, "10701", statTitle);
                Intent intent = new Intent(context12, GoodsDetailActivity.class);
                intent.putExtra("productId", mGoodsTopProducts.getId());
                context12.startActivity(intent);
            }
        });
    }
}
