/*
 * Builds a sport- or type-filtered home feed in a RecyclerView. onCreate reads the arguments and
 * creates the loaders, and onCreateView inflates the layout through the LoadStatusView. setupViews
 * then registers the item delegates, attaches the adapter, starts the first load and subscribes to
 * EventBus. loadHomeData fetches the feed through MatchDataRepository into onResult, which puts
 * the shared adListDelegate holder at the top and, when an ad type was given, requests
 * advertisements that later fill that holder in place. Refresh, retry, login events and OK results
 * from detail screens all reload the feed, while delegate click callbacks open detail screens,
 * claim coupons or request the return reward.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomePresenter;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.activity.HomeCardGuideHelper;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.HomePageFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.BannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonFreeShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.ExpertProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.FreeProductID;
import com.lansator.bst.biz.homepage.home.itemDelegate.HomePopProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LiveItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewBannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewHotMatchItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.limit.HomeLimitItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.module.HomeSportModuleDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicTopTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertInfoItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertRollItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.LpHotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.NewHotExpertItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomePageReturnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomeReturnRewardDialog;
import com.lansator.bst.biz.homepage.home.itemDelegate.misc.StarRecommendDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.TjAnalysisItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.HomeTjTabPagerDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.CouponListDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSportFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        HomePageReturnItemDelegate.ReturnClickListener, TjAnalysisItemDelegate.TjAnalysisCallback,
        AnalysisListItemDelegate.OnItemClickListener, LoadingItemDelegate.OnItemClickListener,
        HomeCallbacks.AdvertisementListCallback, DataCallbacks.ObjectListCallback,
        HomeCallbacks.ReturnRewardCallback, CouponClickListener, com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener {

    /**
     * Bundle keys read back in onCreate; newInstance omits a key when its value is empty, so the
     * matching field stays null.
     */
    private static final String ARG_SPORT = "sport";
    private static final String ARG_TYPE = "type";
    private static final String ARG_AD_TYPE = "adType";
    /**
     * Request code used by both detail screens opened from item clicks; an OK result carrying it
     * makes onActivityResult reload the feed.
     */
    private static final int REQUEST_CODE = 0x12;
    /**
     * Passed as the tag argument to MatchDataRepository.loadListWithParams on every feed load.
     */
    private static final String HOME_PAGE_TAG = HomePageFragment.class.getCanonicalName();

    /**
     * Sent as "sports" in the feed request and handed to several delegates; the values "1" and "2"
     * also choose the ad delegate's event page.
     */
    private String sport;
    /**
     * Sent as "type" in the feed request; newSportInstance fixes it to "0".
     */
    private String type;
    /**
     * Advertisement type; when it is null or empty, loadAdvertise makes no ad request.
     */
    private String adType;
    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Serves both the advertisement request and the return-reward request, each answering through
     * a callback this fragment implements.
     */
    private HomePresenter adApi;

    private LoadMoreDelegationAdapter adapter;
    private TjAnalysisItemDelegate tjAnalysisDelegate;
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Its results come back to onResult because this fragment is passed as the list callback.
     */
    private MatchDataRepository dataLoader; // 数据
    /**
     * Used only for the coupon claim request in onCouponClick.
     */
    private HomeServerApi serverApi;

    /**
     * Kept so a successful coupon claim can flag it for a pending refresh before the adapter is
     * notified.
     */
    private CouponListDelegate vipWorldDelegate;
    /**
     * One ad holder, created in setupViews and reused across refreshes. Every successful feed list
     * gets it at index 0, so onLoaded can change its items and redraw without rebuilding the list.
     */
    private HomeAdListItemDelegate.AdListData adListDelegate;
    private List<AdvertiseItem> advertiseItems;

    /**
     * Created in onCreateView and unregistered in onDestroyView.
     */
    private HomeCardGuideHelper activityView;
    /**
     * Created lazily by showLoading and reused; stays null until the first coupon claim.
     */
    private LoadingDialog loadingDialog;

    /**
     * Sport-only page: type is fixed to "0" and no ad type is set, so this page never requests
     * advertisements.
     */
    public static HomeSportFragment newSportInstance(String sport) {
        return newInstance(sport, "0", "");
    }

    /**
     * Type-only page with sport "0"; like newSportInstance, it sets no ad type.
     */
    public static HomeSportFragment newTypeInstance(String type) {
        return newInstance("0", type, "");
    }

    /**
     * Only non-empty values are stored. For example, newInstance("1", "", "") leaves type and
     * adType null after onCreate, and loadHomeData then puts a null type into its request map.
     */
    public static HomeSportFragment newInstance(String sport, String type, String adType) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(sport)) {
            bundle.putString(ARG_SPORT, sport);
        }
        if (!TextUtils.isEmpty(type)) {
            bundle.putString(ARG_TYPE, type);
        }
        if (!TextUtils.isEmpty(adType)) {
            bundle.putString(ARG_AD_TYPE, adType);
        }
        HomeSportFragment fragment = new HomeSportFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new NewHotMatchItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewsTitleItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewsBigPicItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewsBigPicTopTitleItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewsThreePicItemDelegate());
        adapter.delegatesManager.addDelegate(new ScrollProductItemDelegate());
        adapter.delegatesManager.addDelegate(new ModulesItemDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new LiveItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new LpHotProductItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewHotExpertItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertProductItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new NewBannerItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BannerItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new FreeProductID());
        adapter.delegatesManager.addDelegate(new CommonShareID());
        adapter.delegatesManager.addDelegate(new CommonFreeShareID());
        adapter.delegatesManager.addDelegate(new ExpertListItemDelegate());
        adapter.delegatesManager.addDelegate(new com.lansator.bst.biz.homepage.home.itemDelegate.product.PrizeNewsItemDelegate());
        // Tabs are turned on and this fragment receives its events as AIItemListener;
        // onItemClick(AIListItem) opens the AI info screen.
        HomeAITJItemDelegate aiTJItemDelegate = new HomeAITJItemDelegate();
        aiTJItemDelegate.setShowTabs(true);
        aiTJItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiTJItemDelegate);
        adapter.delegatesManager.addDelegate(new HomeLimitItemDelegate());
        HomePageExpertInfoItemDelegate expertInfoItemDelegate = new HomePageExpertInfoItemDelegate();
        expertInfoItemDelegate.setPageSource(sport);
        adapter.delegatesManager.addDelegate(expertInfoItemDelegate);
        adapter.delegatesManager.addDelegate(new HomePageExpertRollItemDelegate(sport));
        adapter.delegatesManager.addDelegate(new StarRecommendDelegate());
        adapter.delegatesManager.addDelegate(new HotProductItemDelegate(getContext()));

        // Return-card clicks come back to onReturnClick through this listener.
        HomePageReturnItemDelegate returnItemDelegate = new HomePageReturnItemDelegate();
        returnItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(returnItemDelegate);

        // Kept in a field and told the current sport, so its content follows the same filter as
        // the feed request.
        tjAnalysisDelegate = new TjAnalysisItemDelegate(this);
        tjAnalysisDelegate.setListener(this);
        tjAnalysisDelegate.setSportType(sport);

        adapter.delegatesManager.addDelegate(tjAnalysisDelegate);
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);
        LoadingItemDelegate loadingItemDelegate = new LoadingItemDelegate();
        loadingItemDelegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(loadingItemDelegate);

        HomeAdListItemDelegate adItemDelegate = new HomeAdListItemDelegate();
        // Event page follows sport: "1" gives "23", "2" gives "24", and anything else, including
        // null, gives an empty string.
        adItemDelegate.setEventPage(TextUtils.equals(sport,"1")?"23":TextUtils.equals(sport,"2")?"24":"");
        adapter.delegatesManager.addDelegate(adItemDelegate);

        adapter.delegatesManager.addDelegate(new HomePopProductItemDelegate());

        vipWorldDelegate = new CouponListDelegate();
        vipWorldDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(vipWorldDelegate);

        // Given the child fragment manager, so any fragments it adds are nested in this fragment.
        HomeTjTabPagerDelegate tabDelegate = new HomeTjTabPagerDelegate(getChildFragmentManager());
        tabDelegate.setPageTitle(sport);
        adapter.delegatesManager.addDelegate(tabDelegate);

        HomeSportModuleDelegate moduleDelegate = new HomeSportModuleDelegate();
        moduleDelegate.setSource(sport);
        adapter.delegatesManager.addDelegate(moduleDelegate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // When the list is detached, its children are recycled into the pool instead of being kept
        // attached.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, notifyDataSetChanged and notifyItemRemoved redraw without
        // animation.
        recyclerView.setItemAnimator(null);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);

        // Created before the first load because onResult inserts this holder at the head of every
        // successful list.
        adListDelegate = new HomeAdListItemDelegate.AdListData();
        // The first load starts here; the EventBus registration after it lets onLoginEvent reload
        // later, and onDestroyView removes it.
        onRefresh();
        EventBus.getDefault().register(this);
    }

    /**
     * The reward request answers in onLoaded(boolean, String, ReturnRewardInfo), which shows the
     * dialog or a toast.
     */
    @Override
    public void onReturnClick() {
        // 点击回血
        adApi.loadReturnReward(this);
    }

    @Override
    public void onLoginRequired() {
        BindMobileDialog.newInstance(false).show(getChildFragmentManager(), "bindMobileDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
        adApi = new HomePresenter(getContext());
        dataLoader = new MatchDataRepository();
        // Without arguments, sport, type and adType all stay null.
        if (getArguments() != null) {
            sport = getArguments().getString(ARG_SPORT);
            type = getArguments().getString(ARG_TYPE);
            adType = getArguments().getString(ARG_AD_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // statusView owns the inflated layout, and the view it returns is the one the fragment
        // shows; refreshLayout and recyclerView are found inside it.
        View view = statusView.setContentById(R.layout.fragment_home_sport);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        activityView = new HomeCardGuideHelper(getContext(), view);
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The isRegistered check skips unregister when no registration was made.
        super.onDestroyView();
        if (activityView != null) {
            activityView.unregister2();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    @Override
    public void onMoreClick() {
        PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
    }

    @Override
    public void onResult(int code, @Nullable List<Object> data) {
        refreshLayout.setRefreshing(false);
        if (code == 200 && data != null) {
            statusView.showContent();
            // This adds to the received list itself: with five feed items the adapter gets six,
            // and the ad holder is at position 0.
            data.add(0, adListDelegate);
            adapter.setItems(data);
            loadAdvertise();
        } else {
            String msg = code == 404 ? "点击重新加载" : "暂无数据";
            statusView.showError(msg);
        }
        // Called on both success and failure; showAdPopDelayed itself allows only the first call
        // to post the event.
        showAdPopDelayed();
    }

    @Override
    public void onRetry() {
        loadHomeData();
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(TjListItem tjList, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), tjList.getId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onLoaded(boolean isSuccess, List<AdvertiseItem> items) {
        if (isSuccess) {
            adListDelegate.setItems(items);
        } else {
            adListDelegate.setItems(Collections.emptyList());
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onRefresh();
    }

    @Override
    public void onLoaded(boolean isSuccess, String msg, ReturnRewardInfo bean) {
        if (isSuccess) {
            HomeReturnRewardDialog dialog = HomeReturnRewardDialog.newInstance(bean);
            getChildFragmentManager().beginTransaction().add(dialog, "reward").commitAllowingStateLoss();

            // 移除该项
            List<Object> items = adapter.getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof HomePageBean.DataBean) {
                        if (((HomePageBean.DataBean) item).getTypeId() == 26) {
                            items.remove(item);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void onTabSelected(int resultCode, HomePageBean.TjAnalysisList data) {

    }

    @Override
    public void onItemClick(AIListItem item) {
        startActivityForResult(AIInfoActivity.newIntent(getContext(), item.getMatchId(), item.getType()), REQUEST_CODE);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onCouponClick(final CouponListItem item, int position) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (item.isGet()) {
            ToastUtil.getInstance(getContext()).show("您已经领取了");
            return;
        } else {

            Map<String, String> map = new FilterNullMap<>();
            map.put("ticketId", item.getTicketId());
            map.put("type", "4");
            showLoading();
            serverApi.getDetailByMap(map, new ResponseCallback<ActionResultApi.ActionResult>() {
                @Override
                public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                    // The dialog is dismissed before either outcome is reported, so it closes on
                    // errors too.
                    dismissLoading();
                    if (response.hasError()) {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    } else {
                        ToastUtil.getInstance(getContext()).show("领取成功");
                        item.setStatus("1");
                        vipWorldDelegate.setPendingRefresh(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onBind(int position) {
    }

    /**
     * One LoadingDialog instance is reused across calls; dismissLoading checks for null because it
     * may never have been created.
     */
    private void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), null);
    }

    private void loadHomeData() {
        // Request parameters are "sports" and "type" from the arguments, and the result arrives in
        // onResult.
        Map<String, String> map = new FilterNullMap<>();
        map.put("sports", sport);
        map.put("type", type);
        dataLoader.loadListWithParams(getContext(), HOME_PAGE_TAG, map, this);
    }

    private void loadAdvertise() {
        // newSportInstance and newTypeInstance pass no ad type, so only pages created through
        // newInstance with a non-empty adType fetch ads.
        if (!TextUtils.isEmpty(adType)) {
            adApi.loadAdvertises(this, adType, this);
        }
    }

    /**
     * Starts true and is set to false by the first showAdPopDelayed call, so each fragment
     * instance posts AdPopEvent at most once, however many loads follow.
     */
    boolean adPopShown = true;

    /**
     * The event is posted through refreshLayout, so it runs on the main thread 800 ms after the
     * first feed result.
     */
    private void showAdPopDelayed() {
        if (adPopShown) {
            adPopShown = false;

            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AdPopEvent());
                }
            }, 800);
        }
    }
}
