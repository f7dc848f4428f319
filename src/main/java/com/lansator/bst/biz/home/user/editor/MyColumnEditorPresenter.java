/*
 * Loads and saves the user's column choice through UserColumnApi and reports results to the view.
 * start fetches the selected and unselected columns, saveColumns sends the two id strings while a
 * loading dialog is up, and onDetach disposes outstanding calls.
 */
package com.lansator.bst.biz.home.user.editor;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.home.user.MySelectColumn;

public class MyColumnEditorPresenter implements MyColumnEditorContract.Presenter {
    private MyColumnEditorContract.View2 view;
    private UserColumnApi api;

    public MyColumnEditorPresenter(MyColumnEditorContract.View2 view) {
        this.view = view;
        // The view's context must already be available when this runs; the fragment builds the
        // presenter in onCreate.
        this.api = new UserColumnApi(view.getContext());
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadColumns();
    }

    /**
     * 加载所有栏目
     */
    private void loadColumns() {
        api.loadSelectColumns(new ResponseCallback<MySelectColumn>() {
            @Override
            public void onResult(ApiResponse<MySelectColumn> response) {
                // On error the view switches to its retry page; otherwise the data fills both
                // grids.
                if (response.hasError()) {
                    view.showError(response.getMessage());
                } else {
                    view.showColumns(response.getData());
                }
            }
        });
    }

    @Override
    public void saveColumns(String selected, String unselected) {
        view.showLoading();
        api.submitUserTask(selected, unselected, "1", new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                // The dialog is hidden before either outcome is shown, so it does not outlive the
                // request.
                view.hideLoading();
                if (response.hasError()) {
                    view.showSaveResult(false, response.getMessage());
                } else {
                    view.showSaveResult(true, "");
                }
            }
        });
    }
}
