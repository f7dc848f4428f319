/*
 * Holds the column-type codes and the presenter/view interfaces for the news list screen.
 * BallNewsPresenter compares its column type only with TYPE_LIST; an empty type is treated as a
 * search, and any other value loads ball news.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;

public interface NewsInfoContract {

    String TYPE_FIRST = "1010";
    String TYPE_SECOND = "1011";
    String TYPE_FOURTH = "1012";
    String TYPE_THIRD = "1013";

    // 栏目列表
    String TYPE_LIST = "2";

    /**
     * search, refresh and loadMore all reload through the presenter's shared paging cursor.
     */
    interface NewsPresenter extends BasePresenter {
        void search(String key);

        void refresh();

        void loadMore();

        void onDetach();
    }

    /**
     * Each show method takes isRefresh so the view can replace its list on true and append on
     * false.
     */
    interface NewsView extends BaseView<NewsPresenter> {
        /**
         * The presenter calls this in its constructor to build the api.
         */
        Context getContext();

        void showLoadError();

        void showSearchKey(String key);

        void showBallNews(boolean isRefresh, BallNewsInfo data);

        void showNewsList(boolean isRefresh, ColumnListInfo data);

        void showColumnList(boolean isRefresh, ColumnListInfo ballNewsInfo);
    }
}
