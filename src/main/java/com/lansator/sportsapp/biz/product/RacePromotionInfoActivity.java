/*
 * Shows a vertical list for one product, titled with the product name from the launching intent.
 * The list holds five default-constructed RacePromotionInfoModel entries built in onCreate and
 * handed to the adapter. The product id is read but not used by this class.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.RacePromotionInfoAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.product.RacePromotionInfoModel;

import java.util.ArrayList;

@Deprecated
public class RacePromotionInfoActivity extends AbstractActivity {
    RacePromotionInfoAdapter adapter;

    @BindView(R.id.race_promotion_recycler)
    RecyclerView mRecyclerView;

    ArrayList<RacePromotionInfoModel> models = new ArrayList<>();

    static final String PRODUCT_ID_KEY = "product_Id";

    static final String PRODUCT_NAME_KEY = "product_Name";

    String productId;
    String productName;

    /**
     * onCreate reads these two extra keys back, so both methods must use the same constants.
     */
    public static Intent newIntent(Context mContext, String productId, String productName) {
        Intent intent = new Intent(mContext, RacePromotionInfoActivity.class);
        intent.putExtra(PRODUCT_ID_KEY, productId);
        intent.putExtra(PRODUCT_NAME_KEY, productName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_race_promotion_info);
        // Binding must follow setContentView, because the recycler view is looked up in the
        // content that was just set, and it is used further down.
        ButterKnife.bind(this);

        productId = getIntent().getStringExtra(PRODUCT_ID_KEY);
        productName = getIntent().getStringExtra(PRODUCT_NAME_KEY);
        // A null or empty name falls back to a fixed default title, so the activity always has a
        // title.
        setTitle(TextUtils.isEmpty(productName) ? "产品详情" : productName);

        // The five entries carry no data of their own. The adapter gets this same list, so it
        // shows five rows of item_race_promotion_info.
        for (int i = 0; i < 5; i++) {
            models.add(new RacePromotionInfoModel());
        }

        adapter = new RacePromotionInfoAdapter(this, R.layout.item_race_promotion_info, models);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setNestedScrollingEnabled(true);
        adapter.notifyDataSetChanged();
    }
}
