/*
 * Shows the signed-in user's gold log as a paged pull-to-refresh list. onCreate styles the list,
 * attaches an adapter over the items list, registers the refresh and load-more callbacks, and
 * starts the first refresh. Each load GETs the page named by pageIndex. A status "1" result is
 * merged into items and decides whether load-more stays on; other results stop the indicator,
 * which stopLoading chooses by pageIndex. Umeng page tracking starts in onResume and ends in
 * onPause.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoldRecordAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GoldRecord;
import com.lansator.sportsapp.model.GoldRecordItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordActivity extends AbstractActivity {
	private static final String TAG = "GoldRecordActivity";
	private AbPullListView listView;
	private GoldRecord goldRecord;
	private List<GoldRecordItem> items;
	private GoldRecordAdapter adapter;
	/**
	 * 1-based page number. The request URL, the merge, the failure rollback and stopLoading all
	 * read it.
	 */
	private int pageIndex = 1;
	
	private void initTitleBar() {
		setTitle(R.string.goldrecord);
		listView = (AbPullListView) findViewById(R.id.lv_goldrecord);
		
		listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a loaded page shows more records remain.
		listView.setPullLoadEnable(false);
	}
	
	private void showInvalidOperationAndExit() {
		// The adapter wraps this same list, so in-place changes appear after notifyDataSetChanged.
		items = new ArrayList<GoldRecordItem>();
		
		adapter = new GoldRecordAdapter(this, items);
		listView.setAdapter(adapter);
	}
	
	private void registerMuteReceiver() {
		// Page 1 replaces earlier rows; later pages append.
		if (pageIndex == 1 && items.size() > 0) {
			items.clear();
		}
		
		items.addAll(goldRecord.getData().getList());
		adapter.notifyDataSetChanged();
		
		// 已加载的条数
		int count = pageIndex == 1 ? goldRecord.getData().getList().size() : goldRecord.getData().getList().size() + ((pageIndex - 1) * AppConfig.pageSize);
		boolean hasNext = count < goldRecord.getData().getCount();
		listView.setPullLoadEnable(hasNext);
		
		// Only a status "1" response reaches here; other outcomes stop the pull indicator in
		// the request callbacks.
		stopLoading();
	}
	
	private void loadRecords() {
		if (null == UserSession.currentUser) {
			return;
		}
		
		String url = ApiUrls.ApiAccountGetGoldLogListUrl + "?memberId=" + UserSession.getMemberId() + "&nodeId=" + AppConfig.getNodeId() + "&kind=1"
				+ "&pageIndex=" + String.valueOf(pageIndex) + "&pageSize=" + String.valueOf(AppConfig.pageSize) + "&cer="
				+ UserSession.currentUser.getCryptoCer();
		HttpClient.get(url, new AbStringHttpResponseListener() {
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				// Stops the indicator before the rollback. Page 2 failing must call stopLoadMore,
				// and decrementing first would make it call stopRefresh instead. The rollback then
				// makes the next load-more request the same page again.
				stopLoading();
				if (pageIndex > 1)
					pageIndex--;
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				// A body that cannot be parsed gives null, which only stops the indicator.
				goldRecord = JsonHelper.parseObjectQuietly(content, GoldRecord.class);
				
				if (goldRecord != null) {
					if ("1".equals(goldRecord.getStatus())) {
						registerMuteReceiver();
					} else {
						System.out.println("goldRecords.getStatus()=" + goldRecord.getStatus());
						ToastUtil.makeText(GoldRecordActivity.this, goldRecord.getMsg(), Toast.LENGTH_LONG).show();
						stopLoading();
					}
				} else {
					stopLoading();
				}
			}
		});
	}
	
	private void setListeners() {
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onLoadMore() {
				// The page is advanced before the request and rolled back if the request fails.
				pageIndex++;
				loadRecords();
			}
			
			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadRecords();
			}
		});
		// Runs after the listener is attached.
		listView.onFirstRefersh();
	}
	
	private void stopLoading() {
		// Page 1 is a pull-refresh, and any higher page is a load-more.
		if (pageIndex == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_record);
		initTitleBar();
		showInvalidOperationAndExit();
		setListeners();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the Umeng page tracking begun in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
	
}
