/*
 * Defines the view and presenter pair for the VIP hot-sale list. The presenter loads data and
 * hands the view a ready-made list of rows together with the raw response.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.vip.GoldHotSaleList;

import java.util.List;

public interface HotSaleVipContract {

    interface HotSaleVipView extends BaseView<HotSaleVipPresenter> {

        void showHotSales(List<Object> list, GoldHotSaleList hotSales);

        void showError(String msg);

        Context getContext();
    }

    interface HotSaleVipPresenter extends BasePresenter {
        void loadData();

        void onDetach();
    }
}
