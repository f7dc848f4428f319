/*
 * Hosts two tabs in a pager plus a badge with the number of new questions, and moves to a tab when
 * a question event arrives on the event bus. The count is fetched after the activity is created,
 * when the user opens their question page and when that page returns, and when the fragment is
 * shown again more than a minute after the last fetch. Going invisible stops video playback and
 * posts an event telling audio to stop.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.myquestion.QuestionActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ask.QuestionAudioStop;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.model.myquestion.QuestionInfoModel;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 约问页面，包含首页和问名家两个 Tab
 */
public class InviteAskFragment extends BaseLiveFragment {

    /**
     * Time in milliseconds of the last count request, used to throttle refreshes in
     * onHiddenChanged.
     */
    private long lastResumeTime = 0;
    /**
     * Request code for the question screen; its result triggers a fresh count in onActivityResult.
     */
    private static final int REQUEST_ASK = 1;

    @BindView(R.id.invite_ask_content_pager)
    ViewPager mContentPager;
    @BindView(R.id.invite_ask_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.invite_ask_msg_count_tv)
    TextView mMsgCountTv;//新消息数字

    @Override
    public boolean isLiveEnabled() {
        return false;
    }

    @Override
    public void loadLiveData() {
        dispatchFinish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_ask, container, false);
        ButterKnife.bind(this, view);
        // Registered in onCreateView but unregistered in onDestroy, so a view recreated without
        // destroying the fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistered only when the fragment itself is destroyed, matching the guarded
        // registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvbus evbus) {
        if (evbus.index == 0) {//切换到首页时刷新
            QuestionLookerFragment.needRefresh = true;
        }
        // The index picks the pager page in the order tabs are added in initTabs, so 0 is the
        // first tab and 1 the second.
        mContentPager.setCurrentItem(evbus.index);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are set up here, after the views were bound in onCreateView.
        initTabs();

        loadNewAskCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ASK:
                loadNewAskCount();
                break;
            default:
                break;
        }
    }

    private void initTabs() {
        // 给ViewPager设置适配器
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Tab order matters: QuestionEvbus indexes refer to these positions.
        mTabPagerAdapter.addTab(new QuestionLookerFragment(), "首页");
        mTabPagerAdapter.addTab(new AskExpertFragment(), "问名家");

        mContentPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mContentPager);
        // Custom tab views need the tabs that setupWithViewPager has just created from the adapter
        // titles.
        setupTabViews();
    }

    private void setupTabViews() {
        // 设置自定义的视图
        for (int i = 0, n = mTabLayout.getTabCount(); i < n; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);

            View inflate = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_recommend_tab_customer, mTabLayout, false);
            TextView mTabNameTv = (TextView) inflate.findViewById(R.id.recommend_tab_tv);
            mTabNameTv.setText(tab.getText());
            // Only the first tab's custom view starts out selected, matching the pager's initial
            // page.
            if (i == 0) {
                inflate.setSelected(true);
            } else {
                inflate.setSelected(false);
            }
            tab.setCustomView(inflate);
        }
    }

    private void loadNewAskCount() {
        // The timestamp is taken when the request starts, not when it answers, so a failed request
        // still delays the next automatic refresh.
        lastResumeTime = System.currentTimeMillis();
        String url = ApiUrls.ApiQaGetUserInfoUrl;
        LogUtil.logMessage("aaa", "获取新约问数量");
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                QuestionInfoModel questionInfoModel = JsonHelper.parseObjectQuietly(content, QuestionInfoModel.class);
                // A body that cannot be parsed or has no data leaves the badge as it was.
                if (questionInfoModel != null && questionInfoModel.getData() != null) {
                    int count = questionInfoModel.getData().getAllNewCount();
                    if (count == 0) {
                        mMsgCountTv.setVisibility(View.GONE);
                    } else {
                        String countStr;
                        // Counts above 99 are capped in the text; for example 150 shows as "99+"
                        // and 7 as "7".
                        if (count > 99) {
                            countStr = "99+";
                        } else {
                            countStr = String.valueOf(count);
                        }
                        mMsgCountTv.setText(countStr);
                        mMsgCountTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // Stops the shared video player and, through the event below, any audio, so nothing keeps
        // playing after the page is hidden.
        IjkVideoPlayer.getInstance().stopPlayback();
        //停止播放语音
        EventBus.getDefault().post(new QuestionAudioStop(true));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        long sysTime = System.currentTimeMillis() - lastResumeTime;
        // The count reloads only when the fragment becomes visible and more than 60000 ms have
        // passed; showing it again after 30 seconds does nothing.
        if (!hidden && sysTime > 1000 * 60) {
            loadNewAskCount();
        }
    }

    @OnClick(R.id.invite_ask_my_tv)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.invite_ask_my_tv:
                // A user who is not logged in is redirected by the helper and the question screen
                // is not opened.
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                startActivityForResult(new Intent(getActivity(), QuestionActivity.class), REQUEST_ASK);
                // The count is also requested right away, besides the refresh that happens when
                // the question screen returns.
                loadNewAskCount();
                break;
        }
    }
}
