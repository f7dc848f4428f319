/*
 * Shows a pull-to-refresh list of help entries fetched from the server, and opens a web page for
 * the entry the user taps. onCreate runs initView and then initData. initView wires the refresh
 * gesture to loadHelpList. initData attaches the adapter and starts the first refresh. The HTTP
 * callback passes its result to onHelpListLoaded, which refills mHelpList and ends the refresh
 * animation. mHelpList is the same list object the adapter holds, so it is only changed in place.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.HelpListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.core.NetErrorHandler;
import com.lansator.sportsapp.model.HelpInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends AbstractActivity {
	private static final String TAG = "HelpCenterActivity";

	private AbPullListView mListView;
	private List<HelpInfo> mHelpList;
	private HelpListAdapter mAdapter;

	/**
	 * A null argument means the load failed: the current entries stay on screen. An empty list
	 * clears them.
	 */
	private void onHelpListLoaded(List<HelpInfo> list) {
		if (list != null) {
			// Cleared and refilled rather than reassigned, because the adapter was built on this
			// exact list object; a new list would leave the adapter showing stale rows.
			mHelpList.clear();
			mHelpList.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
		// Runs on success and failure alike, so the header spinner always stops.
		mListView.stopRefresh();
	}

	private void initView() {
		setTitle(R.string.settings_help);
		mListView = (AbPullListView) findViewById(R.id.mListView);
		mListView.setPullRefreshEnable(true);
		// Only pull-down refresh is used; the empty onLoadMore below is never needed.
		mListView.setPullLoadEnable(false);
		mListView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources()
						.getDrawable(R.drawable.progress_circular));
		mListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				loadHelpList();
			}
            @Override
            public void onLoadMore() {
            }
        });

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the pull-to-refresh header
				if (position > 0) {
					// Shifts past the header row: position 1 maps to index 0 of mHelpList.
					HelpInfo info = mHelpList.get(position - 1);
					Intent intent = new Intent(HelpCenterActivity.this, MyWebViewActivity.class);
					intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "帮助中心详细");
					intent.putExtra(MyWebViewActivity.EXTRA_URL, info.getUrl());
					startActivity(intent);
				}
			}
		});
	}

	private void initData() {
		mHelpList = new ArrayList<>();
		mAdapter = new HelpListAdapter(this, mHelpList);
		mListView.setAdapter(mAdapter);
		mListView.onFirstRefersh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helpcenter);
		// initView must come first, since initData uses mListView, which initView looks up.
		initView();
		initData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking is keyed by TAG and paired with onPageStart in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	public void loadHelpList() {
		String url = ApiUrls.AppSystemGetHelpNewsUrl;
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				// Ends the refresh through the same path as success but keeps the old entries,
				// then reports the error.
				onHelpListLoaded(null);
				NetErrorHandler.handle(HelpCenterActivity.this, error);
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// If parsing yields null, onHelpListLoaded treats it like a failure and keeps the
				// current entries.
				List<HelpInfo> list = JsonUtil.parseList(content, HelpInfo.class);
				onHelpListLoaded(list);
			}
		});
	}
}
