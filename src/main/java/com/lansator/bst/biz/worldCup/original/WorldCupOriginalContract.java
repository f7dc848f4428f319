package com.lansator.bst.biz.worldCup.original;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.biz.homepage.newsInfo.NewsInfoContract;
import com.lansator.bst.model.home.column.ColumnListInfo;

/**
 * 世界杯-原创Contract
 */
public interface WorldCupOriginalContract {
    /**
     * Paging presenter for one category: refresh restarts at the first page, loadMore continues
     * after the last item received.
     */
    interface Presenter extends BasePresenter {
        void refresh();

        void loadMore();

        void onDetach();
    }

    /**
     * The type argument ties this view to this contract's presenter type, so setPresenter takes that
     * type.
     */
    interface View2 extends BaseView<Presenter> {
        Context getContext();

        void showColumnList(boolean refresh, ColumnListInfo info);

        void showError();
    }
}
