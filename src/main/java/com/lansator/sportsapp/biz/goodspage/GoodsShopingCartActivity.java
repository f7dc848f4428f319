/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list, keeps a running total of
 * ticked items and hands those items to the checkout screen. cartItems is the one shared list:
 * loadCart refills it in place from the server, row checkboxes and the select-all box set each
 * item's isBuy flag, and registerMuteReceiver recomputes the total from those flags after every
 * change. The activity itself handles the row checkboxes and delete buttons, telling them apart by
 * view id. Deleting an item reloads the cart, and the pull list and onRestart also start
 * refreshes.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ShoppingCartAdapter2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ShoppingCart;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 产品购物车activity<br>
 */
public class GoodsShopingCartActivity extends AbstractActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "GoodsShopingCartActivity";
    /**
     * The list handed to the adapter is the same one later cleared and refilled, never reassigned.
     */
    private List<ShoppingCart> cartItems;
    private ShoppingCartAdapter2 cartAdapter;
    // 结算
    private CheckBox selectAllBox;
    private TextView totalPriceText;
    private Button settleButton;
    /**
     * Null until showInvalidOperationAndExit runs; refreshList and onRestart use it.
     */
    private AbPullListView cartListView = null;

    private void deleteCart(String cartId) {
        // cartId comes from the delete button's tag, as passed in by onClick.
        String url = ApiUrls.AppMallRemoveShoppingItemUrl + "?cartId=" + cartId + "&buyerId=" + UserSession.getUserId();

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                // The progress dialog covers the request from start to finish, whichever way it
                // ends.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, String s) {
                ToastUtil.show(GoodsShopingCartActivity.this, R.string.ffokdelshoppingsucess, Toast.LENGTH_SHORT);
                // Reloads rather than removing the row locally, so the list and total come from
                // the server's state.
                loadCart();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ErrorToastUtil.showErrorToast(GoodsShopingCartActivity.this, throwable);
                ToastUtil.show(GoodsShopingCartActivity.this, R.string.ffokdelshoppingfail, Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Opens the all-orders list; the title bar's right button calls it.
     */
    private void initTitleBar() {
        startActivity(new Intent(this, GoodsAllOrdersListActivity.class));
    }

    private void showInvalidOperationAndExit() {
        cartListView = (AbPullListView) this.findViewById(R.id.mListView);

        cartListView.setPullRefreshEnable(true);
        // Pull-down refresh only: the cart is loaded whole, so load-more stays off and onLoadMore
        // is empty.
        cartListView.setPullLoadEnable(false);

        cartListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        cartListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        cartItems = new ArrayList<ShoppingCart>();
        cartAdapter = new ShoppingCartAdapter2(this, cartItems, this, this);

        cartListView.setAdapter(this.cartAdapter);

        cartListView.setOnItemClickListener(itemClickListener);

        cartListView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                loadCart();
            }

            @Override
            public void onLoadMore() {

            }
        });

        this.selectAllBox = (CheckBox) findViewById(R.id.cb_all);
        this.selectAllBox.setOnCheckedChangeListener(this);

        this.totalPriceText = (TextView) this.findViewById(R.id.tv_sumprice);
        this.settleButton = (Button) this.findViewById(R.id.btn_settlement);
        this.settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                settle();
            }
        });
    }

    private void registerMuteReceiver() {
        // Sums price times quantity over ticked items only, e.g. 12.5 x 2 plus 3 x 1 gives 28.0,
        // shown rounded to cents.
        double totalPrice = 0, curPrice;
        for (ShoppingCart cart : cartItems) {
            if (cart.getIsBuy()) {
                curPrice = cart.getFSALEPRICE() * cart.getFQUANTITY();

                totalPrice += curPrice;
            }
        }

        // E.g. a total of 10.456 becomes 1045.6, rounds to 1046 and shows as 10.46.
        this.totalPriceText.setText(String.valueOf(Math.round(totalPrice * 100) / 100.0));
    }

    private void refreshList() {
        // Starts the list's first refresh; the only loads in this code are the onRefresh callback
        // and the reload after a delete.
        cartListView.onFirstRefersh();
    }

    private void loadCart() {
        String url = ApiUrls.AppMallGetShoppingCartUrl + "?buyerId=" + UserSession.getUserId();

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int i, String s) {
                // The parse may yield null, in which case showCartItems keeps the previous items
                // but still ends the refresh.
                List<ShoppingCart> shoppingCartList=   JsonHelper.parseList(s, ShoppingCart.class);
                showCartItems(shoppingCartList);
                // The total is recomputed after the list is refilled so it reflects the new items'
                // isBuy flags.
                registerMuteReceiver();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ErrorToastUtil.showErrorToast(GoodsShopingCartActivity.this, throwable);
                // Ends the refresh animation here, since showCartItems, which normally does it, is
                // not reached on failure.
                cartListView.stopRefresh();
            }
        });
    }

    private void showCartItems(List<ShoppingCart> shoppingCarts) {
        if (shoppingCarts != null) {
            // Cleared and refilled rather than replaced, so the list given to the adapter stays
            // the same object.
            this.cartItems.clear();
            this.cartItems.addAll(shoppingCarts);
        }

        cartAdapter.notifyDataSetChanged();
        cartListView.stopRefresh();
    }

    private void settle() {
        // 现根据商品的状态
        ArrayList<ShoppingCart> cartSelectedList=new ArrayList<ShoppingCart>();

        for (int i=0;i<cartItems.size();i++ ) {
            ShoppingCart item = cartItems.get(i);

            if (item.getIsBuy()) {
                cartSelectedList.add(item);
            }
        }

        // With nothing ticked, only a toast is shown and no screen opens.
        if (cartSelectedList.size() == 0) {
            ToastUtil.show(GoodsShopingCartActivity.this, R.string.ffoknoproduct, Toast.LENGTH_SHORT);
            return;
        }

        // 转向订单确认页面
        Intent intent = new Intent(GoodsShopingCartActivity.this, GoodsShopingCartCashActivity.class);
        Bundle bundle = new Bundle();
        // ArrayList implements Serializable, which putSerializable requires; "shoppingCart" is
        // used both as the bundle key and as the extra key.
        bundle.putSerializable("shoppingCart", cartSelectedList);
        intent.putExtra("shoppingCart", bundle);
        intent.putExtra("activity", "FfokShoppingCartActivity");

        startActivity(intent);
    }

    // 列表点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 is the pull list's header, so row n maps to cartItems index n-1 and
            // header taps are ignored.
            if (position>0) {
                // 取出ArrayList 中的元素
                ShoppingCart cart = cartItems.get(position-1);
                // 转向商品详情
                Intent intent = new Intent(GoodsShopingCartActivity.this, GoodsDetailActivity.class);
                // The product id is narrowed to int before it goes into the extra.
                intent.putExtra("productId", (int) cart.getFPRODUCTID());// 商品ID
                startActivity(intent);
            }
        }
    };


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();

        if (id==R.id.cb_ischecked) {
            // Row checkboxes carry their item index as a tag, parsed from its string form, so the
            // tag must be numeric.
            int tag = Integer.parseInt(String.valueOf(compoundButton.getTag()));

            // An out-of-range tag changes no item, but the total is still recomputed.
            if (tag<cartItems.size()) {
                this.cartItems.get(tag).setIsBuy(isChecked);
            }

            this.registerMuteReceiver();
        } else if (id==R.id.cb_all) {

            for (ShoppingCart cart : cartItems) {
                cart.setIsBuy(isChecked);
            }

            this.registerMuteReceiver();

            // Redraws the rows so their checkboxes show the new flags; a single-row toggle skips
            // this because that box already shows its own change.
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_delete) {
            // The delete button's tag is taken as the cart id to remove.
            deleteCart(String.valueOf(view.getTag()));
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_goodsshoppingcart);
        this.setTitle(R.string.title_goodsshoppingcart);
        super.setRightTextWithIcon("所有订单", R.drawable.button_gray_normal, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTitleBar();
            }
        });
        // Views and listeners must be set up before refreshList, which needs cartListView.
        showInvalidOperationAndExit();


        this.refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodsShopingCartActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refreshes each time the user comes back to this screen, e.g. from checkout or product
        // details.
        cartListView.onFirstRefersh();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoodsShopingCartActivity");
        MobclickAgent.onResume(this);
    }
}
