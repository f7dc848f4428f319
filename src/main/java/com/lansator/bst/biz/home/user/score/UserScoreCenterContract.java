/*
 * Declares the view and presenter pair for the score center: the view exposes its Context and the
 * presenter adds a detach callback.
 */
package com.lansator.bst.biz.home.user.score;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;

/**
 * 积分功能契约接口
 */

public interface UserScoreCenterContract {

    interface ScoreCenterView extends BaseView<ScoreCenterPresenter> {
        Context getContext();
    }

    interface ScoreCenterPresenter extends BasePresenter {
        void onDetach();
    }
}
