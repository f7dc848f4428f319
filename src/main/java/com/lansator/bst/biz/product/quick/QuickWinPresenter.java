/*
 * Loads the quick-win list for its view through ProductServerApi and hands each response, success
 * or error, to showQuickWinList. start() is the entry point for loading, and detach() disposes the
 * API client's outstanding requests.
 */
package com.lansator.bst.biz.product.quick;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

/**
 *  Describe: 急速赢
 */

public class QuickWinPresenter implements QuickWinContract.Presenter {

    private QuickWinContract.View2 view;
    private ProductServerApi api;

    public QuickWinPresenter(QuickWinContract.View2 view) {
        this.view = view;
        // The client is built from the view's Context, so the view must be able to supply one at
        // construction time.
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadData();
    }

    private void loadData() {
        // The request carries no parameters; the map stays empty.
        FilterNullMap<String, String> map = new FilterNullMap<>();
        api.loadQuickWinListFiltered(map, new ResponseCallback<QuickWinListInfo>() {
            @Override
            public void onResult(ApiResponse<QuickWinListInfo> response) {
                view.showQuickWinList(response);
                if (!response.hasError()) {
                    onLoadFailed();
                }
            }
        });
    }

    private void onLoadFailed() {
    }
}
