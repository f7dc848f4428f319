/*
 * Defines the contract between the recommendation screen and its presenter. The presenter loads,
 * cancels and detaches. The view receives the built list items and the tags for its sub-tabs, and
 * supplies the Context that the presenter's API client needs.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;

import java.util.List;

public interface WorldCupTjContract {

    interface Presenter extends BasePresenter {
        void loadData();
        void cancel();
        void detach();
    }

    interface View2 extends BaseView<Presenter> {
        /**
         * 加载数据完成
         * @param success 数据是否加载成功
         * @param error 若失败，则有错误信息
         * @param items 列表数据
         */
        void showList(boolean success,String error,List items);

        /**
         * 填充栏目数据
         */
        void showTags(List<WorldCupIndexInfo.TagEntity> tags);

        Context getContext();
    }

}
