/*
 * Shows the home page as a six-column grid in a RecyclerView, fetching data through
 * MatchDataRepository and drawing it with HomePageAdapter. While a request runs, a
 * PageStateManager cover hides the page; it is swapped for an error cover with a retry action when
 * a load fails. A standalone fragment loads as soon as its view is ready, while one inside a
 * ViewPager waits for lazyLoad; pull-to-refresh and retry also call loadData. onResult keeps the
 * last good HomePageData, and score pushes arriving through EventBus edit the score module inside
 * that kept data and refresh just that row.
 */
package com.lansator.sportsapp.biz.homepage.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.homepage.adapter.HomePageAdapter;
import com.lansator.sportsapp.biz.image.ScrollPauseHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
@Deprecated
public class HomePageFragment extends LazyLoadFragment implements DataCallbacks.HomePageCallback,
        RefreshLayout.OnRefreshListener {

    /**
     * Passed as the request tag on every loadHomePage call.
     */
    private static final String TAG = HomePageFragment.class.getCanonicalName();

    private static final String ARG_INSIDE_VP = "inside_vp";

    /**
     * insideViewPager true defers the first load to lazyLoad; false makes onViewCreated load at
     * once.
     */
    public static HomePageFragment newInstance(boolean insideViewPager) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_INSIDE_VP, insideViewPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    /**
     * Issues the home page request; the answer comes back through onResult because this fragment
     * is passed as the callback.
     */
    private MatchDataRepository presenter;
    private HomePageAdapter adapter;
    /**
     * Stays true when no arguments are set, so an instance not built by newInstance waits for
     * lazyLoad.
     */
    private boolean insideViewPager = true;
    /**
     * Last successful result, null until one arrives; onScoreChangePush reads and edits it in
     * place.
     */
    private HomePageData homePageData;
    /**
     * Built in onViewCreated and handed to every error cover, so a tap re-shows the loading cover
     * and reloads.
     */
    private EmptyClickListener retryListener;
    private ScrollPauseHelper exposureHelper;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MatchDataRepository();
        exposureHelper = new ScrollPauseHelper(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            insideViewPager = bundle.getBoolean(ARG_INSIDE_VP);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);
        // Registered once per fragment instance and unregistered only in onDestroy; a recreated
        // view finds it already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the subscription lasts for the
        // fragment's whole life and not just its view's.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The loading cover goes up before any request can start; onResult removes it on success
        // or failure.
        PageStateManager.getInstance().showCover(rootFl, null);
        super.onViewCreated(view, savedInstanceState);
        // 设置Adapter
        adapter = new HomePageAdapter(getContext());
        // 设置RecycledView
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        // Each item's binder sets its width out of 6 columns: no binder or span -1 takes the full
        // row, span 3 gives two items per row, span 2 gives three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = adapter.getItem(position);
                ItemViewBinder binder = adapter.getBinder(object.getClass());
                return (binder == null || binder.getSpanSize() == -1) ? 6 : binder.getSpanSize();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged in onScoreChangePush redraws the score row
        // without a change animation.
        recyclerView.setItemAnimator(null);
        // Must run after the adapter is built, since the pool is filled with holders created by
        // that adapter.
        setupRecycledViewPool();
        exposureHelper.attachTo(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        // 设置重试
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootFl, null);
                loadData();
            }
        };
        // 加载数据
        if (!insideViewPager) {
            loadData();
        }
    }

    /**
     * 设置RecycledView 的回收池缓存
     */
    private void setupRecycledViewPool() {
        // Holders are created up front so the first scroll through these types reuses them instead
        // of inflating: 6 for news, 1 for the chat room and 2 for each gold column type, each type
        // capped at 8.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        int newTypePosition = adapter.getTypeIndex(HomePageData.NewsBean.class);
        int twoGoldPosition = adapter.getTypeIndex(HomePageData.TwoColumnGolds.class);
        int threeGoldPosition = adapter.getTypeIndex(HomePageData.ThreeColumnGolds.class);
        int threePicGoldPosition = adapter.getTypeIndex(HomePageData.PicThreeColumnGolds.class);
        int chatRoomPosition = adapter.getTypeIndex(HomePageData.ChatRoomWrapper.class);

        for (int type : new int[]{newTypePosition, twoGoldPosition, threeGoldPosition, threePicGoldPosition, chatRoomPosition}) {
            int maxCount = type == newTypePosition ? 6 :
                    type == chatRoomPosition ? 1 : 2;
            for (int i = 0; i < maxCount; i++) {
                viewPool.putRecycledView(adapter.createViewHolder(recyclerView, type));
                viewPool.setMaxRecycledViews(type, 8);
            }
        }

        recyclerView.setRecycledViewPool(viewPool);
    }

    // LazyLoad
    @Override
    public void lazyLoad() {
        // Standalone fragments have already loaded in onViewCreated, so only the ViewPager case
        // loads here.
        if (insideViewPager) {
            loadData();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Also the entry point for refresh and retry; each call starts a new request that ends in
        // onResult.
        presenter.loadHomePage(getContext(), TAG, this);
    }

    @Override
    public void onResult(int code, @Nullable HomePageData data) {
        // Cover and refresh spinner are cleared for every result, success or failure.
        PageStateManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);
        // Success needs both code 200 and non-null data; anything else leaves the previous list in
        // place under an error cover.
        if (code == 200 && data != null) {
            homePageData = data;
            adapter.updateData(data);
        } else {
            // A 404 gets the "tap to reload" hint and every other failure "no data yet"; both
            // covers carry retryListener.
            String hintMsg = code == 404 ? "点击重新加载" : "暂无数据";
            PageStateManager.getInstance().showErrorCover(rootFl, null, hintMsg, retryListener);
        }
    }

    /**
     * 比分推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoreChangePush(JPushExtraData extraData) {
        // Pushes are ignored until a non-empty home page has loaded and the adapter exists.
        if (homePageData == null || homePageData.getData() == null
                || homePageData.getData().isEmpty() || adapter == null) return;
        if (!TextUtils.equals(extraData.getMessage(), "ChangeScore")) return;
        String json = extraData.getContent();
        List<MatchScorePushData> scorePushDataList = JsonHelper.parseList(json, MatchScorePushData.class);
        if (scorePushDataList == null || scorePushDataList.isEmpty()) return;
        // Only the last score in the batch is shown; earlier entries are dropped.
        MatchScorePushData lastPush = scorePushDataList.get(scorePushDataList.size() - 1);
        String hostName = truncateName(lastPush.getHn());
        String awayName = truncateName(lastPush.getAn());
        // Names are joined to the scores without a space, e.g. time "75'", host "Arsenal", 2-1,
        // away "Roma" gives "75' Arse2-1Roma".
        String desc = String.format("%s %s%s-%s%s", lastPush.getTime(),
                hostName, lastPush.getH(), lastPush.getA(), awayName);

        // Built with the adapter's header flag so that an index in this list lines up with the
        // adapter position.
        List<Object> dataList = homePageData.getList(adapter.isShowHeader());

        HomePageData.ModulesBean modulesBean = null;
        // i counts every element before the match, nulls included, so at the break it equals the
        // score module's position.
        int i = 0;
        for (Object object : dataList) {
            if (object != null && object instanceof HomePageData.ModulesBean) {
                HomePageData.ModulesBean modulesData = (HomePageData.ModulesBean) object;
                // 3为比分 type
                if (3 == NumberUtils.toInt(modulesData.getType())) {
                    // The bean is changed in place inside homePageData, so any later rebind of
                    // this row also shows the new text.
                    modulesData.setDesc(desc);
                    modulesBean = modulesData;
                    break;
                }
            }
            i++;
        }

        // No score module in the list means the push has nothing to update.
        if (modulesBean == null) return;
        // The bean goes as the change payload for that single position.
        adapter.notifyItemChanged(i, modulesBean);
    }

    /**
     * Keeps the first 4 characters and turns null or empty into "": "Manchester" gives "Manc",
     * "Roma" stays as is.
     */
    private String truncateName(String name) {
        String tempName = name;
        if (!TextUtils.isEmpty(name) && name.length() > 4) {
            tempName = name.substring(0, 4);
        } else if (TextUtils.isEmpty(name)) {
            tempName = "";
        }
        return tempName;
    }
}
