/*
 * Pairs the presenter and view roles for the quick-win list: the view receives list responses and
 * advertisement items, and supplies the Context that the presenter needs to build its API client.
 */
package com.lansator.bst.biz.product.quick;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.util.List;

/**
 *  Describe: 急速赢
 */

public interface QuickWinContract {
    interface Presenter extends BasePresenter{
        void detach();
    }

    interface View2
            extends BaseView<Presenter> {
        void showQuickWinList(ApiResponse<QuickWinListInfo> response);

        void showAdvertise(List<AdvertiseItem> items);

        Context getContext();
    }
}
