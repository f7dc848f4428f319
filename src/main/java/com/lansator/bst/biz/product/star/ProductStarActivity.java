/*
 * Screen that loads product tabs from ProductServerApi and shows one AdvanceServiceDetailFragment
 * per tab in a ViewPager with a tab strip. onCreate reads type, tab and group id from the
 * launching intent, and group data from IntentExtraReader can override them. It turns these into
 * request params and calls loadTabs. A failed or empty response puts LoadStatusView into its error
 * state, and its retry calls loadTabs again. On success showTabs builds the pager, preselects the
 * tab whose gid equals the group id and hides the strip when there is only one tab. The static
 * factories build the intents this screen reads.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.group.AdvanceServiceDetailFragment;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.model.product.star.ProductStarTab;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;
import java.util.Map;

public class ProductStarActivity extends BaseActivity implements LoadStatusView.OnRetryListener {

    /**
     * 默认
     */
    public static final String TYPE_DEFAULT = "1";
    /**
     * 传的Tab 由外部 传
     */
    public static final String TYPE_TAB = "2";
    /**
     * 全部的
     */
    public static final String TYPE_ALL = "4";

    /**
     * Intent extra keys; type and tab are also used as request param keys for loadStarTabs.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TAB = "tab";
    /**
     * groupId
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String CODE_NONE = "0";
    public static final String CODE_ONE = "1";
    public static final String CODE_TWO = "2";

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private ProductServerApi api;
    private LoadStatusView statusView;
    private ToolbarHelper toolbarHelper;
    private Map<String, String> params;

    private String type = TYPE_DEFAULT;
    private String tab = "";
    private String groupId = "";

    private void showTabs(List<ProductStarTab> dataBeen) {
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Stays -1 unless a tab gid equals groupId. The loop does not break, so if several tabs
        // share that gid, the last one is selected.
        int currentPos = -1;
        for (int i = 0; i < dataBeen.size(); i++) {
            ProductStarTab d = dataBeen.get(i);
            adapter.addFragment(AdvanceServiceDetailFragment.newInstance(d.getGid(), d.getType()), d.getName());

            if (!TextUtils.isEmpty(groupId) && TextUtils.equals(groupId, d.getGid())) {
                currentPos = i;
            }
        }

        mContentVp.setAdapter(adapter);
        mTabStrip.setViewPager(mContentVp);
        // Lets the pager keep every tab page alive instead of recreating pages as the user swipes.
        mContentVp.setOffscreenPageLimit(adapter.getCount());
        if (currentPos != -1) {
            mContentVp.setCurrentItem(currentPos);
        }

        // Page tracking is set up only for the default type; other types record no page events.
        if (TextUtils.equals(type, TYPE_DEFAULT)) {
            mContentVp.addOnPageChangeListener(pageChangeListener);
            EventTracker.trackEvent(this, "");
        }
        // With one tab the strip is hidden and that tab's name becomes the toolbar title, unless
        // the name is empty.
        if (adapter.getCount() == 1) {
            mTabStrip.setVisibility(View.GONE);
            CharSequence text = adapter.getPageTitle(0);
            if (!TextUtils.isEmpty(text)) {
                toolbarHelper.setTitle(text.toString());
            }
        } else {
            mTabStrip.setVisibility(View.VISIBLE);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // Page 0 and page 1 get their own event ids; every later page shares the third id. For
            // example, positions 2 and 5 both record "68".
            String eventId = position == 0
                    ? "66"
                    : position == 1 ? "67" : "68";
            EventTracker.trackEvent(ProductStarActivity.this, eventId);

        }
    };

    private void loadTabs() {
        api.loadStarTabs(params, new ResponseCallback<List<ProductStarTab>>() {
            @Override
            public void onResult(ApiResponse<List<ProductStarTab>> response) {
                // Both a failed call and an empty list end in the error state, so the user can
                // retry. getData is used only when the response has no error.
                if (response.hasError()) {
                    statusView.showError();
                } else {
                    List<ProductStarTab> dataBeen = response.getData();
                    if (dataBeen.isEmpty()) {
                        statusView.showError();
                    } else {
                        statusView.showContent();
                        showTabs(dataBeen);
                    }
                }

            }
        });
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and mToolBar must be bound before
        // ToolbarHelper uses it.
        setContentView(R.layout.activity_product_star);
        api = new ProductServerApi(this);
        ButterKnife.bind(this);

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);

        statusView = new LoadStatusView.Builder(this).build();
        statusView.setOnRetryListener(this);
        // The status view wraps the pager, so showContent and showError swap between the pager and
        // the error or loading state.
        statusView.setContent(mContentVp);

        params = new FilterNullMap<>();
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TYPE)) {
            this.type = intent.getStringExtra(EXTRA_TYPE);
        }
        if (intent.hasExtra(EXTRA_TAB)) {
            this.tab = intent.getStringExtra(EXTRA_TAB);
        }
        if (intent.hasExtra(EXTRA_GROUP_ID)) {
            this.groupId = intent.getStringExtra(EXTRA_GROUP_ID);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        // When group data is present it overrides the plain extras. type falls back to
        // TYPE_DEFAULT and tab to empty even if plain extras set them, while groupId keeps the
        // value read above.
        if (reader.hasGroupData()) {
            this.type = reader.getString(EXTRA_TYPE, TYPE_DEFAULT);
            this.tab = reader.getString(EXTRA_TAB, "");
            this.groupId = reader.getString(EXTRA_GROUP_ID, this.groupId);
        }
        params.put(EXTRA_TYPE, type);
        // An empty tab is left out of the request.
        if (!TextUtils.isEmpty(tab)) {
            params.put(EXTRA_TAB, tab);
        }
        loadTabs();
    }

    public static Intent createDefaultIntent(Context context) {
        return createIntent(context, TYPE_DEFAULT, "");
    }

    public static Intent createIntent(Context context, String type, String tab) {
        return createIntentWithGroup(context, type, tab, "");
    }

    /**
     * Empty tab and group id values are not written. The activity then keeps its own defaults: an
     * empty tab is not sent and no tab is preselected.
     */
    public static Intent createIntentWithGroup(Context context, String type, String tab, String groupId) {
        Intent intent = new Intent(context, ProductStarActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!TextUtils.isEmpty(tab)) {
            intent.putExtra(EXTRA_TAB, tab);
        }
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra(EXTRA_GROUP_ID, groupId);
        }
        return intent;
    }

    public static Intent createTabIntent(Context context, String tab) {
        return createIntent(context, TYPE_TAB, tab);
    }

    public static Intent createAllIntent(Context context) {
        return createIntent(context, TYPE_ALL, "");
    }

    /**
     * 创建一个空的tab
     */
    public static Intent createEmptyTabIntent(Context context) {
        // Opens the tab type with no tab extra, so the request carries only type "2".
        return createTabIntent(context, "");
    }

}
