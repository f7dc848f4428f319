/*
 * Pairs the recommendation list view with its presenter: the presenter's start loads data and
 * passes it to onListLoaded, and onDetach ends the presenter's outstanding requests.
 */
package com.lansator.bst.biz.match.tj;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public interface MatchTjContract {

    interface TjPresenter extends BasePresenter {

        /**
         * 页面被销毁时， 处理一些事件
         */
        void onDetach();
    }

    interface TjView extends BaseView<TjPresenter> {

        /**
         * 分析列表被加载完毕
         *
         * @param response 列表数据
         */
        void onListLoaded(ApiResponse<List<TjListItem>> response);

        /**
         * The presenter builds its api object from this context.
         */
        Context getContext();
    }
}
