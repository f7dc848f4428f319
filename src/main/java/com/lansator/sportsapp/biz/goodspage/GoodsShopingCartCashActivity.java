/*
 * Checkout screen for goods: it shows the items being bought, the delivery address, a payment
 * method and the total, then submits the order and hands the returned pay info to a pay dialog.
 * onCreate binds the views first and then loads the items, which computes the total and id lists
 * before fetching the checkout info (addresses, payments, balance). The address and payment
 * pickers return through onActivityResult into cartCashInfo, selectedPayment and mobileOrder. Once
 * submitOrder has stored mobilePayInfo, the settle button only reopens the pay dialog, and the
 * address and payment pickers stay locked.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ShoppingCartAdapter;
import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.CartCashInfo;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;
import com.lansator.sportsapp.model.GoodsOrderDetail;
import com.lansator.sportsapp.model.MobileOrder;
import com.lansator.sportsapp.model.MobilePayInfo;
import com.lansator.sportsapp.model.Orders;
import com.lansator.sportsapp.model.Payments;
import com.lansator.sportsapp.model.ShoppingCart;
import com.lansator.sportsapp.widget.PayInfoDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 购物车收银
 * 
 */
public class GoodsShopingCartCashActivity extends BasePayActivity {
	/**
	 * Request and result codes must match the ones the picker screens use; the address list
	 * returns 20 with the chosen Address in a bundle under "Address".
	 */
	private static final String TAG = "GoodsShopingCartCashActivity";
	public static final int ADDRESS_REQUEST_CODE = 10; // 地址编辑请求码
	public static final int ADDRESS_RESULT_CODE = 20; // 地址编辑返回码
	public static final int PAYMENT_REQUEST_CODE = 11; // 支付方式请求码
	public static final int PAYMENT_RESULT_CODE = 21; // 支付方式返回码
	private RelativeLayout addressLayout; // 地址布局
	private TextView emptyAddressTip; //新地址提示
	private TextView receiverNameView; // 收货人姓名
	private TextView phoneView; // 收获手机号码
	private TextView addressView; // 收获地址
	private ListView goodsListView; // 商品列表
	private List<ShoppingCart> cartItems; // 购物车项
	private ShoppingCartAdapter cartAdapter; // 购物车适配器
	private EditText remarkEdit; // 备注
	private LinearLayout paymentLayout; // 支付方式布局
	private TextView paymentNameView; // 支付方式名称
	private Button settlementButton; // 结算按钮
	private TextView sumPriceView; // 总价格
	/**
	 * Added to, never reset, so calculateSumPrice must run only once per screen; after an order is
	 * created it is replaced by the server's sum.
	 */
	private double sumPrice = 0; // 总价
	private CartCashInfo cartCashInfo; // 购物车结算信息
	private String activityFrom; //订货进入收银台来源
	private GoodsOrderDetail orderDetail;
	private MobileOrder mobileOrder; //收银台封装的对象 
	private Payments selectedPayment; //当前选中支付方式	
	
	/**
	 * 1 when opened from an existing order's detail screen and 0 for a cart checkout; it is sent
	 * as the order type and gates the address picker and the default payment.
	 */
	private int sourceType = 0; //当前订单来源
	
	private boolean useQB; //是否使用乾币
	
	/**
	 * Comma-joined product ids built by calculateSumPrice and sent with the checkout info request.
	 */
	private String productIds = ""; //商品ids
	
	/**
	 * Null until an order has been created; once set, settle reopens the pay dialog instead of
	 * submitting again.
	 */
	private MobilePayInfo mobilePayInfo; //收银台
	private Orders orders; //订单
	private PayInfoDialog payDialog; //支付对话框	
	private List<ShoppingCart> cartList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsshoppingcartcash);
		setTitle(R.string.title_goodsshoppingcartcash);
		// Must run before initCartData, which uses goodsListView and sumPriceView.
		sendPayBroadcast(); // 初始化控件
		initCartData(); // 初始化购物车数据	
	}
	
	@Override
	public void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd("GoodsShopingCartCashActivity");
        MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
        MobclickAgent.onPageStart("GoodsShopingCartCashActivity");
        MobclickAgent.onResume(this);
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case ADDRESS_REQUEST_CODE:
			if (resultCode == ADDRESS_RESULT_CODE) {
				// Only a picked address is applied, and only after the checkout info has loaded,
				// since cartCashInfo holds it.
				Bundle b = data.getBundleExtra("Address");
				Address address = (Address) b.getSerializable("Address");
				if(address!=null&&cartCashInfo!=null){
					cartCashInfo.setAddress(address);
					refreshAddress();
				}
			}
			break;
		case PAYMENT_REQUEST_CODE:
			if (resultCode == PAYMENT_RESULT_CODE) {
				Bundle b = data.getBundleExtra("Payments");
				Payments payments = (Payments) b.getSerializable("Payments");
				if(payments!=null){
					selectedPayment = payments;
					refreshPaymentName();
				}
				// Read on every payment result, even without a Payments entry, and copied into
				// mobileOrder so the order request carries the choice.
				useQB = data.getBooleanExtra("UseQB", false);
				mobileOrder.setUSERACCOUNT(useQB);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 初始化购物车数据 */
	private void initCartData() {
		// Items come from one of three sources: an existing order's detail (sourceType 1, with its
		// id put on mobileOrder), a "shoppingCart" bundle from a cart checkout, or the inherited
		// groupJson's "OrderItems". A JSON error leaves the list null, and it then becomes an
		// empty list.
		mobileOrder = new MobileOrder();
		activityFrom = this.getIntent().getStringExtra("activity");
		if(activityFrom!=null&&activityFrom.equals("GoodsOrdersDetailActivity")){
			Bundle bundle = this.getIntent().getBundleExtra("payGoodsOrders");
			orderDetail = (GoodsOrderDetail)bundle.getSerializable("payGoodsOrders");
	
			cartItems = toShoppingCarts(orderDetail.getOrderItems());
			sourceType = 1;
			mobileOrder.setORDERID(orderDetail.getId());
		}else{
			Bundle b = this.getIntent().getBundleExtra("shoppingCart");
			if (b != null) { // 结帐启动
				cartItems =
						(List<ShoppingCart>) b.getSerializable("shoppingCart");
			} else if (groupJson != null) { // 支付成功后重新打开
				try {
					cartItems = JsonHelper.parseList(
							groupJson.get("OrderItems").toString(),
							ShoppingCart.class);
				} catch (JSONException e) {
					
				}
			}
		}
		
		if (cartItems == null) {
			cartItems = new ArrayList<ShoppingCart>();
		}
		cartAdapter = new ShoppingCartAdapter(this, cartItems);
		goodsListView.setAdapter(cartAdapter);
		// Sizes the list to its full height so it can sit inside the page's own scrolling layout.
		AppHelper.setListViewHeight(goodsListView);
		calculateSumPrice(); // 计算总价格
		// Sent after calculateSumPrice, which builds the productIds this request carries.
		requestCartCashInfo();
	}

	/** 刷新支付方式名称 */
	private void refreshPaymentName() {
		if (selectedPayment != null) {
			paymentNameView.setText(selectedPayment.getFPAYMENTNAME());
		}
	}

	/** 刷新收获地址信息 */
	private void refreshAddress() {
		// With no checkout info or no address, the receiver fields are hidden and the
		// empty-address hint is shown.
		if (cartCashInfo == null || cartCashInfo.getAddress()==null) {
			receiverNameView.setVisibility(View.GONE);
			phoneView.setVisibility(View.GONE);
			addressView.setVisibility(View.GONE);
			emptyAddressTip.setVisibility(View.VISIBLE);
		}else{
			receiverNameView.setVisibility(View.VISIBLE);
			receiverNameView.setText("收货人"+":" + cartCashInfo.getAddress().getFNAME());
			phoneView.setVisibility(View.VISIBLE);
			phoneView.setText(cartCashInfo.getAddress().getFMOBILE());
			addressView.setVisibility(View.VISIBLE);
			addressView.setText("地址"+":"+cartCashInfo.getAddress().getFADDRESS());
			emptyAddressTip.setVisibility(View.GONE);
		}
	}

	/** 结算金额 */
	private void calculateSumPrice() {
		// Sums sale price times quantity and joins product ids and cart ids with commas. Example:
		// item A (id 3, product 5) costs 10.0 with quantity 2, and item B (id 4, product 8) costs
		// 3.333 with quantity 1. That gives 23.333, productIds "5,8" and CARTIDS "3,4".
		String cartIds = ""; 
		for (ShoppingCart item : cartItems) {
			sumPrice += item.getFSALEPRICE() * item.getFQUANTITY();
			if(productIds.equals("")){
				productIds = String.valueOf(item.getFPRODUCTID());
			}else{
				productIds = productIds +","+String.valueOf(item.getFPRODUCTID());
			}
			if(cartIds.equals("")){
				cartIds = String.valueOf(item.getId());
			}else{
				cartIds = cartIds +","+String.valueOf(item.getId());
			}
		}
		mobileOrder.setCARTIDS(cartIds);
		// Rounds to two decimals for display: 23.333 becomes Math.round(2333.3) = 2333, so 23.33
		// is shown.
		sumPriceView.setText(String.valueOf(Math.round(sumPrice * 100) / 100.0));
	}
	
	/** 请求购物车结算信息 */
	private void requestCartCashInfo() {
		String url = ApiUrls.AppAddressGetCheckoutInfoUrl +
                "?memberId="+UserSession.getMemberId() +
                "&productIds=" + productIds;
		httpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// Parsing quietly means a bad reply gives null, and the screen then shows the
				// empty-address hint and no payment.
				cartCashInfo = JsonHelper.parseObjectQuietly(content,
						CartCashInfo.class);	
				int selectedPosition = 0;
				// For an existing order, the order's own address replaces the server's, and the
				// default payment is the entry whose id matches the order's pay type. If none
				// matches, it stays at index 0.
				if(sourceType == 1 && cartCashInfo != null){
					cartCashInfo.setAddress(orderDetail.getAddress());
					if(cartCashInfo != null && cartCashInfo.getPayments().size()>0){
						for (int i = 0; i < cartCashInfo.getPayments().size(); i++) {
							if(cartCashInfo.getPayments().get(i).getId() == orderDetail.getPayType().getId()){
								selectedPosition = i;
								break;
							}
						}
					}
				}
				//刷新收获地址信息
				refreshAddress();
				// Without payment entries, selectedPayment stays as it was and submitOrder refuses
				// to proceed.
				if(cartCashInfo != null && cartCashInfo.getPayments().size()>0){
					selectedPayment = cartCashInfo.getPayments().get(selectedPosition);
					//刷新支付方式名称 
					refreshPaymentName();
				}
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				ErrorToastUtil.showErrorToast(GoodsShopingCartCashActivity.this,error);
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * 结算
	 */
	private void settle(){
		// The first press creates the order; later presses reuse the stored pay info so no second
		// order is submitted.
		if(mobilePayInfo==null){
			submitOrder(sourceType);
		}else{
			showPayDialogIfReady();
		}
	}
	
	private void payWithPayInfo()
	{			
		LogUtil.logMessage("pay", "mobilePayInfo.getPayInfo()=" + mobilePayInfo.getPayInfo());
		// Shipping pay type 2 starts pay() and 4 starts requestOrder() with the returned pay info;
		// any other type does nothing when buy is pressed.
		switch(mobilePayInfo.getShippingPayType()){
		case 2:
			pay(mobilePayInfo.getPayInfo());
			break;
		case 4:
			this.requestOrder(mobilePayInfo.getPayInfo());
			break;
		default:
			break;
		}
	}
	
	private void showPayDialogIfReady()
	{			
		// Every shipping pay type ends in the pay dialog; type 3 also shows a toast first.
		switch(mobilePayInfo.getShippingPayType()){
		case 1:
		case 2:
			showPayDialog();
			break;
		case 3:
			ToastUtil.show(GoodsShopingCartCashActivity.this,R.string.ffokhdfkorder, Toast.LENGTH_SHORT);
			showPayDialog();
			break;
		default:
			showPayDialog();
			break;
		}
	}
	
	private void showPayDialog()
	{
		// One listener class serves both dialog buttons and tells them apart by view id. The width
		// is set after show(), once the dialog window exists, so the dialog spans the full display
		// width.
		payDialog = new PayInfoDialog(GoodsShopingCartCashActivity.this, new PayDialogClickListener(), new PayDialogClickListener(), mobilePayInfo);
		payDialog.setCancelable(false);
		payDialog.show();
		Display d = this.getWindowManager().getDefaultDisplay();
		  WindowManager.LayoutParams p = payDialog.getWindow().getAttributes();
		  p.width = d.getWidth();
		  payDialog.getWindow().setAttributes(p);
	}
	
	private class PayDialogClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			int id = view.getId();
			if (id == R.id.btn_buy)
			{
				payWithPayInfo();
			}
			else if (id == R.id.ll_close && payDialog != null)
			{
				payDialog.dismiss();

				// Cleared so a later close press is ignored; settle builds a new dialog the next
				// time.
				payDialog = null;
				
				// Calls the activity's onResume directly, which runs the analytics page-start
				// calls again.
				onResume();
			}
		}
	}

	/**
	 * 生成订单
	 * @param orderType 订单类型
	 */
	private void submitOrder(int orderType){
		// Checks run in order: an address, then a payment, then a remark of at most 100
		// characters. The first one that fails shows its toast and nothing is sent.
		if (cartCashInfo == null || cartCashInfo.getAddress()==null) {
			ToastUtil.show(GoodsShopingCartCashActivity.this,R.string.goodsshoppingcartcash_tip1, Toast.LENGTH_SHORT);
			return;
		}
		if (selectedPayment == null) {
			ToastUtil.show(GoodsShopingCartCashActivity.this,R.string.goodsshoppingcartcash_tip2, Toast.LENGTH_SHORT);
			return;
		}
		if (remarkEdit.getText().toString().length() > 100) {
			ToastUtil.show(GoodsShopingCartCashActivity.this,R.string.ffokmark_hint, Toast.LENGTH_SHORT);
			return;
		}
		if(orders != null){
			mobileOrder.setORDERID(orders.getId());
		}
		mobileOrder.setTYPE(orderType);
		mobileOrder.setMARK(remarkEdit.getText().toString());
		mobileOrder.setADDRESSID(cartCashInfo.getAddress().getId());
		mobileOrder.setFMEMBERID(UserSession.getMemberId());
		mobileOrder.setFSHIPPINGTYPE(AppConfig.DEFAULT_SHIPPING_TYPE);
		mobileOrder.setFSHIPPINGPAYTYPE(selectedPayment.getId());
		String url = ApiUrls.AppOrderAddOrdersUrl;
		AbRequestParams params = new AbRequestParams();
		// The whole MobileOrder goes as JSON in one "mobileorder" field, along with the app type
		// and device id.
		params.put("mobileorder", JsonHelper.toJson2(mobileOrder));
		params.put("ordertype", "0");
		params.put("app", String.valueOf(AppConfig.APP_TYPE)); //判断是哪个app
		params.put("Serial", AppHelper.getDeviceId(this)); //设备号
		httpUtil.post(url, params,new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onSuccess(int statusCode, String content) {
				mobilePayInfo = JsonHelper.parseObjectQuietly(content, MobilePayInfo.class);
				if(mobilePayInfo != null){
					// Result "1" means success. A sum of 0 means nothing is left to pay: a toast
					// gives the shipping price and the screen closes. Otherwise the server's sum
					// replaces the local total and the pay dialog opens.
					if(mobilePayInfo.getResult().equals("1")){ //命令执行结果：1：成功
						if(mobilePayInfo.getSumPrice() == 0 ){
							String msg = GoodsShopingCartCashActivity.this.getResources().getString(R.string.ffoksuccessQB) + mobilePayInfo.getShippingPrice()+"元";
							ToastUtil.showToast(GoodsShopingCartCashActivity.this,msg, Toast.LENGTH_SHORT);
							GoodsShopingCartCashActivity.this.finish();
							return;
						}else{
							sumPrice = mobilePayInfo.getSumPrice();
							showPayDialogIfReady();
						}
					}else{
						// A non-success result shows the server's message and closes the screen;
						// an unparsable reply only shows a toast, so the user can try again.
						ToastUtil.showToast(GoodsShopingCartCashActivity.this,mobilePayInfo.getErrorMsg(), Toast.LENGTH_SHORT);
						GoodsShopingCartCashActivity.this.finish();
					}
				}else{
					ToastUtil.show(GoodsShopingCartCashActivity.this,R.string.ffokfailtoorder, Toast.LENGTH_SHORT);
				}
			}
			@Override
			public void onFailure(int statusCode, String content,Throwable error) {
				ErrorToastUtil.showErrorToast(GoodsShopingCartCashActivity.this,error);
			}
			@Override
			public void onFinish() {
				dismissProgressDialog();
			}
		});
	}

	/** 初始化控件 */
	private void sendPayBroadcast() {
		// Despite its name, this method binds the views and their click handlers; it has to run
		// before anything touches them.
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		addressLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The address can only be changed for a cart checkout that has not yet produced
				// pay info.
				if(sourceType != 1 && mobilePayInfo==null){ //非订单，并且收银台未生成就允许修改地址		 
					Intent intent=new Intent(GoodsShopingCartCashActivity.this,GoodsShoppingAddressActivity.class);
					startActivityForResult(intent,ADDRESS_REQUEST_CODE);
				}

			}
		});
		
		emptyAddressTip = (TextView)findViewById(R.id.tv_zwshxx);
		receiverNameView = (TextView) findViewById(R.id.tv_shr);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		addressView = (TextView) findViewById(R.id.tv_address);
		goodsListView = (ListView) findViewById(R.id.lv_goodslist);
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		paymentLayout = (LinearLayout) findViewById(R.id.ll_payment);
		paymentLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The payment picker is opened only before an order exists. It gets the payment
				// list, the current payment id, the balance, the total and the coin flag, and
				// returns through PAYMENT_REQUEST_CODE.
				if(mobilePayInfo==null){
					if(cartCashInfo != null && cartCashInfo.getPayments().size()>0){
						Intent intent=new Intent(GoodsShopingCartCashActivity.this,GoodsPayMentsActivity.class);
						Bundle extras=new Bundle();
						
						extras.putSerializable("PayMents",(Serializable) cartCashInfo.getPayments());
						intent.putExtra("PayMents", extras);
						if(selectedPayment!=null){
                            intent.putExtra("CurPayId", selectedPayment.getId());
						}
	
						intent.putExtra("Balance", cartCashInfo.getBalance());
						intent.putExtra("SumPrice", sumPrice);
						intent.putExtra("UserQB", useQB);
						startActivityForResult(intent,PAYMENT_REQUEST_CODE);	
					}else{
						ToastUtil.show(GoodsShopingCartCashActivity.this,R.string.goods_nopayments, Toast.LENGTH_SHORT);
					}
				}

			}
		});

		paymentNameView = (TextView) findViewById(R.id.tv_payment);
		settlementButton = (Button) findViewById(R.id.btn_settlement);
		settlementButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settle(); //提交订单
			}
		});
		sumPriceView = (TextView) findViewById(R.id.tv_sumprice);
	}

	// 支付成功处理
	@Override
	public void onPaySuccess() {
		this.finish();
	}	

	@Override
	public void showInvalidOperationAndExit() {
		this.finish();
		
	}

	/**
	 * 将订单商品列表转换成购物车列表
	 */
	private List<ShoppingCart> toShoppingCarts(
			List<GoodsAllOrdersItems> goodPosts) {
		// Copies picture, name, attributes, quantity and sale price for each order line; the
		// market price goes into the cost price field. It also stores the new list in cartList. An
		// empty order gives an empty list.
		cartList = new ArrayList<ShoppingCart>();
		for (int i = 0; i < goodPosts.size(); i++) {
			ShoppingCart cart = new ShoppingCart();
			cart.setPicPath(goodPosts.get(i).getFPICPATH());
			cart.setFPRODUCTNAME(goodPosts.get(i).getFPRODUCTNAME());
			cart.setFATTRIBUTEVALUES(goodPosts.get(i).getFATTRIBUTEVALUES());
			cart.setFQUANTITY(goodPosts.get(i).getFQUANTITY());
			cart.setFSALEPRICE(goodPosts.get(i).getFSALEPRICE());
			cart.setFCOSTPRICE(goodPosts.get(i).getFMARKETPRICE());
			cartList.add(cart);
		}
		return cartList;
	}

}
