/*
 * Hosts the expert product detail screen. It reads the product id and free flag from the launching
 * intent, creates or reuses ProductDetailFragment in the container, and forwards the toolbar's
 * customer-service taps, share taps and back presses to that fragment. The static createIntent
 * methods build the intent that onCreate reads, so both must use the same EXTRA_ keys.
 */
package com.lansator.bst.biz.product.detail.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 专家方案详情的公共实现 activity，使用Fragment+contract+presenter分离展示和逻辑
 */

public class ProductDetailActivity extends BaseActivity {
    public static final String EXTRA_PRODUCT_ID = "ProductId";
    public static final String EXTRA_FREE = "FREE";
    private ToolbarHelper toolbarHelper;
    private ProductDetailFragment detailFragment;


    @Override
    public void onBackPressed() {
        if (detailFragment == null) {
            super.onBackPressed();
        }
        // The fragment shows its exit popup and returns false, so the default back action runs
        // only when it returns true. The page is closed later, when the popup's close callback
        // finishes the activity.
        if (detailFragment.handleBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        Toolbar toolbar = findViewById(R.id.tool_bar);

        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("专家推介");

        Intent intent = getIntent();
        String productId = "";
        int freeFlag = 0;
        // Plain extras are read first. Group data from IntentExtraReader, when present, then
        // overrides both values under the same keys. An intent with neither leaves an empty id and
        // flag 0.
        if (intent.hasExtra(EXTRA_PRODUCT_ID)) {
            productId = intent.getStringExtra(EXTRA_PRODUCT_ID);
            freeFlag = intent.getIntExtra(EXTRA_FREE, 0);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);

        if (reader.hasGroupData()) {
            productId = reader.getString(EXTRA_PRODUCT_ID, "");
            freeFlag = reader.getInt(EXTRA_FREE, 0);
        }
        //初始化详情fragment
        ProductDetailFragment restored = (ProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // After recreation the fragment manager already holds the restored fragment, so reusing it
        // avoids stacking a second detail fragment on the first.
        detailFragment = restored != null ? restored : ProductDetailFragment.newInstance(productId, freeFlag);

        findViewById(R.id.service_iv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailFragment.onCustomerServiceClick();
                    }
                });

        findViewById(R.id.share_iv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailFragment.share();
                    }
                });
        // Only a newly built fragment is added; commitAllowingStateLoss lets the add go through
        // even after state has been saved.
        if (restored == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, detailFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * 启动该页面
     *
     * @param context
     * @param pid     产品编号
     * @return intent
     */
    public static Intent createIntent(Context context, String pid) {
        // The free flag defaults to 0.
        return createIntent(context, pid, 0);
    }

    /**
     * 启动该页面
     *
     * @param context
     * @param pid     产品编号
     * @param free    是否是免费产品
     * @return intent
     */
    public static Intent createIntent(Context context, String pid, int free) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, pid);
        intent.putExtra(EXTRA_FREE, free);
        return intent;
    }

}
