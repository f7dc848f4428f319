/*
 * Shows a purchase timeline in a RecyclerView with a "today" and a "recent" section, each made of
 * a header row and product rows. Every AttackModel already carries a type code; the
 * ItemTypeProvider turns that code into a view type and a layout, and convert fills the row from
 * the same code. The first, middle, last and only codes toggle two connector images so consecutive
 * rows draw a continuous line, so whoever builds the list must assign these codes by position
 * within each section.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.AttackDataModel;
import com.lansator.sportsapp.model.AttackModel;

import java.util.List;

public class AttackAdapter extends MultiItemRecyclerAdapter<AttackModel> {
    /**
     * Codes 0 to 10 double as the values returned by AttackModel.getType(), as the view types and
     * as the switch labels below; they must stay distinct, since duplicate case labels will not
     * compile.
     */
    static final int typeTodayHeader = 0;
    static final int typeRecentHeader = 1;
    static final int typeTodayFirst = 2;
    static final int typeRecentFirst = 3;
    static final int typeTodayLast = 4;
    static final int typeRecentLast = 5;
    static final int typeTodayMiddle = 6;
    static final int typeRecentMiddle = 7;
    static final int typeTodayOnly = 8;
    static final int typeRecentOnly = 9;
    /**
     * typeEmpty marks the no-purchase row and, apart from the headers, is the only code with its
     * own layout.
     */
    static final int typeEmpty = 10;

    public AttackAdapter(Context context, List<AttackModel> list) {

        // The provider is created inside the super constructor call, so it can reach only static
        // members such as these constants, not instance state.
        super(context, list, new ItemTypeProvider<AttackModel>() {
            @Override
            public int getLayoutId(int type) {

                // Both headers share the header layout, all eight product-row codes and any
                // unrecognised type use the content layout, and only typeEmpty gets the no-data
                // layout.
                switch (type) {
                    case typeTodayHeader:
                    case typeRecentHeader:
                        return R.layout.item_attacktop;

                    case typeTodayFirst:
                    case typeRecentFirst:
                    case typeTodayLast:
                    case typeRecentLast:
                    case typeTodayMiddle:
                    case typeRecentMiddle:
                    case typeTodayOnly:
                    case typeRecentOnly:
                        return R.layout.item_attackcontent;
                    case typeEmpty:
                        return R.layout.item_attacknodatcontent;
                    default:
                        return R.layout.item_attackcontent;

                }

            }

            @Override
            public int getItemViewType(int position, AttackModel item) {

                // Known codes map to themselves; any other code, for example 42, becomes
                // typeRecentHeader, while convert still switches on 42, matches no case and fills
                // nothing.
                switch (item.getType()) {
                    case typeTodayHeader:
                        return typeTodayHeader;
                    case typeRecentHeader:
                        return typeRecentHeader;
                    case typeTodayFirst:
                        //今天第一个
                        return typeTodayFirst;
                    case typeRecentFirst:
                        //最近第一个
                        return typeRecentFirst;
                    case typeTodayMiddle:
                        //今天中间的
                        return typeTodayMiddle;
                    case typeRecentMiddle:
                        //最近中间的
                        return typeRecentMiddle;
                    case typeTodayOnly:
                        //今天只有一个
                        return typeTodayOnly;
                    case typeRecentOnly:
                        //最近只有一个
                        return typeRecentOnly;
                    case typeTodayLast:
                        //今天最后一个
                        return typeTodayLast;
                    case typeRecentLast:
                        //最近最后一个
                        return typeRecentLast;
                    case typeEmpty:
                        return typeEmpty;
                    default:
                        return typeRecentHeader;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, AttackModel item) {
        // convert branches on the model's code rather than the holder's view type; for the eleven
        // known codes the two are equal because getItemViewType returns the code unchanged.
        int adapterType = item.getType();

        switch (adapterType) {
            // Header rows differ only in the title text and in whether imge_top is shown: hidden
            // for today, visible for recent.
            case typeTodayHeader:
                //今天标头
                holder
                        .setVisible(R.id.imge_top, false)
                        .setText(R.id.tv_title, "今天购买过 :");
                break;
            case typeRecentHeader:
                //最近购买过
                holder
                        .setVisible(R.id.imge_top, true)
                        .setText(R.id.tv_title, "最近购买过 :");
                break;
            case typeTodayFirst:
            case typeTodayLast:
            case typeTodayMiddle:
            case typeTodayOnly: {
                //今天购买过
                final AttackDataModel.DataEntity.TodayListEntity todayEntity = item.getTodayEntity();

                // Both connectors are set in every branch because rows are recycled, and a
                // visibility left over from an earlier item would otherwise remain. First shows
                // ime_top and imge_last, middle shows only ime_top, last shows only imge_last, and
                // only-one shows neither.
                if (adapterType == typeTodayLast) {
                    //今天最后一个
                    holder
                            .setVisible(R.id.ime_top, false)
                            .setVisible(R.id.imge_last, true);
                } else if (adapterType == typeTodayOnly) {
                    //今天只有一个
                    holder
                            .setVisible(R.id.ime_top, false)
                            .setVisible(R.id.imge_last, false);
                } else if (adapterType == typeTodayMiddle) {
                    //今天中间
                    holder
                            .setVisible(R.id.ime_top, true)
                            .setVisible(R.id.imge_last, false);
                } else if (adapterType == typeTodayFirst) {
                    //今天第一个
                    holder
                            .setVisible(R.id.ime_top, true)
                            .setVisible(R.id.imge_last, true);
                }



                // Orange footprint and state icons mark today's rows; the tap opens
                // ProductDetailActivity for this entity, which is captured as final for the
                // listener.
                holder
                        .setImageResource(R.id.image_foot, R.drawable.spot_icon_footprintorange_default)
                        .setImageResource(R.id.image_state, R.drawable.icon_orange)
                        .setText(R.id.tv_date, todayEntity.getBuyDate())
                        .setText(R.id.tv_time, todayEntity.getBuyTime())
                        .setImageUrl(R.id.img_product, todayEntity.getProductImg())
                        .setText(R.id.tv_productname, todayEntity.getProductName())
                        .setOnClickListener(R.id.ll_rootview, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The id is turned into a String here, while the recent branch
                                // passes getProductId() unchanged to a different activity.
                                Intent intent = ProductDetailActivity.createIntent(context, String.valueOf(todayEntity.getProductId()));
                                context.startActivity(intent);

                            }
                        });
                break;
            }
            case typeRecentFirst:
            case typeRecentLast:
            case typeRecentMiddle:
            case typeRecentOnly: {
                // Recent rows read their own entity from the model and apply the same connector
                // pattern as today's rows.
                final AttackDataModel.DataEntity.RecentListEntity recentEntity = item.getRecentListEntity();

                if (adapterType == typeRecentLast) {
                    //最近最后一个
                    holder
                            .setVisible(R.id.ime_top, false)
                            .setVisible(R.id.imge_last, true);
                } else if (adapterType == typeRecentOnly) {
                    //最近只有一个

                    LogUtil.logMessage("aaaa", "成立了》》》RECENTCONTEN_ONLY_ONE");

                    holder
                            .setVisible(R.id.ime_top, false)
                            .setVisible(R.id.imge_last, false);
                } else if (adapterType == typeRecentMiddle) {
                    //最近中间
                    holder
                            .setVisible(R.id.ime_top, true)
                            .setVisible(R.id.imge_last, false);
                } else if (adapterType == typeRecentFirst) {

                    //最近第一个
                    holder
                            .setVisible(R.id.ime_top, true)
                            .setVisible(R.id.imge_last, true);
                }


                // Gray footprint and state icons set recent rows apart from today's orange ones.
                holder

                        .setImageResource(R.id.image_foot, R.drawable.spot_icon_footprintgray_default)
                        .setImageResource(R.id.image_state, R.drawable.icon_ash)
                        .setText(R.id.tv_date, recentEntity.getBuyDate())
                        .setText(R.id.tv_time, recentEntity.getBuyTime())
                        .setImageUrl(R.id.img_product, recentEntity.getProductImg())
                        .setText(R.id.tv_productname, recentEntity.getProductName())
                        .setOnClickListener(R.id.ll_rootview, new View.OnClickListener() {


                            @Override
                            public void onClick(View view) {
                                Intent intent = BstProductDetailActivity.createIntent(context, recentEntity.getProductId());

                                context.startActivity(intent);
                            }
                        });
                break;
            }
            // The empty row binds nothing; its no-data layout is shown as inflated.
            case typeEmpty: {
                //没有购买记录
            }
        }


    }
}
