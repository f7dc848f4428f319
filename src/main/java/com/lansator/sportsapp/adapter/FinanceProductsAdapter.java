/*
 * Renders a ranked list of finance products in a good section and a poor section, each opened by a
 * title row. Element type codes 1 to 4 double as view types: both title types share one layout and
 * both item types share another, and convert switches on the same code to pick icons, colours and
 * click targets. Good items take their rank from their list position, while poor items hide the
 * rank column and show a green score.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.FinanceProductsModel;
import com.lansator.sportsapp.model.FinanceProductsTopModel;

import java.util.List;

public class FinanceProductsAdapter extends MultiItemRecyclerAdapter<FinanceProductsModel> {

    /**
     * Type codes as returned by FinanceProductsModel.getType, used unchanged as the adapter's view
     * types.
     */
    private static final int TYPE_GOOD_TITLE = 1;
    private static final int TYPE_GOOD_ITEM = 2;
    private static final int TYPE_POOR_TITLE = 3;
    private static final int TYPE_POOR_ITEM = 4;

    public FinanceProductsAdapter(Context context, List<FinanceProductsModel> data) {
        super(context, data, new ItemTypeProvider<FinanceProductsModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // Starts at the title layout, so a view type outside 1 to 4, such as the 0
                // produced below, still inflates item_financeproducts_top.
                int layoutId = R.layout.item_financeproducts_top;
                switch (viewType) {
                    case TYPE_GOOD_TITLE:
                        layoutId = R.layout.item_financeproducts_top;
                        break;
                    case TYPE_GOOD_ITEM:
                        layoutId = R.layout.item_financeproducts_content;
                        break;
                    case TYPE_POOR_TITLE:
                        layoutId = R.layout.item_financeproducts_top;
                        break;
                    case TYPE_POOR_ITEM:
                        layoutId = R.layout.item_financeproducts_content;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, FinanceProductsModel element) {
                // Codes other than 1 to 4 map to 0; convert then matches no case and leaves the
                // row unbound.
                int itemViewType = 0;
                switch (element.getType()) {
                    case TYPE_GOOD_TITLE:
                        itemViewType = TYPE_GOOD_TITLE;
                        break;
                    case TYPE_GOOD_ITEM:
                        itemViewType = TYPE_GOOD_ITEM;
                        break;
                    case TYPE_POOR_TITLE:
                        itemViewType = TYPE_POOR_TITLE;
                        break;
                    case TYPE_POOR_ITEM:
                        itemViewType = TYPE_POOR_ITEM;
                        break;
                }
                return itemViewType;
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, final FinanceProductsModel element) {

        switch (element.getType()) {
            case TYPE_GOOD_TITLE:
                // Both title rows use the same layout and differ only in the arrow icon: up for
                // the good section, down for the poor one.
                holder.setText(R.id.tv_title, element.getGoodAndPoorTitle())
                        .setImageResource(R.id.image_state, R.drawable.finances_icon_up);
                break;
            case TYPE_GOOD_ITEM:
                final FinanceProductsTopModel.DataEntity.GoodListEntity entity=element.getGoodListEntity();
                // Rank is the holder's position in the list, not a value from the entity, so it
                // shifts when rows above it are added or removed; position 1 gets the first medal
                // and position 4 shows the text "4".
                int rank=holder.getItemPosition();
                // Built as HTML so the win description appears in red after the grey text; 7
                // publications give "最近一周推介了7场推介,胜率" followed by the red win description.
                String sentence = "<font color='#333333'>最近一周推介了" + entity.getPublishCount() + "场推介,胜率</font><font color='#FF0000'>" + entity.getWinDesc() + "</font>";
                String productCode=entity.getProductTypeName();
                // A String switch throws NullPointerException on null, so every good item needs a
                // product type name; the second name gets finance_bgmini and all others, the first
                // included, get finance_bg.
                switch (productCode)
                {
                    case "大联赛":
                        holder.setBackgroundRes(R.id.tv_producttypename, R.drawable.finance_bg)
                                .setText(R.id.tv_producttypename,entity.getProductTypeName());
                        break;
                    case "小联赛":
                        holder.setBackgroundRes(R.id.tv_producttypename, R.drawable.finance_bgmini)
                                .setText(R.id.tv_producttypename,entity.getProductTypeName());
                        break;
                    default:
                        holder.setBackgroundRes(R.id.tv_producttypename, R.drawable.finance_bg)
                                .setText(R.id.tv_producttypename,entity.getProductTypeName());
                }

                // Positions 1 to 3 replace the number with a medal image; position 0 or 4 and
                // above shows the number as text.
                if (rank==1)
                {
                    holder.setVisible(R.id.rl_leftview, true)
                            .setVisible(R.id.tv_rank, false)
                            .setVisible(R.id.img_rank, true)
                            .setImageResource(R.id.img_rank,R.drawable.spot_icon_medals01_default);
                }
                else if (rank==2)
                {
                    holder.setVisible(R.id.rl_leftview, true).setVisible(R.id.tv_rank, false).setVisible(R.id.img_rank, true).setImageResource(R.id.img_rank, R.drawable.spot_icon_medals02_default);
                }
                else if (rank==3)
                {
                    holder.setVisible(R.id.rl_leftview, true).setVisible(R.id.tv_rank, false).setVisible(R.id.img_rank, true).setImageResource(R.id.img_rank, R.drawable.spot_icon_medals03_default);
                }
                else {
                    holder.setVisible(R.id.rl_leftview, true).setVisible(R.id.img_rank, false).setVisible(R.id.tv_rank, true).setText(R.id.tv_rank,rank+"");
                }
                // Good items open ProductDetailActivity with the product id turned into a String.
                holder.setImageUrl(R.id.img_productimg, entity.getProductImg())
                        .setText(R.id.tv_productname, entity.getProductName())
                        .setText(R.id.tv_desc, entity.getProductDesc())
                        .setText(R.id.tv_raides_start, entity.getProductRank() + "")
                        .setSpannedText(R.id.tv_buyCount, Html.fromHtml(sentence))
                        .setText(R.id.tv_score, entity.getScore() + "")
                        .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = ProductDetailActivity.createIntent(context,String.valueOf(entity.getProductId()));
                                context.startActivity(intent);
                            }
                        })
                ;
                break;
            case TYPE_POOR_TITLE:
                holder.setText(R.id.tv_title, element.getGoodAndPoorTitle())
                        .setImageResource(R.id.image_state, R.drawable.finances_icon_down);
                break;
            case TYPE_POOR_ITEM:
                final FinanceProductsTopModel.DataEntity.PoorListEntity entity2=element.getPoorListEntity();
                // Same sentence shape as for good items, but with the win description in green.
                String sentence2 = "<font color='#333333'>最近一推介了" + entity2.getPublishCount() + "场推介,胜率</font><font color='#16AC3A'>" + entity2.getWinDesc() + "</font>";
                // rl_leftview holds the rank, so poor items show no rank; the score colour is set
                // to green explicitly.
                holder.setVisible(R.id.rl_leftview, false)
                        .setTextColor(R.id.tv_score, Color.parseColor("#16AC3A"))
                        .setImageUrl(R.id.img_productimg, entity2.getProductImg())
                        .setText(R.id.tv_productname, entity2.getProductName())
                        .setText(R.id.tv_desc, entity2.getProductDesc())
                        .setText(R.id.tv_raides_start, entity2.getProductRank() + "")
                        .setSpannedText(R.id.tv_buyCount, Html.fromHtml(sentence2)) .setText(R.id.tv_score, entity2.getScore() + "")
                        .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Poor items open BstProductDetailActivity and pass the id without
                                // converting it, unlike good items.
                                Intent intent = BstProductDetailActivity.createIntent(context,entity2.getProductId());
                                context.startActivity(intent);
                            }
                        })
                ;
                break;
        }

    }
}
