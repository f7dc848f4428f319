/*
 * Builds a screen with an ad banner, an auto-scrolling news ticker and four tabbed pages, and
 * refreshes the banner, ticker, new-item dot and current page on pull-to-refresh. onCreateView
 * binds views, builds the pages through initPageViews and registers two local broadcast receivers;
 * onActivityCreated then starts the first network loads. Each page receives this fragment as its
 * listener, and its onFinish2 callback ends the pull-to-refresh. Tab indices are fixed by the
 * order in which pages are added: index 2 carries the dot and is the target of the new-guess
 * broadcast, and index 3 is the target of the real-time broadcast.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.NoticeTextAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.raceQuiztab.MatchGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.BKRecommendFragment;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.statistics.ClickLogApi;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class BallKingFragment extends BaseFragment implements BaseLiveFragment.LiveListener  {
    @BindView(R.id.ball_king_play_view)
    AbSlidingPlayView mPlayView;
    @BindView(R.id.ball_king_play_divider_view)
    View mPlayDivider;
    @BindView(R.id.ball_king_news_lv)
    ListView mNewsLv;
    @BindView(R.id.ball_king_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ball_king_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.ball_king_content_pager)
    CustomViewPager mContentPager;
    @BindView(R.id.ball_king_release_tv)
    TextView mReleaseTv;
    @BindView(R.id.ball_king_ptr_layout)
    MyPtrFrameLayout mPtrLayout;

    private View rootView;
    private View tabPointView;

    /**
     * The same list instance is handed to newsAdapter, so updateNews refills it in place instead
     * of replacing it.
     */
    private List<BallRollNews.ListEntity> newsList = new ArrayList<>();
    private NoticeTextAdapter newsAdapter;

    /**
     * Kept as a field so newGuessReceiver can reload this page directly after switching to it.
     */
    private NewGuessFragment newGuessFragment;

    /**
     * Last AppBarLayout vertical offset. It is 0 when the bar is fully expanded and negative as it
     * collapses, so pull-to-refresh is allowed only at the fully expanded position.
     */
    private int scrollOffset = 0;

    // 循环滚动 消息
    private Runnable newsScrollTask = new Runnable() {
        @Override
        public void run() {
            // Advances the ticker two rows past the first visible row over 500 ms, then reposts
            // itself every 3000 ms. Removing pending callbacks first keeps at most one scheduled
            // copy of this task.
            int start = mNewsLv.getFirstVisiblePosition();
            mNewsLv.smoothScrollToPositionFromTop(start + 2, 0, 500);
            mNewsLv.removeCallbacks(this);
            mNewsLv.postDelayed(this, 3000);
        }
    };

    private void loadPointVisibility() {
        // The last stored refresh time is sent so the server can say whether anything is newer
        // than it.
        String time = PreferenceHelper.getNewGuessRefreshTime(getActivity());

        AbRequestParams params = new AbRequestParams();
        params.put("time", time);
        String url = ApiUrls.ApiNiuCheckNewJcUrl;
        LogUtil.logMessage("aaa", "球王争霸-最新竞猜是否有新的url:" + url);
        if (getActivity().isFinishing()) return;
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (model == null) return;

                // Only the exact string "true" shows the dot. Any other value, including null
                // data, hides it with INVISIBLE so the tab layout keeps its size.
                tabPointView.setVisibility("true".equals(model.getData())? View.VISIBLE: View.INVISIBLE);
            }
        });
    }

    /**
     * Pages are added in a fixed order, so index 2 is newGuessFragment and index 3 is the
     * promotion page.
     */
    private TabPagerAdapter pagerAdapter;

    /**
     * Created lazily on the first showNumberDialog call and reused after that.
     */
    Dialog numberDialog;

    private void initPageViews() {
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        BaseLiveFragment fragment = new MatchGuessFragment();
        fragment.setListener(this);

        BaseLiveFragment recommendFragment = new BKRecommendFragment();
        recommendFragment.setListener(this);

        BaseLiveFragment promotionFragement = new BallPromotionFragement();
        promotionFragement.setListener(this);

        newGuessFragment = new NewGuessFragment();
        newGuessFragment.setListener(this);

        // The order of these four calls defines the tab indices used by setupTabPoint,
        // onPageSelected and both receivers, so reordering them changes which tab those actions
        // reach.
        pagerAdapter.addFragment(fragment, "赛事竞猜");
        pagerAdapter.addFragment(recommendFragment, "红人榜");
        pagerAdapter.addFragment(newGuessFragment,"最新竞猜");
        pagerAdapter.addFragment(promotionFragement, "滚球竞猜");
        mContentPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mContentPager);

        newsAdapter = new NoticeTextAdapter(getContext(), newsList);
        mNewsLv.setAdapter(newsAdapter);

        // With four pages, a limit of 3 keeps every page alive whichever tab is selected.
        mContentPager.setOffscreenPageLimit(3);

        mReleaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the guess-posting screen only when checkLoginOrRedirect returns true, and
                // logs the click as position 1.
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    Intent intent = new Intent(getActivity(), MatchGuessActivity.class);
                    startActivity(intent);
                    //球王争霸-请赛事竞猜
                    ClickLogApi.reportClickPosition19(getActivity(), 1);
                }
            }
        });

        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only if the app bar is fully expanded and the current page
                // reports that live loading is enabled.
                return scrollOffset >= 0 && canPullToRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAdvertisements();
                loadRollNews();
                loadPointVisibility();
                // Only the visible page reloads. It then reports back through onFinish2, which
                // ends the refresh animation.
                if (pagerAdapter.getFragments().get(mContentPager.getCurrentItem()) instanceof BaseLiveFragment) {
                    ((BaseLiveFragment) pagerAdapter.getFragments().get(mContentPager.getCurrentItem())).loadLiveData();
                }
            }
        });
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        mContentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //球王争霸-点击Tab
                ClickLogApi.reportClickPosition19(getActivity(), position + 3);

                // Opening the new-guess tab clears its dot until the next loadPointVisibility
                // reports new items.
                if (position == 2) {
                    tabPointView.setVisibility(View.INVISIBLE);
                }
            }
        });

        setupTabPoint();
    }

    private void loadRollNews() {
        String url = ApiUrls.ApiNiuGetRollNewsUrl;
        LogUtil.logMessage("aaa", "球王争霸-头部滚动信息" + url);
        if (getActivity().isFinishing()) return;
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BallRollNews news = JsonHelper.parseObjectQuietly(content, BallRollNews.class);
                if (news == null) return;

                // A nonzero code shows the server message and leaves the current ticker contents
                // unchanged.
                if (news.getCode() != 0) {
                    ToastUtil.makeText(getActivity(), news.getErrMsg(), Toast.LENGTH_LONG).show();
                    return;
                }

                updateNews(news);
            }
        });
    }

    private BroadcastReceiver newGuessReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Switches to the new-guess tab and forces that page to reload.
            if (newGuessAction.equals(action)) {
                mContentPager.setCurrentItem(2);
                if (newGuessFragment != null) {
                    newGuessFragment.loadLiveData();
                }
            }
        }
    };

    // 监听实时竞猜的广播
    private BroadcastReceiver realTimeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The move to index 3 happens only when the adapter holds all four pages, so the index
            // always exists.
            if (pagerAdapter.getCount() == 4) {
                mContentPager.setCurrentItem(3);
            }
        }
    };

    /**
     * Broadcast action handled by newGuessReceiver and registered with LocalBroadcastManager in
     * onCreateView.
     */
    public static final String newGuessAction = "com.bst.new.guess";

    private void setupTabPoint() {
        // Tabs exist only after setupWithViewPager, which is why this runs at the end of
        // initPageViews. It must run before any loadPointVisibility response arrives, because that
        // response writes to tabPointView.
        final TabLayout.Tab tab = mTabLayout.getTabAt(2);
        tab.setCustomView(R.layout.view_ball_king_tab_view);
        tabPointView = tab.getCustomView().findViewById(R.id.ball_king_tab_point_view);
    }

    private boolean canPullToRefresh() {
        // Pages that are not BaseLiveFragment never allow pull-to-refresh.
        if (pagerAdapter.getFragments().get(mContentPager.getCurrentItem()) instanceof  BaseLiveFragment) {
            return ((BaseLiveFragment)  pagerAdapter.getFragments().get(mContentPager.getCurrentItem())).isLiveEnabled();
        }
        return false;
    }

    /**
     * 检查是显示多人使用赛果中心
     */
    public void checkPersonsTips() {
        // Time in milliseconds when the dialog was last shown. It is 0 if the dialog has never
        // been shown.
        Long lastTime = (Long) SharedPrefsUtil.getPreference(getContext(),"date",0l);//这里是取出上次保存时间
        // Integer division gives whole elapsed hours, so the check passes from 25 hours on. For
        // example, 24.9 hours gives 24, which is not greater than 24.
        if ((System.currentTimeMillis() - lastTime) / (1000 * 60 * 60L) > 24|| lastTime==0) {
            String url = ApiUrls.ApiProductIsShowDataUrl;
            if (getActivity().isFinishing()) {
                return;
            }
            new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    IsShowData showData = JsonHelper.parseObjectQuietly(content, IsShowData.class);
                    if (showData == null) return;
                    // The dialog is shown only for counts of 10000 or more. Smaller counts leave
                    // the stored time unchanged, so the check runs again on the next call.
                    if (showData.getPersons() >= 10000) {
                        showNumberDialog(showData.getPersons());
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }
            });
        }
    }

    /**
     * 显示多人使用赛果中心
     *
     * @param number 使用人数
     */
    public void showNumberDialog(int number) {
        // The dialog is built only on the first call. Both buttons just dismiss it, so later calls
        // reuse the same instance.
        if (numberDialog == null) {
            numberDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            numberDialog.setContentView(R.layout.dialog_number_tips);
            TextView tv_number = (TextView) numberDialog.findViewById(R.id.tv_number);
            tv_number.setText("" + number);
            numberDialog.findViewById(R.id.close_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (numberDialog != null) {
                        numberDialog.dismiss();
                    }
                }
            });
            numberDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (numberDialog != null) {
                        numberDialog.dismiss();
                    }
                }
            });
            // Saving the show time starts the next 24-hour window checked by checkPersonsTips.
            SharedPrefsUtil.putPreference(getContext(), "date", System.currentTimeMillis());
            numberDialog.show();
        } else {
            SharedPrefsUtil.putPreference(getContext(), "date", System.currentTimeMillis());
            numberDialog.show();
        }

    }

    public void loadAdvertisements() {
        // The ad type and the node value from AppConfig are appended to the URL as query
        // parameters.
        String url = ApiUrls.AppAdGetAdvertiseUrl + "?type=6&node=" + AppConfig.node;
        LogUtil.logMessage("aaa", "牛人推介的广告" + url);
        if (getActivity().isFinishing()) return;
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The response can arrive after the fragment has detached, when getActivity
                // returns null.
                if (getActivity() == null) return;
                final List<AdvertiseItem> list = JsonHelper.parseList(content, AdvertiseItem.class);

                if (list != null && list.size()>0){
                    // The banner is sized from the first ad's width and height only.
                    AppHelper.setBannerRatioOrDefault(mPlayView,list.get(0).getFWIDTH(),list.get(0).getFHEIGHT(),3,1);
                    mPlayView.setVisibility(View.VISIBLE);
                    mPlayDivider.setVisibility(View.VISIBLE);
                    // Stopping and clearing the banner before adding items stops a refresh from
                    // appending a second copy of every ad.
                    mPlayView.stopPlay();
                    mPlayView.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        View mPlayView1 = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
                        ImageView mPlayImage = (ImageView) mPlayView1.findViewById(R.id.mPlayImage);
                        TextView mPlayText = (TextView) mPlayView1.findViewById(R.id.mPlayText);
                        mPlayText.setVisibility(View.GONE);
                        Glide.with(getActivity()).load(list.get(i).getFIMG()).into(mPlayImage);
                        mPlayView.addView(mPlayView1);
                    }
                    mPlayView.setOnItemClickListener(new AbOnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (list != null) {
                                // Click positions index into the same list that built the slides,
                                // one slide per ad.
                                AdvertiseItem item = list.get(position);
                                AppHelper.openUrl(getActivity(), item.getFURL(), item.getFTITLE());
                            }
                        }
                    });
                    mPlayView.startPlay();
                }else{
                    // A failed parse or an empty list hides both the banner and its divider.
                    mPlayView.setVisibility(View.GONE);
                    mPlayDivider.setVisibility(View.GONE);
                }


            }

        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAdvertisements();
        loadRollNews();
        loadPointVisibility();
        checkPersonsTips();
        // The guide opens on every call until the "BallKing" preference becomes true.
        if (!(boolean) SharedPrefsUtil.getPreference(getContext(), "BallKing", false)) {
            GuideActivity.launch(getContext(), 4);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ball_king, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because initPageViews uses every bound view.
        initPageViews();

        IntentFilter mFilterB = new IntentFilter();
        mFilterB.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        mFilterB.addAction(newGuessAction);
        // The receivers are registered here and unregistered in onDestroyView, so each view
        // lifetime holds exactly one registration.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(newGuessReceiver,
                mFilterB);

        IntentFilter mFilterC = new IntentFilter();
        mFilterC.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        mFilterC.addAction("RealTimeGuessActivityBroadcast");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(realTimeReceiver,
                mFilterC);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mNewsLv != null) {
            // Stops the ticker so newsScrollTask does not keep reposting itself after the view is
            // gone.
            mNewsLv.removeCallbacks(newsScrollTask);
        }
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(newGuessReceiver);
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(realTimeReceiver);
    }

    private void updateNews(BallRollNews news) {
        // Null data keeps the previous ticker contents and does not restart scrolling.
        if (news.getData() == null) return;
        List<BallRollNews.ListEntity> list = news.getData().getList();
        newsList.clear();
        newsList.addAll(list);

        for (BallRollNews.ListEntity item : newsList) {
            // Each item's display value is computed with the current activity and stored back on
            // the item before the adapter draws it.
            item.setShowSp(item.getShowSp(getActivity()));
        }
        newsAdapter.notifyDataSetChanged();
        // Restarts the ticker 2 seconds after new data arrives and cancels any pending run, so
        // refreshes never stack scroll tasks.
        mNewsLv.removeCallbacks(newsScrollTask);
        mNewsLv.postDelayed(newsScrollTask, 2000);
    }

    @Override
    public void onFinish2() {
        // Called by a child page once its data load finishes, and closes the pull-to-refresh
        // header.
        mPtrLayout.refreshComplete();
    }
}
