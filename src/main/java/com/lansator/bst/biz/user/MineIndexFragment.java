/*
 * Builds the user's own home page: a header row, groups of column entries and a trailing spacer in
 * one RecyclerView that has pull-to-refresh. onCreate creates the state view and the presenter.
 * onCreateView wraps the refresh layout in that state view. onLazyLoad wires the adapter
 * delegates, registers with EventBus and calls presenter.start, which lazy load, login events,
 * retry and pull-to-refresh all trigger. The presenter reports back through showMineIndex, which
 * stores info and rebuilds the rows in refreshContent, and through showMobileBindTip, which edits
 * the header row in place. Column clicks are routed in onColumnClick by URL or by column id, and
 * onDestroyView detaches the presenter and unregisters from EventBus.
 */
package com.lansator.bst.biz.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.biz.home.user.wxmini.WXMiniShareHelper;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabActivity;
import com.lansator.bst.biz.homepage.odds.BigOddsIndexActivity;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.message.backstage.ChatBackstageActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.product.analysis.pin.my.MyGroupBuyActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.biz.user.experience.UserExperienceActivity;
import com.lansator.bst.biz.user.gift.UserGiftTimesActivity;
import com.lansator.bst.biz.user.group.UserGroupActivity;
import com.lansator.bst.biz.user.mine.MineColumnDelegate;
import com.lansator.bst.biz.user.mine.MineHeaderDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisActivity;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.data2.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页
 */

public class MineIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener, View.OnClickListener, MineHeaderDelegate.MineHeaderListener, UserIndexContract.UserIndexView, RefreshLayout.OnRefreshListener, BindMobileDialog.OnBindSuccessListener, UserIndexContract.ColumnClickListener {

    /**
     * Request code for web pages opened from columns that have a URL.
     */
    private static final int REQUEST_CODE_WEB = 0x12;
    private TextView ycRankView;
    private RefreshLayout refreshLayout;

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Built in onCreate, because onCreateView calls setContent on it and needs it to exist
     * already.
     */
    private LoadStatusView stateLayout;
    private UserIndexContract.UserIndexPresenter presenter;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Data from the last successful index response; it stays null until then, and later errors
     * leave it as it was.
     */
    private HomeMineIndexInfo info;
    /**
     * Header row from the latest refreshContent, kept so showMobileBindTip can change its title
     * without rebuilding the list.
     */
    private MineHeaderDelegate.MineHeaderData bindTipItem;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_index, container, false);
        toolbar = view.findViewById(R.id.tool_bar);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        ycRankView = view.findViewById(R.id.yc_rank_tv);
        view.findViewById(R.id.settings_iv).setOnClickListener(this);
        ycRankView.setOnClickListener(this);
        // The refresh layout becomes the content of the state view, so showError and showContent
        // swap it out and back in.
        stateLayout.setContent(refreshLayout);
        return view;
    }

    /**
     * Flattens info into adapter rows and does nothing while info is null.
     */
    private void refreshContent() {
        if (info != null) {
            // The rank label is hidden when the response has no rank text and shows that text
            // otherwise.
            if (TextUtils.isEmpty(info.getYcRank())) {
                ycRankView.setVisibility(View.GONE);
            } else {
                ycRankView.setVisibility(View.VISIBLE);

                ycRankView.setText(info.getYcRank());
            }
            List<Object> list = new ArrayList<>();
            // The header row is always the first row and is recreated on every refresh, so a tip
            // set earlier by showMobileBindTip is not carried over.
            bindTipItem = new MineHeaderDelegate.MineHeaderData(info.getMember(), info.getRecharge());
            list.add(bindTipItem);
            List<List<UserColumn>> columns = info.getColumn();
            int colorLine = ContextCompat.getColor(getContext(), R.color.gray_line);
            // Each inner list is one group of columns shown as consecutive rows, with dividers
            // only between the rows of the same group.
            for (int i = 0; i < columns.size(); i++) {
                List<UserColumn> userColumns = columns.get(i);
                for (int j = 0; j < userColumns.size(); j++) {
                    UserColumn column = userColumns.get(j);
                    SpaceItemDelegate.SpaceData spaceData = null;
                    // Example: a group of three columns gives C0 (isFirst), divider, C1, divider,
                    // C2 (isLast), which is five rows; a one-column group gives a single row with
                    // isFirst and isLast both true and no divider.
                    boolean isFirst = j == 0;
                    boolean isLast = true;
                    if (j != userColumns.size() - 1) {
                        isLast = false;
                        // The divider is 1 unit high in the gray line color with a 16dp margin,
                        // and it is added after every column except the last in its group.
                        spaceData = new SpaceItemDelegate.SpaceData(1, colorLine);
                        spaceData.setMargin(DensityUtil.dip2px(getContext(), 16f));
                    }
                    list.add(new MineColumnDelegate.MineColumnData(column, isFirst, isLast));
                    if (spaceData != null) {
                        list.add(spaceData);
                    }
                }

            }
            // A transparent 16dp spacer always ends the list.
            list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 16f), Color.TRANSPARENT));
            // setItems replaces the whole list, so each successful load rebuilds every row.
            adapter.setItems(list);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(Color.WHITE);
        // Load-more is disabled and no listener is given, since this page shows all rows at once.
        adapter = new LoadMoreDelegationAdapter(false, null);
        MineHeaderDelegate itemDelegate = new MineHeaderDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        MineColumnDelegate columnDelegate = new MineColumnDelegate();
        // The column delegate receives this fragment, which implements
        // UserIndexContract.ColumnClickListener.
        columnDelegate.setHeaderData(this);
        adapter.delegatesManager.addDelegate(columnDelegate);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        // Registration happens here, and onDestroyView unregisters only if registered, since lazy
        // load may never have run.
        EventBus.getDefault().register(this);
        presenter.start();
    }

    @Override
    public void setPresenter(UserIndexContract.UserIndexPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onColumnClick(UserColumn column) {
        // A column that needs login returns early when the login check fails, skipping both
        // navigation and the statistics log at the end.
        if (column.needLogin()) {
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }
        }
        if (!TextUtils.isEmpty(column.getUrl())) {
            String url = column.getUrl();
            // App paths starting with /group/ or /page/ go to the in-app Router; any other URL
            // opens in CommonWebActivity started for a result with REQUEST_CODE_WEB.
            if (url.startsWith("/group/") || url.startsWith("/page/")) {
                Router.getInstance().open(url);
            } else {
                if (NumberUtils.toInt(column.getId()) == UserColumn.COLUMN_RECHARGE) {
                    EventTracker.trackEvent(getContext(), "");
                }
                startActivityForResult(CommonWebActivity.createIntent(getActivity(), column.getUrl()), REQUEST_CODE_WEB);
            }
        } else {
            // without a url the column id selects a native page
            int type = NumberUtils.toInt(column.getId());
            // Ids that match no case, and the browser history and partner cases, open nothing but
            // still reach the statistics log below.
            switch (type) {
                case UserColumn.COLUMN_BACKSTAGE_SERVICE:
                    startActivity(new Intent(getContext(), ChatBackstageActivity.class));
                    break;
                case UserColumn.COLUMN_PRODUCT:
                    PageNavigator.getInstance().navigateTo(21000, null);
                    break;
                case UserColumn.COLUMN_WELFARE_ACTIVITY:
                    Intent intent1 = MessageListActivity.newIntent(getContext(), "5", column.getTitle());
                    startActivity(intent1);
                    EventTracker.trackEvent(getContext(), "");
                    break;
                case UserColumn.COLUMN_RECHARGE: {
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        // Opens the second URL from buildWebUrls, so that list must hold at least
                        // two entries.
                        List<String> urls = AppHelper.buildWebUrls("0");
                        startActivity(CommonWebActivity.createIntent(getContext(), urls.get(1)));
                    }
                    break;
                }
                case UserColumn.COLUMN_MESSAGE:
                    PageNavigator.getInstance().navigateTo(50000, null);
                    break;
                case UserColumn.COLUMN_CUSTOM_SERVICE:
                    startActivity(MessageChatActivity.createIntent(getContext(), "0", ""));
                    break;
                case UserColumn.COLUMN_ATTENTION:
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(new Intent(getContext(), UserAttentionActivity.class));
                    }
                    break;
                case UserColumn.COLUMN_GIVE_EXPERIENCE:
                    startActivity(new Intent(getContext(), UserExperienceActivity.class));
                    break;
                case UserColumn.COLUMN_BROWSER_HISTORY:
                    break;
                case UserColumn.COLUMN_PARTNER:
                    break;
                case UserColumn.COLUMN_BK:
                    Intent intent = BallKingActivity.newIntent(getContext(), column.getTitle());
                    startActivity(intent);
                    break;
                case UserColumn.COLUMN_PURCHASE_HISTORY:
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(new Intent(getContext(), ConsumeListActivity.class));
                    }
                    break;
                case UserColumn.COLUMN_DK:
                    startActivity(new Intent(getContext(), NewDKTabActivity.class));
                    break;
                case UserColumn.COLUMN_ACTUARY:
                    startActivity(new Intent(getContext(), ActuaryAnalysisActivity.class));
                    break;
                case UserColumn.COLUMN_TEAM_RANK:
                    startActivity(new Intent(getContext(), HomeDataActivity.class));
                    break;
                case UserColumn.COLUMN_STORE:
                    startActivity(new Intent(getContext(), GoodsPageActivity.class));
                    break;
                case UserColumn.COLUMN_ODDS_TREND:
                    startActivity(new Intent(getContext(), BigOddsIndexActivity.class));
                    break;
                case UserColumn.COLUMN_FREE_PRODUCT:
                    startActivity(new Intent(getContext(), ProductFreeActivity.class));
                    break;
                case UserColumn.COLUMN_NEWS:
                    startActivity(new Intent(getContext(), BallNewsTabActivity.class));
                    break;
                case UserColumn.COLUMN_TJ_AI: {
                    PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
                    break;
                }
                case UserColumn.COLUMN_MANAGE_CLUB: {
                    startActivity(new Intent(getContext(), RecommendClubActivity.class));
                    break;
                }
                case UserColumn.COLUMN_GOLDEN_TOP: {
                    startActivity(new Intent(getContext(), ProductGoldenTopActivity.class));
                    break;
                }
                case UserColumn.COLUMN_MERGE_RECORD: {
                    startActivity(new Intent(getContext(), MyGroupBuyActivity.class));
                    break;
                }
                case UserColumn.COLUMN_QUICK_WIN: {
                    startActivity(QuickWinActivity.newIntent(getContext(), column.getTitle()));
                    break;
                }
                case UserColumn.COLUMN_RECHARGE_RECORD: {
                    startActivity(new Intent(getContext(), UserBalanceActivity.class));
                    break;
                }
                case UserColumn.COLUMN_USER_REWARD: {
                    startActivity(new Intent(getContext(), UserRewardActivity.class));
                    break;
                }
                case UserColumn.COLUMN_TO_WXMP: {
                    // The mini program is launched only when a config exists and its user name is
                    // non-empty; the path is passed on unchanged.
                    if (column.getWxMPConfig() != null) {
                        UserColumn.WxMPConfig config = column.getWxMPConfig();
                        if (!TextUtils.isEmpty(config.getUserName())) {
                            WXMiniShareHelper.launchMiniProgram(getContext(), config.getUserName(), config.getPath());
                        }
                    }
                    break;
                }
                case UserColumn.COLUMN_MY_GROUP: {
                    startActivity(new Intent(getContext(), UserGroupActivity.class));
                    break;
                }
            }
        }
        // statistics event id is 75000 plus the column id
        String event = String.valueOf(75000 + NumberUtils.toInt(column.getId()));
        String label = "" + column.getTitle() + "";
        // The event is logged only while an activity is attached; for example, column id 12 gives
        // event "75012" with the column title as label.
        if (getActivity() != null) {
            StatisticsManager.logEvent(getActivity(), event, label);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // The presenter is created with this fragment as its view, before onLazyLoad calls start
        // on it.
        presenter = new UserIndexPresenterImpl(this);
    }

    /**
     * Reloads the page data on the main thread whenever a LoginEvent is posted while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The settings icon opens HintActivity with EXTRA_CONTEXT_SET set to 1 and logs statistics
        // event "74000"; the rank label opens the club screen.
        if (id == R.id.settings_iv) {
            Intent intent = new Intent(getContext(), HintActivity.class);
            intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 1);
            startActivity(intent);    //设置界面
            StatisticsManager.logEvent(getActivity(), "74000", "");
        } else if (id == R.id.yc_rank_tv) {
            startActivity(new Intent(getContext(), RecommendClubActivity.class));
        }
    }


    @Override
    public void goToUser() {
        // Each header action opens its screen only when AppHelper.checkLoginOrRedirect returns
        // true.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(new Intent(getContext(), UserInfoActivity.class));
        }
    }

    @Override
    public void goToCoupon() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(new Intent(getContext(), UserCouponActivity.class));
        }
    }

    @Override
    public void goToVCoin() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(new Intent(getContext(), UserBalanceActivity.class));
        }
    }

    @Override
    public void goToGift() {
        // A member gift URL, if present, opens in a web page; otherwise the gift times screen
        // opens, and both branches require the login check to pass.
        if (info.getMember() != null&&!TextUtils.isEmpty(info.getMember().getGiftUrl())
                && AppHelper.checkLoginOrRedirect(getActivity())) {
            String url = info.getMember().getGiftUrl();
            startActivity(CommonWebActivity.createIntent(getContext(), url));
        } else if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(new Intent(getContext(), UserGiftTimesActivity.class));
        }

    }

    @Override
    public void goToSign() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(new Intent(getContext(), UserRewardActivity.class));
        }
    }

    @Override
    public void goToBindTips() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            Intent intent = VerifyPhoneActivity.createIntentDefault(getContext());
            startActivity(intent);
        }
    }

    @Override
    public void goToRecharge() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            // Nothing opens when the recharge entry or its URL is missing.
            if (info.getRecharge() != null && !TextUtils.isEmpty(info.getRecharge().getUrl())) {
                IntentUtils.openUrl(getContext(), info.getRecharge().getUrl());
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }


    @Override
    public void showMineIndex(ApiResponse<HomeMineIndexInfo> response) {
        // The refresh spinner stops on both success and error; an error shows the error state and
        // leaves the previous info in place.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            stateLayout.showError();
        } else {
            stateLayout.showContent();
            info = response.getData();
            refreshContent();
        }
    }

    @Override
    public void showUserColumns(ApiResponse<HomeUserColumn> response) {

    }

    @Override
    public void showMobileBindTip(ApiResponse<MobileBindTipInfo> response) {
        if (!response.hasError()) {
            MobileBindTipInfo info = response.getData();
            // The tip is applied only when it is non-empty and a header row exists, meaning
            // refreshContent has run; notifyDataSetChanged then redraws every row.
            if (!TextUtils.isEmpty(info.getTip()) && bindTipItem != null) {
                bindTipItem.setTitle(info.getTip());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showSignStatus(boolean isSign, String message) {

    }

    @Override
    public void showSignResult(ApiResponse<SignTaskResultInfo> response) {

    }

    @Override
    public void onBindSuccess(String message) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter; the EventBus check covers the case where onLazyLoad never
        // registered this fragment.
        presenter.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
