/*
 * Hosts two tabs in frame_view: SeePromotionFragment at position 0 and UserSharePromotionFragment
 * at position 1, switched through a FragmentSwitcher. onActivityCreated reads the start tab from
 * the arguments, ties pull-to-refresh to the app bar offset, creates both children, registers
 * itself as the see tab's ShareCallback and shows the chosen tab. onShare stores the share code,
 * rule and share model sent by that child; the rule dialog and shareToInvite use them later.
 * onRefresh hands the refresh to whichever child currentTab names.
 */
package com.lansator.bst.biz.share.promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.share.ShareModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 共享推介
 */

public class SharePromotionFragment extends BaseFragment implements ShareCallback, RefreshLayout.OnRefreshListener {
    public static String KEY_TYPE = "type";
    /**
     * Has no initializer, so it is 0; with TYPE_SHARE as 1, the two values match the tab positions
     * selectTab accepts.
     */
    public static int TYPE_SEE;
    public static int TYPE_SHARE = 1;
    public static String KEY_ID = "id";

    @BindView(R2.id.see_promotion_view)
    RelativeLayout see_promotion_view;
    @BindView(R2.id.share_view)
    RelativeLayout share_view;
    @BindView(R2.id.share_code_tv)
    TextView share_code_tv;
    @BindView(R2.id.rule_tv)
    TextView ruleText;
    @BindView(R2.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R2.id.line_two)
    ImageView line_two;
    @BindView(R2.id.line_one)
    ImageView line_one;
    @BindView(R2.id.user_code_view)
    TextView user_code_view;
    @BindView(R2.id.new_sign_bar_layout)
    AppBarLayout new_sign_bar_layout;

    int currentTab;
    int initialTab;
    int pendingTab;
    /**
     * Latest AppBarLayout offset: 0 when the bar is fully expanded, negative as it collapses.
     */
    int scrollOffset;
    boolean firstLoad = true;

    private boolean isScrolledDown() {
        return scrollOffset != 0;
    }

    private FragmentSwitcher fragmentSwitcher;

    /**
     * The type is stored under KEY_TYPE and read back in onActivityCreated as the starting tab.
     */
    public static SharePromotionFragment newInstance(int type) {

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        SharePromotionFragment shareFragment = new SharePromotionFragment();
        shareFragment.setArguments(bundle);
        return shareFragment;
    }


    SeePromotionFragment seeFragment;
    UserSharePromotionFragment shareFragment;
    String shareRule;
    ShareModel shareModel;

    /**
     * Updates the underlines, the selected state and the shown child; any position other than 0 or
     * 1 changes nothing.
     */
    private void selectTab(int position) {
        if (position == 0) {
            line_one.setVisibility(View.VISIBLE);
            line_two.setVisibility(View.INVISIBLE);
            see_promotion_view.setSelected(true);
            share_view.setSelected(false);
            fragmentSwitcher.addFragmentWithTag(R.id.frame_view, seeFragment, false, SeePromotionFragment.TAG, true);
        } else if (position == 1) {
            line_one.setVisibility(View.INVISIBLE);
            line_two.setVisibility(View.VISIBLE);
            see_promotion_view.setSelected(false);
            share_view.setSelected(true);
            fragmentSwitcher.addFragmentWithTag(R.id.frame_view, shareFragment, false, null, true);
        }
    }

    /**
     * Returns silently if no share model has arrived through onShare yet, or if
     * checkLoginOrRedirect reports false.
     */
    public void shareToInvite() {
        if (shareModel == null) return;
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        StatisticsManager.logEvent(getActivity(),"10801","首页-热点-共享推介-点击分享");
        ShareFragment shareFragment = ShareFragment.newTypedInstance(2, shareModel.getTitle(),
                shareModel.getDesc(), shareModel.getImg(), shareModel.getUrl());
        shareFragment.show(getChildFragmentManager(), "ShareFragment");
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so missing arguments open the see tab.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initialTab = bundle.getInt(KEY_TYPE);
        }
        line_two.setVisibility(View.INVISIBLE);
        mRefreshLayout.setOnRefreshListener(this);

        // Reports the content as scrollable whenever the app bar offset is not 0, so refresh is
        // tied to a fully expanded bar.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return isScrolledDown();
            }
        });

        user_code_view.setText(UserManager.getInstance().getUser(getActivity()).getNickName());
        new_sign_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                scrollOffset = i;
            }
        });
        seeFragment = new SeePromotionFragment();
        shareFragment = new UserSharePromotionFragment();

        // Set before the child is added, so the listener is already in place when that child
        // starts its requests in its own onActivityCreated.
        seeFragment.setInfoListener(this);
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        line_one.setVisibility(View.VISIBLE);
        line_two.setVisibility(View.INVISIBLE);
        see_promotion_view.setSelected(true);
        share_view.setSelected(false);
        fragmentSwitcher.addFragmentWithTag(R.id.frame_view, seeFragment, false, SeePromotionFragment.TAG, true);

        // An out-of-range type such as 5 leaves currentTab at 0, and selectTab(5) does nothing, so
        // the see tab shown just above stays on screen.
        if (initialTab == 0 || initialTab == 1) currentTab = initialTab;
        selectTab(initialTab);
    }

    /**
     * Tab clicks set currentTab before calling selectTab, so a later onRefresh goes to the visible
     * child.
     */
    @OnClick({R2.id.see_promotion_view, R2.id.share_view,R2.id.see_info_tv,R2.id.share_imageview})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.see_info_tv) {//共享推介规则
            StatisticsManager.logEvent(getActivity(),"10803","首页-热点-共享推介-共享推介-点击规则详情");
            UserSharePromotionDialog.newInstance(UserSharePromotionDialog.TYPE_SHARE_INFO, shareRule)
                    .show(getChildFragmentManager(), "UserShare");
        } else if (id == R.id.see_promotion_view) {
            StatisticsManager.logEvent(getActivity(),"10804","首页-热点-共享推介共享推介-切换子页面-查阅推介");
            currentTab = 0;
            selectTab(currentTab);
        } else if (id == R.id.share_view) {
            StatisticsManager.logEvent(getActivity(),"10804","首页-热点-共享推介共享推介-切换子页面-共享推介");
            currentTab = 1;
            selectTab(currentTab);
        } else if (id == R.id.share_imageview) {
            StatisticsManager.logEvent(getActivity(),"10802","首页-热点-共享推介-共享推介-点击邀请");
            shareToInvite();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_promotion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * When neither child matches, for example before onActivityCreated has created them, the
     * spinner is stopped after 300 ms; otherwise the child stops it.
     */
    @Override
    public void onRefresh() {
        if (currentTab == 0 && seeFragment != null) {
            seeFragment.onRefreshData(mRefreshLayout);
            return;
        }
        if (currentTab == 1 && shareFragment != null) {
            shareFragment.onRefresh(mRefreshLayout);
            return;
        }
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }

    /**
     * Called by SeePromotionFragment with the invite-info share data.
     */
    @Override
    public void onShare(String shareCode, String rule, ShareModel shareModel) {
        this.shareRule = rule;
        this.shareModel = shareModel;
        share_code_tv.setText(shareCode);
        // Turns each literal backslash-n pair in the rule text into a real line break before
        // showing it.
        shareRule = shareRule.replace("\\n", "\n");
        ruleText.setText(shareRule);
    }
}
