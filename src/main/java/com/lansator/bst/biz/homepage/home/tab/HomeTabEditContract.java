/*
 * Declares the view and presenter roles of the tab editing screen. The presenter loads tabs and
 * saves choices, then reports back through the view's callbacks, with a loading indicator around
 * the save.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;

public interface HomeTabEditContract {
    interface HomeTabEditView extends BaseView<HomeTabEditPresenter> {
        void showTabs(ApiResponse<HomeAllTabInfo> result);

        /**
         * 显示提交结果
         *
         * @param isSuccess true提交成功
         * @param errMsg    错误信息
         */
        void showSaveResult(boolean isSuccess, String errMsg);

        void showLoading();

        void hideLoading();

        /**
         * The presenter builds its API objects from this context in its constructor.
         */
        Context getContext();
    }

    interface HomeTabEditPresenter extends BasePresenter {
        /**
         * 提交数据
         *
         * @param selectedStr 选中的字符串
         * @param deletedStr  没选择的字符串
         */
        void save(String selectedStr, String deletedStr);

        /**
         * Called by the view when its views go away, so that pending requests stop calling back.
         */
        void onDetach();
    }
}
