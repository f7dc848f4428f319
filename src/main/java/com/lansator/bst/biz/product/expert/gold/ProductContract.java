/*
 * Pairs a presenter that loads a product list with a view that displays it, and both list
 * fragments and both presenters use this pair.
 */
package com.lansator.bst.biz.product.expert.gold;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.ProductListTypeModel;

import java.util.Map;

public interface ProductContract {
    interface Presenter extends BasePresenter {
        /**
         * 设置参数
         *
         * @param params 参数键值对
         */
        void setParams(Map<String, String> params);

        /**
         * 解除绑定
         */
        void onDetach();

    }

    interface View2 extends BaseView<Presenter> {
        /**
         * Called with the loaded model on success; showMessage receives the response message on
         * failure.
         */
        void showProductList(ProductListTypeModel model);

        void showMessage(String message);

        Context getContext();
    }

    /**
     * ProductListFragment uses these both as Bundle argument keys and as the request parameter
     * keys passed to setParams.
     */
    String TYPE_KEY = "type";
    String SPORTS_KEY = "sports";
    String KIND_KEY = "kind";

    String VALUE_0 = "0";
    String VALUE_1 = "1";
    String VALUE_2 = "2";
    String VALUE_0_ALT = "0";
    String VALUE_1_ALT = "1";
    String VALUE_2_ALT = "2";
    String VALUE_3 = "3";
    String VALUE_4 = "4";
    String VALUE_5 = "5";
    String VALUE_6 = "6";
    String VALUE_7 = "7";
    String VALUE_8 = "8";
    String VALUE_10 = "10";
}
