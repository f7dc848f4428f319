/*
 * Loads one category of news page by page and feeds the view. Each request goes to
 * NewsListApi.loadNews with this object as the callback. onResult shows the header News on page 1,
 * flattens the page's items into display rows, hands them to appendNews, and then advances page if
 * more exist. refresh resets paging to page 1, while start and loadMore request whatever page is
 * current.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.bst.util.RxSchedulers;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表Presenter
 */

public class NewsPresenter implements NewsContract.Presenter, ResponseCallback<News> {
    private NewsContract.NewsView view;
    // 新闻分类标识
    private String category;
    // 当前是第几页数据
    private int page = 1;

    public NewsPresenter(NewsContract.NewsView view, String category) {
        this.view = view;
        this.category = category;
    }

    @Override
    public void start() {
        requestNews();
    }

    private void requestNews() {
        // Results arrive in onResult, which reads page again rather than the value sent here.
        NewsListApi.loadNews(view.getFragment(), category, page, this);
    }

    @Override
    public void loadMore() {
        requestNews();
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the next successful result also go to showNews.
        page = 1;
        requestNews();
    }

    @Override
    public void onResult(ApiResponse<News> response) {
        if (response.hasError()) {
            // The current page goes with the error so the view knows which load failed.
            view.showError(page, response.getMessage());
        } else {
            final News news = response.getData();
            // Only the first page sends the header content to showNews; later pages only append
            // items.
            if (page == 1) {
                view.showNews(news);
            }
            // The flattening runs in an Observable composed with RxSchedulers.applyIoToMain, which
            // sets the threads for this work and for the observer below.
            Observable.create(new ObservableOnSubscribe<List<NewsItem>>() {
                @Override
                public void subscribe(ObservableEmitter<List<NewsItem>> e) throws Exception {
                    final List<NewsItem> data = new ArrayList<>();
                    for (NewsItem newsItem : news.getList()) {
                        applyViewType(newsItem);
                        List<NewsItem> subNews = newsItem.getSubNews();
                        // The model check runs first, so subNews is only read for model 10 items.
                        // A model 10 item with two sub-items becomes five rows: divider, the item,
                        // both sub-items, divider. With no sub-items it is added alone.
                        if (newsItem.getFDisplayModel() == 10 && subNews.size() != 0) {
                            NewsItem holderItem1 = new NewsItem();
                            NewsItem holderItem2 = new NewsItem();
                            holderItem1.setViewType(NewsItem.VIEW_TYPE_DIVIDER);
                            holderItem2.setViewType(NewsItem.VIEW_TYPE_DIVIDER);
                            data.add(holderItem1);
                            data.add(newsItem);
                            for (NewsItem item : subNews) {
                                applyViewType(item);
                                data.add(item);
                            }
                            data.add(holderItem2);
                        } else {
                            data.add(newsItem);
                        }
                    }

                    e.onNext(data);
                }
            }).compose(RxSchedulers.applyIoToMain())
                    .subscribe(new Observer<List<NewsItem>>() {
                        @Override
                        public void onNext(List<NewsItem> data) {
                            // appendNews gets page before it is incremented, so the view sees the
                            // number of the page just loaded.
                            view.appendNews(page, news.isHasNext(), data);
                            if (news.isHasNext()) {
                                page++;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure while building rows reports a fixed message for the
                            // current page.
                            view.showError(page, "加载失败");
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Display models not listed below leave the item's current view type unchanged.
     */
    private void applyViewType(NewsItem item) {
        switch (item.getFDisplayModel()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                item.setViewType(NewsItem.VIEW_TYPE_NORMAL);
                break;
            case 8:
                item.setViewType(NewsItem.VIEW_TYPE_EXPERT_COMMENT);
                break;
            case 10:
                item.setViewType(NewsItem.VIEW_TYPE_SPECIAL);
        }
    }
}
