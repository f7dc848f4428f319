/*
 * Drives the combo package summary panel: a foldable detail area, up to three optional product
 * lines, a two-column grid of price options, the chosen option's price texts, and a buy or renew
 * button. bindData fills the panel and preselects the first price. Taps in the grid come back
 * through onSelect from the PriceSelectDelegate, which stores the choice and refreshes the price
 * texts. The buy button hands the current choice to the outer PriceSelectListener.
 */
package com.lansator.bst.biz.strategy.price;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 描述：智选套餐聚焦区域
 */

public class ComboSummitView implements View.OnClickListener, PriceSelectDelegate.PriceSelectListener {

    private Context context;
    private View rootView;

    /**
     * This is the outer listener. While it is null, the buy button does nothing, not even the
     * prompt.
     */
    private PriceSelectListener listener;
    /*
    views
     */
    ImageView foldIcon;
    FrameLayout foldLayout;
    LinearLayout detailInfo;

    LinearLayout productSelectLayout;
    TextView productSelectText;
    TextView productSelectTitle;
    LinearLayout select3winLayout;
    TextView select3winText;
    TextView select3winTitle;
    LinearLayout select7winLayout;
    TextView select7winText;
    TextView select7winTitle;
    
    RecyclerView priceList;


    TextView oriPrice;
    TextView price;

    TextView buyButton;

    private PriceSelectDelegate priceDelegate;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Holds the info passed to the last bindData call.
     */
    private StrategyComboSummitInfo summitInfo;
    /**
     * 当前选中的套餐
     */
    private StrategyComboSummitInfo.PriceListEntity selectedPrice;

    /**
     * All views are looked up once in rootView, and every id here is expected in its layout. The
     * grid is set up once at construction; bindData only replaces its items.
     */
    public ComboSummitView(View rootView) {
        this.rootView = rootView;
        context = rootView.getContext();
        foldIcon = ((ImageView) rootView.findViewById(R.id.fold_iv));
        foldLayout = ((FrameLayout) rootView.findViewById(R.id.fold_fl));
        detailInfo = ((LinearLayout) rootView.findViewById(R.id.detail_info_ll));
        productSelectLayout = ((LinearLayout) rootView.findViewById(R.id.product_select_ll));
        productSelectText = ((TextView) rootView.findViewById(R.id.product_select_tv));
        productSelectTitle = (TextView) rootView.findViewById(R.id.product_select_title_tv);
        select3winLayout = ((LinearLayout) rootView.findViewById(R.id.select_3win_ll));
        select3winText = ((TextView) rootView.findViewById(R.id.select_3win_tv));
        select3winTitle = (TextView) rootView.findViewById(R.id.select_3win_title_tv);
        select7winLayout = ((LinearLayout) rootView.findViewById(R.id.select_7win_ll));
        select7winText = ((TextView) rootView.findViewById(R.id.select_7win_tv));
        select7winTitle = (TextView) rootView.findViewById(R.id.select_7win_title_tv);
        priceList = ((RecyclerView) rootView.findViewById(R.id.price_rv));
        oriPrice = ((TextView) rootView.findViewById(R.id.ori_price_tv));
        price = ((TextView) rootView.findViewById(R.id.price_tv));
        buyButton = ((TextView) rootView.findViewById(R.id.buy_tv));

        foldLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        setupPriceList();
    }

    private void setupPriceList() {
        // The grid has two columns, with a 6dp gap converted to pixels for the current screen
        // density.
        priceList.setLayoutManager(new GridLayoutManager(context, 2));
        priceList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(context, 6.0F), false));

        adapter = new LoadMoreDelegationAdapter(false, null);
        priceDelegate = new PriceSelectDelegate();
        // This view registers itself with the delegate so that grid taps reach onSelect.
        priceDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(priceDelegate);

        priceList.setAdapter(adapter);
    }

    /**
     * selectedPrice must be non-null here. It is called only from onSelect, right after
     * selectedPrice is assigned.
     */
    private void updatePriceDisplay() {
        oriPrice.setText(selectedPrice.getDiscountInfo());
        price.setText(selectedPrice.getPriceStr());
    }

    public void setListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The fold icon's selected state also serves as the expanded flag that onClick reads.
     */
    public void collapse() {
        foldIcon.setSelected(false);
        detailInfo.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fold_fl) {
            if (foldIcon.isSelected()) {
                collapse();
            } else {
                expand();
            }
        } else if (id == R.id.buy_tv) {
            if (this.listener != null) {
                // The message asks the user to choose the number of days. It appears only when a
                // listener is set.
                if (selectedPrice == null) {
                    ToastUtil.getInstance(context).show("请选择天数");
                } else {
                    this.listener.onPriceSelected(selectedPrice);
                }
            }
        }
    }

    public void expand() {
        foldIcon.setSelected(true);
        detailInfo.setVisibility(View.VISIBLE);
    }

    /**
     * isContinueOrder only switches the button label between renew and buy.
     */
    public void bindData(StrategyComboSummitInfo info,boolean isContinueOrder) {
        this.summitInfo = info;

        // Each of the three product lines hides when its value is null or empty. Otherwise it
        // shows the value together with its title.
        if (TextUtils.isEmpty(info.getProductSelectName())) {
            productSelectLayout.setVisibility(View.GONE);
        } else {
            productSelectLayout.setVisibility(View.VISIBLE);
            productSelectText.setText(info.getProductSelectName());
            productSelectTitle.setText(info.getProductSelectNameTitle());
        }


        if (TextUtils.isEmpty(info.getProductSelect3win())) {
            select3winLayout.setVisibility(View.GONE);
        } else {
            select3winLayout.setVisibility(View.VISIBLE);
            select3winText.setText(info.getProductSelect3win());
            select3winTitle.setText(info.getProductSelect3winTitle());
        }


        if (TextUtils.isEmpty(info.getProductSelect7win())) {
            select7winLayout.setVisibility(View.GONE);
        } else {
            select7winLayout.setVisibility(View.VISIBLE);
            select7winText.setText(info.getProductSelect7win());
            select7winTitle.setText(info.getProductSelect7winTitle());
        }

        List<StrategyComboSummitInfo.PriceListEntity> prices = summitInfo.getPriceList();
        // The delegate is given the first price's id before setItems, so the rows are drawn with
        // that price already highlighted. onSelect then updates the texts. With an empty list,
        // selectedPrice keeps its value from an earlier bind.
        if (prices.size() > 0) {
            StrategyComboSummitInfo.PriceListEntity defaultPrice = prices.get(0);
            priceDelegate.setSelectedId(defaultPrice.getId());
            onSelect(defaultPrice);
        }

        adapter.setItems(prices);

        buyButton.setText(isContinueOrder ? "续订":"购买");

    }

    @Override
    public void onSelect(StrategyComboSummitInfo.PriceListEntity item) {
        selectedPrice = item;
        updatePriceDisplay();
    }


    public interface PriceSelectListener {
        void onPriceSelected(StrategyComboSummitInfo.PriceListEntity price);
    }
}
