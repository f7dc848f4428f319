/*
 * Shows one product's images, prices, comment count and formats, and lets a logged-in user add a
 * chosen quantity of the selected format to the shopping cart. onCreate first finds the views and
 * sets up the format grid. It then takes the product id from the intent or from groupJson and
 * loads the product, and finally wires the cart and comment buttons. When the product arrives, the
 * slider and text fields are filled, the first format is selected and its stock becomes the upper
 * limit for the quantity. The activity handles clicks on the format buttons and the plus and minus
 * buttons itself, so that one format stays selected.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.AttributeButtonAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ProductFormat;
import com.lansator.sportsapp.model.ProductImage;
import com.lansator.sportsapp.model.Products;
import com.lansator.sportsapp.widget.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GoodsDetailActivity extends AbstractActivity implements OnClickListener {
	private AbSlidingPlayView slidingPlayView;
	private Button removeButton;
	private Button addButton;
	private Button addToCartButton;
	private ImageButton cartButton;
	private EditText countEdit;
	private TextView nameText;
	private TextView priceText;
	private TextView marketPriceText;
	private TextView costPriceLabel;
	private TextView discountText;
	private LinearLayout commentLayout;
	private TextView commentCountText;
	private MyGridView formatGrid;
	private TextView stockText;
	/**
	 * Stock of the currently selected format. It is the upper limit used by changeCount and is 0
	 * until a format is selected.
	 */
	private int stock;

	private Products product;
	private int productId;
	private List<ProductFormat> formats; // 商品属性集
	private AttributeButtonAdapter formatAdapter;

	private final static String PAGE_NAME = "GoodsDetailActivity";
	
	private void loadProduct() {
		String surl = ApiUrls.AppMallGetProductByIdUrl + "?productId=" + productId;

		HttpClient.get(surl, new AbStringHttpResponseListener() {

			@Override
			public void onFailure(int arg0, String arg1, Throwable arg2) {
				ErrorToastUtil.showErrorToast(GoodsDetailActivity.this, arg2);
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(int arg0, String resp) {
				// A failed parse gives null and shows the failure toast. The share button is only
				// added once a product has loaded.
				product = JsonHelper.parseObjectQuietly(resp, Products.class);
				if(product!=null){
					showImages();
					showProduct();
					setRightImageAndListener(R.drawable.vip_icon_share, new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The product name is passed as both of the first two arguments. The
							// share link is built from the external product URL plus productId.
							ShareFragment dialog = ShareFragment.newInstance(product.getFPRODUCTNAME(),product.getFPRODUCTNAME(),product.getFPICPATH(), ApiUrls.ExternalProductIndexUrl + productId);
							// commitAllowingStateLoss lets the dialog be added even after the
							// activity state has been saved, in which case the dialog is not
							// restored later.
							getSupportFragmentManager().beginTransaction().add(dialog, "share").commitAllowingStateLoss();
						}
					});
				}else{
					showToast(R.string.operation_fail);
				}
			}

		});
	}

	private void bindListeners() {
		cartButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppHelper.checkLoginOrRedirect(GoodsDetailActivity.this)) {
					Intent intent = new Intent(GoodsDetailActivity.this, GoodsShopingCartActivity.class);
					startActivity(intent);
				}
			}
		});

		commentLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Until the product has loaded there is no comment count to pass on, so taps are
				// ignored.
				if (product == null) {
					return;
				}
				Intent intent = new Intent(GoodsDetailActivity.this, GoodsCommentActivity.class);
				intent.putExtra("productId", productId);
				intent.putExtra("commentCount", product.getFCOMMENTCOUNT());
				startActivity(intent);
			}
		});
	}

	/**
	 * Empty or non-numeric text in the count field reads as 0.
	 */
	private int parseCount() {
		try {
			return Integer.parseInt(countEdit.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Clamps the new quantity to the range 1 to stock, and the lower bound is checked first. With
	 * stock 5 and the field at 5, adding 1 gives 6, which becomes 5. With the field empty,
	 * subtracting 1 gives -1, which becomes 1.
	 */
	private void changeCount(int amount) {
		int c = parseCount();
		c += amount;

		if (c < 1) {
			c = 1;
		} else if (c > stock) {
			c = stock;
		}

		countEdit.setText(String.valueOf(c));
	}

	/**
	 * Updates the stock label and whether the cart button can be clicked. It then calls
	 * changeCount(0) so the typed quantity is pulled back within the new stock.
	 */
	private void setStock(int stockValue) {
		stock = stockValue;
		if (stock == 0) {
			stockText.setText("商品已售完,需要请留言!");
			addToCartButton.setClickable(false);
		} else {
			stockText.setText("库存:" + stock);
			addToCartButton.setClickable(true);
		}
		changeCount(0);
	}

	/**
	 * Sends the add-to-cart request for the first selected format. If no format is selected, or
	 * the quantity parses to 0 or less, it only shows the failure toast.
	 */
	private void initTitleBar() {
		ProductFormat format = null;
		for (int i = 0; i < formats.size(); i++) {
			if (formats.get(i).getIsSelected()) {
				format = formats.get(i);
				break;
			}
		}
		if (format != null && parseCount() > 0) {
			// The quantity is sent as the field's raw text. The format id goes as productNo and
			// the format's attribute names as formatValues.
			String surl = ApiUrls.AppMallAddShoppingItemUrl + "?buyerId=" + UserSession.getMemberId() + "&productId="
					+ productId + "&productNo=" + format.getId() + "&quantity=" + countEdit.getText().toString()
					+ "&formatValues=" + format.getFATTRIBUTENAMES();

			HttpClient.get(surl, new AbStringHttpResponseListener() {

				@Override
				public void onFailure(int arg0, String arg1, Throwable arg2) {
					ErrorToastUtil.showErrorToast(GoodsDetailActivity.this, arg2);
					ToastUtil.show(GoodsDetailActivity.this, R.string.ffokaddshoppingfail, Toast.LENGTH_SHORT);
				}

				@Override
				public void onFinish() {
					dismissProgressDialog();
				}

				@Override
				public void onStart() {
					showProgressDialog();
				}

				@Override
				public void onSuccess(int arg0, String resp) {
					ToastUtil.show(GoodsDetailActivity.this, R.string.ffokaddshoppingsucess, Toast.LENGTH_SHORT);
				}

			});
		} else {
			ToastUtil.show(GoodsDetailActivity.this, R.string.ffokaddshoppingfail, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Clears every format's selection. onClick then selects the tapped format, which keeps exactly
	 * one selected.
	 */
	private void showInvalidOperationAndExit() {
		// 只允许选择一个属性
		for (int i = 0; i < formats.size(); i++) {
			formats.get(i).setIsSelected(false);
		}
	}

	private void registerMuteReceiver() {
		slidingPlayView = (AbSlidingPlayView) findViewById(R.id.mAbSlidingPlayView);
		nameText = (TextView) findViewById(R.id.tv_goodsname);
		priceText = (TextView) findViewById(R.id.tv_price);
		marketPriceText = (TextView) findViewById(R.id.tv_costprice);
		costPriceLabel = (TextView) findViewById(R.id.tv_costpriceName);
		discountText = (TextView) findViewById(R.id.tv_discount);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		cartButton = (ImageButton) findViewById(R.id.btn_cart);
		commentCountText = (TextView) findViewById(R.id.tv_commentcount);

		formatGrid = (MyGridView) findViewById(R.id.mgv_size);
		formats = new ArrayList<ProductFormat>();
		// The activity itself is passed as the click listener, so format buttons arrive in onClick
		// with id btn_item.
		formatAdapter = new AttributeButtonAdapter(this, formats, this);
		formatGrid.setAdapter(formatAdapter);

		removeButton = (Button) findViewById(R.id.btn_remove);
		removeButton.setOnClickListener(this);
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);
		countEdit = (EditText) findViewById(R.id.et_goodscount);
		addToCartButton = (Button) findViewById(R.id.btn_shoppingcart);
		// The cart request is sent only after the login check returns true.
		addToCartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppHelper.checkLoginOrRedirect(GoodsDetailActivity.this)) {
					initTitleBar();
				}
			}
		});

		stockText = (TextView) findViewById(R.id.tv_stock);
	}

	private void initData() {
		productId = getIntent().getIntExtra("productId", 0);

		// When groupJson is set, its Id overrides the intent extra and groupJson is then cleared.
		// If a JSONException is thrown, the intent's value is kept.
		if (groupJson != null) {
			try {
				productId = groupJson.getInt("Id");
				groupJson = null;
			} catch (JSONException e) {

			}
		}

		loadProduct();
	}

	/**
	 * Puts the product's main picture in front of its gallery images as the first slide. It then
	 * rebuilds the slider from scratch, with one inflated view per image.
	 */
	private void showImages() {
		ProductImage fp = new ProductImage();
		fp.setFPRODUCTPICPATH(product.getFPICPATH());
		fp.setFBIGPICPATH(product.getFBIGPICPATH());
		product.getImages().add(0,fp);
		slidingPlayView.removeAllViews();
		slidingPlayView.setPageLineHorizontalGravity(Gravity.RIGHT);

		for (int i = 0; i < product.getImages().size(); i++) {
			ProductImage i1 = product.getImages().get(i);
			View view = LayoutInflater.from(this).inflate(R.layout.play_view_item, null);
			ImageView image = (ImageView) view.findViewById(R.id.mPlayImage);

			imageLoader.displayImage(i1.getFPRODUCTPICPATH(), image, defaultDisplayOptions, displayListener);
			slidingPlayView.addView(view);
		}
	}

	private void showProduct() {
		nameText.setText(product.getFPRODUCTNAME());
		priceText.setText("￥" + product.getFSALEPRICE());
		commentCountText.setText("( " + String.valueOf(product.getFCOMMENTCOUNT()) + " )");
		// The market price, its label and the discount are shown only when the sale price differs
		// from the market price; otherwise they are removed from the layout.
		if (product.getFSALEPRICE() != product.getFMARKETPRICE()) {
			costPriceLabel.setVisibility(View.VISIBLE);
			marketPriceText.setVisibility(View.VISIBLE);
			discountText.setVisibility(View.VISIBLE);
			marketPriceText.setText("￥" + product.getFMARKETPRICE());
			marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// The discount is the ratio of sale price to market price times ten, shown with one
			// decimal place, in the Chinese discount convention where 8.0 means 80 percent of the
			// market price.
			double d = product.getFSALEPRICE() / product.getFMARKETPRICE() * 10;
			String dis = new DecimalFormat("0.0").format(d);
			discountText.setText(dis + "折");
		} else {
			costPriceLabel.setVisibility(View.GONE);
			marketPriceText.setVisibility(View.GONE);
			discountText.setVisibility(View.GONE);
		}

		formats.clear();
		formats.addAll(product.getFormats());
		// The first format is preselected and supplies the stock. With no formats, nothing is
		// selected and stock keeps its previous value.
		if (formats.size() > 0) {
			formats.get(0).setIsSelected(true);
			setStock(formats.get(0).getStock());
		}
		formatAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goodsdetail);
		setTitle(R.string.title_goodsdetail);
		registerMuteReceiver();
		initData();
		bindListeners();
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
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.btn_item) {
			showInvalidOperationAndExit();

			// Each format button's tag holds its index into formats as text.
			int itemIndex = Integer.parseInt(v.getTag().toString());
			ProductFormat format = formats.get(itemIndex);

			format.setIsSelected(true);
			setStock(format.getStock());
			formatAdapter.notifyDataSetChanged();
		} else if (id == R.id.btn_add) {
			changeCount(1);

		} else if (id == R.id.btn_remove) {
			changeCount(-1);

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

}
