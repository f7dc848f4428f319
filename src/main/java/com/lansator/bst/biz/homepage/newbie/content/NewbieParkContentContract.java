/*
 * Pairs the view role and the presenter role of the newbie park content screen. The presenter
 * loads header data and list data, and the view receives each result as an ApiResponse through its
 * own callback.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;

public interface NewbieParkContentContract {
    interface View2 extends BaseView<NewbieParkContentContract.Presenter> {

        void onHeaderLoaded(ApiResponse<NewbieParkHeader> response);

        void onListLoaded(ApiResponse<NewbieParkListData> response);

        Context getContext();
    }

    interface Presenter extends BasePresenter {

        void detach();

        void loadListData();
    }
}
