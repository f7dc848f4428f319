/*
 * Pairs the expert screen's view and presenter interfaces. The presenter fetches data and pushes
 * results back through the view's show methods, while the view supplies the fragment and context
 * that the requests need.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface ProductExpertContract {

    interface ProductExpertView extends BaseView<ProductExpertPresenter> {
        /**
         * 显示专家
         * @param model
         */
        void showExpert(ProductExpertModel model);

        /**
         * 显示推荐赛事单数
         * @param data
         */
        void showSingleNewCount(SingleNewCount data);

        /**
         * 错误
         * @param errorMsg
         */
        void showError(String errorMsg);

        void showAdvertises(List<AdvertiseItem> data);

        /**
         * Called once the expert request has answered, whether it succeeded or failed.
         */
        void onLoadFinished();

        /**
         * The presenter uses this and getContext to build its API client and request scope, so
         * both must be available before any request starts.
         */
        BaseFragment getFragment();

        Context getContext();
    }

    interface ProductExpertPresenter extends BasePresenter {

        void loadData();

        /**
         * Must be called before loadData for the value to be sent with the expert request.
         */
        void setSports(String sports);
    }
}
