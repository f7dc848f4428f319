/*
 * Defines the view and presenter pair for the newbie park list. The presenter fetches filter types
 * and pages of items, and hands each response back to the view together with its page number.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;

import java.util.List;
import java.util.Map;

/**
 * 新手乐园
 */

public interface NewbieParkContract {
    interface View2 extends BaseView<Presenter> {
        /**
         * pageIndex is the page this response belongs to, counted from 1; page 1 means the list is
         * being replaced.
         */
        void showParkList(ApiResponse<NewbieParkListInfo> response, int pageIndex);

        void showFilters(ApiResponse<List<HomeFilterType>> response);

        Context getContext();
    }

    interface Presenter extends BasePresenter{
        void refresh();

        void loadMore();

        void updateParams(Map<String, Object> params);

        void detach();
    }
}
