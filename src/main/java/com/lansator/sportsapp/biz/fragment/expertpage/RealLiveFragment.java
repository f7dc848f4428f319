/*
 * Builds a screen with a pull-to-refresh container, an ad banner carousel and a tabbed pager of
 * live-content child pages. onActivityCreated runs three steps in a fixed order: bind the views
 * and wire their listeners, request the banner ads, then build the pages; binding must come first
 * because the other two steps write into those views. Each child page gets this fragment as its
 * listener, so a pull-down refresh is forwarded to the current page's loadLiveData, and the page
 * ends the refresh by calling back onFinish2. Pulling down is allowed only while the app bar is
 * fully expanded and the current page reports itself enabled.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.MyAbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.InviteAskFragment;
import com.lansator.sportsapp.biz.fragment.GoodWaveFM;
import com.lansator.sportsapp.biz.onlinepage.fragment.DkChatListFragment;
import com.lansator.sportsapp.biz.onlinepage.videotab.ExpertPageTabFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ExpertTypeAndTopIC;
import com.lansator.sportsapp.model.ExpertsLiveList;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringViewFooter;
import com.lansator.sportsapp.pull.SpringViewHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the child pages and acts as their LiveListener, so refresh control stays in one place
 * while each page loads its own data.
 */
@Deprecated
public class RealLiveFragment extends BaseFragment implements BaseLiveFragment.LiveListener {

    private SpringView springView;
    private AppBarLayout appBarLayout;
    private AbSlidingPlayView slidingPlayView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LivePagerAdapter pagerAdapter;

    private List<ExpertTypeAndTopIC> expertTypes = new ArrayList<>();
    /**
     * Kept parallel to pageTitles: the same index gives a page and its tab title, and the pager
     * adapter reads both lists by position.
     */
    private List<BaseLiveFragment> fragments = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses, so canPullDown treats any value below 0 as "bar partly scrolled away".
     */
    private int scrollOffset = 0;

    /**
     * Content view
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_real_live, container, false);
        return rootView;
    }

    /**
     * LiveListener callback from a child page; it ends the refresh that onRefresh started, so a
     * page that never calls it leaves the header spinning.
     */
    @Override
    public void onFinish2() {
        springView.finishRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are looked up here rather than in onCreateView, so initPageViews must run before
        // loadAdvertise and setupPages touch springView, slidingPlayView, viewPager or tabLayout.
        super.onActivityCreated(savedInstanceState);
        initPageViews();
        loadAdvertise();
        setupPages();
    }

    /**
     * 加载广告轮播
     */
    private void loadAdvertise() {
        // A detached fragment has no activity to build the HTTP helper or inflate banner views
        // with, so the request is skipped.
        if (isDetached()) {
            return;
        }

        String url = ApiUrls.AppAdGetAdvertiseUrl + "?app=3&type=8";
        LogUtil.logMessage("aaa", "点播的广告的广告" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                // The response can arrive after the fragment has left its activity; without it,
                // inflation and Glide loading cannot run, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                final List<AdvertiseItem> items = JsonHelper.parseList(s, AdvertiseItem.class);
                // An empty or unparsable list leaves the banner untouched, including its current
                // visibility.
                if (items != null && items.size() > 0) {
                    // The first ad's width and height size the banner for every slide; 3 and 1 are
                    // passed to the helper as well.
                    AppHelper.setBannerRatioOrDefault(slidingPlayView
                            , items.get(0).getFWIDTH(), items.get(0).getFHEIGHT(), 3, 1);
                    slidingPlayView.setVisibility(View.VISIBLE);
                    // Stopping and clearing first means a repeated load replaces the slides
                    // instead of appending a second set to a running carousel.
                    slidingPlayView.stopPlay();
                    slidingPlayView.removeAllViews();

                    for (int i1 = 0; i1 < items.size(); i1++) {
                        View view = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
                        ImageView imageView = (ImageView) view.findViewById(R.id.mPlayImage);
                        TextView textView = (TextView) view.findViewById(R.id.mPlayText);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(items.get(i1).getFTITLE());
                        Glide.with(getActivity()).load(items.get(i1).getFIMG()).into(imageView);
                        slidingPlayView.addView(view);
                    }

                    // Slides were added in list order, so the clicked position indexes straight
                    // into items; for example, the third slide opens items.get(2)'s URL with its
                    // title.
                    slidingPlayView.setOnItemClickListener(new AbOnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (items != null) {
                                AdvertiseItem item = items.get(position);
                                AppHelper.openUrl(getActivity(), item.getFURL(), item.getFTITLE());
                            }
                        }
                    });
                    slidingPlayView.startPlay();
                }
            }
        });
    }

    /**
     * 加载专家类型和话题
     */
    private void loadExpertTypes() {
        // Requests the expert types and topics for the signed-in member from the session.
        String url = ApiUrls.ApiLiveGetLiveExpertAndTypeUrl + "?memberId=" + UserSession.getMemberId() + "&num=0";
        LogUtil.logMessage("aaa", "专家头部URL:" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new MyAbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, Object content) {
                super.onSuccess(statusCode, content);

                ExpertsLiveList expertsLiveList = (ExpertsLiveList) content;
                if (expertsLiveList != null) {
                    if (expertsLiveList.getStatus() == 1) {
                        if (expertsLiveList.getData() != null) {
                            // Types go first, then topics, into one list that replaces the
                            // previous contents; tabs are shown only when the combined list has
                            // entries.
                            List<ExpertTypeAndTopIC> typeTitle = expertsLiveList.getData().getType();
                            expertTypes.clear();
                            expertTypes.addAll(typeTitle);
                            List<ExpertTypeAndTopIC> topicTitle = expertsLiveList.getData().getTopic();
                            expertTypes.addAll(topicTitle);

                            if (expertTypes.size() > 0) {
                                tabLayout.setVisibility(View.VISIBLE);
                            } else {
                                tabLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, ExpertsLiveList.class);
    }

    private void initPageViews() {
        springView = (SpringView) rootView.findViewById(R.id.real_live_spring_view);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.real_live_bar_layout);
        slidingPlayView = (AbSlidingPlayView) rootView.findViewById(R.id.real_live_sliding_view);
        tabLayout = (TabLayout) rootView.findViewById(R.id.real_live_tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.real_live_content_pager);

        // Pull-up is refused in canPullUp, so onLoadmore below is never needed and stays empty.
        springView.setType(SpringView.SpringType.FOLLOW);
        springView.setFooter(new SpringViewFooter(getActivity()));
        springView.setHeader(new SpringViewHeader(getActivity()));
        springView.setContentScrollable(new SpringView.ContentScrollable() {
            @Override
            public boolean canPullUp() {
                return false;
            }

            @Override
            public boolean canPullDown() {
                // Pull-down needs both an unscrolled app bar (offset 0) and an enabled current
                // page; with the bar collapsed by 50 px, the offset is -50 and the pull is
                // refused.
                return scrollOffset >= 0 && canChildScrollUp();
            }
        });
        springView.setListener(new SpringView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page currently shown reloads; it ends the refresh through onFinish2.
                fragments.get(viewPager.getCurrentItem()).loadLiveData();
            }

            @Override
            public void onLoadmore() {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
    }

    /**
     * 设置分页
     */
    private void setupPages() {
        // Pages are rebuilt from scratch: both lists are cleared, then filled in tab order (chat
        // room, invite-ask, video) with an optional fourth page, each given this fragment as its
        // listener.
        pagerAdapter = new LivePagerAdapter(getChildFragmentManager());
        fragments.clear();
        pageTitles.clear();

        BaseLiveFragment chatFragment = new DkChatListFragment();
        fragments.add(chatFragment);
        chatFragment.setListener(this);
        pageTitles.add("大咖聊天室");

        BaseLiveFragment inviteAskFragment = new InviteAskFragment();
        inviteAskFragment.setListener(this);
        fragments.add(inviteAskFragment);
        pageTitles.add("约问大咖");

        // 视频推介页，typeId 为 1
        ExpertPageTabFM f = new ExpertPageTabFM();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", 1);
        f.setArguments(bundle);
        // 设置父fragment
        f.setListener(this);

        fragments.add(f);
        pageTitles.add("视频推介");

        // The fourth tab depends on the session's show flags at the moment the pages are built; a
        // null showData gives three tabs.
        IsShowData showData = UserSession.showData;
        if (showData != null && showData.isShowActivity()) {
            BaseLiveFragment goodWaveFM = new GoodWaveFM();
            fragments.add(goodWaveFM);
            goodWaveFM.setListener(this);
            pageTitles.add("菠萝圈");
        }

        viewPager.setAdapter(pagerAdapter);
        // The adapter must be set before setupWithViewPager so the tabs take their titles from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Setting the limit to the page count keeps every page alive, so switching tabs never
        // recreates a page or reloads its data.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    /**
     * Reports whether the current page allows a pull-down; when the current index is not yet in
     * the list, it answers true.
     */
    private boolean canChildScrollUp() {
        if (fragments.size() > viewPager.getCurrentItem()) {
            return fragments.get(viewPager.getCurrentItem()).isLiveEnabled();
        }
        return true;
    }

    /**
     * Serves the instances held in fragments and pageTitles by position; because restoreState is a
     * no-op, state saved by an earlier adapter is never reattached to these freshly created pages.
     */
    private class LivePagerAdapter extends FragmentStatePagerAdapter {

        public LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // 不恢复状态
        }
    }
}
