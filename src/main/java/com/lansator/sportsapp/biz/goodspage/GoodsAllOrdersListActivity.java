/*
 * Shows the signed-in member's orders as a pull-to-refresh list that is fetched from the order
 * endpoint one page at a time. onCreate sets up the list view, then binds an empty item list to
 * the adapter, then installs the refresh and load-more listeners. onResume starts a refresh each
 * time the screen comes back. The pageIndex field is shared by the listeners, the request builder
 * and the response handling. It decides which page is requested, whether old rows are cleared and
 * which spinner is stopped. Tapping a row opens the order detail screen for that order's id.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodsOrdersAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GoodsAllOrders;
import com.lansator.sportsapp.model.GoodsAllOrdersListItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有订单列表
 *
 */
public class GoodsAllOrdersListActivity extends AbstractActivity{
	
	/**
	 * Page to request next. A value of 1 means a refresh that replaces the rows; any higher value
	 * appends to them.
	 */
	private int  pageIndex;
	private final static String PAGE_NAME = "SplashActivity";
	private GoodsAllOrders orders;
	private List<GoodsAllOrdersListItem> items;
    private GoodsOrdersAdapter adapter;
    private AbPullListView listView;
	
	/**
	 * Stops the spinner that the current request started: the header one for page 1, the footer
	 * one for later pages. It runs after every successful response, even when parsing returned
	 * null.
	 */
	private void initTitleBar(){
		if(pageIndex==1){
			listView.stopRefresh();
		}else{
			listView.stopLoadMore();
		}
	}
	/**
	 * Sets the title and styles the pull list's spinners. Load-more starts disabled and is only
	 * switched on once a response reports another page.
	 */
	private void showInvalidOperationAndExit(){
		
		setTitle(R.string.orders_list); ;
		listView=(AbPullListView) findViewById(R.id.allOrdersList);
		// 设置进度条的样式
		listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		listView.setPullLoadEnable(false);
	}
	/**
	 * Must run after the list view has been found, because it binds the adapter to it. The adapter
	 * holds this same list object, which updateOrderList changes in place, so items must not be
	 * reassigned later.
	 */
	private void registerMuteReceiver(){
		pageIndex=1;
		items = new ArrayList<GoodsAllOrdersListItem>();
		adapter=new GoodsOrdersAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setTag(adapter);
	}
	
	private void loadOrders(){
		// The query carries the member id, the current pageIndex and the configured page size.
		// pageIndex must already be set by the caller.
		String surl = ApiUrls.AppOrderFindOrdersUrl + "?memberid=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.PAGE_SIZE;
		
		HttpClient.get(surl, new AbStringHttpResponseListener(){

			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				ErrorToastUtil.showErrorToast(GoodsAllOrdersListActivity.this, arg2);
			}

			@Override
			public void onSuccess(int arg0, String resp) {
				// A null result means the body could not be parsed. The rows and the load-more
				// state are then left as they were.
				orders = JsonHelper.parseObjectQuietly(resp, GoodsAllOrders.class);
				if(orders!=null){
					// An empty page leaves the list untouched, so a refresh that returns no orders
					// keeps the previous rows on screen.
					if(orders.getOrders().size()>0){
						updateOrderList();
					}
					listView.setPullLoadEnable(orders.isHasNext());
				}
				initTitleBar();
			}
			
		});
	}
	
	private void updateOrderList(){
		// On a refresh the old rows are dropped first. On later pages the new orders are appended
		// after the existing ones.
		if(items.size()>0 && pageIndex==1){
			items.clear(); //清除数据列表
		}
		items.addAll(orders.getOrders());
		adapter.notifyDataSetChanged();
	}
	
	private void initListeners() {
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex=1;
				loadOrders();
			}

			@Override
			public void onLoadMore() {
				pageIndex += 1;
				loadOrders();
			}
	
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the pull list's header view, so data row n sits at position n+1.
				// For example, tapping position 3 opens items.get(2).
				if(position>0){
					Intent intent=new Intent(GoodsAllOrdersListActivity.this,GoodsOrdersDetailActivity.class);
					intent.putExtra("OrderId", items.get(position-1).getId());
					startActivity(intent);
				}

			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_orders_list);
		
		showInvalidOperationAndExit();
		registerMuteReceiver();
		initListeners();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);  
		listView.onFirstRefersh();
	}
}
