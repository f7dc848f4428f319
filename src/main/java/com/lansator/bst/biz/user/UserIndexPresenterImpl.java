/*
 * Loads the personal-center data and handles the daily sign-in for the view it is built with.
 * start and refresh request the column list and the profile summary side by side. The mobile-bind
 * tip is requested only once the column response arrives. sign calls the sign API and, on success,
 * re-checks today's sign state and posts a sendPlaySuccess event on the default EventBus. That
 * check writes signedToday, which later calls to sign read.
 */
package com.lansator.bst.biz.user;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.CheckTodaySignInfo;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心功能列表P层实现
 */
public class UserIndexPresenterImpl implements UserIndexContract.UserIndexPresenter {

    /**
     * The view is used by every callback to deliver results, and its Context builds both API
     * clients.
     */
    private UserIndexContract.UserIndexView view;

    private UserColumnApi userColumnApi;

    private HomeApi homeApi;

    /**
     * Becomes true only through checkTodaySign, which runs only after a successful sign. Until
     * then sign always reaches the server.
     */
    private boolean signedToday = false;

    public UserIndexPresenterImpl(UserIndexContract.UserIndexView view) {
        this.view = view;
        userColumnApi = new UserColumnApi(view.getContext());
        homeApi = new HomeApi(view.getContext());
    }

    private void loadUserColumns() {
        userColumnApi.loadHomeUserColumn(new ResponseCallback<HomeUserColumn>() {
            @Override
            public void onResult(ApiResponse<HomeUserColumn> response) {

                view.showUserColumns(response);

                // Runs after the columns callback whether or not that response had an error, so
                // the bind tip always follows the column list.
                loadMobileBindTip();
            }
        });
    }

    private void loadMineIndex() {
        // Request parameters for the summary call. The showType value is sent as given.
        Map<String, String> params = new FilterNullMap<>();
        params.put("showType", "2");
        userColumnApi.loadMineIndex(params, new ResponseCallback<HomeMineIndexInfo>() {
            @Override
            public void onResult(ApiResponse<HomeMineIndexInfo> response) {
                view.showMineIndex(response);
            }
        });
    }

    @Override
    public void sign() {
        // Refused locally once the server has reported today as signed, so no request is made.
        if (signedToday) {
            ToastUtil.get(view.getContext()).show("今天已经签到过了");
            return;
        }
        homeApi.getSignTaskResult(new ResponseCallback<SignTaskResultInfo>() {
            @Override
            public void onResult(ApiResponse<SignTaskResultInfo> response) {
                view.showSignResult(response);
                // A failed sign is only shown. The status re-check and the event happen only on
                // success.
                if(!response.hasError()){
                    checkTodaySign();

                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Disposes requests made through userColumnApi, which are the columns, summary and
        // bind-tip calls.
        userColumnApi.disposeAll();
    }

    /**
     * start and refresh load the profile summary and the columns, not the sign status.
     */
    @Override
    public void start() {
        loadUserColumns();
        loadMineIndex();
    }

    private void checkTodaySign() {
        // With no valid login, no request is made and both signedToday and the shown status stay
        // as they were.
        if (!AppHelper.isLoginValid()) {
            return;
        }
        homeApi.checkTodaySign(new ResponseCallback<CheckTodaySignInfo>() {
            @Override
            public void onResult(ApiResponse<CheckTodaySignInfo> response) {
                if (!response.hasError()) {
                    CheckTodaySignInfo info = response.getData();
                    String img = info.getImg();
                    // The server's flag replaces the local one. For example, isSign true makes the
                    // next sign() show the already-signed toast instead of calling the API.
                    signedToday = info.isSign();
                    view.showSignStatus(true,img);
                } else {
                    // On error the view is told to disable the sign status, with an empty image.
                    view.showSignStatus(false, "");
                }
            }
        });
    }

    private void loadMobileBindTip() {
        userColumnApi.loadDefaultMobileBindTip(new ResponseCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiResponse<MobileBindTipInfo> response) {
                view.showMobileBindTip(response);
            }
        });
    }

    @Override
    public void refresh() {
        // Re-requests the columns, the bind tip and the summary, just as the first start did.
        start();
    }
}
