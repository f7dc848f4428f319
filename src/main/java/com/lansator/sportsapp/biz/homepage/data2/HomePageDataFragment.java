/*
 * Fetches the league list once through HomeDataSApi and, on success, fills a ViewPager with one
 * HomePageDataTabFragment per league, each tab titled with the league name. onCreateView only
 * finds the tab bar and the pager; everything else waits for the reply.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.homedata.HomeDataSApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.DataIndexTopsModel;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 首页Tab - 数据：统计菜单里的每个联赛一页（积分、赛程），联赛名作页签。
 */
public class HomePageDataFragment extends BaseFragment implements ResponseCallback<DataIndexTopsModel> {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_page_data, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);
        return rootView;
    }

    @Override
    protected void onLazyLoad() {
        // This fragment is itself the ResponseCallback, so the reply arrives in onResult.
        new HomeDataSApi(getActivity()).loadIndexTops(this);
    }

    @Override
    public void onResult(ApiResponse<DataIndexTopsModel> result) {
        // A reply that arrives after the view is destroyed is dropped, because the pager and tab
        // bar would belong to a dead view.
        if (getView() == null) return;
        DataIndexTopsModel model = result.getData();
        // An error shows the server message; a missing model, data or league list shows "暂无数据". In
        // either case the pager stays empty.
        if (result.hasError() || model == null || model.getData() == null || model.getData().getLeagueList() == null) {
            ToastUtil.show(getActivity(), result.hasError() ? result.getMessage() : "暂无数据");
            return;
        }
        // Uses the child fragment manager because the pages live inside this fragment; leagues
        // keep the order the server sends.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        for (DataIndexTopsModel.DataEntity.LeagueListEntity league : model.getData().getLeagueList()) {
            adapter.addFragment(HomePageDataTabFragment.newInstance(league, league.getName()), league.getName());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
