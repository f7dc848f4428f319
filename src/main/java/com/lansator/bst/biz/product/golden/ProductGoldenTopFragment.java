/*
 * Shows one product group's page: a collapsible header with image, description, price, discount,
 * prize entry, reminder and receive switches and a foldable pledge text, above a tab pager with
 * the current period and past periods. The presenter loads the star info for groupId and calls
 * back onStarInfoLoaded, which stores it in starInfo and binds every header view from it. Most
 * click handlers and both update methods read that shared starInfo, so they act on the latest
 * successful load. A pull-to-refresh, a retry and a successful purchase all call presenter.start
 * again. Refresh is allowed only when the app bar is fully expanded and the visible tab reports it
 * is at its top.
 */
package com.lansator.bst.biz.product.golden;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.golden.prize.GoldenTopPrizeActivity;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

public class ProductGoldenTopFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, ProductGoldenTopContract.View2,
        View.OnClickListener, RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener,
        PayManager.PaySuccessListener {

    /**
     * Arguments key for the group id. onCreate reads it with an empty-string default.
     */
    public static final String GROUP_ID = "group_id";

    private RefreshLayout refreshLayout;
    private LoadStatusView stateManager;

    private AppBarLayout appBarLayout;
    private ImageView productImage;
    private TextView desc;
    private LinearLayout rewardLayout;
    private TextView rewardCount;
    private ImageView remindIcon;
    private ImageView receiveIcon;
    private ImageView priorityBuyIcon;
    private TextView price;
    private TextView offer;//折扣
    private LinearLayout pledgeLayout;
    private TextView pledgeText;
    private TextView pledgeFoldText;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private NoStateTabPagerAdapter tabAdapter;
    private ProductGoldenTopCurrentFragment currentFragment;
    private FrameLayout pledgeFoldLayout;

    private LoadingDialog loadingDialog;

    private GroupTools groupTools;
    private PayManager buyPresenter;

    private ProductGoldenTopContract.Presenter presenter;
    private String groupId = "";
    private ProductStarInfo starInfo;
    private int verticalOffset;//AppBarLayout偏移量，>=0时才可下拉刷新

    /**
     * Passes groupId through the arguments Bundle, so the value is restored along with the
     * fragment's arguments.
     */
    public static ProductGoldenTopFragment newInstance(String groupId) {

        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        ProductGoldenTopFragment fragment = new ProductGoldenTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateManager is built in onCreate, which the fragment lifecycle runs before
        // onCreateView. The layout is inflated inside the status view, so loading, error and
        // content states can swap around it.
        View contentView = stateManager.setContentById(R.layout.fragment_product_golden_top);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refresh_layout);
        appBarLayout = (AppBarLayout) contentView.findViewById(R.id.app_bar_layout);
        productImage = (ImageView) contentView.findViewById(R.id.img_iv);
        desc = (TextView) contentView.findViewById(R.id.desc_tv);
        rewardLayout = (LinearLayout) contentView.findViewById(R.id.reward_ll);
        rewardCount = (TextView) contentView.findViewById(R.id.reward_count_tv);
        remindIcon = (ImageView) contentView.findViewById(R.id.remind_set_iv);
        receiveIcon = (ImageView) contentView.findViewById(R.id.receive_set_iv);
        priorityBuyIcon = (ImageView) contentView.findViewById(R.id.priority_buy_iv);
        price = (TextView) contentView.findViewById(R.id.price_tv);
        offer = (TextView) contentView.findViewById(R.id.offer_tv);
        pledgeLayout = (LinearLayout) contentView.findViewById(R.id.pledge_ll);
        pledgeText = (TextView) contentView.findViewById(R.id.pledge_tv);
        pledgeFoldLayout = (FrameLayout) contentView.findViewById(R.id.pledge_fold_fl);
        pledgeFoldText = (TextView) contentView.findViewById(R.id.pledge_fold_tv);

        tabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) contentView.findViewById(R.id.content_vp);


        // All clickable areas share one listener; onClick tells them apart by view id.
        contentView.findViewById(R.id.reward_ll).setOnClickListener(this);
        contentView.findViewById(R.id.remind_ll).setOnClickListener(this);
        contentView.findViewById(R.id.mgs_receive_ll).setOnClickListener(this);
        contentView.findViewById(R.id.desc_detail_tv).setOnClickListener(this);
        contentView.findViewById(R.id.price_tv).setOnClickListener(this);
        contentView.findViewById(R.id.pledge_fold_fl).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态管理
        stateManager = new LoadStatusView.Builder(getContext()).build();
        // A tap on retry in the error state reruns presenter.start.
        stateManager.setOnRetryListener(this);

        // 创建购买管理器
        buyPresenter = new PayManager(getContext());
        // 设置购买成功后的回调
        buyPresenter.setResultListener(this);

        // GroupTools handles the SMS receive toggle for this screen; the presenter's own receive
        // toggle is not used by the click path.
        groupTools = new GroupTools(this);

        // 获取传入的参数
        if (getArguments() != null) {
            // If there are no arguments at all, groupId keeps its "" initializer, and that is what
            // the presenter and the history tab get.
            groupId = getArguments().getString(GROUP_ID, "");
        }

        // 创建Presenter
        presenter = new ProductGoldenTopPresenter(this, groupId);

    }

    @Override
    public void setupViews() {
        // Runs after the views are bound in onCreateView; every field used below must already be
        // non-null.
        super.setupViews();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);

        appBarLayout.addOnOffsetChangedListener(this);

        // Tab order matters: index 0 is the current period and index 1 is history. canRefresh
        // looks up the adapter's fragment list by the pager's current item.
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        currentFragment = new ProductGoldenTopCurrentFragment();
        tabAdapter.addFragment(currentFragment, "本期服务");
        tabAdapter.addFragment(ProductGoldenTopHisFragment.newInstance(groupId), "往期服务");
        contentPager.setAdapter(tabAdapter);

        tabStrip.setViewPager(contentPager);

        // First load; the result arrives in onStarInfoLoaded.
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void setPresenter(ProductGoldenTopContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // One LoadingDialog is created lazily and reused for every show and hide pair the
        // presenter makes.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStarInfoLoaded(ApiResponse<ProductStarInfo> response) {
        // The refresh spinner is stopped on both success and error.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            stateManager.showError();
        } else {
            stateManager.showContent();
            // starInfo is replaced only on success. After an error the previous object stays, and
            // the click handlers keep using it.
            starInfo = response.getData();
            bindStarInfo();
        }
    }

    private void bindStarInfo() {
        ImageLoader.displayTransformed(starInfo.getImg(), productImage, 2, R.drawable.shape_solid_gray_r2);
        desc.setText(starInfo.getDesc());

        // Icon selected state mirrors isIsReceive and isIsRemind; both methods read starInfo, so
        // it must be set first.
        updateReceiveState();
        updateRemindState();

        // TextUtils.isEmpty is true for null and for "", so a missing renew icon URL hides the
        // icon.
        if (TextUtils.isEmpty(starInfo.getRenewIcon())) {
            priorityBuyIcon.setVisibility(View.GONE);
        } else {
            priorityBuyIcon.setVisibility(View.VISIBLE);
            ImageLoader.display(starInfo.getRenewIcon(), priorityBuyIcon, 0);
        }
        price.setText(starInfo.getCurPrice());
        if (TextUtils.isEmpty(starInfo.getOffer())) {
            offer.setVisibility(View.GONE);
        } else {
            offer.setVisibility(View.VISIBLE);
            offer.setText(starInfo.getOffer());
        }
        // showPrize decides whether the prize entry appears at all; hasPrize only decides whether
        // the count badge is shown inside it.
        if (starInfo.showPrize()) {
            rewardLayout.setVisibility(View.VISIBLE);
            if (starInfo.hasPrize()) {
                rewardCount.setVisibility(View.VISIBLE);
                rewardCount.setText(starInfo.getPrizeCount());
            } else {
                rewardCount.setVisibility(View.GONE);
            }
        } else {
            rewardLayout.setVisibility(View.GONE);
        }

        // Each bind collapses the pledge body. The fold toggle appears only when there is pledge
        // text to expand.
        pledgeLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(starInfo.getPledge())) {
            pledgeFoldLayout.setVisibility(View.GONE);
        } else {
            pledgeFoldLayout.setVisibility(View.VISIBLE);
            pledgeText.setText(starInfo.getPledge());
        }

        // Only the first list entry feeds the current-period tab. Each of its tj items is flagged
        // with the group's isIsBuy before handoff. With an empty list the tab keeps whatever data
        // it had.
        List<ProductGoldenTopList> list = starInfo.getList();
        if (!list.isEmpty()) {
            ProductGoldenTopList data = list.get(0);
            List<TjListItem> tjs = data.getTjs();
            for (TjListItem item : tjs) {
                item.setIsGroupBuy(starInfo.isIsBuy());
            }
            currentFragment.setData(data);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The prize entry opens the server-given URL when there is one; otherwise it opens the
        // native prize screen, and it does so even before starInfo is loaded.
        if (id == R.id.reward_ll) {
            if (starInfo != null && !TextUtils.isEmpty(starInfo.getPrizeUrl())) {
                IntentUtils.openUrl(getContext(), starInfo.getPrizeUrl());
            } else {
                startActivity(new Intent(getContext(), GoldenTopPrizeActivity.class));
            }
        } else if (id == R.id.remind_ll) {
            // checkLoginOrRedirect gates the action; when it returns false nothing is toggled.
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                presenter.toggleRemind();
            }
        } else if (id == R.id.mgs_receive_ll) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                if (starInfo != null) {
                    // Passes the current receive flag so GroupTools can pick the direction. The
                    // returned message is toasted either way, but the local flag is flipped and
                    // redrawn only when result is true.
                    groupTools.toggleSmsPush(starInfo.getId(), "", starInfo.isIsReceive(), new GroupTools.OnResultListener() {
                        @Override
                        public void onResult(boolean result, String msg) {
                            ToastUtil.getInstance(getContext()).show(msg);
                            if (result) {
                                starInfo.setReceive(!starInfo.isIsReceive());
                                updateReceiveState();
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.desc_detail_tv) {
            if (starInfo != null && !TextUtils.isEmpty(starInfo.getDescUrl())) {
                startActivity(CommonWebActivity.createIntent(getContext(), starInfo.getDescUrl()));
            }
        } else if (id == R.id.price_tv) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                // The confirm text uses getPrice, while the price label shows getCurPrice. For
                // example, a price of "30" gives "...订购该服务需扣[30V]"; the <br> is markup for
                // SpanUtil.formatColor, which builds the styled text with main_color.
                String content = String.format("先到先得，助你稳健盈利<br>订购该服务需扣[%sV]", starInfo.getPrice());
                Spanned msg = SpanUtil.formatColor(content, new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});

                new CommonTipsDialog.Builder(this)
                        .setContent(msg)
                        .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                            @Override
                            public void onButtonClick(int which, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                            }
                        })
                        .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                            @Override
                            public void onButtonClick(int which, CommonTipsDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                                // Payment starts only after confirmation. On success PayManager
                                // calls onPaySuccess, which reloads the page.
                                buyPresenter.payProduct(getActivity(), "", starInfo.getId(), starInfo.getPrice());
                            }
                        })
                        .show();
            }
        } else if (id == R.id.pledge_fold_fl) {
            // The body's visibility is the fold state. The label's selected flag and text ("服务承诺书"
            // when folded, "收起" when open) follow it.
            if (pledgeLayout.getVisibility() == View.VISIBLE) {
                pledgeLayout.setVisibility(View.GONE);
                pledgeFoldText.setSelected(false);
                pledgeFoldText.setText("服务承诺书");
            } else {
                pledgeLayout.setVisibility(View.VISIBLE);
                pledgeFoldText.setSelected(true);
                pledgeFoldText.setText("收起");
            }
        }
    }

    @Override
    public void updateRemindState() {
        // Called after bindStarInfo and after the presenter's remind toggle succeeds; it needs
        // starInfo to be non-null.
        remindIcon.setSelected(starInfo.isIsRemind());
    }

    @Override
    public void updateReceiveState() {
        receiveIcon.setSelected(starInfo.isIsReceive());
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    /**
     * RefreshLayout treats "child can scroll up" as a veto on pull-to-refresh, so this returns the
     * inverse of canRefresh.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        return !canRefresh();
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative values while collapsing. An offset
     * of -40 therefore blocks refresh even if the tab is at its top, and an offset of 0 defers to
     * the current tab. A tab that is not Refreshable does not block.
     */
    private boolean canRefresh() {
        boolean can = verticalOffset >= 0;
        boolean child = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            Object object = tabAdapter.getFragments().get(contentPager.getCurrentItem());
            if (object instanceof Refreshable) {
                child = ((Refreshable) object).canPullToRefresh();
            }
        }
        return can && child;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Caches the latest offset for canRefresh, which RefreshLayout polls during a drag.
        this.verticalOffset = verticalOffset;
    }

    // 购买成功后的回调
    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // 重新刷新数据
        presenter.start();
    }
}
