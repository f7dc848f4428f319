/*
 * Loads newbie park data for its view through one HomeServerApi built from the view's context.
 * start fetches the header and hands the response to the view. Only if that succeeds does it chain
 * the list request. detach calls disposeAll on the same api, which every request goes through.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;

public class NewbieParkContentPresenter implements NewbieParkContentContract.Presenter{
    private NewbieParkContentContract.View2 view;
    private HomeServerApi serverApi;

    public NewbieParkContentPresenter(NewbieParkContentContract.View2 view) {
        this.view = view;
        // The view's context must be available at construction. The fragment builds the presenter
        // in onCreate for this reason.
        serverApi = new HomeServerApi(view.getContext());
    }

    @Override
    public void detach() {
        serverApi.disposeAll();
    }

    @Override
    public void start() {
        loadHeader();
    }

    @Override
    public void loadListData() {
        serverApi.getNewbieParkData(new ResponseCallback<NewbieParkListData>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListData> response) {
                view.onListLoaded(response);
            }
        });
    }

    private void loadHeader() {
        serverApi.getNewbieParkHeader(new ResponseCallback<NewbieParkHeader>() {
            @Override
            public void onResult(ApiResponse<NewbieParkHeader> response) {
                view.onHeaderLoaded(response);
                // On a header error the list is not requested, so onListLoaded is not called for
                // that round.
                if (!response.hasError()) loadListData();
            }
        });
    }
}
