package com.lansator.bst.biz.home.match;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;
import java.util.Map;

/**
 * 赛事页面契约
 */
public interface MatchContract {
    /**
     * 赛事页面View
     */
    interface View2 extends BaseView<Presenter> {

        /**
         * 显示赛程日历
         *
         * @param data 日历数据
         */
        void showCalendar(HomeMatchCalendar data);

        /**
         * 展示广告数据
         *
         * @param data 广告数据
         */
        void showAdvertises(List<AdvertiseItem> data);

        /**
         * 显示赛事列表
         *
         * @param pageIndex 页数
         * @param data      赛事列表数据
         */
        void showMatchList(int pageIndex, HomeMatchListInfo data);

        /**
         * 显示赛事列表错误状态
         *
         * @param pageIndex 页数
         * @param msg       错误提示信息
         */
        void showListError(int pageIndex, String msg);

        /**
         * 更新关注列表
         *
         * @param isSuccess 是否更新成功
         * @param item      更新Item
         * @param itemPos   Item所在的Pos
         * @param msg       错误提示信息
         */
        void updateAttentionState(boolean isSuccess, HomeMatchListInfo.ListEntity item, int itemPos, String msg);

        /**
         * 展示关注结果
         *
         * @param isSuccess  是否关注成功
         * @param item       关注Item
         * @param resultInfo 关注结果
         * @param itemPos    Item所在的Pos
         * @param msg        错误提示信息
         */
        void showAttentionResult(boolean isSuccess, HomeMatchListInfo.ListEntity item, AttentionResultInfo resultInfo, int itemPos, String msg);

        void showError(String msg);

        /**
         * 开始加载
         */
        void onStart();

        /**
         * 结束加载
         */
        void onFinish();

        /**
         * 得到Context
         *
         * @return Context
         */
        Context getContext();
    }

    /**
     * 赛事页面传递器
     */
    interface Presenter extends BasePresenter {

        /**
         * 加载赛事日历
         */
        void loadCalendar();

        /**
         * 加载赛事列表
         *
         * @param params 参数集合
         */
        void loadList(Map<String, String> params);

        /**
         * 刷新赛事列表
         *
         * @param params 参数集合
         */
        void refreshList(Map<String, String> params);

        /**
         * 处理关注
         *
         * @param item     关注Item
         * @param itemPosi 该Item所在的pos
         */
        void toggleAttention(HomeMatchListInfo.ListEntity item, int itemPosi);

        /**
         * 解除view层依附，释放请求
         */
        void onDetach();
    }
}
