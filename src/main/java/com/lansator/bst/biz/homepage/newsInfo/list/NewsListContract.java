/*
 * Defines the contract between the news list screen and its presenter, plus the callback used when
 * an expert is chosen.
 */
package com.lansator.bst.biz.homepage.newsInfo.list;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.column.ColumnListInfo;

public interface NewsListContract {

    interface NewsListPresenter extends BasePresenter {

        void loadFirstPage();

        void loadNextPage();

        void detach();

        void selectExpert(String expertId);
    }

    interface NewsListView extends BaseView<NewsListPresenter> {

        void showLoading();

        /**
         * The fragment reads isRefresh as true for a first-page load, which replaces the list, and
         * false for a next-page load, which appends.
         */
        void onDataLoaded(boolean isRefresh, ApiResponse<ColumnListInfo> info);

        Context getContext();

    }

    interface ExpertSelectListener {
        void onExpertSelected(ColumnListInfo.ExpertEntity expert);
    }
}
