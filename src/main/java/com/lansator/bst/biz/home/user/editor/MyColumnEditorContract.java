/*
 * Pairs the editor's view and presenter: the presenter loads the selected and unselected columns
 * and saves the user's choice, reporting back through the view's callbacks.
 */
package com.lansator.bst.biz.home.user.editor;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.user.MySelectColumn;

public interface MyColumnEditorContract {
    interface View2 extends BaseView<Presenter> {

        void showError(String msg);

        /**
         * 所有应用列表
         */
        void showColumns(MySelectColumn columns);

        /**
         * 保存结果
         */
        void showSaveResult(boolean success, String msg);

        void showLoading();

        void hideLoading();

        /**
         * The presenter takes this context when it builds its API client.
         */
        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void onDetach();

        /**
         * 保存栏目
         */
        void saveColumns(String selected, String unselected);
    }
}
