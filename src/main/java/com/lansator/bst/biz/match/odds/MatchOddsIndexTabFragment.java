/*
 * Hosts three MatchOddsIndexFragment pages in a ViewPager under a sliding tab strip, one per odds
 * type "ep", "an" and "ou", all for the same match. newInstance puts the match id in the
 * arguments, onCreate reads it, onCreateView finds the strip and the pager, and initViews builds
 * the pages, so initViews must run after onCreateView.
 */
package com.lansator.bst.biz.match.odds;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 指数tab
 * {@link #newInstance(String)}
 */
public class MatchOddsIndexTabFragment extends BaseFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    private String matchId;

    private void bindViews(View root) {
        tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) root.findViewById(R.id.content_vp);

    }

    private static final String PARAM_MATCH_ID = "params_match_id";

    public static MatchOddsIndexTabFragment newInstance(String matchId) {

        Bundle args = new Bundle();
        args.putString(PARAM_MATCH_ID, matchId);
        MatchOddsIndexTabFragment fragment = new MatchOddsIndexTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The child fragment manager makes the pages belong to this fragment and follow its
        // lifecycle.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(MatchOddsIndexFragment.newInstance(matchId, "ep"), "欧赔");
        adapter.addFragment(MatchOddsIndexFragment.newInstance(matchId, "an"), "亚盘");
        adapter.addFragment(MatchOddsIndexFragment.newInstance(matchId, "ou"), "大小");

        contentPager.setAdapter(adapter);
        // A limit equal to the page count, here 3, keeps every page alive, so each page loads its
        // odds once and does not reload when swiped back into view.
        contentPager.setOffscreenPageLimit(adapter.getCount());
        // The strip reads its tabs from the pager's adapter, so the adapter must be set first.
        tabStrip.setViewPager(contentPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Falls back to "" when the key is missing; matchId stays null if there are no
            // arguments at all.
            matchId = args.getString(PARAM_MATCH_ID, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_odds_index_tab, container, false);
        bindViews(root);
        return root;
    }
}
