/*
 * Shows a two-page ViewPager with a circle indicator as the common-reply header. The second page
 * displays the public price passed to newInstance, followed by a V. Both page views are inflated
 * once in onViewCreated and held in pageViews. The inner adapter adds and removes those same View
 * objects rather than inflating one per position, so it must be set only after the list is filled.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpertHeaderCommonReplyFM extends BaseFragment {

    /**
     * Arguments key for the price string, which onCreate reads back.
     */
    private static final String ARG_PUBLIC_PRICE = "public_price";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private List<View> pageViews;
    /**
     * Example: "30" is shown as "30V"; if no arguments were given this stays null, and
     * String.format prints it as "nullV".
     */
    private String publicPrice;

    public static ExpertHeaderCommonReplyFM newInstance(String publicPrice) {
        ExpertHeaderCommonReplyFM fragment = new ExpertHeaderCommonReplyFM();
        Bundle args = new Bundle();
        args.putString(ARG_PUBLIC_PRICE, publicPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            publicPrice = args.getString(ARG_PUBLIC_PRICE);
        }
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
        pageViews = new ArrayList<>();
        // Inflated with the pager as parent for layout params but not attached; the adapter
        // attaches the views on demand.
        View viewOne = LayoutInflater.from(getContext()).inflate(R.layout.view_common_reply_one, viewPager,false);
        View viewTwo = LayoutInflater.from(getContext()).inflate(R.layout.view_common_reply_two, viewPager,false);
        pageViews.add(viewOne);
        pageViews.add(viewTwo);

        // 填充数据
        ((TextView) viewTwo.findViewById(R.id.public_price_tv)).setText(String.format(Locale.CHINESE, "%sV", publicPrice));

        viewPager.setAdapter(new PricePagerAdapter());
        indicator.setViewPager(viewPager);
    }

    /**
     * Adapter over the fixed pageViews list. Each position maps to the same View every time, and
     * isViewFromObject compares by identity because instantiateItem returns the view itself.
     */
    private class PricePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view without discarding it, so instantiateItem can add the same
            // instance back later.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

    }
}
