/*
 * Declares the view and presenter pair for the personal-center function list, plus a callback for
 * taps on a single column item. The presenter fetches data and answers through the view's show
 * methods. Most of these receive the whole ApiResponse, so the view handles both success and
 * error, while showSignStatus gets only a flag and an image.
 */
package com.lansator.bst.biz.user;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;

public interface UserIndexContract {

    interface ColumnClickListener {

        void onColumnClick(UserColumn userColumn);
    }

    /**
     * 个人中心功能列表V层接口
     */
    interface UserIndexView extends BaseView<UserIndexPresenter> {
        Context getContext();

        void showUserColumns(ApiResponse<HomeUserColumn> response);

        void showMineIndex(ApiResponse<HomeMineIndexInfo> response);

        /**
         * 显示签到状态
         */
        void showSignStatus(boolean enable,String img);

        void showMobileBindTip(ApiResponse<MobileBindTipInfo> response);

        void showSignResult(ApiResponse<SignTaskResultInfo> response);
    }

    /**
     * 个人中心功能列表P层接口
     */
    interface UserIndexPresenter extends BasePresenter {

        /**
         * 刷新
         */
        void refresh();

        /**
         * Asks the presenter to sign in for today; the outcome comes back through showSignResult
         * and later showSignStatus.
         */
        void sign();

        /**
         * Lets the presenter drop its pending requests when the view goes away.
         */
        void onDetach();
    }
}
