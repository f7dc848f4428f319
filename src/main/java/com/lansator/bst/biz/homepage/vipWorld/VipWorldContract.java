/*
 * Defines the presenter and view pair for the VIP world screen, plus shared keys and tab indexes.
 * The presenter loads data, claims coupons and is detached to stop work. The view receives the
 * index info, the built item list or a failure message, and ads, and it shows or hides a loading
 * indicator.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface VipWorldContract {

    String KEY_TYPE = "type";

    String KEY_TITLE = "title";

    int TAB_FIRST = 0;

    int TAB_SECOND = 1;

    int TAB_THIRD = 2;

    interface Presenter extends BasePresenter {
        void loadData();


        void detach();

        void getCoupon(CouponListItem item);
    }

    interface View2 extends BaseView<Presenter> {

        Context getContext();

        void showLoading();

        void showIndexInfo(VipWorldIndexInfo indexInfo);

        void showAdvertise(List<AdvertiseItem> list);

        void showData(boolean isSuccess, String des, List<Object> list);

        void hideLoading();
    }
}
