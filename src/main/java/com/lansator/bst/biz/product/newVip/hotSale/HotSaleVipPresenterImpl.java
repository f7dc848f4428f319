/*
 * Loads the VIP hot-sale data through VIPAreaApi and flattens it into the mixed row list the
 * fragment's adapter shows. start and loadData both end in loadHotSales, whose callback either
 * reports the error to the view or builds the list and passes it along with the raw response.
 * onDetach asks the api to dispose its calls when the view is destroyed.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP热销区实现
 */
public class HotSaleVipPresenterImpl implements HotSaleVipContract.HotSaleVipPresenter {

    private VIPAreaApi api;

    private HotSaleVipContract.HotSaleVipView view;

    public HotSaleVipPresenterImpl(HotSaleVipContract.HotSaleVipView view) {
        this.view = view;
        // The api needs a Context, so the view must already be able to supply one when the
        // presenter is built.
        this.api = new VIPAreaApi(this.view.getContext());
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void loadData() {
        loadHotSales();
    }

    @Override
    public void onDetach() {
        this.api.disposeAll();
    }

    /**
     * 加载VIP热销区数据
     */
    private void loadHotSales() {
        api.getGoldHotSale(new ResponseCallback<GoldHotSaleList>() {
            @Override
            public void onResult(ApiResponse<GoldHotSaleList> response) {
                if (response.hasError()) {
                    view.showError(response.getMessage());
                } else {
                    GoldHotSaleList hotSales = response.getData();
                    List<Object> list = new ArrayList<>();
                    List<GoldHotSaleList.ListEntity> productList = hotSales.getList();

                    int normalSpace = AbViewUtil.dip2px(view.getContext(), 12);
                    int normalColor = ContextCompat.getColor(view.getContext(), R.color.normal_bg);

                    // Each group adds a title row only if its icon URL is non-empty, then all its
                    // products, then a 12dp spacer. For example, two groups with 3 and 2 products,
                    // where only the first has an icon, give 8 rows.
                    for (GoldHotSaleList.ListEntity group : productList) {
                        if (!TextUtils.isEmpty(group.getIcon())) {
                            list.add(new TitleItemDelegate.TitleItem(group.getIcon()));
                        }

                        list.addAll(group.getProduct());
                        list.add(new SpaceItemDelegate.SpaceData(normalSpace, normalColor));
                    }

                    view.showHotSales(list, hotSales);
                }
            }
        });
    }

}
