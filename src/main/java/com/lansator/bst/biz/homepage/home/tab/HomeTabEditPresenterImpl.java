/*
 * Presenter for tab editing, built from the view. It creates a HomeMatchApi and a UserColumnApi
 * from the view's context. start() loads the tab lists into view.showTabs. save() shows loading,
 * submits the joined ids, hides loading when the response comes back, and reports success or the
 * response message. onDetach disposes both APIs' requests.
 */
package com.lansator.bst.biz.homepage.home.tab;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;

public class HomeTabEditPresenterImpl implements HomeTabEditContract.HomeTabEditPresenter {
    private HomeTabEditContract.HomeTabEditView view;

    private HomeMatchApi matchApi;
    private UserColumnApi userColumnApi;

    public HomeTabEditPresenterImpl(HomeTabEditContract.HomeTabEditView view) {
        this.view = view;

        // view.getContext() is called during construction, so the view must already have a
        // context; the fragment builds this in onCreate.
        matchApi = new HomeMatchApi(view.getContext());
        userColumnApi = new UserColumnApi(view.getContext());
    }

    @Override
    public void onDetach() {
        matchApi.disposeAll();
        userColumnApi.disposeAll();
    }

    @Override
    public void start() {
        loadTabs();
    }

    private void loadTabs() {
        matchApi.loadHomeTabs(new ResponseCallback<HomeAllTabInfo>() {
            @Override
            public void onResult(ApiResponse<HomeAllTabInfo> apiResponse) {
                view.showTabs(apiResponse);
            }
        });
    }

    @Override
    public void save(String selectedStr, String deletedStr) {
        view.showLoading();

        userColumnApi.submitUserTask(selectedStr, deletedStr, "2", new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> apiResponse) {
                // Loading is hidden before the outcome is shown, whether the request succeeded or
                // failed.
                view.hideLoading();

                if (apiResponse.hasError()) {
                    view.showSaveResult(false, apiResponse.getMessage());
                } else {
                    // On success the message is empty and the fragment finishes the activity.
                    view.showSaveResult(true, "");
                }
            }
        });
    }
}
