/*
 * Pairs two interfaces for the pack-win detail page: the one named presenter carries error and
 * model display calls, and the one named view carries message and empty-state calls.
 */
package com.lansator.bst.biz.product.win;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.product.PackWinModel;

/**
 * 打包赢详情页面
 */
public interface PackWinContract {

    interface PackWinPresenter extends BaseView<PackWinView> {
        void showError(String msg);

        void showPackWin(PackWinModel model);

    }

    interface PackWinView extends BasePresenter {

        void showMessage(String message);

        void showEmpty();

    }

}
