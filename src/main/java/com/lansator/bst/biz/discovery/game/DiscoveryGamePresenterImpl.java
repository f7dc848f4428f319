/*
 * Loads the game list page by page from DiscoveryServerApi and passes each response to the view.
 * start and loadMore request the current page, and refresh first resets it to 1. A successful
 * response that reports more data advances the counter, so the next request fetches the following
 * page. detach disposes the api's pending requests.
 */
package com.lansator.bst.biz.discovery.game;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;

public class DiscoveryGamePresenterImpl implements DiscoveryGameContract.DiscoveryGamePresenter {
    private DiscoveryServerApi api;
    private DiscoveryGameContract.DiscoveryGameView view;
    private int page = 1;

    public DiscoveryGamePresenterImpl(DiscoveryGameContract.DiscoveryGameView view) {
        this.view = view;

        // The api is built from the view's Context, so the view must be able to supply one at
        // construction time.
        api = new DiscoveryServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        requestPage();
    }

    private void requestPage() {
        api.loadGames(page, new ResponseCallback<DiscoveryGameListInfo>() {
            @Override
            public void onResult(ApiResponse<DiscoveryGameListInfo> response) {
                view.showData(page, response);
                if (!response.hasError()) {
                    // The page advances only on success with more data; after an error or on the
                    // last page, the next loadMore requests the same page number again.
                    if (response.getData().isHasNext()) {
                        // 加载下一页
                        page++;
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        requestPage();
    }
}
