/*
 * Pairs the recommendation view with its presenter: the view shows loaded TeamAgainstModel data or
 * an error and supplies the RxFragment, and the presenter adds refresh.
 */
package com.lansator.bst.biz.product.match.recommend;

import com.lansator.bst.base.BaseView;
import com.lansator.bst.base.BasePresenter;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

public interface RecommendContract {
    interface View2 extends BaseView<Presenter> {
        void showData(TeamAgainstModel data);

        RxFragment getFragment();

        void showError();
    }

    interface Presenter extends BasePresenter {
        void refresh();
    }
}
