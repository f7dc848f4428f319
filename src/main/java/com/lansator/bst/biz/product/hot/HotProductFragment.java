/*
 * Builds the hot-sales page: a looping ad banner sits above a tab strip whose pager holds four
 * ExplosionFragment pages for types 1, 2, 3 and 6. The work starts in onLazyLoad, not on view
 * creation. It builds the tabs, then sends an ad request. The request's callback sizes the banner
 * from the first ad's dimensions and binds the list to both the banner and its dot indicator.
 * Tapping an ad that has a URL opens it in a web view.
 */
package com.lansator.bst.biz.product.hot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.biz.product.hot.explosion.ExplosionFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 热销
 *
 */

public class HotProductFragment extends BaseFragment implements AdPagerAdapter.OnAdClickListener{
    /**
     * One title per page added in setupTabs, matched by index to the order of the addFragment
     * calls; all four are empty strings here.
     */
    String[] titles = {"","","",""};
    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * BaseFragment calls this lazily. The views must already be bound by onCreateView, because
     * setupTabs and showAds both use the bound fields.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setupTabs();
        loadAds();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_hot,container,false);
        // Fills the @BindView fields through HotProductFragment_ViewBinding, which throws if any
        // required view is missing from the layout.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupTabs(){
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ExplosionFragment.newInstance(1),titles[0]);
        adapter.addFragment(ExplosionFragment.newInstance(2), titles[1]);
        adapter.addFragment(ExplosionFragment.newInstance(3), titles[2]);
        adapter.addFragment(ExplosionFragment.newInstance(6), titles[3]);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, so all four ExplosionFragment pages stay alive, each
        // loads once, and switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void loadAds(){
        CommonRequests.loadAdvertise(getActivity(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                // On an error response nothing changes, so the banner keeps whatever visibility
                // the layout gives it.
                if(!response.hasError()){
                    showAds(response.getData());
                }
            }
        });

    }

    private void showAds(List<AdvertiseItem> items){
        // An empty ad list hides the whole banner area and skips sizing and binding.
        if(items.size()==0){
            mAdLayout.setVisibility(View.GONE);
            return;
        }
        mAdLayout.setVisibility(View.VISIBLE);

        AdvertiseItem item = items.get(0);
        // The default height is a third of the screen width; a 1080-pixel-wide screen gives 360.
        int height = ViewSizeUtil.getAppScreenWidth(getContext()) / 3;
        if (item.getFWIDTH()>0) {
            int fWidth = item.getFWIDTH();
            int fHeight = item.getFHEIGHT();
            // Scales the first ad's size to full screen width. For example, fWidth 750 and fHeight
            // 300 on a 1080 screen give 300*1080/750 = 432. Multiplying before dividing keeps
            // integer precision.
            height = fHeight * (ViewSizeUtil.getAppScreenWidth(getContext())) / fWidth;
        }

        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        layoutParams.height = height;
        mAdLayout.setLayoutParams(layoutParams);
        AdPagerAdapter mAdAdapter = new AdPagerAdapter(getActivity(),items,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mAdRv.setLayoutManager(mLayoutManager);
        mAdRv.setAdapter(mAdAdapter);
        // The indicator receives the item count so its dots match the number of ads shown in the
        // looping list.
        mAdIndicatorRv.bindRecyclerView(items.size(),mAdRv);
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // An ad without a URL does nothing when tapped.
        if (!TextUtils.isEmpty(item.getFURL())) {
            startActivity(MyWebViewActivity.newIntent(getActivity(),item.getFURL()));
        }
    }
}
