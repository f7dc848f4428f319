/*
 * Shows a paged, pull-to-refresh list of articles for one member and column, with an optional
 * keyword search. initTitleBar reads the intent extras. In owner mode it hides the search bar and
 * adds a publish shortcut; otherwise it shows the search bar with the author name.
 * showInvalidOperationAndExit builds the query from memberId, pageIndex, a page size of 10, type
 * and the current search text, and appendItems merges the rows into the list that the adapter
 * shares. pageIndex is shared state: refresh, search and onResume reset it to 1, and load-more
 * raises it. registerMuteReceiver ends the matching pull indicator. Tapping a row opens
 * WritingsInfoActivity.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.WritingsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.WritingsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:文章
 */
public class WritingsListActivity extends AbstractActivity implements View.OnClickListener {


    /**
     * 是否是自己的文章
     */
    public static final String EXTRA_OWNER = "owner";
    /**
     * 用户Id
     */
    public static final String EXTRA_MEMBER_ID = "memberId";
    /**
     * 栏目
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * 名家名
     */
    public static final String EXTRA_CATTLEMAN_NAME = "cattlemanname";

    /**
     * Pull list whose header view takes position 0, so adapter positions are one lower than click
     * positions.
     */
    private AbPullListView listView;

    /**
     * Built once over items. It sees every change to that list after notifyDataSetChanged.
     */
    private WritingsAdapter adapter;
    /**
     * 用户id
     */
    private String memberId;
    /**
     * 名家名
     */
    private String cattlemanName;
    /**
     * 是否是自己的文章
     */
    private boolean owner = false;
    /**
     * 栏目
     */
    private int type = 1;

    /**
     * The same list instance is held by the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<WritingsModel.DataEntity> items;
    private ImageView emptyView;
    private EditText searchEdit;
    private InputMethodManager inputMethodManager;
    /**
     * One-based page number sent with every request. Load-more increments it, and every fresh load
     * sets it back to 1.
     */
    private int pageIndex = 1;


    private void initTitleBar() {
        inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        items = new ArrayList<>();
        owner = getIntent().getBooleanExtra(EXTRA_OWNER, false);
        memberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        cattlemanName = getIntent().getStringExtra(EXTRA_CATTLEMAN_NAME);
        // In owner mode, the search bar is hidden and the right-hand text opens
        // LaunchWritingsActivity. In the other mode, the search bar shows the author name and its
        // refresh icon starts a search.
        if (owner) {
            findViewById(R.id.li_search).setVisibility(View.GONE);
            setRightTextAndListener("发表文章", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WritingsListActivity.this, LaunchWritingsActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            findViewById(R.id.li_search).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_cattleman_name)).setText(cattlemanName);
            findViewById(R.id.iv_refresh_search).setOnClickListener(this);
        }

        searchEdit = (EditText) findViewById(R.id.ev_search);
        emptyView = (ImageView) findViewById(R.id.iv_nulldata);
        listView = (AbPullListView) findViewById(R.id.mPullView);
        listView.setEmptyView(emptyView);

        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources()
                .getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources()
                .getDrawable(R.drawable.progress_circular));

        // Load-more starts disabled. It turns on only when a response reports isHasNext.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.onFirstRefersh();

        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onLoadMore() {
                // Moves to the next page before fetching, so appendItems adds to the list instead
                // of replacing it.
                pageIndex += 1;
                showInvalidOperationAndExit();
            }

            @Override
            public void onRefresh() {
                // Clears the search box because the fetch reads its keyword from there. Without
                // this, a refresh would stay filtered.
                pageIndex = 1;
                searchEdit.setText(null);
                showInvalidOperationAndExit();
            }
        });

        adapter = new WritingsAdapter(WritingsListActivity.this, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one for the header row. A null entry from getItem2 opens nothing.
                WritingsModel.DataEntity item = adapter.getItem2(position - 1);
                if (item != null) {
                    Intent intent = new Intent(WritingsListActivity.this, WritingsInfoActivity.class);
                    intent.putExtra(WritingsInfoActivity.EXTRA_ITEM, item);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The keyword is read from searchEdit on every call, so load-more pages keep the same filter.
     * For memberId "7", page 2 and type 1 with no keyword, the query is
     * "?targetMid=7&pageIndex=2&pageSize=10&type=1".
     */
    private void showInvalidOperationAndExit() {
        String keyWrord = searchEdit.getText().toString();
        String url;
        if (AbStrUtil.isEmpty(keyWrord)) {
            url = ApiUrls.ApiNiuFindNiuNewsUrl + "?targetMid=" + memberId + "&pageIndex=" + pageIndex + "&pageSize=10&type=" + type;
        } else {
            // The keyword is URL encoded before it is appended.
            url = ApiUrls.ApiNiuFindNiuNewsUrl + "?targetMid=" + memberId + "&pageIndex=" + pageIndex + "&pageSize=10&key=" + Uri.encode(keyWrord) + "&type=" + type;
        }
        LogUtil.logMessage("aaa", url);

        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull indicator and closes the progress dialog. Only a search click
                // opens that dialog.
                registerMuteReceiver();
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                WritingsModel model = JsonHelper.parseObjectQuietly(content, WritingsModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        List<WritingsModel.DataEntity> items = model.getData();
                        // An empty later page leaves the list as is; an empty page 1 clears it.
                        if (items != null && items.size() > 0) {
                            appendItems(items);
                        } else if (pageIndex == 1) {
                            appendItems(new ArrayList<WritingsModel.DataEntity>());
                        }
                    } else {
                        if (!AbStrUtil.isEmpty(model.getMsg())) {
                            ToastUtil.showToast(WritingsListActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                        }
                    }
                    // Runs for any parsed response, even one without status 1, so the server's
                    // hasNext flag decides whether further pages can be pulled.
                    listView.setPullLoadEnable(model.isHasNext());
                }
            }
        });

    }

    /**
     * A page above 1 means a load-more is in progress, so its footer is stopped. Page 1 stops the
     * header refresh instead.
     */
    private void registerMuteReceiver() {
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // An empty search box is ignored, so the list and pageIndex stay as they are.
        if (v.getId() == R.id.iv_refresh_search) {
            String searchString = searchEdit.getText().toString();
            if (AbStrUtil.isEmpty(searchString)) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The dialog shown here is closed in the request's onFinish.
            showProgressDialog();
            // A new search always starts from page 1 and replaces the list.
            pageIndex = 1;
            showInvalidOperationAndExit();
        }
    }

    /**
     * Binding happens here, but the first fetch is left to onResume.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_writingslist);

        setTitle("波经前瞻");

        initTitleBar();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another screen reloads page 1.
        pageIndex = 1;
        showInvalidOperationAndExit();

    }

    /**
     * On page 1 the list is cleared before adding rows, so a first page replaces what was shown.
     * An empty page 1 leaves the list blank and reveals the empty-data image.
     */
    private void appendItems(List<WritingsModel.DataEntity> items) {
        if (pageIndex == 1) {
            this.items.clear();
        }
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }


}
