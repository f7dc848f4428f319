/*
 * Feeds a RecyclerView shown in a popup with purchase offers, mapping each item to one of three
 * row layouts: a plan row, a plan row with a logo for type "0", or a child price row. A buy tap
 * goes through onItemClick, which requires login and then either opens a web page when the balance
 * is short or calls purchase to show the buy dialog. purchase stores selectedType, which onClick
 * later reads when it shows a loading dialog and requests the purchase. onResult closes the
 * loading dialog, shows the outcome as a toast and dismisses the popup.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

public class DataActuaryOpenAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object>
        implements DataCallbacks.DataActuaryBuyCallback, View.OnClickListener, SimpleRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {

    /**
     * Passed to buyDataActuary as its tag argument.
     */
    private static final String TAG = DataActuaryOpenAdapter.class.getCanonicalName();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; -1, for
     * null or unknown items, falls to an EmptyVH.
     */
    private static final int TYPE_OPEN = 1;
    private static final int TYPE_OPEN_ALL = 2;
    private static final int TYPE_CHILD = 3;

    private FragmentManager fragmentManager;
    private ActivityRequestHelper purchaseHelper;

    /**
     * 所有的数据
     */
    private DataActuaryOpen data;

    /**
     * 类型
     */
    private String filterType;

    /**
     * 选中的类型
     */
    private String selectedType;

    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog;

    /**
     * Resolved once in the constructor: blueColor colors the day text of a plan that already has
     * an expiry date, textColor that of the others.
     */
    private int blueColor, textColor;

    /**
     * popupWindow is dismissed in onResult, so it should be the popup that hosts this list;
     * fragmentManager is passed to the loading, login and buy dialogs.
     */
    public DataActuaryOpenAdapter(PopupWindow popupWindow, Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.popupWindow = popupWindow;

        Resources resources = context.getResources();
        blueColor = resources.getColor(R.color.actionsheet_blue);
        textColor = resources.getColor(R.color.text_color_4);

        // Registers this adapter's onItemClick as the item click handler.
        setOnItemClickListener(this);
        purchaseHelper = new ActivityRequestHelper();
        loadingDialog = new LoadingDialog();
    }

    /**
     * Only stores the source that applyFilter reads; the displayed items stay as they are until
     * replaceItems is called.
     */
    public void setData(DataActuaryOpen data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // A DataBean with type "0" gets TYPE_OPEN_ALL. Any other DataBean, including one with a
        // null type because "0".equals(null) is false, gets TYPE_OPEN. A ListBean gets TYPE_CHILD,
        // and null or anything else gets -1.
        Object object = getItem(position);

        if (null == object) {
            return -1;
        }

        if (object instanceof DataActuaryOpen.DataBean) {
            DataActuaryOpen.DataBean dataBean = (DataActuaryOpen.DataBean) object;

            return "0".equals(dataBean.getType()) ? TYPE_OPEN_ALL : TYPE_OPEN;
        }

        if (object instanceof DataActuaryOpen.DataBean.ListBean) {
            return TYPE_CHILD;
        }

        return -1;
    }

    @Override
    public void onClick(View v) {
        // Shown before the request and dismissed in onResult, whatever the result.
        loadingDialog.show(fragmentManager, null);

        // selectedType is whatever purchase stored last; before any purchase it is null.
        purchaseHelper.buyDataActuary(getContext(), TAG, selectedType, this);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int type, View.OnClickListener listener) {
        // getAdapterPosition is -1 while the holder has no valid position, for example during
        // removal, so binding is skipped then.
        if (null == holder || holder.getAdapterPosition() == -1) {
            return;
        }

        Object object = getItem(holder.getAdapterPosition());

        if (null == object) {
            return;
        }

        // Each branch checks both the holder type and the item type, so a holder paired with the
        // wrong item is left unfilled instead of causing a ClassCastException.
        if (holder instanceof DataActuaryOpenVH) {
            DataActuaryOpenVH openVH = (DataActuaryOpenVH) holder;

            if (object instanceof DataActuaryOpen.DataBean) {
                DataActuaryOpen.DataBean dataBean = (DataActuaryOpen.DataBean) object;

                // With filterType "2", for example, only items of type "2" show the buy button and
                // price; the other rows keep their space because INVISIBLE, not GONE, is used.
                boolean isEqualFilterType = TextUtils.equals(filterType, dataBean.getType());

                boolean index = TextUtils.isEmpty(filterType); // 是否未设置过滤类型

                boolean isVisible = isEqualFilterType || index;

                openVH.openBuyTv.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                openVH.openPriceTv.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

                // A non-empty expiry date marks a plan that is already open: the day text shows
                // that date in blueColor and the button reads renew (续费). Otherwise the day text
                // shows the valid period in textColor and the button reads open (开通).
                boolean renew = !TextUtils.isEmpty(dataBean.getExpireDate());

                openVH.openNameTv.setText(dataBean.getName());
                openVH.openDayTv.setText(renew ? dataBean.getExpireDate() : dataBean.getValidPeriod());
                openVH.openDayTv.setTextColor(renew ? blueColor : textColor);
                // The price gets a V suffix, so a price of "30" is shown as "30V".
                openVH.openPriceTv.setText(String.format("%sV", dataBean.getPrice()));
                openVH.openDescTv.setText(dataBean.getDesc());
                openVH.openBuyTv.setText(renew ? "续费" : "开通");
                // The listener goes on the buy button alone, not the whole row; onItemClick acts
                // only when the clicked view has the open_buy_tv id.
                openVH.openBuyTv.setOnClickListener(listener);
                openVH.openDescTv.setVisibility(
                        TextUtils.isEmpty(dataBean.getDesc()) ? View.GONE : View.VISIBLE
                );
                openVH.recommendTv.setVisibility(
                        dataBean.isIsRecommend() ? View.VISIBLE : View.GONE
                );
            }
        } else if (holder instanceof DataActuaryOpenAllVH) {
            DataActuaryOpenAllVH allVH = (DataActuaryOpenAllVH) holder;

            if (object instanceof DataActuaryOpen.DataBean) {
                DataActuaryOpen.DataBean dataBean = (DataActuaryOpen.DataBean) object;

                allVH.openNameTv.setText(dataBean.getName());
                allVH.openDescTv.setText(dataBean.getDesc());
                allVH.openPriceTv.setText(String.format("%sV", dataBean.getPrice()));
                // The cheapest marker is removed from layout (GONE) when the flag is false.
                allVH.isCheapestTv.setVisibility(dataBean.isCheapest() ? View.VISIBLE : View.GONE);
                boolean renew = !TextUtils.isEmpty(dataBean.getExpireDate());
                allVH.openBuyTv.setText(renew ? "续费" : "开通");
                allVH.openBuyTv.setOnClickListener(listener);
                allVH.openDescTv.setVisibility(
                        TextUtils.isEmpty(dataBean.getDesc()) ? View.GONE : View.VISIBLE
                );

                // The icon loads as a bitmap, and a transparent shape fills the view while loading
                // and after a failure, so a recycled row does not keep the previous row's logo.
                Glide.with(getContext()).load(dataBean.getIcon())
                        .asBitmap()
                        .placeholder(R.drawable.shape_transparent)
                        .error(R.drawable.shape_transparent)
                        .into(allVH.logoIv);
            }
        } else if (holder instanceof DataActuaryOpenChildVH) {
            DataActuaryOpenChildVH childVH = (DataActuaryOpenChildVH) holder;

            if (object instanceof DataActuaryOpen.DataBean.ListBean) {
                DataActuaryOpen.DataBean.ListBean listBean = (DataActuaryOpen.DataBean.ListBean) object;

                childVH.buyGroupTv.setOnClickListener(listener);
                childVH.oldPriceTv.setText(
                        String.format("%sV", listBean.getOriPrice())
                );
                childVH.newPriceTv.setText(String.format(
                                "%sV", listBean.getNowPrice())
                );
                childVH.descTv.setText(listBean.getTitle());

                // setFlags replaces all paint flags, so anti-aliasing is set again here together
                // with the strike-through on the original price.
                childVH.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;

        // The cases match the codes from getItemViewType, and default covers -1, so an unknown
        // item still gets a non-null holder.
        switch (type) {
            case TYPE_OPEN:
                View openView = inflater.inflate(R.layout.item_data_actuary_open, parent, false);
                holder = new DataActuaryOpenVH(openView);
                break;
            case TYPE_OPEN_ALL:
                View allView = inflater.inflate(R.layout.item_data_actuary_open_all, parent, false);
                holder = new DataActuaryOpenAllVH(allView);
                break;
            case TYPE_CHILD:
                View childView = inflater.inflate(R.layout.item_data_actuary_open_child, parent, false);
                holder = new DataActuaryOpenChildVH(childView);
                break;
            default:
                holder = new EmptyVH(getContext());
                break;
        }

        return holder;
    }

    @Override
    public void onResult(int result, String from, @Nullable DataActuaryBuyResult returnObj) {
        loadingDialog.dismiss();

        String message = ResultMessageUtil.getMessageOrDefault(returnObj, "购买成功", "购买失败");
        ToastUtil.getInstance(getContext()).show(message);

        // The popup closes after every result, success or failure.
        popupWindow.dismiss();
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // Same guard as bindItem: a holder with no position or a null item is ignored.
        if (null == holder || holder.getAdapterPosition() == -1) {
            return;
        }

        Object selectObj = getItem(holder.getAdapterPosition());

        if (null == selectObj) {
            return;
        }

        // Only clicks from the buy button on a DataBean item lead anywhere; clicks on any other
        // view are ignored.
        if (v.getId() == R.id.open_buy_tv) {
            // Stops here when requireLoginDialog returns false.
            if (!LoginGuard.getInstance().requireLoginDialog(getContext(), fragmentManager)) {
                return;
            }

            if (selectObj instanceof DataActuaryOpen.DataBean) {
                DataActuaryOpen.DataBean open = (DataActuaryOpen.DataBean) selectObj;

                // The price string is parsed to a double for the balance check.
                double price = NumberUtils.parseDouble(open.getPrice());

                if (!LoginGuard.getInstance().hasEnoughBalance(price)) {
                    // 金额不足，打开网页
                    String format = "0&jid=%s&js=1";

                    // The item type fills the template, so type "3" gives "0&jid=3&js=1".
                    String tag = String.format(format, open.getType());

                    LoginGuard.getInstance().openCommonWeb(getContext(), tag);
                } else {
                    purchase(open);
                }
            }
        }
    }

    /**
     * Stores the type before showing the dialog so that a later onClick buys this plan; each call
     * overwrites the previous choice.
     */
    private void purchase(DataActuaryOpen.DataBean open) {
        selectedType = open.getType();

        boolean renew = !TextUtils.isEmpty(open.getExpireDate());

        // The type string is parsed to an int for the dialog, and the price is passed with the
        // same V suffix the rows show, e.g. "30V".
        int typeI = NumberUtils.parseInt(open.getType());

        purchaseHelper.showBuyVipDialog(open.getName(), typeI, renew, open.getPrice() + "V", getContext(), fragmentManager, this);
    }

    /**
     * 过滤
     */
    private void applyFilter(String type) {
        // With no data nothing changes. filterType becomes empty, which bindItem treats as no
        // filter, when the filtered list is as long as data.getData(); with 5 plans and a 2-item
        // result, filterType becomes type.
        if (null != data) {
            List<Object> filterList = data.getList(type);
            filterType = data.getData().size() == filterList.size() ? "" : type;

            replaceItems(filterList);
        }
    }

    /**
     * Holder for a plan row; ButterKnife.bind fills the annotated fields from the view ids when it
     * is built.
     */
    public static class DataActuaryOpenVH extends RecyclerView.ViewHolder {
        @BindView(R.id.open_name_tv)
        TextView openNameTv;
        @BindView(R.id.open_desc_tv)
        TextView openDescTv;
        @BindView(R.id.open_day_tv)
        TextView openDayTv;
        @BindView(R.id.open_buy_tv)
        TextView openBuyTv;
        @BindView(R.id.open_price_tv)
        TextView openPriceTv;
        @BindView(R.id.is_recommend_tv)
        TextView recommendTv;

        public DataActuaryOpenVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the type "0" plan row, which also has a logo image and a cheapest marker.
     */
    public class DataActuaryOpenAllVH extends RecyclerView.ViewHolder {
        @BindView(R.id.open_name_tv)
        TextView openNameTv;
        @BindView(R.id.open_desc_tv)
        TextView openDescTv;
        @BindView(R.id.is_cheapest_tv)
        TextView isCheapestTv;
        @BindView(R.id.open_price_tv)
        TextView openPriceTv;
        @BindView(R.id.open_price_ll)
        LinearLayout openPriceLl;
        @BindView(R.id.open_buy_tv)
        TextView openBuyTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        public DataActuaryOpenAllVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a child price row showing a title, a struck-through original price and a current
     * price.
     */
    public class DataActuaryOpenChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.buy_group_tv)
        TextView buyGroupTv;
        @BindView(R.id.old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.new_price_tv)
        TextView newPriceTv;

        public DataActuaryOpenChildVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
