/*
 * Defines the news tab's MVP pair. NewsPresenter drives paging through refresh and loadMore, and
 * the view receives the header, appended pages and errors, each tagged with the page number it
 * belongs to.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

/**
 * 首页-资讯 MVP
 */

public interface NewsContract {

    interface Presenter extends BasePresenter {

        void refresh();

        void loadMore();
    }

    interface NewsView extends BaseView<Presenter> {

        /**
         * 展示资讯及头部广告
         */
        void showNews(News news);

        void showError(int page,String error);

        /**
         * 追加新闻
         * @param page 当前是第几页的数据
         * @param hasNext 是否有下一页
         * @param list 新闻列表
         */
        void appendNews(int page,boolean hasNext,List<NewsItem> list);

        /**
         * The presenter passes this fragment to NewsListApi.loadNews with each request.
         */
        BaseFragment getFragment();
    }
}
