/*
 * Builds a two-page header for the experts being asked. newInstance stores the expert list in the
 * arguments, onCreateView inflates the layout and binds the pager and indicator, and onViewCreated
 * reads the list back. Both pages are then given that same list.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 向专家提问页的头部：两页，第一页是选中的专家，第二页是各专家的价格
 */
public class ExpertHeaderFM extends BaseFragment {

    private static final String ARG_EXPERTS = "expert_list";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    public static ExpertHeaderFM newInstance(List<ExpertPrice> experts) {
        ExpertHeaderFM f = new ExpertHeaderFM();
        Bundle b = new Bundle();
        // The list is copied into an ArrayList of Parcelable, which requires ExpertPrice to be
        // Parcelable. A null list throws here, and an empty one is stored as it is. Because it is
        // kept in the arguments, the list is still there when the fragment is recreated.
        b.putParcelableArrayList(ARG_EXPERTS, new ArrayList<Parcelable>(experts));
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert_header, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null if the fragment was created without newInstance, and this line
        // would then throw.
        final List<ExpertPrice> experts = getArguments().getParcelableArrayList(ARG_EXPERTS);
        // Using the child fragment manager ties both pages to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the list page. Any other position, which can only be 1 given
                // getCount, is the price page.
                return position == 0 ? ExpertHeaderListFM.newInstance(experts) : ExpertHeaderPriceFM.newInstance(experts);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The indicator is given the pager last, once the pager already has its two-page adapter.
        indicator.setViewPager(viewPager);
    }
}
