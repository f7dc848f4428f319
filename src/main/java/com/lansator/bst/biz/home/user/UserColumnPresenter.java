/*
 * Implements the user column presenter on top of two API clients, both built from the view's
 * context in the constructor. start loads the columns and hands the data to showColumns, or the
 * error text to showMessage. toggleAttention wraps the attention request in showLoading and
 * hideLoading, then returns the response along with the original item and position. onDetach
 * disposes requests on the column client.
 */
package com.lansator.bst.biz.home.user;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.sportsapp.model.MatchScoresItem;

public class UserColumnPresenter implements UserColumnContract.Presenter {
    private UserColumnContract.View2 view;
    private UserColumnApi columnApi;
    private HomeMatchApi matchApi;

    public UserColumnPresenter(UserColumnContract.View2 view) {
        this.view = view;
        columnApi = new UserColumnApi(view.getContext());
        matchApi = new HomeMatchApi(view.getContext());

    }

    @Override
    public void onDetach() {
        columnApi.disposeAll();
    }

    @Override
    public void start() {
        loadUserColumns();
    }

    private void loadUserColumns() {
        columnApi.loadUserColumn(new ResponseCallback<HomeUserColumn>() {
            @Override
            public void onResult(ApiResponse<HomeUserColumn> e) {

                if (e.hasError()) {
                    view.showMessage(e.getMessage());

                } else {
                    view.showColumns(e.getData());
                }
            }
        });
    }

    @Override
    public void toggleAttention(final MatchScoresItem item, final int position) {
        view.showLoading();
        // Requests the opposite of the current state; an item already followed sends false.
        matchApi.changeAttention(!item.isAttention(), "3", String.valueOf(item.getMatchId()), new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> e) {
                // Loading is hidden before the result is delivered, whether or not the response
                // has an error.
                view.hideLoading();
                view.onAttentionResult(e, item, position);

            }

        });
    }
}
