/*
 * Binds a product detail screen from BstProductModel rows whose getType() is used directly as the
 * view type: 0 is the header, 1 a purchase row, 2 an info content row. The header shows the
 * product's image, name, description, follow and SMS state, and two round progress bars for the
 * monthly and last-10 win rates. The header buttons and the purchase button share one listener set
 * through setClickListener, and views carry the detail or the info item as tags for that listener.
 * Rows of type 1 and 2 are bound from currentInfo, which convert first sets from the item being
 * bound; price and tabType are set by the caller.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.BstProductModel;
import com.lansator.sportsapp.widget.RoundProgressBar;

import java.util.List;

public class BstProductionAdapter extends MultiItemRecyclerAdapter<BstProductModel> {


    /**
     * Attached only when it is non-null at bind time; setting it later affects rows only after
     * they are bound again.
     */
    View.OnClickListener clickListener;

    private String tabType = "1";

    /**
     * The purchase row's button label uses this adapter-wide price, not a price on the item.
     */
    private double price = 0;

    /**
     * Info item of the type 1 or 2 row bound most recently, set at the start of convert.
     */
    BstProductInfoItem currentInfo;

    public BstProductionAdapter(Context context, List<BstProductModel> mDatas) {
        super(context, mDatas, new ItemTypeProvider<BstProductModel>() {
            @Override
            public int getLayoutId(int itemType) {
                // 0 gives the header layout, 1 the buying layout, 2 the message layout; any other
                // type falls back to the header layout.
                switch (itemType) {
                    case 0:
                        return R.layout.activity_produch_head;
                    case 1:
                        return R.layout.activity_bst_product_info_list_buying_item;
                    case 2:
                        return R.layout.act_bst_okbuy_productinfo_item;
                }
                return R.layout.activity_produch_head;
            }

            @Override
            public int getItemViewType(int position, BstProductModel bstProductModel) {
                // The model's type is used unchanged, so a type outside 0–2 gets the header
                // layout, but convert's switch binds nothing for it.
                return bstProductModel.getType();
            }
        });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public void convert(ViewHolder holder, final BstProductModel item) {

        // For a header row currentInfo keeps whatever the previous type 1 or 2 bind left there.
        if (item.getType() == 1 || item.getType() == 2) {
            currentInfo = item.getmBstProductInfoItem();
        }

        ListView listView;
        switch (item.getType()) {
            case 0://头部
                BstProductDetail bstProductDetail = item.getBstProductDetail();
                BstProductDetail.DataEntity data = bstProductDetail.getData();
                // The detail object is set as the tag on tv_take and li_money so the shared click
                // listener can read it from the clicked view.
                holder
                        .setImageUrl(R.id.productImage, data.getProductInfo().getImgUrl())
                        .setText(R.id.tv_title, data.getProductInfo().getProductName())
                        .setText(R.id.tv_productIntroduce, data.getProductInfo().getDescribe())
                        .setText(R.id.li_bnt_notice, bstProductDetail.getData().getBtnTitle())
                        .setText(R.id.li_bnt_notice_second, bstProductDetail.getData().getBtnSubTitle())
                        .setText(R.id.tv_attionCount, bstProductDetail.getData().getConcerns() + "关注")
                        .setVisible(R.id.ll_rank, false)
                        .setText(R.id.tv_take, bstProductDetail.getData().isConcern() ? "已关注" : " +关注提醒")
                        .setTag(R.id.tv_take, bstProductDetail)
                        .setTag(R.id.li_money, bstProductDetail)
                        .setText(R.id.receive_msg_tv, bstProductDetail.getData().isReceive() ? "取消短信设置" : "短信接收设置")
                        .setVisible(R.id.imag_set_msg, !bstProductDetail.getData().isReceive())
                        .setVisible(R.id.set_img_line, !bstProductDetail.getData().isReceive())
                        .setSelected(R.id.set_msg_ll, bstProductDetail.getData().isReceive())
                        .setVisible(R.id.customer_image, !TextUtils.isEmpty(bstProductDetail.getData().getOnlineService()));
                // The selected state follows the concern flag, alongside the "已关注" / "+关注提醒" text.
                TextView attionTv = (TextView) holder.getView(R.id.tv_take);
                attionTv.setSelected(bstProductDetail.getData().isConcern());
                // Without a listener these views stay as they are; a recycled holder keeps any
                // listener it already had.
                if (clickListener != null) {
                    holder.setOnClickListener(R.id.li_money, clickListener);
                    holder.setOnClickListener(R.id.set_msg_ll, clickListener);
                    holder.setOnClickListener(R.id.tv_take, clickListener);
                }
                RoundProgressBar roundProgressBar1 = (RoundProgressBar) holder.getView(R.id.roundProgressBar1);
                RoundProgressBar roundProgressBar2 = (RoundProgressBar) holder.getView(R.id.roundProgressBar2);
                // Both bars use a max of 100, and their progress comes from getWinMonth and
                // getWin10.
                roundProgressBar1.setMax(100);
                roundProgressBar1.setTextStr("月胜率");
                roundProgressBar1.setProgress(bstProductDetail.getData().getProductInfo().getWinMonth());

                roundProgressBar2.setMax(100);
                roundProgressBar2.setTextStr("近10场");
                roundProgressBar2.setProgress(bstProductDetail.getData().getProductInfo().getWin10());
                break;
            case 2://情报内容
                // If the item has no info, the row returns early and keeps what it showed before.
                if (currentInfo == null) {
                    return;
                }
                holder.setVisible(R.id.buy_img, currentInfo.getStatus() == 1);
                holder.setText(R.id.tv_content, currentInfo.getContent() + " 仅供参考")
                        .setVisible(R.id.go_lottery_tv, !TextUtils.isEmpty(currentInfo.getLotteryUrl()))
                        .setOnClickListener(R.id.go_lottery_tv, new View.OnClickListener() {
                            // The listener reads the info of the item this row was bound to.
                            @Override
                            public void onClick(View v) {
                                // The row's item is read again at click time, because currentInfo
                                // may point at another row by then.
                                BstProductInfoItem info = item.getmBstProductInfoItem();
                                LogUtil.logMessage("aaaaa", info.getLotteryUrl() + "?uid=" + UserSession.getUserId() + "&MemberId" + info.getMessageId());
                                Intent intent = new Intent(context, MyWebViewActivity.class);
                                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "彩票预约");
                                intent.putExtra(MyWebViewActivity.EXTRA_URL, info.getLotteryUrl());
                                context.startActivity(intent);
                            }
                        });
                // Hit marker for a WIN or FLAT result; unlike the list adapter, no profit score
                // condition applies here.
                holder.setVisible(R.id.iv_win, currentInfo.getResult().equals(BstProductInfoItem.RESULT_WIN) || currentInfo.getResult().equals(BstProductInfoItem.RESULT_FLAT));
                //tabType 为 3 时在日期后显示盈利分
                if ("3".equals(tabType)) {
                    // A positive score appends a red "+score分" after five non-breaking spaces,
                    // e.g. 1.5 gives the time, the spaces and "+" plus the formatted 1.5 and "分";
                    // a score of exactly 0 shows only the time.
                    double score = currentInfo.getProfitScore();
                    if (score > 0) {
                        holder.setSpannedText(R.id.tv_title_date, Html.fromHtml(currentInfo.getMatchTime() + "&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#FF0000'>+" + AppHelper.formatNumber(score) + "分</font>"));
                    } else if (score == 0) {
                        holder.setText(R.id.tv_title_date, currentInfo.getMatchTime());
                    } else {
                        holder.setSpannedText(R.id.tv_title_date, Html.fromHtml(currentInfo.getMatchTime() + "&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#FF0000'>+" + AppHelper.formatNumber(score) + "分</font>"));
                    }
                } else {
                    holder.setText(R.id.tv_title_date, currentInfo.getMatchTime());
                }
                // A null or empty match list clears the nested adapter so a recycled row does not
                // show old matches.
                List<BstProductInfoItem.MatchListModel> matchList = currentInfo.getMatchList();
                if (matchList != null && matchList.size() > 0) {
                    MatchListAdapter adapter = new MatchListAdapter(context, matchList);
                    listView = (ListView) holder.getView(R.id.listview);
                    listView.setAdapter(adapter);
                } else {
                    ((ListView) holder.getView(R.id.listview)).setAdapter(null);
                }
                break;
            case 1://比赛购买
                if (currentInfo == null) {
                    return;
                }
                // vs ends up null when the match list is null, "" when it is empty, or the first
                // match's vs otherwise, and parseEmpty then normalises it.
                String vs = null;
                if (currentInfo.getMatchList() != null) {
                    vs = "";
                    if (currentInfo.getMatchList() != null && currentInfo.getMatchList().size() > 0) {
                        vs = currentInfo.getMatchList().get(0).getMatchVs();
                    }
                }
                vs = AbStrUtil.parseEmpty(vs);
                // ll_info shows only when powerType is 3; Integer.parseInt throws on a non-integer
                // string. The label uses the adapter's price, e.g. 8.0 gives "购买(需8.0V)" and 0
                // gives "购买", and the button's tag carries currentInfo for the listener.
                holder.setText(R.id.tv_wdmsg, currentInfo.getMatchTime())
                        .setVisible(R.id.tv_wdmsg_ing, true)
                        .setVisible(R.id.ll_info, Integer.parseInt(currentInfo.getPowerType()) == 3)
                        .setText(R.id.tv_wdmsg_area, vs)
                        .setText(R.id.btn_fbz, price > 0 ? ("购买" + "(需" + price + "V)") : "购买").setTag(R.id.btn_fbz, currentInfo);
                // The purchase click is wired only when a listener has been set before this bind.
                if (clickListener != null) {
                    holder.setOnClickListener(R.id.btn_fbz, clickListener);
                }
                break;
        }
    }


}
