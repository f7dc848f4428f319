/*
 * Shows financial entries as tiles, each with a name, an icon and an optional count badge. Every
 * tile gets the same height, worked out once in the constructor. The adapter is also its own click
 * listener. A click with a URL opens it, either through Router or through a web activity.
 * Otherwise the item id picks one of four activities. All activities are started for a result with
 * request code 202 on the Activity passed in.
 */
package com.lansator.sportsapp.adapter.financial;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinanceProductsActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.FinancialReportActivity;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.WeekHotSpotActivity;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.Router;

public class BestFinancialAdapter extends SimpleRecyclerAdapter<BestFinancialAdapter.FinancialItemVH, BestFinancial.DataBean.FinancialItem> implements SimpleRecyclerAdapter.ItemClickListener<BestFinancialAdapter.FinancialItemVH, BestFinancial.DataBean.FinancialItem> {

    /**
     * Screen width / 3 minus 8 dp. For example, at 1080 px with 8 dp equal to 24 px this is 360 -
     * 24 = 336 px.
     */
    private int itemHeight;
    /**
     * Kept as an Activity because startActivityForResult is called on it, which a plain Context
     * cannot do.
     */
    private android.app.Activity activity;

    /**
     * These ids are matched by a String switch, so item ids must equal them exactly; an id like
     * "4" or " 1" is ignored.
     */
    private static final String ID_FINANCIAL_REPORT = "1";      //金融快报

    private static final String ID_FINANCE_PRODUCTS = "2";      //金融产品

    private static final String ID_WEEK_HOT_SPOT = "3";         //本周热点

    private static final String ID_PRODUCT_FREE = "5";          //产品免费


    public BestFinancialAdapter(Activity context) {
        super(context);

        this.activity = context;

        itemHeight = (int) (ViewSizeUtil.getAppScreenWidth(context) / 3 - ViewSizeUtil.dipToPx(context, 8.0F));

        // Registering itself means onItemClick below receives every tile click.
        setOnItemClickListener(this);
    }

    @Override
    public BestFinancialAdapter.FinancialItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_best_financial, parent, false);
        return new FinancialItemVH(itemView);
    }

    @Override
    public void bindItem(BestFinancialAdapter.FinancialItemVH holder, int position, View.OnClickListener onClickListener) {

        // The height is written straight into the existing layout params, overriding whatever
        // item_best_financial declares.
        holder.itemView.getLayoutParams().height = itemHeight;

        BestFinancial.DataBean.FinancialItem item = getItem(position);

        holder.nameTv.setText(item.getName());
        // The count must parse as a number: "3" shows the badge, while "0" or "-1" hide it. A null
        // or non-numeric value throws instead.
        boolean isShowMsgNumberTv = Double.parseDouble(item.getNum()) > 0 ? true : false;
        holder.msgNumberTv.setVisibility(isShowMsgNumberTv ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden, so it is already correct if a later bind
        // shows it.
        holder.msgNumberTv.setText(item.getNum());

        // Icons whose URL contains "gif" anywhere take the asGif() chain, and all others take asBitmap().
        // Both use default_face for placeholder and error.
        if (!TextUtils.isEmpty(item.getIcon()) && item.getIcon().contains("gif")) {
            Glide.with(getContext())
                    .load(item.getIcon())
                    .asGif()
                    .placeholder(R.drawable.default_face)
                    .error(R.drawable.default_face)
                    .into(holder.logoIv);
        } else {
            Glide.with(getContext())
                    .load(item.getIcon())
                    .asBitmap()
                    .placeholder(R.drawable.default_face)
                    .error(R.drawable.default_face)
                    .into(holder.logoIv);
        }
    }

    @Override
    public void onItemClick(View v, FinancialItemVH holder, SimpleRecyclerAdapter<FinancialItemVH, BestFinancial.DataBean.FinancialItem> adapter) {
        // The position is read at click time, so it still points to the right item after rows have
        // moved.
        BestFinancial.DataBean.FinancialItem item = getItem(holder.getAdapterPosition());

        if (item == null) return;

        // A non-empty URL takes priority, so the id is consulted only when the URL is empty or
        // null.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // Paths starting with "/group/" go to the in-app Router, and no result is requested
            // for them.
            if (item.getUrl().startsWith("/group/")) {
                Router.getInstance().open(item.getUrl());
                return;
            }

            Intent intent = CommonWebActivity.createIntent(getContext(), item.getUrl());
            // The same request code 202 is used for every launch, so the Activity's result handler
            // cannot tell the destinations apart by code.
            activity.startActivityForResult(intent, 202);

            return;
        }

        String id = item.getId();
        // Reached only without a URL. A null id throws NullPointerException in a String switch,
        // and ids that match no case do nothing.
        switch (id) {
            case ID_FINANCIAL_REPORT:           //金融快报
                Intent financialReportIntent = new Intent(getContext(), FinancialReportActivity.class);
                activity.startActivityForResult(financialReportIntent, 202);
                break;
            case ID_FINANCE_PRODUCTS:           //金融产品
                Intent financeProductsIntent = new Intent(getContext(), FinanceProductsActivity.class);
                activity.startActivityForResult(financeProductsIntent, 202);
                break;
            case ID_WEEK_HOT_SPOT:              //本周热点
                Intent weekHotIntent = new Intent(getContext(), WeekHotSpotActivity.class);
                activity.startActivityForResult(weekHotIntent, 202);
                break;
            case ID_PRODUCT_FREE:               //产品免费
                Intent productFreeIntent = new Intent(getContext(), ProductFreeActivity.class);
                activity.startActivityForResult(productFreeIntent, 202);
                break;
        }

    }

    public static class FinancialItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.msg_number_tv)
        TextView msgNumberTv;

        public FinancialItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
