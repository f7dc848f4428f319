package com.lansator.sportsapp.biz.actuarypage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsFragment;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsPopup;
import com.lansator.sportsapp.biz.actuarypage.changeindextab.ChangeHandicapOddsFragment;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisFragment;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningIndexFragment;
import com.lansator.sportsapp.biz.actuarypage.realtimetab.OddsTrendFragment;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryPriceInfo;
import com.lansator.sportsapp.model.evbus.MsgCountEvent;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with a header of buy or renew cards over five tabs in a ViewPager, inside a
 * pull-to-refresh SpringView. It listens for refresh-finished calls from the tab fragments, so the
 * pull indicator can be closed when a tab's reload is done.
 */
public class DataActuaryFragment extends BaseFragment implements com.lansator.sportsapp.biz.fragment.Refreshable.RefreshListener {

    @BindView(R.id.data_actuary_spring_view)
    SpringView mSpringView;
    private NoStateTabPagerAdapter pagerAdapter;


    @BindView(R.id.data_actuary_header_layout)
    LinearLayout mHeaderLayout;
    // 会员名称
    @BindView(R.id.data_actuary_member_name_tv)
    TextView mMemberNameTv;
    // 会员价格
    @BindView(R.id.data_actuary_member_price_tv)
    TextView mMemberPriceTv;
    // 会员描述
    @BindView(R.id.data_actuary_member_desc_tv)
    TextView mMemberDescTv;
    // 会员天数
    @BindView(R.id.data_actuary_member_days_tv)
    TextView mMemberDaysTv;
    // 会员有效期
    @BindView(R.id.data_actuary_member_validity_tv)
    TextView mMemberValidityTv;
    // 会员布局
    @BindView(R.id.data_actuary_member_layout)
    RelativeLayout mMemberLayout;

    //专家名称
    @BindView(R.id.data_actuary_pro_name_tv)
    TextView mProNameTv;
    // 专家价格
    @BindView(R.id.data_actuary_pro_price_tv)
    TextView mProPriceTv;
    // 专家描述
    @BindView(R.id.data_actuary_pro_desc_tv)
    TextView mProDescTv;
    // 专家天数
    @BindView(R.id.data_actuary_pro_days_tv)
    TextView mProDaysTv;
    // 专家有效期
    @BindView(R.id.data_actuary_pro_validity_tv)
    TextView mProValidityTv;
    // 专家布局
    @BindView(R.id.data_actuary_pro_layout)
    RelativeLayout mProLayout;


    // 续费及升级布局（在已购买的情况下显示）
    @BindView(R.id.data_actuary_buy_layout)
    LinearLayout mBuyLayout;
    @BindView(R.id.data_actuary_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.data_actuary_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.data_actuary_view_pager)
    ViewPager mViewPager;


    @BindView(R.id.data_actuary_divider_view)
    View mDividerView;

    // 续费按钮
    @BindView(R.id.data_actuary_renew_btn)
    Button mRenewBtn;
    @BindView(R.id.data_actuary_renew_tv)
    TextView mRenewTv;
    @BindView(R.id.data_actuary_renew_days_tv)
    TextView mRenewDaysTv;
    @BindView(R.id.data_actuary_renew_layout)
    RelativeLayout mRenewLayout;
    // 升级按钮
    @BindView(R.id.data_actuary_upgrade_btn)
    Button mUpgradeBtn;
    @BindView(R.id.data_actuary_upgrade_tv)
    TextView mUpgradeTv;
    @BindView(R.id.data_actuary_upgrade_days_tv)
    TextView mUpgradeDaysTv;
    @BindView(R.id.data_actuary_upgrade_layout)
    RelativeLayout mUpgradeLayout;

    @BindView(R.id.news_count_tv)
    TextView mNewsCountTv;

    /**
     * Last offset reported by the AppBarLayout. It is 0 when the bar is fully expanded and
     * negative while it is collapsed, and it decides whether pulling down may start a refresh.
     */
    private int verticalOffset;

    private ActuaryBuyHelper buyPresenter;
    /**
     * Remains null until price data is set. updateBuyButtons does nothing while it is null.
     */
    private DataActuaryPriceInfo.DataEntity priceData;

    public DataActuaryFragment() {
        // Required empty public constructor
        verticalOffset = 0;
    }

    private void initSpringView() {
        mSpringView.setType(SpringView.SpringType.FOLLOW);
        mSpringView.setFooter(new SpringViewFooter(getActivity()));
        mSpringView.setHeader(new SpringViewHeader(getActivity()));

        mSpringView.setContentScrollable(new SpringView.ContentScrollable() {
            @Override
            public boolean canPullDown() {
                // Pulling down is only allowed when the app bar is fully expanded (offset 0) and
                // the current tab reports its content at the top. Otherwise the drag scrolls the
                // bar or the list.
                return verticalOffset >= 0 ? isContentAtTop() : false;
            }

            @Override
            public boolean canPullUp() {
                // Load-more is always off, so onLoadMore never fires.
                return false;
            }
        });

        mSpringView.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Only the visible tab is reloaded. Tabs that don't implement Refreshable are left
                // alone, and the spinner then stays open until onRefresh2 is called.
                Fragment currentFragment = pagerAdapter.getFragments().get(
                        mViewPager.getCurrentItem());
                if (currentFragment instanceof Refreshable) {
                    ((Refreshable) pagerAdapter.getFragments().get(
                            mViewPager.getCurrentItem())).refreshData();
                }
            }

            @Override
            public void onLoadmore() {
            }
        });


        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Assigned through the outer class because the parameter shadows the field.
                DataActuaryFragment.this.verticalOffset = verticalOffset;
            }
        });
    }

    /**
     * 更新购买按钮布局
     */
    private void updateBuyButtons() {
        // Absent price data leaves all header views as they were.
        if (priceData == null) return;
        final DataActuaryBuyInfo nowBuy = priceData.getNowBuy();
        final DataActuaryBuyInfo updateBuy = priceData.getUpdateBuy();
        final DataActuaryBuyInfo addBuy = priceData.getAddBuy();
        // No current purchase: both plans are offered side by side with price and days, and the
        // validity lines are hidden.
        if (nowBuy == null) {
            final DataActuaryBuyInfo buy58 = priceData.getBuy58();
            final DataActuaryBuyInfo buy138 = priceData.getBuy138();
            mBuyLayout.setVisibility(View.GONE);
            mDividerView.setVisibility(View.VISIBLE);
            mMemberLayout.setVisibility(View.VISIBLE);
            mProLayout.setVisibility(View.VISIBLE);
            mMemberPriceTv.setVisibility(View.VISIBLE);
            mMemberDaysTv.setVisibility(View.VISIBLE);
            mMemberValidityTv.setVisibility(View.GONE);

            mProPriceTv.setVisibility(View.VISIBLE);
            mProDaysTv.setVisibility(View.VISIBLE);
            mProValidityTv.setVisibility(View.GONE);
            mHeaderLayout.setBackgroundColor(Color.TRANSPARENT);
            if (buy58 != null) {
                mMemberNameTv.setText(buy58.getName());
                mMemberPriceTv.setText(buy58.getPrice());
                mMemberDescTv.setText(buy58.getDesc());
                mMemberDaysTv.setText(buy58.getDays());

                // The plan is stored as the view's tag because buyClickListener reads the plan
                // from the clicked view. If a plan is null, its card keeps the old text and has no
                // listener.
                mMemberLayout.setTag(buy58);
                mMemberLayout.setOnClickListener(buyClickListener);
            }
            if (buy138 != null) {
                mProNameTv.setText(buy138.getName());
                mProDescTv.setText(buy138.getDesc());
                mProPriceTv.setText(buy138.getPrice());
                mProDaysTv.setText(buy138.getDays());

                mProLayout.setTag(buy138);
                mProLayout.setOnClickListener(buyClickListener);
            }
        } else {
            int memberMsgColor = ColorUtil.getColor(getActivity(), R.color.data_actuary_member_tx);
            // Type "1" shows the member card. Any other type, including null, shows the pro card.
            if (TextUtils.equals(nowBuy.getType(), "1")) {
                mBuyLayout.setVisibility(View.VISIBLE);
                mMemberLayout.setVisibility(View.VISIBLE);
                mDividerView.setVisibility(View.GONE);
                mProLayout.setVisibility(View.GONE);
                mMemberPriceTv.setVisibility(View.GONE);
                mMemberDaysTv.setVisibility(View.GONE);
                mMemberValidityTv.setVisibility(View.VISIBLE);
                mHeaderLayout.setBackgroundResource(R.drawable.shape_data_actuary_header_bg);
                mMemberNameTv.setText(nowBuy.getName());
                mMemberPriceTv.setText(nowBuy.getPrice());
                mMemberDescTv.setText(nowBuy.getDesc());
                // Shows the days count with a fixed prefix and suffix, e.g. days "30" displays as
                // 有效期：30天.
                mMemberValidityTv.setText("有效期：" + nowBuy.getDays() + "天");


                // Replaces the tag-based buy listener, so tapping the owned card offers a renewal
                // rather than a new purchase.
                mMemberLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyPresenter.showRenewTips(nowBuy.getType(), nowBuy.getPrice());
                    }
                });


            } else {
                mBuyLayout.setVisibility(View.VISIBLE);
                mMemberLayout.setVisibility(View.GONE);
                mDividerView.setVisibility(View.GONE);
                mProLayout.setVisibility(View.VISIBLE);
                mProPriceTv.setVisibility(View.GONE);
                mProDaysTv.setVisibility(View.GONE);
                mProValidityTv.setVisibility(View.VISIBLE);
                mHeaderLayout.setBackgroundResource(R.drawable.shape_data_actuary_header_bg);
                mProNameTv.setText(nowBuy.getName());
                mProPriceTv.setText(nowBuy.getPrice());
                mProDescTv.setText(nowBuy.getDesc());
                mProValidityTv.setText("有效期：" + nowBuy.getDays() + "天");
                mProLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyPresenter.showRenewTips(nowBuy.getType(), nowBuy.getPrice());
                    }
                });
            }
            // When addBuy is null, the renew row's visibility and listener are left unchanged from
            // earlier calls.
            if (addBuy != null) {
                mRenewLayout.setVisibility(View.VISIBLE);
                mRenewTv.setText(addBuy.getName());
                mRenewBtn.setText(addBuy.getPrice());
                mRenewDaysTv.setText(addBuy.getDesc());
                mRenewDaysTv.setTextColor(memberMsgColor);
                mRenewBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyPresenter.showRenewTips(addBuy.getType(), addBuy.getPrice());
                    }
                });
            }

            if (updateBuy != null) {
                mUpgradeLayout.setVisibility(View.VISIBLE);
                mUpgradeTv.setText(updateBuy.getName());
                mUpgradeBtn.setText(updateBuy.getPrice());
                mUpgradeDaysTv.setText(updateBuy.getDays());
                mUpgradeDaysTv.setTextColor(memberMsgColor);
                mUpgradeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Upgrading needs both the current type and the target type.
                        buyPresenter.showUpdateTips(nowBuy.getType(), updateBuy.getType(), updateBuy.getPrice());
                    }
                });
            } else {
                mUpgradeLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 购买监听
     * [注]：购买可以产生效果是因为布局中的tag绑定了DataActuaryBuyInfo
     */
    private View.OnClickListener buyClickListener = new View.OnClickListener() {
        // Views with no tag, or a tag of another type, are ignored.
        @Override
        public void onClick(View v) {
            if (v.getTag() != null
                    && v.getTag() instanceof DataActuaryBuyInfo) {
                DataActuaryBuyInfo buy = (DataActuaryBuyInfo) v.getTag();
                buyPresenter.showBuyTipsFor(buy);
            }
        }
    };

    private void updateMsgCount() {
        // A stored count of 0 hides the badge. Any other value, including a negative one, is shown
        // as is.
        int count = AppPreferences.getInstance(getContext()).getInt("chat_msg_count");
        if (count == 0) {
            mNewsCountTv.setVisibility(View.GONE);
        } else {
            mNewsCountTv.setVisibility(View.VISIBLE);
            mNewsCountTv.setText(String.valueOf(count));
        }
    }

    private void initTabs() {
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        ActuaryAnalysisFragment actuaryAnalysisFragment = new ActuaryAnalysisFragment();
        actuaryAnalysisFragment.setRefreshListener(this);
        pagerAdapter.addFragment(actuaryAnalysisFragment, "精算分析");
        MorningIndexFragment morningIndexFragment = new MorningIndexFragment();
        morningIndexFragment.setRefreshListener(this);
        pagerAdapter.addFragment(morningIndexFragment, "早盘指数");

        ChangeHandicapOddsFragment changeHandicapOddsFragment = new ChangeHandicapOddsFragment();
        changeHandicapOddsFragment.setRefreshListener(this);
        pagerAdapter.addFragment(changeHandicapOddsFragment, "变盘指数");

        OddsTrendFragment oddsTrendFragment = new OddsTrendFragment();
        oddsTrendFragment.setRefreshListener(this);
        pagerAdapter.addFragment(oddsTrendFragment, "实时指数");
        BigOddsFragment bigOddsFragment = new BigOddsFragment();
        pagerAdapter.addFragment(bigOddsFragment, "大指数");
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps all five tabs alive so they don't reload when the user switches between them.
        // Because the adapter is a NoStateTabPagerAdapter, their state is not saved across
        // recreation.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    /**
     * Tabs that don't implement Refreshable never allow pull-to-refresh.
     */
    private boolean isContentAtTop() {
        Fragment fragment = pagerAdapter.getFragments().get(
                mViewPager.getCurrentItem());
        if (fragment instanceof Refreshable)
            return ((Refreshable) pagerAdapter.getFragments().get(mViewPager.getCurrentItem())).canPullToRefresh();
        return false;
    }

    @Override
    public void onRefresh2() {
        mSpringView.finishRefresh();
    }

    /**
     * The page index must lie within 0..4. ViewPager clamps values outside that range.
     */
    public void switchToPage(int page) {
        mViewPager.setCurrentItem(page);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both the SpringView setup and the tab setup need the views bound in onCreateView.
        // initTabs must also run before any refresh or pull check, because those read
        // pagerAdapter.
        initSpringView();
        initTabs();
        // Called directly with null to register the page-switch listener. The argument is not
        // read.
        onSwitchPageAction(null);
        updateMsgCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buyPresenter = new ActuaryBuyHelper(getActivity(), getChildFragmentManager());
    }

    @OnClick({R.id.open_tv, R.id.customer_service_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_service_image:
                IntentUtils.openChat(getActivity());
                break;
            case R.id.open_tv:
                // A new popup is created on every tap.
                BigOddsPopup popup = new BigOddsPopup(getContext(), getChildFragmentManager());
                popup.showAsDropDown(v);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_data_actuary, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so a view created again listens again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        // Each call registers this class again with a new listener, which reaches the current
        // fragment instance.
        SwitchPageManager.getInstance().popIfTopPage(DataActuaryFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                // Runs switchToPage with the page carried by the action.
                switchToPage(action.getPage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountEvent(MsgCountEvent event) {
        // Rereads the stored count rather than using the event's payload.
        updateMsgCount();
    }
}
