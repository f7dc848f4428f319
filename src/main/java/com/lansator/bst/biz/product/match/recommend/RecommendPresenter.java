/*
 * Loads the recommendation data for one product id and free state, then forwards the result to its
 * view. start and refresh both call loadData with the freeState given at construction. loadData
 * passes the view's fragment to MatchTeamAgainstLoader, and its callback calls showError for an
 * error response and showData otherwise.
 */
package com.lansator.bst.biz.product.match.recommend;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.match.MatchTeamAgainstLoader;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

public class RecommendPresenter implements RecommendContract.Presenter {
    private String productId;
    private RecommendContract.View2 view;
    private int freeState;

    public RecommendPresenter(String productId, RecommendContract.View2 view, int view1) {
        this.productId = productId;
        this.view = view;
        // The third constructor argument is the free state, stored once and reused by every load.
        this.freeState = view1;
    }

    @Override
    public void start() {
        loadData(freeState);
    }

    @Override
    public void refresh() {
        loadData(freeState);
    }

    private void loadData(int freeState) {
        MatchTeamAgainstLoader.loadTeamAgainst(view.getFragment(), productId, freeState, new ResponseCallback<TeamAgainstModel>() {
            @Override
            public void onResult(ApiResponse<TeamAgainstModel> response) {
                if (response.hasError()) {
                    view.showError();
                } else {
                    view.showData(response.getData());
                }

            }
        });
    }
}
