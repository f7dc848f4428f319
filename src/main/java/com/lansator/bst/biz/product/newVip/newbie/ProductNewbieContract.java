/*
 * Defines the link between the newbie-area list screen and its presenter. The view starts the
 * presenter, asks it to buy a product and detaches it when its views go away. The presenter sends
 * back the built row list, a payment page URL, load errors, buy results and advertisements.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface ProductNewbieContract {
    interface Presenter extends BasePresenter {
        void buy(HotProductBean productBean);

        void detach();
    }

    interface View2 extends BaseView<Presenter> {

        /**
         * The list mixes several row classes, and the adapter's delegates tell them apart by type.
         */
        void showProducts(List<Object> products);

        void setWebUrl(String webUrl);

        void showLoadError(String error);

        void onBuyResult(ApiResponse<ABaseModel> modelApiResponse, HotProductBean productBean);

        void showAdvertises(List<AdvertiseItem> advertises);

        Context getContext();
    }
}
