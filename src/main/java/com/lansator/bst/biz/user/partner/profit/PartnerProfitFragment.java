/*
 * Shows the partner account header (balance text, withdrawal note and a grid of withdrawal
 * options) above a three-tab pager of record lists, inside a pull-to-refresh layout with a
 * collapsing app bar. lazyLoad wires the listeners, menu adapter and pager, then loads the account
 * info. onRefresh reloads that info and the current pager page when it implements Refreshable.
 * Pull-to-refresh is allowed only while the app bar is fully expanded and the current page reports
 * it is scrolled to the top. Withdrawal screens are opened for a result, and a RESULT_OK return
 * triggers the same refresh.
 */
package com.lansator.bst.biz.user.partner.profit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.user.partner.profit.invite.PartnerProfitInviteFragment;
import com.lansator.bst.biz.user.partner.profit.record.PartnerWithdrawalRecordActivity;
import com.lansator.bst.biz.user.partner.profit.share.PartnerProfitShareFragment;
import com.lansator.bst.biz.user.partner.profit.withdraw.PartnerWithdrawalAliActivity;
import com.lansator.bst.biz.user.partner.profit.withdraw.PartnerWithdrawalGiftActivity;
import com.lansator.bst.biz.user.partner.profit.withdraw.PartnerWithdrawalWxActivity;
import com.lansator.bst.model.user.partner.PartnerAccountInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

public class PartnerProfitFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        ,RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener
        , RefreshLayout.OnChildScrollUpCallback,View.OnClickListener
        ,PartnerProfitWithdrawalID.OnWithdrawalClickListener{

    private RefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout headerLayout;
    private TextView nowDescText,nowText,withdrawDescText;
    private RecyclerView withdrawalList;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private LoadStatusView stateLayout;

    /**
     * This is the last offset reported by the app bar. It is 0 when fully expanded and negative
     * while collapsing, and canRefresh reads it.
     */
    private int verticalOffset;
    private NoStateTabPagerAdapter pagerAdapter;

    private MergeServerApi serverApi;

    private LoadMoreDelegationAdapter menuAdapter;


    /**
     * The wx, ali and gift withdrawal screens share this request code, so onActivityResult treats
     * them alike.
     */
    private final static int WITHDRAW_REQUEST_CODE = 273;


    /**
     * Example: with an offset of -40 this returns false whatever the page says. With an offset of
     * 0 and a current page whose list is scrolled down, that page's canPullToRefresh is false, so
     * the result is false. Pages that are not Refreshable never block refresh.
     */
    private boolean canRefresh() {
        boolean flag = true;

        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // The page is looked up by the pager's current index in the adapter's fragment list.
            Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());

            if (fragment instanceof Refreshable) {
                flag = ((Refreshable) fragment).canPullToRefresh();
            }
        }

        return (verticalOffset >= 0) && flag;
    }

    private void loadAccountInfo() {
        serverApi.getMyAccount(new ResponseCallback<PartnerAccountInfo>() {
            @Override
            public void onResult(@NonNull ApiResponse<PartnerAccountInfo> response) {
                // The spinner is stopped on both outcomes so a failed refresh does not leave it
                // spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // An error covers the whole fragment, since stateLayout owns the root view.
                    // Its retry comes back through onRetry to reload the account.
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    bindAccountInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Refresh, scroll-up checks and offset tracking are registered here, so none of them act
        // before lazyLoad has run.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);
        // The linear layout is only a starting point. bindAccountInfo swaps in a grid sized to the
        // menu once data arrives.
        withdrawalList.setLayoutManager(new LinearLayoutManager(getContext()));
        withdrawalList.addItemDecoration(new GridSpacingItemDecoration(1,false,
                ContextCompat.getColor(getContext(),R.color.gray_line)));
        menuAdapter = new LoadMoreDelegationAdapter(false,null);
        PartnerProfitWithdrawalID adapterDelegate = new PartnerProfitWithdrawalID();
        // Menu cell taps reach onSelect through this delegate's listener.
        adapterDelegate.setListener(this);
        menuAdapter.delegatesManager.addDelegate(adapterDelegate);
        withdrawalList.setAdapter(menuAdapter);

        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new PartnerProfitInviteFragment(), "新人邀请记录");
        pagerAdapter.addFragment(new PartnerProfitShareFragment(), "我的分享收益");
        pagerAdapter.addFragment(new PartnerProfitAccountFragment(), "我的余额记录");
        contentPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(contentPager);
        // The offscreen limit equals the page count, so all three pages stay alive while switching
        // tabs and the fragment list lookups keep matching live pages.
        contentPager.setOffscreenPageLimit(pagerAdapter.getCount());

        loadAccountInfo();
    }


    @Override
    public void onRetry() {
        loadAccountInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == WITHDRAW_REQUEST_CODE){
            // Only a successful return refreshes. A cancelled withdrawal leaves the shown data as
            // it is.
            if(resultCode == Activity.RESULT_OK){
                onRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.withdraw_wx_ll){
            // The wx and gift screens are opened for a result. The record screen is opened without
            // one, so returning from it does not refresh.
            startActivityForResult(new Intent(getContext(), PartnerWithdrawalWxActivity.class),WITHDRAW_REQUEST_CODE);
        }else if(id == R.id.withdraw_gift_ll){
            startActivityForResult(new Intent(getContext(), PartnerWithdrawalGiftActivity.class),WITHDRAW_REQUEST_CODE);
        }else if(id == R.id.withdraw_record_ll){
            startActivity(new Intent(getContext(), PartnerWithdrawalRecordActivity.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stateLayout is built here because onCreateView takes its root view from it.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new MergeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_partner_profit);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        headerLayout = (LinearLayout) view.findViewById(R.id.header_ll);
        nowDescText = (TextView) view.findViewById(R.id.now_desc_tv);
        nowText = (TextView) view.findViewById(R.id.now_tv);
        withdrawDescText = (TextView) view.findViewById(R.id.withdraw_desc_tv);
        withdrawalList = (RecyclerView) view.findViewById(R.id.withdrawal_rv);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) view.findViewById(R.id.content_vp);
        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is only stored here. canRefresh reads it when the refresh layout asks.
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // Only the account info and the current page are reloaded. Other pages keep their data
        // until they are current during a refresh.
        loadAccountInfo();

        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());

            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    private void bindAccountInfo(PartnerAccountInfo vo) {
        nowDescText.setText(vo.getNowDesc());
        nowText.setText(vo.getNow());
        // An empty withdrawal note hides its text view. Otherwise the note is shown highlighted in
        // a yellow color.
        if(TextUtils.isEmpty(vo.getWithdrawalInfo())){
            withdrawDescText.setVisibility(View.GONE);
        }else {
            withdrawDescText.setVisibility(View.VISIBLE);
            Spanned spanned = SpanUtil.highlight(vo.getWithdrawalInfo(),Color.parseColor("#ecc907"));
            withdrawDescText.setText(spanned);
        }
        List<PartnerAccountInfo.MenuEntity> menu = vo.getMenu();
        // Checking for an empty menu first means the grid span below is never 0. Up to 4 entries
        // go in one row with one column each, so 3 entries give 3 columns. Five or more use 3
        // columns, so 5 entries give rows of 3 and 2.
        if(menu.isEmpty()){
            withdrawalList.setVisibility(View.GONE);
        }else {
            withdrawalList.setVisibility(View.VISIBLE);
            if(menu.size() <= 4){
                withdrawalList.setLayoutManager(new GridLayoutManager(getContext(),menu.size()));
            }else {
                withdrawalList.setLayoutManager(new GridLayoutManager(getContext(),3));
            }
            menuAdapter.setItems(menu);
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // The result is inverted because the refresh layout asks whether the child can still
        // scroll up, and true blocks the pull.
        return !canRefresh();
    }

    @Override
    public void onSelect(PartnerAccountInfo.MenuEntity item) {
        String id = item.getId();
        int pos = -1;
        switch (id){
            case PartnerAccountInfo.WITHDRAWAL_WX:
                pos = 0;
                break;
            case PartnerAccountInfo.WITHDRAWAL_ALI:
                pos = 1;
                break;
            case PartnerAccountInfo.WITHDRAWAL_GIFT:
                pos = 2;
                break;
            case PartnerAccountInfo.WITHDRAWAL_RECORD:
                pos = 3;
                break;
        }
        switch (pos){
            case 0:
                startActivityForResult(new Intent(getContext(), PartnerWithdrawalWxActivity.class),WITHDRAW_REQUEST_CODE);
                break;
            case 1:
                startActivityForResult(new Intent(getContext(), PartnerWithdrawalAliActivity.class),WITHDRAW_REQUEST_CODE);
                break;
            case 2:
                startActivityForResult(new Intent(getContext(), PartnerWithdrawalGiftActivity.class),WITHDRAW_REQUEST_CODE);
                break;
            case 3:
                // Viewing records does not change the balance here, so no result is requested.
                startActivity(new Intent(getContext(), PartnerWithdrawalRecordActivity.class));
                break;
        }
    }
}
