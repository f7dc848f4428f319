/*
 * Declares the two sides of the VIP area screen. The view asks Presenter to load data, submit a
 * gold-number claim or detach, and the presenter replies through View2's display and loading
 * methods. VipAreaPresenter reads getContext from the view to build its API client and to load
 * advertisements.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * Vip专区契约管理
 *
 */

public interface VipAreaContract {
    /**
     * VipAreaPresenter implements start, inherited from BasePresenter, by calling loadData.
     */
    interface Presenter extends BasePresenter {
        /**
         * 加载数据
         */
        void loadData();

        /**
         * 提交领取
         *
         * @param areaId 专区ID
         * @param goldNo 领取金号
         */
        void submit(String areaId, String goldNo);

        /**
         * 销毁
         */
        void onDetach();
    }

    /**
     * A submit is answered with showLoading, then hideLoading and showResult; loadData is answered
     * with showAdvertises, and with either showVipArea or showError.
     */
    interface View2 extends BaseView<Presenter> {
        /**
         * 显示Vip专区
         */
        void showVipArea(VipAreaInfo vipAreaInfo);

        /**
         * 显示提交结果
         *
         * @param goldNo 领取金号
         * @param success 是否领取成功
         * @param errorMsg 失败信息
         */
        void showResult(String goldNo, boolean success, String errorMsg);

        /**
         * 显示广告
         */
        void showAdvertises(List<AdvertiseItem> adItemList);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示错误
         */
        void showError();

        /**
         * 返回上下文
         */
        Context getContext();
    }
}
