/*
 * Loads one of three paged news feeds and hands each page to a NewsView. Which feed is chosen by
 * columnType: empty means a keyword search, TYPE_LIST means a column list, and anything else means
 * ball news for columnId. All three share the lastId cursor. refresh and search clear it so the
 * request starts from the first page, while loadMore reuses the id of the last item of the
 * previous page. onDetach disposes the requests made through the shared api.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.List;

public class BallNewsPresenter implements NewsInfoContract.NewsPresenter {

    private NewsInfoContract.NewsView view;
    private ColumnDetailApi api;
    /**
     * Paging cursor; empty means "first page". If a page comes back empty it keeps its old value,
     * so a later loadMore sends the same cursor again.
     */
    private String lastId = "";

    private String columnType;
    private String columnId;
    /**
     * Read only by the search branch. It keeps its value after search, so loadMore on a search
     * result pages through the same keyword.
     */
    private String keyword = "";

    public BallNewsPresenter(NewsInfoContract.NewsView view, String columnType, String columnId) {
        this.view = view;
        this.columnType = columnType;
        this.columnId = columnId;
        // The api is built from the view's context, so the view must already return a usable
        // context when the presenter is constructed.
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void onDetach() {
        // The callbacks below call view without checking it. This should run when the view is torn
        // down so that pending requests are disposed.
        api.disposeAll();
    }

    @Override
    public void refresh() {
        loadPage(true);
    }

    @Override
    public void loadMore() {
        loadPage(false);
    }

    @Override
    public void search(String key) {
        // The keyword is stored before loading because loadSearchResults reads the field, not the
        // argument.
        keyword = key;
        lastId = "";
        loadPage(true);
    }

    private void loadPage(boolean isRefresh) {
        if (isRefresh) {
            lastId = "";
        }
        // Example: a null or "" columnType searches; "2" (TYPE_LIST) loads the column list;
        // TYPE_FIRST or any other value loads ball news.
        if (TextUtils.isEmpty(columnType)) {
            loadSearchResults(isRefresh);
        } else if (TextUtils.equals(columnType, NewsInfoContract.TYPE_LIST)) {
            loadColumnList(isRefresh);
        } else {
            loadBallNews(isRefresh);
        }
    }

    private void loadBallNews(final boolean isRefresh) {
        api.getBojingNews(columnId, lastId, new ResponseCallback<BallNewsInfo>() {
            @Override
            public void onResult(ApiResponse<BallNewsInfo> response) {
                if (response.hasError()) {
                    view.showLoadError();
                    return;
                }
                BallNewsInfo data = response.getData();
                List<BallNewsInfo.ListEntity> list = data.getList();
                // The check keeps get(size - 1) from failing on an empty page. For ids a, b, c the
                // cursor becomes c, and the next loadMore asks for items after c.
                if (list.size() > 0) {
                    BallNewsInfo.ListEntity entity = list.get(list.size() - 1);
                    lastId = entity.getId();
                }
                // isRefresh is passed through unchanged so the view can decide whether to replace
                // or append.
                view.showBallNews(isRefresh, data);
            }
        });
    }

    private void loadColumnList(final boolean isRefresh) {
        api.getBojingNewsList(columnId, lastId, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (response.hasError()) {
                    view.showLoadError();
                    return;
                }
                ColumnListInfo data = response.getData();
                List<ColumnListInfo.ListEntity> list = data.getList();
                if (list.size() > 0) {
                    ColumnListInfo.ListEntity entity = list.get(list.size() - 1);
                    lastId = entity.getId();
                }
                view.showColumnList(isRefresh, data);
            }
        });
    }

    private void loadSearchResults(final boolean isRefresh) {
        // Search ignores columnId and queries by keyword only.
        api.getAllNews(keyword, lastId, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (response.hasError()) {
                    view.showLoadError();
                    return;
                }
                ColumnListInfo data = response.getData();
                List<ColumnListInfo.ListEntity> list = data.getList();
                if (list.size() > 0) {
                    ColumnListInfo.ListEntity entity = list.get(list.size() - 1);
                    lastId = entity.getId();
                }
                view.showNewsList(isRefresh, data);
                // The server may echo a key with the results; it is shown only when non-empty.
                if (!TextUtils.isEmpty(data.getKey())) {
                    view.showSearchKey(data.getKey());
                }
            }
        });
    }
}
