/*
 * Loads the hot-news feed page by page through NewsListApi and hands the results to the view.
 * lastId is the paging cursor: start and refresh clear it, each successful response replaces it
 * with the server's next cursor, and an empty cursor marks a request as the first page. A first
 * page also triggers an advertisement load. Each group in the response is flattened into rows
 * followed by an 8dp spacer.
 */
package com.lansator.bst.biz.homepage.hot;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeHotPresenterImpl implements HomeHotContract.HomeHotPresenter {
    private HomeHotContract.HomeHotView view;
    private NewsListApi newsApi;

    /**
     * Empty means the next request is a first page; the callback reads it before replacing it.
     */
    private String lastId = "";

    public HomeHotPresenterImpl(HomeHotContract.HomeHotView homeHotView) {
        this.view = homeHotView;
        newsApi = new NewsListApi(homeHotView.getContext());
    }

    @Override
    public void refresh() {
        lastId = "";
        loadPage();
    }

    @Override
    public void loadNextPage() {
        loadPage();
    }

    @Override
    public void onDetach() {
        // Releases the requests held by newsApi; the advertisement request goes through
        // CommonRequests and is not covered.
        newsApi.disposeAll();
    }

    @Override
    public void start() {
        lastId = "";
        loadPage();
    }

    private void loadPage() {
        // One callback serves first and later pages; the value of lastId when the response arrives
        // decides which it is.
        newsApi.loadHotIndex(lastId, new ResponseCallback<HomeHotIndexInfo>() {
            @Override
            public void onResult(ApiResponse<HomeHotIndexInfo> response) {
                if (response.hasError()) {
                    view.showList(new HomeHotContract.HomeHotListResult(false, response.getMessage(), Collections.emptyList(),
                            TextUtils.isEmpty(lastId), false));
                } else {
                    HomeHotIndexInfo data = response.getData();
                    showNews(data);
                    // Order matters: showNews and this check read lastId before the next line
                    // overwrites it, so a first page is still reported as first and the ads are
                    // fetched only once per refresh.
                    if (TextUtils.isEmpty(lastId)) {
                        loadAdvertise();
                    }
                    lastId = data.getLastId();
                }
            }
        });
    }

    /**
     * Example: a roll group with three news becomes one group row plus a spacer; a normal group
     * with a title image and three news becomes the group row, three news rows and a spacer, and
     * without the image just the three news rows and a spacer. Groups with no news add nothing,
     * not even a spacer.
     */
    private void showNews(HomeHotIndexInfo data) {
        List<HomeHotIndexInfo.ListEntity> list = data.getList();
        List<Object> items = new ArrayList<>();
        for (HomeHotIndexInfo.ListEntity item : list) {
            if(item.getNews().isEmpty()){
                // 忽略没有文章的
                continue;
            }
            if (TextUtils.equals(item.getDisplayType(), HomeHotIndexInfo.DP_TYPE_ROLL)) {
                items.add(item);
            } else {
                if (!TextUtils.isEmpty(item.getTitleImg())) {
                    items.add(item);
                }
                items.addAll(item.getNews());
            }
            items.add(new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(view.getContext(), 8F), 0));
        }
        view.showList(new HomeHotContract.HomeHotListResult(true, "", items, TextUtils.isEmpty(lastId), data.isHasNext()));

    }

    private void loadAdvertise() {
        // Errors are ignored here, so a failed ad load leaves the news list as it is.
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> items = response.getData();
                    view.showAdvertise(items);
                }
            }
        });
    }
}
