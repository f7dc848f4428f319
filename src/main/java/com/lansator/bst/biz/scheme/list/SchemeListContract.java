/*
 * Declares how the lottery scheme list screen and its presenter talk. The presenter loads experts
 * and pages of schemes. The view receives each raw response together with the page it answers, so
 * it can tell a first page from a later one.
 */
package com.lansator.bst.biz.scheme.list;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;

import java.util.List;

/**
 * 彩票方案列表契约
 */
public interface SchemeListContract {
    interface SchemeListView extends BaseView<SchemeListPresenter> {
        Context getContext();

        /**
         * @param page the page that was asked for, 1 after a refresh or a new sort
         */
        void showSchemeList(ApiResponse<SchemeListInfo> response, int page);

        /**
         * Receives the raw response, errors included, so the view decides what to show on failure.
         */
        void showExperts(ApiResponse<List<SchemeExpert>> response);

        /**
         * Shown when the filter changes, and hidden whenever a list response comes back.
         */
        void showLoading();

        void hideLoading();
    }

    interface SchemeListPresenter extends BasePresenter {
        /**
         * Reloads the experts and the first page.
         */
        void refresh();

        /**
         * Asks for the page after the last one that loaded.
         */
        void loadMore();

        /**
         * @param sortType  "1" time, "2" distance, "3" price
         * @param orderType "1" or "2", the direction
         */
        void changeFilter(String sortType, String orderType);

        /**
         * Called when the view goes away.
         */
        void onDetach();
    }
}
