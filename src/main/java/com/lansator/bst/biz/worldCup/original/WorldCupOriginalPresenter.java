/*
 * Fetches World Cup articles for one category page by page through ColumnDetailApi and hands each
 * page to the view. lastId is the paging cursor: refresh clears it, and loadMore sends the id of
 * the last item received so far.
 */
package com.lansator.bst.biz.worldCup.original;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.List;

public class WorldCupOriginalPresenter implements WorldCupOriginalContract.Presenter {
    private WorldCupOriginalContract.View2 view;
    private ColumnDetailApi api;
    private String lastId = "";
    private String categoryId;

    public WorldCupOriginalPresenter(String categoryId, WorldCupOriginalContract.View2 view) {
        this.view = view;
        this.categoryId = categoryId;
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        lastId = "";
        loadPage(true);
    }

    @Override
    public void loadMore() {
        loadPage(false);
    }

    private void loadPage(final boolean refresh) {
        api.getWorldCupNews(categoryId, lastId, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiResponse<ColumnListInfo> response) {
                if (response.hasError()) {
                    view.showError();
                } else {
                    ColumnListInfo data = response.getData();
                    List<ColumnListInfo.ListEntity> list = data.getList();
                    if (list.size() > 0) {
                        // An empty page leaves the cursor unchanged. Otherwise, a page ending with
                        // an item whose id is "x9" makes the next loadMore send "x9".
                        lastId = list.get(list.size() - 1).getId();
                    }

                    // The refresh flag is passed back so the view knows whether to clear its list
                    // before adding this page.
                    view.showColumnList(refresh, data);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }
}
