/*
 * Loads recommendation home data from a single HTTP endpoint and fills a two-column quick-profit
 * grid and a horizontal product row. onCreate builds the load-status wrapper, onCreateView
 * inflates the content into it and binds the views, and onActivityCreated configures the lists and
 * pull-to-refresh and starts the first load. Retry, pull-down refresh and being shown again
 * without data all call loadData. A successful parse stores the data, rebuilds both adapters and
 * switches to the content view; a failed request or missing data shows the error view. Most item
 * clicks pass a login check before opening a web page or a product detail screen.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RecommendStrategyFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RecommendQuickAdapter2.OnQuickItemClickListener, RecommendProductAdapter.OnProductClickListener, AdapterView.OnItemClickListener {
    /**
     * Auto-scroll moves the news list one row per step: each step animates for 500 ms, and the
     * next step starts 2500 ms later.
     */
    private static final int SCROLL_DELAY_MS = 2500;
    private static final int SCROLL_DURATION_MS = 500;
    @BindView(2131429253)
    ScrollView mSv;
    @BindView(R.id.home_recommend_quick_img_iv)
    ImageView mQuickImgIv;
    @BindView(R.id.home_recommend_quick_desc_tv)
    TextView mQuickDescTv;
    @BindView(R.id.home_recommend_quick_more_tv)
    TextView mQuickMoreTv;
    @BindView(R.id.home_recommend_quick_rv)
    RecyclerView mQuickRv;
    @BindView(R.id.home_recommend_news_lv)
    ListView mNewsLv;
    @BindView(R.id.home_recommend_news_empty_tv)
    TextView mNewsEmptyTv;
    @BindView(R.id.home_recommend_full_desc_tv)
    TextView mFullDescTv;
    @BindView(R.id.home_recommend_full_product_rv)
    RecyclerView mFullProductRv;
    @BindView(2131429252)
    SpringView mSpringView;

    /**
     * Must exist before onCreateView, because the content layout is inflated through it. That is
     * why it is built in onCreate.
     */
    LoadStatusView statusHelper;

    /**
     * Stays null until the first successful load. onHiddenChanged uses that to decide whether to
     * fetch.
     */
    private HomeRecommendInfo.DataEntity dataEntity;
    private HomeRecommendInfo.FastProfitEntity fastProfit;
    /**
     * Read by the auto-scroll runnable and by news item clicks.
     */
    private List<HomeRecommendInfo.NewTjListEntity> newTjList = new ArrayList<>();
    /**
     * These lists are cleared and refilled in place, and the adapters built in the bind methods
     * hold the same instances.
     */
    private List<HomeRecommendInfo.GroupListEntity> groupList = new ArrayList<>();
    private List<HomeRecommendInfo.ComplexTjProductEntity> complexTjProductList = new ArrayList<>();
    /**
     * Optional. Without it, clicks on the full "more" link do nothing.
     */
    private FullMoreListener fullMoreListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new LoadStatusView.Builder(getActivity())
                .build();

        statusHelper.setOnRetryListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound against the view returned here, so the bound fields can be used only
        // after this call.
        View contentView = statusHelper.setContentById(R.layout.fragment_reommend_strategy);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued auto-scroll step, so the runnable does not keep scrolling a list whose
        // view has been destroyed.
        mNewsLv.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches only when the fragment becomes visible, no data has loaded yet, and the status
        // view is not in state 1.
        if (!hidden && statusHelper.getState() != 1 && dataEntity == null) {
            statusHelper.showLoading();
            loadData();
        }
    }
    private void initPageViews() {
        // Vertical scrolling is turned off so that the enclosing ScrollView does all the scrolling
        // and the grid lays out at full height.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mQuickRv.setLayoutManager(layoutManager);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration.Builder(getActivity())
                .setDividerSize(AbViewUtil.dip2px(getActivity(), 0.5f))
                .setColor(ColorUtil.getColor(getActivity(), R.color.light_gray))
                .build();
        mQuickRv.addItemDecoration(decoration);

        mFullProductRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Starts the first request before pull-to-refresh is set up. The result arrives through
        // callbacks, which also end the refresh animation.
        loadData();

        mSpringView.setType(SpringView.SpringType.FOLLOW);
        mSpringView.setFooter(new SpringViewFooter(getActivity()));
        mSpringView.setHeader(new SpringViewHeader(getActivity()));
        // Pull-down is allowed only when the ScrollView is already at its top. Pull-up is always
        // refused, so onLoadmore stays empty.
        mSpringView.setContentScrollable(new SpringView.ContentScrollable() {
            @Override
            public boolean canPullDown() {
                return !PtrDefaultHandler.canChildScrollUp(mSv);
            }

            @Override
            public boolean canPullUp() {
                return false;
            }
        });

        mSpringView.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    private void loadData() {
        // Skips the request once detached, since the code below needs getActivity.
        if ( isDetached() ) return;

        String url = ApiUrls.ApiProductGetTjIndexUrl;
        LogUtil.logMessage("aaa", "推介攻略url:" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());

        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                statusHelper.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh animation when the request completes.
                mSpringView.finishRefreshAndLoad();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "推介攻略返回：" + content);

                // A null result or missing data field goes to the error view. Existing data and
                // adapters are left as they were.
                HomeRecommendInfo info = JsonHelper.parseObjectQuietly(content, HomeRecommendInfo.class);
                if (info != null && info.getData() != null) {
                    dataEntity = info.getData();
                    bindData();
                    statusHelper.showContent();
                } else {
                    statusHelper.showError();
                }
            }
        });
    }

    private void initEmptyState() {

    }

    /**
     * Advances one row from the current first visible position. For example, at row 4 it scrolls
     * to row 5 over 500 ms. It then reposts the runnable, so scrolling repeats every 2500 ms until
     * the runnable stops itself.
     */
    private void autoScroll() {
        int currentPosition = ListViewUtil.getCurrentPosition(mNewsLv) + 1;
        int duration = SCROLL_DURATION_MS;
        mNewsLv.smoothScrollToPositionFromTop(currentPosition, 0, duration);
        mNewsLv.postDelayed(autoScrollRunnable, SCROLL_DELAY_MS);
    }

    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Auto-scroll stops when the list holds fewer than 3 entries. Removing callbacks also
            // clears any copy of the runnable still queued.
            if ( newTjList.size() < 3 ) {
                mNewsLv.removeCallbacks(this);
                return;
            }
            autoScroll();
        }
    };

    private void bindData() {
        initEmptyState();
        bindFastProfit();
        bindComplexTj();
    }

    private void bindComplexTj() {
        // Assumes the response contains this section. A null section throws NullPointerException
        // here.
        HomeRecommendInfo.ComplexTjEntity complexTj = dataEntity.getComplexTj();
        mFullDescTv.setText(complexTj.getDesc());

        // Refills the shared list and installs a new adapter on each load, so a refresh fully
        // replaces the row.
        complexTjProductList.clear();
        complexTjProductList.addAll(complexTj.getComplexTjProduct());
        RecommendProductAdapter adapter = new RecommendProductAdapter(getActivity(), complexTjProductList);
        adapter.setOnProductClickListener(this);
        mFullProductRv.setAdapter(adapter);
    }

    private void bindFastProfit() {
        RecommendQuickAdapter2 adapter;
        // Kept in a field so that the image click handler can read its URL later.
        fastProfit = dataEntity.getFastProfit();

        // 快速盈利
        groupList.clear();
        groupList.addAll(fastProfit.getGroupList());
        adapter = new RecommendQuickAdapter2(getActivity(), groupList);
        adapter.setOnQuickItemClickListener(this);
        mQuickRv.setAdapter(adapter);
    }

    @OnClick({R.id.home_recommend_quick_more_tv, R.id.home_recommend_quick_img_iv, R.id.home_recommend_full_more_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_recommend_quick_img_iv:
                // The login check runs only after the URL test passes. If the URL is missing, the
                // else branch still runs the check, so a logged-out user is redirected to login
                // either way.
                if ( fastProfit != null && !TextUtils.isEmpty(fastProfit.getUrl()) && AppHelper.checkLoginOrRedirect(getActivity()) ) {
                    startActivity(MyWebViewActivity.newIntent(getActivity(), fastProfit.getUrl()));
                } else {
                    AppHelper.checkLoginOrRedirect(getActivity());
                }
                break;
            case R.id.home_recommend_quick_more_tv:
                AppHelper.checkLoginOrRedirect(getActivity());
                break;
            case R.id.home_recommend_full_more_tv:
                if ( fullMoreListener != null ) fullMoreListener.onFullMoreClick();
                break;
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onQuickItemClick(HomeRecommendInfo.GroupListEntity groupListEntity) {
        // Nothing happens for a logged-out user beyond the redirect started by the check.
        if ( !AppHelper.checkLoginOrRedirect(getActivity()) ) return;
        groupListEntity.getGroupId();
    }

    @Override
    public void onProductClick(HomeRecommendInfo.ComplexTjProductEntity entity) {
        openProductDetail(entity.getProductId(), entity.getProductName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards the modulo below against division by zero.
        if ( newTjList.size() == 0 ) return;
        if ( !AppHelper.checkLoginOrRedirect(getActivity()) ) return;

        // The position wraps around the list size. With 5 entries, position 7 maps to entry 2.
        HomeRecommendInfo.NewTjListEntity entity = newTjList.get(position % newTjList.size());
        // An entry without a URL opens the product detail screen. One with a URL opens that page
        // in the web view.
        if (TextUtils.isEmpty(entity.getUrl())) {
            openProductDetail(entity.getProductId(), "");
        } else {
            startActivity(MyWebViewActivity.newIntent(getActivity(), entity.getUrl()));
        }
    }

    /**
     * Opens the detail screen only when the login check passes. Otherwise the redirect from the
     * check is all that happens.
     */
    private void openProductDetail(int productId, String productName) {
        if ( AppHelper.checkLoginOrRedirect(getActivity()) ) {
            startActivity(BstProductDetailActivity.createIntent(getActivity(), productId));
        }
    }

    public void setFullMoreListener(FullMoreListener fullMoreListener) {
        this.fullMoreListener = fullMoreListener;
    }

    /**
     * Implemented by the host to handle the full "more" link. Register it with
     * setFullMoreListener.
     */
    public interface FullMoreListener{
        void onFullMoreClick();
    }
}
