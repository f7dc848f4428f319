/*
 * Payment summary dialog that shows the wallet charge, goods total, shipping and amount due from a
 * MobilePayInfo, each amount in orange with a yuan suffix. The caller supplies the buy and close
 * click handlers, so paying and closing are left to those listeners. All views are wired in
 * onCreate.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MobilePayInfo;

/**
* 类描述：支付信息弹窗
*/
public class PayInfoDialog extends Dialog {
	
	private MobilePayInfo payInfo;
	
	
	//控件
	private Button buyButton;
	private LinearLayout closeLayout;
	private TextView accountPriceView;//电子钱包费用
	private TextView goodsPriceView;//商品总价
	private TextView shippingPriceView;//运费
	private TextView sumPriceView;
	
	//监听
	private View.OnClickListener buyListener;
	private View.OnClickListener closeListener;
	

	public PayInfoDialog(Context context, View.OnClickListener buyListener,View.OnClickListener closeListener,MobilePayInfo payInfo) {
		super(context,R.style.quickdialog);
		this.buyListener = buyListener;
		this.closeListener = closeListener;
		this.payInfo = payInfo;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_shoppingcartpay);
		// 购买
		buyButton = (Button) findViewById(R.id.btn_buy);
		// Both listeners are attached as given; the dialog does not dismiss itself on either
		// click, so the close handler must call dismiss.
		buyButton.setOnClickListener(buyListener);
		
		// 关闭
		closeLayout = (LinearLayout) findViewById(R.id.ll_close);
		closeLayout.setOnClickListener(closeListener);
		
		//初始化视图
		accountPriceView = (TextView) findViewById(R.id.tv_accountprice);
		goodsPriceView = (TextView) findViewById(R.id.tv_goodsprice);
		shippingPriceView = (TextView) findViewById(R.id.tv_shippingprice);
		sumPriceView = (TextView) findViewById(R.id.tv_sumprice);
		
		//设置视图
		if(payInfo.getAccountPrice() == 0){
			accountPriceView.setVisibility(View.GONE);
		}else{
			// Html.fromHtml applies the font colour, and String.valueOf prints the value in Java's
			// default form with no currency formatting.
			accountPriceView.setText(Html.fromHtml("电子钱包扣费:<font color='#FF8014'>"+String.valueOf(payInfo.getAccountPrice())+"元</font>"));
		}
		
		goodsPriceView.setText(Html.fromHtml("商品总价:<font color='#FF8014'>"+String.valueOf(payInfo.getGoodsPrice())+"元</font>"));
		shippingPriceView.setText(Html.fromHtml("运费:<font color='#FF8014'>"+String.valueOf(payInfo.getShippingPrice())+"元</font>"));
		sumPriceView.setText(Html.fromHtml("共需支付:<font color='#FF8014'>"+String.valueOf(payInfo.getSumPrice())+"元</font>"));
		
		//支付类型为3时隐藏购买按钮
		if(payInfo.getShippingPayType() == 3){
			buyButton.setVisibility(View.GONE);
		}else{
			buyButton.setVisibility(View.VISIBLE);
		}
	}

}
