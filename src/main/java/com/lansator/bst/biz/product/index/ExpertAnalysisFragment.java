/*
 * Hosts two expert-analysis pages, each an ExpertSportIndexFragment, in a tab strip over a
 * ViewPager, with the page content wrapped in a LoadStatusView. onCreate builds the status view
 * and makes this fragment its retry listener. onCreateView inflates the layout through that status
 * view and looks up the tab strip and pager. setupViews relies on those fields: it switches to the
 * content state and wires the pages to the pager and the strip.
 */
package com.lansator.bst.biz.product.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 专家分析列表 父Fragment
 */

public class ExpertAnalysisFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    private LoadStatusView pageStateHelper;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    @Override
    public void setupViews() {
        super.setupViews();
        // No data is loaded at this level, so the content state is shown at once and each child
        // page handles its own loading.
        pageStateHelper.showContent();
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        // Sport code "1" goes to the first tab, labelled "足球专家", and "2" to the second, labelled
        // "篮球专家"; each child reads its code back from its arguments.
        adapter.addFragment(ExpertSportIndexFragment.newInstance("1"), "足球专家");
        adapter.addFragment(ExpertSportIndexFragment.newInstance("2"), "篮球专家");
        contentPager.setAdapter(adapter);
        tabStrip.setViewPager(contentPager);
        // The limit equals the page count, here 2, so both pages stay created while the user
        // swipes between them.
        contentPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onRetry() {
        // Retrying only switches back to the content state; nothing is reloaded here.
        pageStateHelper.showContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view must exist before onCreateView, because onCreateView inflates the layout
        // through it.
        pageStateHelper = new LoadStatusView.Builder(getContext()).build();
        pageStateHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // tab_strip and content_vp must exist in fragment_expert_analysis, or the later calls in
        // setupViews would hit null fields.
        View view = pageStateHelper.setContentById(R.layout.fragment_expert_analysis);
        tabStrip = view.findViewById(R.id.tab_strip);
        contentPager = view.findViewById(R.id.content_vp);
        return view;
    }
}
