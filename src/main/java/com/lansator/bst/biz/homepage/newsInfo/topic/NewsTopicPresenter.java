/*
 * Pages a topic's news through ColumnDetailApi, 20 items per request, with lastId as the cursor
 * and keyword as an optional filter. Every accepted reply goes to the view with a flag telling
 * whether it was the first page. requestSeq makes sure that only the newest request's reply
 * reaches the view.
 */
package com.lansator.bst.biz.homepage.newsInfo.topic;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.biz.homepage.newsInfo.list.NewsListContract;
import com.lansator.bst.model.home.column.ColumnListInfo;

public class NewsTopicPresenter implements NewsListContract.NewsListPresenter {

    private NewsListContract.NewsListView view;
    private ColumnDetailApi api;
    private String keyword = "";
    private String lastId;
    private String topicId;
    /**
     * Each loadNews bumps this counter, and a reply whose captured seq differs is dropped. For
     * example, start sends seq 1, then selectExpert sends seq 2, and a late reply to seq 1 is
     * ignored.
     */
    private int requestSeq;

    public NewsTopicPresenter(NewsListContract.NewsListView view, String topicId) {
        this.view = view;
        this.topicId = topicId;
        this.api = new ColumnDetailApi(view.getContext());
    }

    private void loadNews() {
        final int seq = ++requestSeq;
        api.getThemeMoreNews(topicId, lastId, keyword, 20, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (seq != requestSeq) {
                    return;
                }
                // lastId starts null and is reset to an empty string, and TextUtils.isEmpty treats
                // both as empty. So start, loadFirstPage and selectExpert all report a first page.
                view.onDataLoaded(TextUtils.isEmpty(lastId), response);
                if (!response.hasError()) {
                    ColumnListInfo listInfo = response.getData();
                    // The cursor advances only when the server reports more data. Otherwise it
                    // stays, and loadNextPage requests the same cursor again.
                    if (listInfo.hasNext()) {
                        lastId = listInfo.getLastId();
                    }
                }
            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void selectExpert(String expertId) {
        this.keyword = expertId;

        lastId = "";
        loadNews();
    }

    @Override
    public void start() {
        loadNews();
    }

    @Override
    public void loadNextPage() {
        loadNews();
    }

    @Override
    public void loadFirstPage() {
        lastId = "";
        loadNews();
    }
}
