/*
 * Renders ProductOptionalActivity's list, where each ProductOptionalModel carries an int type. The
 * provider maps that type to a RecyclerView view type and to one of three layouts. convert then
 * fills the row from the object the model holds for its type and toggles sections, so one layout
 * serves both a header and a content row.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.model.product.ProductOptionalModel;

import java.util.List;

public class ProductOptionalAdapter extends MultiItemRecyclerAdapter<ProductOptionalModel> {

    /**
     * These values must match the numbers the activity passes to ProductOptionalModel: 1 is the
     * summary, 2 a prize entry, 3 a match entry, and 4 and 5 the headers.
     */
    public static final int TYPE_TJ_LIST = 3;
    public static final int TYPE_CENTER = 4;
    public static final int TYPE_BOTTOM = 5;
    public static final int TYPE_JIANG_INFO = 2;
    public static final int TYPE_TOP = 1;

    public ProductOptionalAdapter(Context context, List<ProductOptionalModel> data) {
        super(context, data, new ItemTypeProvider<ProductOptionalModel>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_TOP:
                        return R.layout.item_productoptional_top;
                    case TYPE_JIANG_INFO:
                        return R.layout.item_productoptional_center;
                    case TYPE_TJ_LIST:
                        return R.layout.item_productoptional_bottom;
                    case TYPE_CENTER:
                        return R.layout.item_productoptional_center;
                    case TYPE_BOTTOM:
                        return R.layout.item_productoptional_bottom;
                    default:
                        return R.layout.item_productoptional_top;

                }
            }

            @Override
            public int getItemViewType(int viewType, ProductOptionalModel data) {
                // The view type is the model's own type. A value outside 1 to 5 falls back to
                // TYPE_TOP, and convert then matches no case, so that row is left unfilled.
                switch (data.getType()) {
                    case TYPE_TOP:
                        return TYPE_TOP;
                    case TYPE_JIANG_INFO:
                        return TYPE_JIANG_INFO;
                    case TYPE_TJ_LIST:
                        return TYPE_TJ_LIST;
                    case TYPE_CENTER:
                        return TYPE_CENTER;
                    case TYPE_BOTTOM:
                        return TYPE_BOTTOM;
                }
                return TYPE_TOP;
            }
        });
    }

    @Override
    public void convert(ViewHolder holder,ProductOptionalModel optionalModel) {
        switch (optionalModel.getType()){
            case TYPE_TOP:
                ProductFourteenMode fourteenMode = optionalModel.getProductFourteenMode();
                // Numbers are joined with "" so that setText gets a String. The model's
                // ProductFourteenMode must be non-null.
                holder.setText(R.id.tv_allSale,fourteenMode.getAllSale()+"")
                        .setText(R.id.r9Sale,fourteenMode.getR9Sale()+"")
                        .setText(R.id.textView12,fourteenMode.getGq()+"")
                        .setText(R.id.optional_stage,fourteenMode.getTitle())
                        .setText(R.id.optional_time,fourteenMode.getEndTime());
                break;
            case TYPE_JIANG_INFO:
                ProductFourteenMode.JiangInfoBean info = optionalModel.getJiangInfoBean();
                // A prize row uses the center layout with both header sections hidden, leaving
                // only the name, prize and count.
                holder.setVisible(R.id.ll_centertopview,false).setVisible(R.id.ll_optional_centertopview,false)
                        .setText(R.id.textView10,info.getName())
                        .setText(R.id.jiang,info.getJiang()+"")
                        .setText(R.id.count,info.getCount()+"");
                break;
            case TYPE_TJ_LIST:
                ProductFourteenMode.TjListBean tjListBean = optionalModel.getTjListBean();
                // A match row hides the bottom layout's header sections and shows the number,
                // teams, result and getTjInfo() text.
                holder.setVisible(R.id.ll_optional_bottomtop,false).setVisible(R.id.ll_optional_bottomtopview,false)
                        .setText(R.id.textView,tjListBean.getMatchNo()+"")
                        .setText(R.id.mach_vs,tjListBean.getMatch())
                        .setText(R.id.textView11,tjListBean.getResult())
                        .setText(R.id.textView13,tjListBean.getTjInfo());
                break;
            case TYPE_CENTER:
                // The first header row uses the center layout with its content section hidden and
                // its header section shown.
                holder.setVisible(R.id.ll_centercontentview,false).setVisible(R.id.ll_optional_centertopview,true);
                break;
            case TYPE_BOTTOM:
                // The second header row does the same with the bottom layout: content hidden,
                // header shown.
                holder.setVisible(R.id.ll_optional_contentbottom,false).setVisible(R.id.ll_optional_bottomtopview,true);
                break;
        }
    }
}
