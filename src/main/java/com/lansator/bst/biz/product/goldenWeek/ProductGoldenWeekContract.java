/*
 * Declares the presenter and view pair for a product detail screen: the presenter loads a header
 * record and a paged list and switches three flags on or off, and the view shows a loading state,
 * the header response and each list page.
 */
package com.lansator.bst.biz.product.goldenWeek;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * Function:新手园地商品详情契约类
 */

public interface ProductGoldenWeekContract {
    interface Presenter extends BasePresenter {

        void detach();
        void loadList();
        void toggleRemind();
        void toggleReceive();
        void toggleAttention();
    }

    interface View2 extends BaseView<ProductGoldenWeekContract.Presenter> {
        Context getContext();
        void showLoading();
        void hideLoading();
        void showHeader(ApiResponse<ProductStarInfo> response);
        /**
         * nextIndex is the page the presenter will request next, or the page just loaded when
         * hasNext is false.
         */
        void showList(boolean isSuccess, List<TjListItem> result, boolean hasNext,int nextIndex);
    }
}
