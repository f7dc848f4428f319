/*
 * Defines the presenter–view pair for the paged discovery list. The view forwards refresh and
 * load-more requests to the presenter. It receives each page back as one ShowListResult carrying
 * success, whether it is a first page, whether more pages exist, and the rows.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;

import java.util.List;

public interface DiscoveryShowContract {

    interface ShowListPresenter extends BasePresenter {
        void onDetach();

        void refresh();

        void loadMore();
    }

    interface ShowListView extends BaseView<ShowListPresenter> {
        Context getContext();

        // 显示加载结果
        void showResult(ShowListResult result);
    }
    /**
     * 返回结果
     */
    class ShowListResult {
        /**
         * refresh is true for a first-page result, which replaces the list; false means the rows
         * are appended to the current ones.
         */
        boolean success, refresh, hasMore;
        String message;
        List<Object> items;

        public ShowListResult(boolean success, String message, boolean refresh, boolean hasMore, List<Object> items) {
            this.success = success;
            this.message = message;
            this.refresh = refresh;
            this.hasMore = hasMore;
            this.items = items;

        }
    }
}
