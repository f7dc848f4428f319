/*
 * Runs a paged keyword search over news and shows the results in a pull list. Tapping the search
 * icon resets pageIndex to 1 and calls requestSearch; load-more increments pageIndex and repeats
 * the request with the stored keyword. Each response goes through showNews, which replaces or
 * extends newsItems, refreshes the adapter, enables load-more from the response's hasNext flag and
 * ends the list's loading state. Tapping a result opens a detail screen, an image-set screen or a
 * routed URL, depending on the item's type.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.NewsListAdapter2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.utils.Router;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AbstractActivity {

  /**
   * Page to request next. It starts at 1 and each new search resets it to 1. A failed later page
   * decrements it, so the next load-more asks for that same page again.
   */
  private int pageIndex = 1;
  /**
   * Last searched text, reused by load-more so paging keeps the original query even if the input
   * box has changed since.
   */
  private String keyword;
  private EditText searchEt;
  private AbPullListView listView;
  private List<NewsItem> newsItems;
  private NewsListAdapter2 adapter;
  private InputMethodManager inputMethodManager;
  private ImageView searchIv;

  private void initSearchViews() {
    inputMethodManager =
        (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    setTitle("搜索");
    newsItems = new ArrayList<NewsItem>();
    searchIv = (ImageView) findViewById(R.id.iv_referralsquareSearch);
    searchEt = (EditText) findViewById(R.id.ev_search);
    listView = (AbPullListView) findViewById(R.id.ab_listview);
    listView.getHeaderView()
        .setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
    listView.getFooterView()
        .setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
    // Both pull gestures start off; showNews switches load-more on only when a response reports
    // another page.
    listView.setPullLoadEnable(false);
    listView.setPullRefreshEnable(false);
    adapter = new NewsListAdapter2(SearchActivity.this, newsItems);
    adapter.setCompact(true);
    listView.setAdapter(adapter);
    listView.setTag(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Chooses the action from the item's FTYPE: 1 opens the detail screen, 2 the image set,
        // and 3 hands a non-empty URL to Router; any other value, or a null item, does nothing.
        NewsItem newsItem = (NewsItem) adapterView.getAdapter().getItem(position);
        if (newsItem != null) {
          switch (newsItem.getFTYPE()) {
            case 1:
              openNewsDetail(newsItem);
              break;
            case 2:
              openNewsImageSet(newsItem);
              break;
            case 3:
              if (!AbStrUtil.isEmpty(newsItem.getUrl())) {
                Router.getInstance().open(newsItem.getUrl(), SearchActivity.this);
              }
              break;
            default:
              break;
          }
        }
      }
    });
    listView.setAbOnListViewListener(new AbOnListViewListener() {
      public void onRefresh() {}

      // The increment happens before the request, so requestSearch and stopListLoading both see
      // the new page number.
      public void onLoadMore() {
        pageIndex++;
        if (!TextUtil.isEmpty(keyword))
          requestSearch(keyword);
      }
    });
    searchIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        keyword = searchEt.getText().toString();
        if (!TextUtil.isEmpty(keyword)) {
          // Empty input does nothing at all: no keyboard hiding, no dialog and no page reset.
          inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
          showProgressDialog();
          pageIndex = 1;
          if (!TextUtil.isEmpty(keyword))
            requestSearch(keyword);
        }
      }
    });
  }

  private void stopListLoading() {
    // Page 1 results come from a new search, so the header's refresh state is stopped; any later
    // page stops the footer's load-more state instead.
    if (pageIndex != 1) {
      listView.stopLoadMore();
    } else {
      listView.stopRefresh();
    }
  }

  private void requestSearch(String keyword) {
    StringBuilder url = new StringBuilder();
    // Example for page 2: the base URL, then &pageIndex=2, &pageSize and &node from AppConfig,
    // then the encoded keyword.
    url.append(ApiUrls.NewsSiteHbtListUrl);
    url.append("&pageIndex=" + pageIndex);
    url.append("&pageSize=" + AppConfig.PAGE_SIZE);
    url.append("&node=" + AppConfig.NODE);
    // The keyword is URL-encoded before it is appended.
    url.append("&search=" + Uri.encode(keyword));
    LogUtil.logMessage("aa", url.toString());
    httpUtil.get(url.toString(), new AbStringHttpResponseListener() {

      @Override
      public void onStart() {

      }

      @Override
      public void onFailure(int statusCode, String content, Throwable error) {
        ErrorToastUtil.showErrorToast(SearchActivity.this, error);
        stopListLoading();
        // stopListLoading runs before the decrement, so it still sees the failed page number and
        // stops the footer rather than the header.
        if (pageIndex > 1)
          pageIndex--;
      }

      @Override
      public void onFinish() {
        dismissProgressDialog();

      }

      @Override
      public void onSuccess(int statusCode, String content) {
        // If parsing yields null, showNews treats it like an empty list and also turns load-more
        // off.
        News news = JsonHelper.parseObjectQuietly(content, News.class);
        showNews(news);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    initSearchViews();

  }

  /**
   * The item is wrapped in a Bundle stored under the same key, so the receiving screen must read
   * the Bundle extra first and then the item inside it.
   */
  private void openNewsDetail(NewsItem item) {
    Intent intent = new Intent(this, NewsDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newsItem", item);
    intent.putExtra("newsItem", bundle);
    startActivityForResult(intent, 0);
  }

  private void openNewsImageSet(NewsItem item) {
    Intent intent = new Intent(this, NewsImageSetActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newsItem", item);
    intent.putExtra("newsItem", bundle);
    startActivityForResult(intent, 0);
  }

  protected void showNews(News news) {
    // Page 1 replaces the list and later pages append to it; an empty or missing list clears all
    // items, whatever the page.
    if (news != null && news.getList() != null && news.getList().size() > 0) {
      if (pageIndex == 1)
        newsItems.clear();
      newsItems.addAll(news.getList());
    } else {
      newsItems.clear();
    }
    adapter.notifyDataSetChanged();
    if (news != null) {// 标记能否加载更多
      listView.setPullLoadEnable(news.isHasNext());
    } else {
      listView.setPullLoadEnable(false);
    }
    stopListLoading();
  }
}
