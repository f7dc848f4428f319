/*
 * Hosts the coupon list. It reads an optional price from the launching intent and passes it to
 * UserCouponFragment, which loads the list and, when the price is non-empty, lets the user pick a
 * coupon that is returned to the caller. This activity only adds the toolbar button that returns
 * NO_COUPON_ID.
 */
package com.lansator.bst.biz.user.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Des:优惠券列表页面
 */

public class UserCouponActivity extends BaseActivity {
    /**
     * Result value meaning no coupon was chosen; it is also the default passed to reader.getString
     * when reading the price from group data.
     */
    public static final String NO_COUPON_ID = "-1";

    /**
     * 价格参数key
     */
    public static String PRICE_EXTRA = "price";
    /**
     * 结果参数
     */
    public static String RESULT_COUPON_EXTRA = "";

    /**
     * 创建跳转意图
     *
     * @param context 上下文
     * @param price   价格
     * @return Intent
     */
    public static Intent newIntent(Context context, String price) {
        Intent intent = new Intent(context, UserCouponActivity.class);
        intent.putExtra(PRICE_EXTRA, price);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolBar, true);
        helper.setTitle("优惠券");

        // The plain price extra is read first; when it is absent the price stays empty, which
        // gives browsing mode.
        Intent intent = getIntent();
        String price = "";
        if (intent.hasExtra(PRICE_EXTRA)) {
            price = intent.getStringExtra(PRICE_EXTRA);
        }


        // When the intent carries group data, the price read from it replaces the plain extra read
        // above.
        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            price = reader.getString(PRICE_EXTRA, NO_COUPON_ID);
        }


        // A non-empty price means picking mode, the same test the fragment uses, so only then is
        // the caller offered a no-coupon result.
        if (!TextUtils.isEmpty(price)) {
            //如果不为空，携带优惠券价格信息
            helper.addTextButton("不使用优惠券", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Same result key the fragment uses for a picked coupon id, so the caller
                    // reads one extra either way.
                    intent.putExtra(RESULT_COUPON_EXTRA, NO_COUPON_ID);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, UserCouponFragment.newInstance(price))
                    .commitAllowingStateLoss();
        }
    }
}
