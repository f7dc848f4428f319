/*
 * Shows one mall order, fetched by the id in the "OrderId" extra, and lets the user pay for it or
 * cancel it. After the detail request succeeds, the header, receiver, payment type and item list
 * are filled, and the pay and cancel buttons are shown only when the order allows them. Paying
 * passes the loaded order to the cart cash screen and closes this one. Cancelling calls the cancel
 * endpoint and, on status "1", closes this screen and opens the all-orders list. Page timing is
 * reported to the analytics agent on pause and resume.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.GoodsOrderItemAdapter;
import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;
import com.lansator.sportsapp.model.GoodsCancelMallOrder;
import com.lansator.sportsapp.model.GoodsOrderDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrdersDetailActivity extends BasePayActivity implements
        View.OnClickListener {
    /**
     * 订单号
     */
    private TextView orderNumView;
    /**
     * 订单状态
     */
    private TextView stateView;
    /**
     * 订购时间
     */
    private TextView dateView;
    /**
     * 订购总金额
     */
    private TextView amountView;
    /**
     * 支付按钮
     */
    private Button payButton;
    /**
     * 取消订单按钮
     */
    private Button cancelButton;
    /**
     * 商品清单列表
     */
    private ListView productList;
    /**
     * 商品清单数据集合
     */
    private List<GoodsAllOrdersItems> orderItems;
    /**
     * 商品清单适配器
     */
    private GoodsOrderItemAdapter productAdapter;
    /**
     * 收货人姓名
     */
    private TextView receiverView;
    /**
     * 收货人电话
     */
    private TextView receiveNumView;
    /**
     * 收货人地址
     */
    private TextView receiverAddrView;
    /**
     * 付款方式
     */
    private TextView payTypeView;
    /**
     * 订单id
     */
    private long orderId;
    /**
     * Null until the detail request succeeds. The button listeners are attached only after it is
     * set, so goToPay always has an order to send.
     */
    private GoodsOrderDetail orderDetail;
    private static final String PAGE_NAME = "GoodsOrdersDetailActivity";
    /**
     * Holds the parsed cancel response. It is read only inside that request's success callback.
     */
    private GoodsCancelMallOrder cancelResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_detail);
        initViews();
        // 从intent中提取订单号
        loadOrderIdAndFetch();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page ends before the session pauses, and onResume starts them in the reverse order.
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        setTitle(R.string.orders_detail);
        orderItems = new ArrayList<GoodsAllOrdersItems>();
        orderNumView = (TextView) findViewById(R.id.tv_orderNum);
        stateView = (TextView) findViewById(R.id.tv_orderState);
        dateView = (TextView) findViewById(R.id.tv_orederDate);
        amountView = (TextView) findViewById(R.id.tv_orederAmount);
        payButton = (Button) findViewById(R.id.bt_ordermespay);
        cancelButton = (Button) findViewById(R.id.bt_ordermescancel);
        productList = (ListView) findViewById(R.id.lv_productList);
        productAdapter = new GoodsOrderItemAdapter(
                GoodsOrdersDetailActivity.this, orderItems);
        productList.setAdapter(productAdapter);
        // The adapter is also stored as the list's tag, next to the adapter binding itself.
        productList.setTag(productAdapter);
        receiverView = (TextView) findViewById(R.id.tv_receiver);
        receiveNumView = (TextView) findViewById(R.id.tv_receiveNum);
        receiverAddrView = (TextView) findViewById(R.id.tv_receiverAddr);
        payTypeView = (TextView) findViewById(R.id.tv_paytpye);
    }

    /**
     * 从intent中提取订单号，并启动初始化异步加载网络数据
     */
    private void loadOrderIdAndFetch() {
        // A missing extra gives 0, and the request is still sent with orderid=0.
        orderId = getIntent().getLongExtra("OrderId", 0);
        fetchOrderDetail();
    }

    /**
     * 异步加载订单详情数据
     */
    private void fetchOrderDetail() {
        // Member id and order id are appended to the URL as plain query values.
        String url = ApiUrls.AppOrderGetOrderUrl + "?memberid="
                + UserSession.getMemberId() + "&orderid=" + orderId;
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToastUtil.showErrorToast(GoodsOrdersDetailActivity.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // When parsing yields null, the screen keeps its empty views and shows no message.
                orderDetail = JsonHelper.parseObjectQuietly(
                        content, GoodsOrderDetail.class);
                if (orderDetail != null) {
                    showOrderDetail();
                }
            }
        });
    }

    /**
     * 显示订单信息
     */
    private void showOrderDetail() {
        orderNumView.setText(orderDetail.getNo());
        stateView.setText(orderDetail.getStatusName());
        // Uses a 24-hour clock with slash-separated date parts.
        dateView.setText(DateFormat.format("yyyy/MM/dd HH:mm",
                orderDetail.getDate()).toString());
        // The total is printed as String.valueOf gives it, after a yuan sign, with no decimal
        // formatting.
        amountView.setText("￥" + String.valueOf(orderDetail.getPayTotal()));
        if (orderDetail.isCanPay()) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setText("付款");
            payButton.setOnClickListener(this);
        } else {
            payButton.setVisibility(View.GONE);
        }
        if (orderDetail.isCanCancel()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText("取消订单");
            cancelButton.setOnClickListener(this);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        receiverView.setText(orderDetail.getAddress().getFNAME());
        receiveNumView.setText(orderDetail.getAddress().getFMOBILE());
        // Region and street are joined with no separator.
        receiverAddrView.setText(orderDetail.getAddress()
                .getFSHIPPINGREGION()
                + orderDetail.getAddress().getFADDRESS());
        payTypeView.setText(orderDetail.getPayType().getFPAYMENTNAME());
        System.out.println("goodsOrderDetail.getOrderItems()="
                + orderDetail.getOrderItems().size());
        // Adds to the list the adapter already holds, notifies the adapter, then sizes the
        // ListView to its rows. Calling this twice would duplicate the items.
        orderItems.addAll(orderDetail.getOrderItems());
        productAdapter.notifyDataSetChanged();
        AppHelper.setListViewHeight(productList);
    }

    @Override
    public void onClick(View v) {
        // Only the two action buttons register this listener, and each id goes to one handler.
        int id = v.getId();
        if (id == R.id.bt_ordermespay) {
            goToPay();
        } else if (id == R.id.bt_ordermescancel) {
            // Despite its name, this sends the order-cancel request.
            sendPayBroadcast();
        }
    }

    /**
     * 跳转到商品支付页面
     */
    private void goToPay() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(GoodsOrdersDetailActivity.this,
                GoodsShopingCartCashActivity.class);
        // The order travels inside a bundle stored under "payGoodsOrders", and the "activity"
        // extra names this screen as the source.
        bundle.putSerializable("payGoodsOrders", orderDetail);
        intent.putExtra("activity", "GoodsOrdersDetailActivity");
        intent.putExtra("payGoodsOrders", bundle);
        startActivity(intent);
        // This screen is closed, so going back from payment does not return to it.
        finish();
    }

    /**
     * 发送取消订单信息
     */
    private void sendPayBroadcast() {
        // Without a logged-in user nothing is sent and nothing is shown.
        if (UserSession.currentUser == null)
            return;
        // The cancel request also carries the user's crypto certificate as the "cer" parameter.
        String url = ApiUrls.AppOrderCancelMallOrderUrl + "?memberid="
                + UserSession.getMemberId() + "&orderid=" + orderId
                + "&cer=" + UserSession.currentUser.getCryptoCer();
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Defers to the listener's default handling; unlike the detail fetch, no error
                // toast is shown here.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                cancelResult = JsonHelper.parseObjectQuietly(
                        content, GoodsCancelMallOrder.class);
                if (cancelResult != null) {
                    // Only the status string "1" counts as cancelled; any other status shows the
                    // server message.
                    if (cancelResult.getStatus().equals("1")) {
                        ToastUtil.showToast(GoodsOrdersDetailActivity.this,
                                "订单已取消", Toast.LENGTH_LONG);
                        // finish() does not end this method, so the orders list is still started
                        // from this context.
                        finish();
                        Intent intent = new Intent(GoodsOrdersDetailActivity.this,
                                GoodsAllOrdersListActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(GoodsOrdersDetailActivity.this,
                                "订单取消失败 Msg="
                                        + cancelResult.getMsg()
                                , Toast.LENGTH_LONG);
                    }
                }

            }
        });
    }

}
