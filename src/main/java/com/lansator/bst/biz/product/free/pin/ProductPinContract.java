package com.lansator.bst.biz.product.free.pin;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;

import java.util.List;

/**
 * Describe: 评价拼协议
 */

public interface ProductPinContract {

    /**
     * The view side receives the whole list at once. isFull means the load succeeded, not that the
     * list has items.
     */
    interface ContractView extends BaseView<ContractPresenter> {

        /**
         * 展示列表
         *
         * @param isFull    是否加载成功
         * @param msg       提示消息
         * @param modelList 数据list
         */
        void showList(boolean isFull, String msg, List<Object> modelList);

        /**
         * 上下文
         */
        Context getContext();

    }

    /**
     * refresh reloads the same data as start. detach releases pending network calls.
     */
    interface ContractPresenter extends BasePresenter {

        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 与网络层脱离绑定
         */
        void detach();


    }
}
