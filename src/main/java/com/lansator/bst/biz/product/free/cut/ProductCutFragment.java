/*
 * Screen with two swipeable pages, one ProductCutListFragment for each type constant, linked to a
 * tab strip with empty titles. onCreateView inflates the layout and finds the strip and pager, and
 * initView uses both of them, so it depends on onCreateView having run first.
 */
package com.lansator.bst.biz.product.free.cut;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ProductCutFragment extends BaseFragment {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Override
    public void initView() {
        super.initView();
        // The child fragment manager keeps the two pages nested under this fragment's lifecycle.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ProductCutListFragment.newInstance(ProductCutListFragment.TYPE_FIRST), "");
        adapter.addFragment(ProductCutListFragment.newInstance(ProductCutListFragment.TYPE_SECOND), "");
        // The adapter is set on the pager before setViewPager so that the strip is bound to a
        // pager that already has its pages.
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_cut, container, false);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) rootView.findViewById(R.id.content_vp);
        return rootView;
    }
}
