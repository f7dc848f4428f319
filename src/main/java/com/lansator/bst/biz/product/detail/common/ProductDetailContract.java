/*
 * Defines the view and presenter pair for the product detail page. The fragment implements
 * ContractView and receives the loading, detail, list and error states. The presenter exposes
 * start from BasePresenter, plus the purchase, follow and SMS-receive actions that the view
 * forwards after its own login checks.
 */
package com.lansator.bst.biz.product.detail.common;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.NewBstProductDetail;

import java.util.List;

/**
 * 专家方案详情页面的mvp，契约类
 */

public interface ProductDetailContract {
    /**
     * contractView
     */
    interface ContractView extends BaseView<ContractPresenter> {
        /**
         * 显示等待对话框
         */
        void showLoading();

        /**
         * 显示详情数据
         * @param data 详情数据
         */
        void showDetail(NewBstProductDetail.DataBean data);

        /**
         * 隐藏等待对话框
         */
        void hideLoading();

        /**
         * 错误状态
         * @param msg 提示
         */
        void showError(String msg);

        /**
         * 列表数据
         * @param listItems 列表条目
         */
        void showList(List<Object> listItems);

        /**
         * Lets the presenter get a Context through the view.
         */
        Context getContext();

    }

    /**
     * presenter
     */
    interface ContractPresenter extends BasePresenter {
        /**
         *确认购买
         */
        void confirmPurchase();

        /**
         * 确认关注
         */
        void confirmFollow();

        /**
         * 短信关注
         */
        void receiveMessage();

        /**
         * 页面分离
         */
        void onDetach();
    }
}
