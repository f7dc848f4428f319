/*
 * Builds a three-tab ranking pager for one rank kind, which it reads from its arguments in
 * onCreate. onCreateView finds the tab row, strip, pager and spacer. setupViews then styles the
 * tab row according to the kind and fills the pager. The first tab depends on the kind, while the
 * popularity tab and the "全部" tab are always added and receive the same kind.
 */
package com.lansator.bst.biz.product.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankAllListFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankTypeListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 排行Fragment
 */

public class ExpertIndexRankFragment extends BaseFragment {
    /**
     * The kind constants are compared in setupViews and passed unchanged to every child list
     * fragment; KEY_KIND is the argument key shared with newInstance and with
     * ExpertFootballRankFragment.
     */
    public static final String KIND_1 = "1";
    public static final String KIND_2 = "2";
    public static final String KIND_3 = "3";

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private LinearLayout tabContainer;
    private View spaceView;
    /**
     * KIND_1 stays only when there are no arguments; arguments without the key give null, which
     * takes the same branches as KIND_1.
     */
    private String kind = KIND_1;
    public static final String KEY_KIND = "kind";

    public static ExpertIndexRankFragment newInstance(String kind) {
        Bundle b = new Bundle();
        b.putString(KEY_KIND, kind);

        ExpertIndexRankFragment fragment = new ExpertIndexRankFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // KIND_3 gets an opaque white tab row and no spacer; every other kind gets a transparent
        // row (colour 0) with the spacer shown.
        if(TextUtils.equals(KIND_3,kind)){
            tabContainer.setBackgroundColor(0xFFFFFFFF);
            spaceView.setVisibility(View.GONE);
        }else {
            tabContainer.setBackgroundColor(0);
            spaceView.setVisibility(View.VISIBLE);
        }
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        // KIND_2 starts with the weekly profit-rate list (type "2"); any other kind starts with
        // the weekly win-rate list (type "1").
        if(TextUtils.equals(KIND_2,kind)){
            adapter.addFragment(ExpertRankTypeListFragment.newInstance(kind, "2"), "周盈利率");
        }else {
            adapter.addFragment(ExpertRankTypeListFragment.newInstance(kind, "1"), "周胜率榜");
        }
        adapter.addFragment(ExpertRankTypeListFragment.newInstance(kind, "3"), "周人气榜");
        adapter.addFragment(ExpertRankAllListFragment.newInstance(kind), "全部");

        contentPager.setAdapter(adapter);
        tabStrip.setViewPager(contentPager);
        // The limit equals the page count, 3, so none of the three lists is destroyed while
        // switching tabs.
        contentPager.setOffscreenPageLimit(adapter.getCount());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            kind = getArguments().getString(KEY_KIND);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_index_rank, container, false);
        tabContainer = view.findViewById(R.id.tab_ll);
        tabStrip = view.findViewById(R.id.tab_strip);
        contentPager = view.findViewById(R.id.content_vp);
        spaceView = view.findViewById(R.id.space_view);
        return view;
    }
}
