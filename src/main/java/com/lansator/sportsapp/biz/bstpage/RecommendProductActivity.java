/*
 * Lists the recommended products for one play type. onCreate reads a title and a product id string
 * from the intent; if ids are present, it covers the root layout with a loading state and asks
 * AskApiService for those products, passing this activity as the WeekHotProductCallback. onResult
 * removes the cover, then either fills the RecyclerView and opens a product's detail page on tap,
 * or shows an error cover whose retry button calls loadProducts to repeat the same request. With
 * no ids nothing is fetched and the list stays empty.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.adapter.RecommendProductAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.financial.WeekHotProduct;
import com.lansator.sportsapp.model.financial.WeekHotProductResult;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.PageStateManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Des  玩法的推荐产品集合列表
 */

public class RecommendProductActivity extends AbstractActivity implements FinanceCallbacks.WeekHotProductCallback {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PRODUCT_IDS = "product_ids";

    /**
     * Top inset of one action-bar height, so the loading and error covers start below the title
     * bar. It is only created when product ids are present, which is also the only case in which a
     * cover can appear.
     */
    private Rect statusBarInset;

    private RetryClickListener retryListener;
    private AskApiService productPresenter;
    private String productIds;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_product);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();


        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            String title = extras.getString(EXTRA_TITLE);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(String.format("%s赛事推荐产品", title));
            }

            productIds = extras.getString(EXTRA_PRODUCT_IDS);

        }

        // Both objects are created before the first fetch because loadProducts and the retry cover
        // reuse them.
        productPresenter = new AskApiService();

        retryListener = new RetryClickListener();

        if (!TextUtils.isEmpty(productIds)) {

            statusBarInset = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);

            PageStateManager.getInstance().showCover(rootLl, statusBarInset);
            productPresenter.fetchWeekHotProducts(this, RecommendProductActivity.class.getSimpleName(),
                    productIds, this);
        }

    }

    @Override
    public void onResult(int code, @Nullable WeekHotProductResult result) {
        PageStateManager.getInstance().removeCover(rootLl);
        // Only code 200 with a body builds the list. Code 403 shows the no-data message, and every
        // other code, or 200 with a null result, shows the network message, each with a retry
        // button.
        if (code == 200 && result != null) {
            RecommendProductAdapter adapter = new RecommendProductAdapter(this, result.getData());
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_line).size(1).build());
            recyclerView.setAdapter(adapter);

            adapter.setOnProductClickListener(new RecommendProductAdapter.OnProductClickListener() {
                @Override
                public void onProductClick(WeekHotProduct data) {
                    // The product id arrives as a string and must parse as a decimal int before
                    // the detail intent can be built.
                    Intent intent=BstProductDetailActivity.createIntent(RecommendProductActivity.this,Integer.parseInt(data.getProductId()));
                    startActivity(intent);
                }
            });
        } else if (code == 403) {
            PageStateManager.getInstance().showErrorCover(rootLl, statusBarInset, getString(R.string.http_not_data), retryListener);
        }else{
            PageStateManager.getInstance().showErrorCover(rootLl, statusBarInset, getString(R.string.http_not_network), retryListener);
        }
    }


    /**
     * Repeats the onCreate request with the stored ids and inset; the result comes back through
     * onResult again.
     */
    private void loadProducts() {
        if (!TextUtils.isEmpty(productIds)) {
            PageStateManager.getInstance().showCover(rootLl, statusBarInset);
            productPresenter.fetchWeekHotProducts(this, RecommendProductActivity.class.getSimpleName(),
                    productIds, this);
        }
    }


    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadProducts();
        }
    }
}
