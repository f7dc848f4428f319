/*
 * Fetches the strategy data through StrategyInfoLoader using the view's fragment and sends the
 * result back to the view. start only calls load, so every start issues a fresh request.
 */
package com.lansator.bst.biz.product.strategy;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.f.StrategyInfoLoader;
import com.lansator.bst.model.product.StrategyInfo;

/**
 * Description :攻略列表
 */
public class StrategyPresenter implements StrategyContract.Presenter {
    private StrategyContract.View2 view;

    public StrategyPresenter(StrategyContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        load();
    }

    @Override
    public void load() {
        StrategyInfoLoader.fetchStrategy(view.getFragment(), new ResponseCallback<StrategyInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyInfo> response) {
                // Any error response shows the error state; only a response without an error
                // passes its data on.
                if (response.hasError()) {
                    view.showError();
                } else {
                    view.showStrategy(response.getData());
                }
            }
        });
    }
}
