/*
 * Pairs the strategy-list view with its presenter: load answers through showStrategy or showError,
 * and the view supplies the RxFragment the request is made with.
 */
package com.lansator.bst.biz.product.strategy;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.StrategyInfo;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Description :攻略列表
 */
public class StrategyContract {
    interface View2 extends BaseView<Presenter> {
        void showStrategy(StrategyInfo strategyInfo);
        void showError();

        RxFragment getFragment();
    }

    interface Presenter extends BasePresenter {
        void load();
    }
}
