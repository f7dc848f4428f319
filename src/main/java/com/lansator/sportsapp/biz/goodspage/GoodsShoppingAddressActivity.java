/*
 * Address list for the signed-in member: it loads addresses into a pull-to-refresh list and
 * returns the tapped one to the screen that started it. Adding or editing opens
 * GoodsEditAddressActivity, and a save result there reloads the list. A tap on a row sends back
 * result code 20 with the Address in a bundle under "Address", which is the format the cart
 * checkout screen reads.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AddressAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.AddressPaymentList;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物地址列表
 * 
 */
public class GoodsShoppingAddressActivity extends AbstractActivity implements
		View.OnClickListener {
	public static final int EDIT_ADDRESS_REQUEST_CODE = 10; // 地址编辑请求码
	public static final int ADDRESS_RESULT_CODE = 20; // 地址编辑返回码

	private LinearLayout addAddressLayout; // 新增地址布局
	private AbPullListView addressListView = null; // 地址列表
	private List<Address> addressList; // 地址列表数据源
	private AddressAdapter addressAdapter; // 数据适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsshoppingaddress);
		setTitle(R.string.title_goodsshoppingaddress);
		initTitleBar(); // 初始化控件
		initAddressList();
	}

	/** 初始化控件 */
	private void initTitleBar() {
		addAddressLayout = (LinearLayout) findViewById(R.id.ll_addaddress);
		addAddressLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openEditAddress(null);
			}
		});

		addressListView = (AbPullListView) findViewById(R.id.mListView);

		// 设置下拉刷新
		addressListView.setPullRefreshEnable(true);
		// Load-more is off, so every reload comes from a pull-down or onFirstRefersh.
		addressListView.setPullLoadEnable(false);
		addressListView.setDivider(null);

		addressListView.getHeaderView().setHeaderProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));

		// 使用自定义的Footerview
		addressListView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(
						R.drawable.progress_circular));
		addressListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// Both list callbacks do a full reload of the member's addresses; there is no
				// paging.
				registerMuteReceiver();
			}

			@Override
			public void onLoadMore() {
				registerMuteReceiver();
			}
		});

		addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is skipped and the rest are shifted by one to index addressList,
				// matching the pull list's header row.
				if (position > 0) {
					Address address = addressList.get(position - 1);
					Intent intent = new Intent();
					Bundle extras = new Bundle();
					extras.putSerializable("Address", address);
					intent.putExtra("Address", extras);
					setResult(ADDRESS_RESULT_CODE, intent);
					GoodsShoppingAddressActivity.this.finish();
				}

			}
		});
	}

	private void initAddressList() {
		addressList = new ArrayList<Address>(); // 新建地址列表
		// The activity is also passed as the click listener, so the adapter's edit buttons reach
		// onClick with their Address as the view tag.
		addressAdapter = new AddressAdapter(this, addressList,this); // 新建适配器
		addressListView.setAdapter(addressAdapter);
		addressListView.onFirstRefersh(); // 刷新地址列表
	}

	/** 加载地址列表 */
	private void registerMuteReceiver() {
		// Despite its name, this method fetches the member's addresses and passes the parsed reply
		// to showAddresses.
		String url = ApiUrls.AppAddressGetAddressesUrl
				+ "?memberid=" +UserSession.getMemberId();
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				AddressPaymentList addressPaymentList = JsonHelper
						.parseObjectQuietly(content, AddressPaymentList.class);
				showAddresses(addressPaymentList);
			}

			public void onStart() {

			}

			public void onFinish() {

			}

			public void onFailure(int statusCode, String content,
					Throwable error) {
				ErrorToastUtil.showErrorToast(GoodsShoppingAddressActivity.this,error);
				// On failure the list keeps its rows and only the refresh indicator stops.
				addressListView.stopRefresh();
			}
		});
	}

	/** 显示地址列表 */
	private void showAddresses(AddressPaymentList addressPaymentList) {
		// A failed reply keeps the previous list rather than clearing it. The refresh
		// indicator is stopped either way.
		if (addressPaymentList != null && addressPaymentList.getAddress() != null) {
			addressList.clear();
			addressList.addAll(addressPaymentList.getAddress());
		}
		addressAdapter.notifyDataSetChanged();
		addressListView.stopRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case EDIT_ADDRESS_REQUEST_CODE:
			if (resultCode == ADDRESS_RESULT_CODE) {
				// Reloads only when the edit screen reports a save with result code 20; a cancel
				// leaves the list as it is.
				addressListView.onFirstRefersh();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * A null address opens the editor for a new entry, and a non-null one opens it to edit that
	 * entry.
	 */
	private void openEditAddress(Address address) {
		Intent intent = new Intent(this, GoodsEditAddressActivity.class);
		Bundle extras=new Bundle();
		extras.putSerializable("Address", address);
		intent.putExtra("Address", extras);
		startActivityForResult(intent,EDIT_ADDRESS_REQUEST_CODE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_edit) {
			Address address = (Address) v.getTag();
			openEditAddress(address);
		}
	}

}
