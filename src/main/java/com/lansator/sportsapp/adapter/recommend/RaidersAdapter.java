/*
 * Builds a strategy screen from a flat list of rows. Each row's getType() picks one of five
 * layouts: a product section header, a tactics summary, tactics detail lines, product cards or a
 * footer. convert fills each row from its own entity, and footer rows get no binding. The summary
 * row stores its parsed grade in gradeLevel, and detail rows read that field to label the next
 * grade up, so a summary row must be bound before the detail rows after it. Tapping a product card
 * opens the product detail screen for that card's id.
 */
package com.lansator.sportsapp.adapter.recommend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.model.RaidersDataModel;
import com.lansator.sportsapp.model.RaidersModel;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class RaidersAdapter extends MultiItemRecyclerAdapter<RaidersModel> {

    /**
     * Type codes run consecutively from 0: header 0, summary 1, product 2, footer 3, detail 4.
     * They must equal the values RaidersModel.getType() returns.
     */
    private static final int TYPE_PRODUCT_HEADER = 0;
    private static final int TYPE_TACTICS_SUMMARY = TYPE_PRODUCT_HEADER + 1;
    private static final int TYPE_PRODUCT = TYPE_TACTICS_SUMMARY + 1;
    private static final int TYPE_FOOTER = TYPE_PRODUCT + 1;
    private static final int TYPE_TACTICS_DETAIL = TYPE_FOOTER + 1;

    public RaidersAdapter(Context context, List<RaidersModel> recommendModels) {
        super(context, recommendModels, new ItemTypeProvider<RaidersModel>() {
            @Override
            public int getLayoutId(int itemType) {
                // Header and summary rows share one layout. convert tells them apart by hiding or
                // showing its divider and tactics block.
                if (itemType == TYPE_PRODUCT_HEADER) {
                    return R.layout.item_raides_one;
                } else if (TYPE_TACTICS_SUMMARY == itemType) {
                    return R.layout.item_raides_one;
                } else if (TYPE_PRODUCT == itemType) {
                    return R.layout.item_raides_two;
                } else if (TYPE_FOOTER == itemType) {
                    return R.layout.item_raides_four;
                } else if (TYPE_TACTICS_DETAIL == itemType) {
                    return R.layout.item_raides_three;
                } else {
                    return R.layout.item_raides_two;
                }
            }

            @Override
            public int getItemViewType(int position, RaidersModel raidersModel) {
                int type = raidersModel.getType();
                if (type == TYPE_PRODUCT_HEADER) {
                    return TYPE_PRODUCT_HEADER;
                } else if (type == TYPE_TACTICS_SUMMARY) {
                    return TYPE_TACTICS_SUMMARY;
                } else if (type == TYPE_PRODUCT) {
                    return TYPE_PRODUCT;
                } else if (type == TYPE_FOOTER) {
                    return TYPE_FOOTER;
                } else if (type == TYPE_TACTICS_DETAIL) {
                    return TYPE_TACTICS_DETAIL;
                } else {
                    return R.layout.item_raides_two;
                }
            }
        });
    }

    /**
     * Grade parsed from the summary row bound most recently. It stays 0 until a summary row is
     * bound, and every detail row bound afterwards reads it.
     */
    int gradeLevel;

    @Override
    public void convert(ViewHolder holder, RaidersModel item) {
        int type = item.getType();
        if (type == TYPE_PRODUCT_HEADER) {
            // Section header: the summary layout with its divider and tactics block hidden and the
            // product icon set.
            holder.setVisible(R.id.image_diver, false)
                    .setVisible(R.id.ll_raides, false)
                    .setText(R.id.tv_tips, "赛事产品")
                    .setImageResource(R.id.image_tips, R.drawable.spot_icon_product_default);
        } else if (type == TYPE_TACTICS_SUMMARY) {
            RaidersDataModel.DataEntity.RaidersTacticsEntity raidersTacticsEntity = item.getRaidersTacticsEntity();
            // NumberUtils.toInt turns the grade string into the level switched on below. Levels 3
            // and 4 share one label, and any value outside 1 to 5 gets an empty label.
            gradeLevel = NumberUtils.toInt(raidersTacticsEntity.getGrade());
            String vipLevel;
            switch (gradeLevel) {
                case 1:
                    vipLevel = "体验级";
                    break;
                case 2:
                    vipLevel = "会员级";
                    break;
                case 3:
                case 4:
                    vipLevel = "VIP级";
                    break;
                case 5:
                    vipLevel = "白金级";
                    break;
                default:
                    vipLevel = "";
                    break;
            }

            // Every view the header hides is made visible again here, so a view recycled from a
            // header row shows the tactics block.
            holder.setVisible(R.id.image_diver, true)
                    .setVisible(R.id.ll_raides, true)
                    .setVisible(R.id.tv_saving, true)
                    .setText(R.id.tv_tips, "实战策略")
                    .setText(R.id.tv_vip, vipLevel)
                    .setText(R.id.tv_total, raidersTacticsEntity.getTotal() + "")
                    .setText(R.id.tv_score, raidersTacticsEntity.getScore() + "")
                    .setText(R.id.tv_saving, raidersTacticsEntity.getSaving() + "V")
                    .setText(R.id.tv_totals, raidersTacticsEntity.getTotal() + " 场总消耗")
                    .setText(R.id.tv_consume, raidersTacticsEntity.getConsume() + "V")
                    .setImageResource(R.id.image_tips, R.drawable.spot_icon_raidersred_default);

            // At grade 5, tv_saving is hidden again and tv_one gets the top-level note. Because
            // tv_saving is made visible above, lower grades always show it.
            if (gradeLevel == 5) {
                holder.setText(R.id.tv_one, "(已达到最优质服务")
                        .setVisible(R.id.tv_saving, false);
            }

        } else if (type == TYPE_TACTICS_DETAIL) {
            RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity tacticsDataBean = item.getTacticsDetail();

            String grade = "";
            // Labels the grade above the current one. A gradeLevel of 2 gives 3 and the VIP label,
            // and 3 or 4 give the platinum label. A level of 5 or any unlisted value leaves the
            // label empty. With no summary bound yet, a level of 0 gives the trial label.
            switch (gradeLevel + 1) {
                case 1:
                    grade = "体验级";
                    break;
                case 2:
                    grade = "会员级";
                    break;
                case 3:
                    grade = "VIP级";
                    break;
                case 4:
                case 5:
                    grade = "白金级";
                    break;
            }
            // The upgrade cost is prefixed with the next-grade label, so a cost of 120 at grade 2
            // shows as "VIP级 120v".
            holder.setText(R.id.tv_productName, tacticsDataBean.getProductName())
                    .setText(R.id.tv_count, tacticsDataBean.getCount() + "")
                    .setText(R.id.tv_pay, tacticsDataBean.getPay() + "v")
                    .setText(R.id.tv_upgradePay, grade + " " + tacticsDataBean.getUpgradePay() + "v")
                    .setText(R.id.tv_saving, tacticsDataBean.getSaving() + "v");
        } else if (type == TYPE_PRODUCT) {
            final RaidersDataModel.DataEntity.RaidersProductListEntity product = item.getRaidersProduct();
            holder.setImageUrl(R.id.img_raiders, product.getProductImg())
                    .setText(R.id.tv_raides_name, product.getProductName())
                    .setText(R.id.tv_desc, product.getProductDesc())
                    .setBackgroundRes(R.id.tv_raides_start, R.drawable.shape_stroke_red_corner)
                    .setText(R.id.tv_raides_start, product.getGradeName())
                    .setText(R.id.tv_buyCount, "最近一周一共购买" + product.getBuyCount() + "场推介， 胜率")
                    .setText(R.id.tv_winDesc, product.getWinDesc())
                    .setOnClickListener(R.id.raiders_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Integer.parseInt throws NumberFormatException if the product id is
                            // not a whole number, and it does so at tap time rather than at bind
                            // time.
                            context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(product.getProductId())));
                        }
                    });
            // A null getGradeName() is treated as an empty name. Names other than the two listed
            // hide the badge.
            switch (product.getGradeName() == null ? "" : product.getGradeName()) {
                // Each known grade name sets visibility, colour, background and text together, so
                // a recycled badge keeps no styling from another grade.
                case "绝杀":
                    holder.setVisible(R.id.tv_raides_start, true)
                            .setTextColor(R.id.tv_raides_start, Color.parseColor("#EA545D"))
                            .setBackgroundRes(R.id.tv_raides_start, R.drawable.shape_stroke_red_corner)  //绝杀：EA545D
                            .setText(R.id.tv_raides_start, product.getGradeName());
                    break;
                case "重心":
                    holder.setVisible(R.id.tv_raides_start, true)
                            .setTextColor(R.id.tv_raides_start, Color.parseColor("#f29c2d"))  //重心 F29C2D
                            .setBackgroundRes(R.id.tv_raides_start, R.drawable.shape_stroke_orange_corner)
                            .setText(R.id.tv_raides_start, product.getGradeName());
                    break;
                default:
                    holder.setVisible(R.id.tv_raides_start, false);
                    break;
            }
            // Negative scores are drawn green, and zero or positive scores red. Both branches set
            // the colour, so recycled rows are reset.
            int score = product.getScore();
            if (score < 0) {
                holder.setTextColor(R.id.tv_score, Color.parseColor("#16AC3A"))
                        .setText(R.id.tv_score, product.getScore() + "");
            } else {
                holder.setTextColor(R.id.tv_score, Color.parseColor("#F11C1C"))
                        .setText(R.id.tv_score, product.getScore() + "");
            }
        }
    }
}
