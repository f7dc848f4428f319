/*
 * A tabbed container fragment that, the first time it becomes visible, builds a pager with three
 * child list fragments under three tab titles and links the TabLayout to the ViewPager. It
 * registers itself as the listener of every child. When a child calls onFinish2, it forwards a
 * result of 0 to an outside ResultCallback, if one is set. loadLiveData passes a refresh on to
 * whichever page is showing. The views are bound in onCreateView, and pagerAdapter is created in
 * onFirstVisible, so loadLiveData depends on both having already run.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class FastshareFM extends BaseLiveFragment implements BaseLiveFragment.LiveListener {

    @BindView(R.id.fastshare_tab_layout)
    TabLayout fastshare_tab_layout;
    @BindView(R.id.fastshare_content_pager)
    ViewPager fastshare_content_pager;
    /**
     * Created in setupPager, so it is null until onFirstVisible has run.
     */
    TabPagerAdapter pagerAdapter;

    NoConsultFM noConsultFragment;
    OKConsultFM okConsultFragment;
    OtherConsultFM otherConsultFragment;
    View rootView;


    /**
     * Builds the pager only after the views are bound, because it uses the bound ViewPager and
     * TabLayout.
     */
    private void setupPager() {
        // Uses the child fragment manager so the page fragments belong to this fragment and not to
        // the host activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());


        noConsultFragment = new NoConsultFM();
        okConsultFragment = new OKConsultFM();
        otherConsultFragment = new OtherConsultFM();
        // Each child reports back through this fragment's LiveListener methods, such as onFinish2.
        okConsultFragment.setListener(this);
        noConsultFragment.setListener(this);
        otherConsultFragment.setListener(this);
        pagerAdapter.addFragment(noConsultFragment, "未查阅");
        pagerAdapter.addFragment(okConsultFragment, "已查阅");
        pagerAdapter.addFragment(otherConsultFragment, "其他");

        fastshare_content_pager.setAdapter(pagerAdapter);
        // The limit counts pages on each side of the current one, so with three pages all of them
        // stay created while the user switches tabs.
        fastshare_content_pager.setOffscreenPageLimit(3);
        // Called after setAdapter so that the tabs are built from the adapter's pages.
        fastshare_tab_layout.setupWithViewPager(fastshare_content_pager);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        setupPager();
    }

    ResultCallback actionListener;

    public void setActionListener(ResultCallback actionListener1) {
        this.actionListener = actionListener1;
    }

    @Override
    public void onFinish2() {

        if (actionListener != null) {
            // The value 0 carries no data; it only signals that a child finished.
            actionListener.onResult(0);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_fastshare, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void loadLiveData() {

        // The refresh is passed on only if the current page is a BaseLiveFragment; any other page
        // type is ignored.
        if (pagerAdapter.getFragments().get(fastshare_content_pager.getCurrentItem()) instanceof BaseLiveFragment )
        {
            ((BaseLiveFragment) pagerAdapter.getFragments().get(fastshare_content_pager.getCurrentItem())).loadLiveData();
        }

    }
}
