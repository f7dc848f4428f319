/*
 * Searches a paged list of people by keyword and shows the results in a pull-to-load list. Tapping
 * the search icon resets pageIndex to 1 and starts a query, and pulling to load more increments
 * pageIndex and queries again with the same keyword. searchCattleMen builds the request URL. On
 * success it replaces the shared cattleMen list for page 1 or appends to it for later pages, then
 * lets the adapter redraw. Success and failure both end in showInvalidOperationAndExit, which
 * stops the list's loading state and dismisses the dialog.
 */
package com.lansator.sportsapp.biz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CattleManAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchCattleManActivity extends AbstractActivity {

    private ImageView searchIcon;
    private EditText searchInput;
    private CattleManAdapter adapter;
    private AbPullListView listView;
    /**
     * Shared with the adapter, so it is cleared and filled in place and never replaced.
     */
    private List<CattleManModel.DataEntity> cattleMen;

    /**
     * 1-based page last requested; onLoadMore increments it before each request.
     */
    private int pageIndex = 1;
    /**
     * Set only by the search icon, so load-more does nothing until a non-empty search has been
     * made.
     */
    private String keyword;
    private InputMethodManager inputMethodManager;

    private void initTitleBar() {
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        setTitle("搜索");
        cattleMen = new ArrayList<>();

        searchIcon = (ImageView) findViewById(R.id.iv_referralsquareSearch);
        searchInput = (EditText) findViewById(R.id.ev_search);
        searchInput.setHint("输入牛人,搜索相关牛人好彩");
        listView = (AbPullListView) findViewById(R.id.ab_listview);
        listView.setDivider(null);

        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        // Only load-more is active. Refresh is off, which is why onRefresh is empty.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);

        adapter = new CattleManAdapter(SearchCattleManActivity.this, cattleMen);
        listView.setAdapter(adapter);

        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                if (!TextUtil.isEmpty(keyword)) {
                    searchCattleMen(keyword, pageIndex);
                }
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the soft keyboard, normally hiding it after the search tap.
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                keyword = searchInput.getText().toString();
                pageIndex = 1;
                if (!TextUtil.isEmpty(keyword)) {
                    showProgressDialog();

                    searchCattleMen(keyword, pageIndex);

                } else {
                    Toast.makeText(SearchCattleManActivity.this, "请输入查询关键字!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void showInvalidOperationAndExit() {
        // Picks the indicator from pageIndex: a page after the first came from load-more, while
        // page 1 came from a fresh search.
        if(pageIndex!=1){
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initTitleBar();
    }

    /*
     * URLEncoder.encode(String str, String enc) 这个方法是针对表单提交，对特殊字符进行了编码转换。
     * URLDecoder.decode(String str,String enc)则相反，是对已经编码了的URL进行解码。
     * 第二个参数enc可以是"UTF-8"字符集进行编码，相应的解码"UTF-8"即可。
     */
    private void searchCattleMen(String key, final int pageIndex) {
        // If encoding fails, the key stays empty and the request goes out with an empty Key.
        String encodedKey = "";
        try {
            encodedKey = URLEncoder.encode(key, "UTF-8");
        } catch (Exception e) {

        }

        // For key "ab" on page 2, the query ends &pageIndex=2&pageSize=20&Key=ab&memberId=
        // followed by the current member id.
        String url = ApiUrls.ApiNiuFindNiuPlayerAndExpertListV5Url+"?Type=0&Order=0"+ "&pageIndex="+pageIndex+ "&pageSize=20" +"&Key=" + encodedKey +"&memberId="+ UserSession.getMemberId() ;
        LogUtil.logMessage("aaa", "牛人："+url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.makeText(SearchCattleManActivity.this, content, Toast.LENGTH_LONG).show();
                showInvalidOperationAndExit();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CattleManModel cattleManModel = JsonHelper.parseObjectQuietly(
                        content, CattleManModel.class);
                // Status 1 means success. Another status shows the server's message. An
                // unparseable body shows nothing, but loading still stops below.
                if (cattleManModel != null && cattleManModel.getStatus() == 1) {
                    List<CattleManModel.DataEntity> data = cattleManModel.getData();
                    if (data != null && data.size() > 0) {
                        // This pageIndex is the parameter, the page this request asked for, not
                        // the field, which may have moved on since.
                        if (pageIndex == 1) {
                            cattleMen.clear();
                        }
                        cattleMen.addAll(data);

                        adapter.setPeriod(-1);

                    } else if (pageIndex == 1) {
                        cattleMen.clear();
                    }
                    adapter.notifyDataSetChanged();
                    // hasNext decides whether load-more stays enabled for the next pull.
                    listView.setPullLoadEnable(cattleManModel.isHasNext());
                } else if (cattleManModel != null) {
                    ToastUtil.makeText(SearchCattleManActivity.this, cattleManModel.getMsg(), Toast.LENGTH_LONG).show();
                }
                showInvalidOperationAndExit();
            }
        });
    }

}
