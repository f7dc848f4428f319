/*
 * Shows three tabs on a PagerTitleStrip and places the matching child fragment in
 * fragment_container when a tab is picked. onCreate reads the game id, builds the three child
 * fragments once in tab order and creates a FragmentHelper on the child manager. onViewCreated
 * configures the strip, registers this fragment as its listener and selects tab 0. A shared index
 * links titles, tabBackgrounds and fragments, which ties each tab to its fragment.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultEventFragment;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultOddsFragment;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultTeamFragment;
import com.lansator.sportsapp.util.FragmentHelper;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

public class MatchResultFragment extends BaseFragment implements PagerTitleStrip.OnPageSelectListener {
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    /**
     * titles, tabBackgrounds and fragments must keep the same length and order, because
     * onPageSelected indexes fragments by strip position. For example, position 1 gives the team
     * fragment.
     */
    private String[] titles = new String[]{"事件", "阵容", "即时指数"};
    private int[] tabBackgrounds = new int[]{
            R.drawable.selector_mr_tab_left_bg,
            R.drawable.selector_mr_tab_center_bg,
            R.drawable.selector_mr_tab_right_bg
    };
    private FragmentHelper containerSwitcher;
    private List<Fragment> fragments;
    private String gameId;

    public static final String GAME_ID_KEY = "game_id";

    /**
     * Every child gets the same gameId, which is null when no arguments were set.
     */
    private void initFragments() {
        MatchResultEventFragment eventFragment = MatchResultEventFragment.newInstance(gameId);
        MatchResultTeamFragment teamFragment = MatchResultTeamFragment.newInstance(gameId);
        MatchResultOddsFragment oddsFragment = MatchResultOddsFragment.newInstance(gameId);
        fragments = new ArrayList<>();
        fragments.add(eventFragment);
        fragments.add(teamFragment);
        fragments.add(oddsFragment);
    }

    public static MatchResultFragment newInstance(String gameId) {
        MatchResultFragment fragment = new MatchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GAME_ID_KEY, gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = fragments.get(position);
        // Runs on every selection and reuses the one fragment instance built for that tab each
        // time.
        containerSwitcher.addFragmentNamed(R.id.fragment_container, fragment, false, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameId = arguments.getString(GAME_ID_KEY);
        }
        // The children are built after gameId is read, so each of them receives it.
        initFragments();
        containerSwitcher = new FragmentHelper(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        pagerTitle.setTabBackgrounds(tabBackgrounds);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(titles);
        pagerTitle.setOnPageSelectListener(this);
        pagerTitle.setCurrentTab(0);
    }
}
