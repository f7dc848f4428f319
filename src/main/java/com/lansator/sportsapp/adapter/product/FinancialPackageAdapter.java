/*
 * Binds the rows of a product-package list with four row kinds: a header, an analysis entry, a
 * purchasable "three-six" product and a "three-six" product without a buy button. The
 * ItemTypeProvider passed to the base class turns each model's getType() into a view type and a
 * layout. convert then switches on the same code to fill the views. The one click listener given
 * to the constructor is attached to several header views and to the buy button. The data bean or
 * product item is stored as each view's tag, so the listener can tell which row and action was
 * tapped.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.FinancialPackageModel;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.List;

public class FinancialPackageAdapter extends MultiItemRecyclerAdapter<FinancialPackageModel> {

    String sourceTag;
    View.OnClickListener clickListener;
    private double ratio = 0;
    private String sortType = "1";

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * These values equal the codes returned by FinancialPackageModel.getType(), so the view type
     * is the model's own type code; the provider below and convert both rely on that match.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_THREE_SIX = 2;
    private static final int TYPE_THREE_SIX_NO_BUY = 3;


    public FinancialPackageAdapter(Context context, List<FinancialPackageModel> dataList, View.OnClickListener onClickListener) {
        // The provider decides both the view type and the layout; the base adapter calls it before
        // convert ever runs for a row.
        super(context, dataList, new ItemTypeProvider<FinancialPackageModel>() {
            @Override
            public int getItemViewType(int position, FinancialPackageModel financialPackageModel) {
                // Any type code outside 0–3 is mapped to the header view type, but convert has no
                // case for it, so such a row shows the header layout with nothing bound.
                switch (financialPackageModel.getType()) {
                    case TYPE_HEAD:
                        return TYPE_HEAD;
                    case TYPE_THREE_SIX:
                        return TYPE_THREE_SIX;
                    case TYPE_THREE_SIX_NO_BUY:
                        return TYPE_THREE_SIX_NO_BUY;
                    case TYPE_CONTENT:
                        return TYPE_CONTENT;
                    default:
                        return TYPE_HEAD;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                // Starts from the header layout, so a view type not listed below still gets a
                // layout to inflate.
                int layoutID = R.layout.item_financialpackage_head;
                switch (viewType) {
                    case TYPE_HEAD:
                        layoutID = R.layout.item_financialpackage_head;
                        break;
                    case TYPE_CONTENT:
                        layoutID = R.layout.item_financialpackage_content;
                        break;
                    case TYPE_THREE_SIX:
                        layoutID = R.layout.item_product_three_six;
                        break;
                    case TYPE_THREE_SIX_NO_BUY:
                        layoutID = R.layout.item_product_three_six_nobuy;
                        break;
                }
                return layoutID;
            }
        });
        // The listener is stored after super returns; convert reads it only when rows are bound,
        // which happens after construction.
        clickListener = onClickListener;
    }

    @Override
    public void convert(ViewHolder holder, FinancialPackageModel model) {
        // Each case fills only the views of its own layout; reading getmBstProductInfoItem() or
        // getDataBean() assumes the model was built with the object that matches its type.
        switch (model.getType()) {
            case TYPE_THREE_SIX_NO_BUY:
                BstProductInfoItem noBuyBstProductInfoItem = model.getmBstProductInfoItem();
                holder.setText(R.id.tv_no_buy_times, noBuyBstProductInfoItem.getTimes());
                break;
            case TYPE_CONTENT:
                BstProductInfoItem bstProductInfoItem = model.getmBstProductInfoItem();
                // A status of exactly 1 shows the buy_six image; any other status hides it, which
                // also resets a recycled row.
                boolean booleanResult = bstProductInfoItem.getStatus() == 1;
                holder.setVisible(R.id.buy_six_img, booleanResult);
                List<BstProductInfoItem.MatchListModel> matchListModels = bstProductInfoItem.getMatchList();
                holder.setText(R.id.tv_finacial_anaylsis, bstProductInfoItem.getContent() + " 仅供参考").setText(R.id.tv_financial_math_time, bstProductInfoItem.getTimes() + " " + bstProductInfoItem.getProductName());
                // The win marker shows for both a win and a draw result; getResult() must be
                // non-null, because equals is called on it.
                holder.setVisible(R.id.iv_finacial_package_win, bstProductInfoItem.getResult().equals(BstProductInfoItem.RESULT_WIN) || bstProductInfoItem.getResult().equals(BstProductInfoItem.RESULT_FLAT));
                // Only the first match in the list is displayed; with a null or empty list the
                // match views are cleared.
                if (matchListModels != null && matchListModels.size() > 0) {
                    BstProductInfoItem.MatchListModel matchListModel = matchListModels.get(0);
                    holder.setText(R.id.tv_financil_package_matchvs, matchListModel.getMatchVs()).setText(R.id.tv_financil_package_match_time, "开赛时间： " + matchListModel.getStartTime());
                    TextView contentTv = (TextView) holder.getView(R.id.tv_financil_package_match_Info);
                    if (!TextUtil.isEmpty(matchListModel.getInfo())) {
                        // info starting with a tag is rendered as HTML
                        if (matchListModel.getInfo().startsWith("<")) {
                            contentTv.setText(Html.fromHtml(matchListModel.getInfo()));
                        } else {
                            contentTv.setText(matchListModel.getInfo());
                        }
                    } else {
                        // Clearing the text is needed because views are recycled and would
                        // otherwise keep a previous row's info.
                        contentTv.setText("");
                    }

                } else {
                    holder.setText(R.id.tv_financil_package_matchvs, "").setText(R.id.tv_financil_package_match_time, "").setText(R.id.tv_financil_package_match_Info, "");
                }
                break;
            case TYPE_HEAD:
                ProductGroupModel.DataBean dataBean = model.getDataBean();
                // Once the reminder has been received, the reminder row is disabled and
                // relabelled; the bean tag lets the shared listener act on this header's data.
                holder.setEnabled(R.id.set_msg_ll, !dataBean.isReceive()).setTag(R.id.set_msg_ll, dataBean)
                        .setOnClickListener(R.id.set_msg_ll, clickListener).setText(R.id.set_msg_tv, dataBean.isReceive() ? "已设发布提醒" : "推介发布提醒");
                // The hint text, icon and divider of the reminder row are hidden together whenever
                // isReceive() is true, matching the disabled state set above.
                holder.setVisible(R.id.set_msginfo_tv, !dataBean.isReceive()).setVisible(R.id.imag_set_msg, !dataBean.isReceive()).setVisible(R.id.set_img_line, !dataBean.isReceive()).setText(R.id.tv_money_tv, dataBean.getBtnTitle()).setText(R.id.buy_info_tv, dataBean.getBtnSubTitle()).setOnClickListener(R.id.tv_money_tv, clickListener);
                // tv_money shows title and subtitle joined with no separator, for example "A" +
                // "B" gives "AB"; three more views receive the same bean tag and listener.
                holder.setText(R.id.tv_money, dataBean.getBtnTitle() + dataBean.getBtnSubTitle()).setTag(R.id.tv_finacial_mobile, dataBean).setOnClickListener(R.id.tv_money, clickListener).setOnClickListener(R.id.tv_finacial_mobile, clickListener).setTag(R.id.tv_take, dataBean).setOnClickListener(R.id.tv_take, clickListener);
                //产品logo图
                holder.setImageUrl(R.id.financial_packge_head_view, dataBean.getImg(), R.drawable.expert_produst);
                //名称、描述与关注数
                holder.setText(R.id.financial_packge_head_tetle_tv, dataBean.getName());
                // Description and attention count come straight from the bean; the count is
                // suffixed with a fixed label, for example 12 becomes "12关注".
                holder.setText(R.id.tv_finacial_package_desc, dataBean.getDesc());
                holder.setText(R.id.tv_attionCount, dataBean.getAttention() + "关注");
                //关注
                holder.setSelected(R.id.tv_take, dataBean.isAttention()).setTextColor(R.id.tv_take, Color.parseColor(dataBean.isAttention() ? "#ffffff" : "#38BD59")).setText(R.id.tv_take, dataBean.isAttention() ? "取消关注" : "+关注提醒");
                //推介
                holder.setSelected(R.id.tv_finacial_mobile, dataBean.isReceive()).setText(R.id.tv_finacial_mobile, dataBean.isReceive() ? "推介发布取消" : "推介发布提醒");
                //在线客服

                holder.setVisible(R.id.customer_image, !TextUtils.isEmpty(dataBean.getOnlineService())).setTag(R.id.customer_image, dataBean).setOnClickListener(R.id.customer_image, clickListener);
                //月胜率
                RoundProgressBar monthlyProgressBar = (RoundProgressBar) holder.getView(R.id.produch_head_roundProgressBar1);
                // Both rings use a maximum of 100, so the rates are drawn as percentages; a
                // monthRate of 65 fills 65 of 100.
                monthlyProgressBar.setMax(100);
                monthlyProgressBar.setTextStr("月胜率");
                monthlyProgressBar.setProgress(dataBean.getMonthRate());
                //近10场
                RoundProgressBar last20ProgressBar = (RoundProgressBar) holder.getView(R.id.produch_head_roundProgressBar2);
                last20ProgressBar.setMax(100);
                last20ProgressBar.setTextStr("近10场");
                last20ProgressBar.setProgress(dataBean.getTenRate());
                break;
            case TYPE_THREE_SIX:
                BstProductInfoItem bstProductInfoItem2 = model.getmBstProductInfoItem();
                // The buy label includes the price only when it parses to more than zero, for
                // example price "18" gives "购买(需18V)"; otherwise it is the plain label. The item
                // is tagged so the listener knows which product to buy.
                holder.setText(R.id.tv_produt_three_six_matchtime, bstProductInfoItem2.getMatchTime()).setText(R.id.three_six_product_name_tv, bstProductInfoItem2.getProductName()).setText(R.id.product_three_six_times, bstProductInfoItem2.getTimes())
                        .setText(R.id.tv_produt_three_six_price, NumberUtils.toDouble(bstProductInfoItem2.getPrice()) > 0 ? "购买(需" + bstProductInfoItem2.getPrice() + "V)" : "购买").setTag(R.id.tv_produt_three_six_price, bstProductInfoItem2)
                        .setOnClickListener(R.id.tv_produt_three_six_price, clickListener);
                break;
        }
    }

    /**
     * ratio and sortType are only stored and returned here; their defaults are 0 and "1".
     */
    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

}
