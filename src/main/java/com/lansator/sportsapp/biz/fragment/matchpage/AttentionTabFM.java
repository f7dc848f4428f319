/*
 * Two-tab container built on TabBaseFragment: the "赛事" tab holds AttentionMatchFM and the "回报率"
 * tab holds AttentionOddsFM, with titles and pages added at matching positions. The tab colors and
 * backgrounds are set on tabView, and refreshTabs then builds the tabs from the filled lists.
 * onResume and onPause report page start and end to MobclickAgent under PAGE_NAME.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.TabBaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的关注tab
 */

@Deprecated
public class AttentionTabFM extends TabBaseFragment {
    private static final String PAGE_NAME = "AttentionTabFM";

    @Override
    public void onTabInit() {

        setViewPagerId(R.id.attention_tab_viewpager);
        titles.add("赛事");
        titles.add("回报率");

        // The order must match the titles above, since index 0 pairs "赛事" with the match list and
        // index 1 pairs "回报率" with the odds list.
        pages.add(new AttentionMatchFM());
        pages.add(new AttentionOddsFM());


        this.tabView.setTabTextColor(Color.BLACK);
        this.tabView.setTabSelectColor(getActivity().getResources().getColor(R.color.orange));
        this.tabView.setTabBackgroundResource(R.color.transparent);
        this.tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);

        // Called last, so the tabs are built from the complete title and page lists and the
        // styling already set.
        refreshTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }
}
