/*
 * Holds the match's recommendation list inside container_fl through a FragmentSwitcher and opens
 * the detail screen for a selected analysis. onViewCreated creates the switcher, and initViews,
 * which must run after it, shows a MatchTjListFragment for the match id read in onCreate. The list
 * fragment calls back through onItemSelected when its list has exactly one item.
 */
package com.lansator.bst.biz.match.tj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

/**
 * 比赛的推荐列表容器
 * 实际作用就是根据一场比赛的推荐是单个，还是多个来进行切换显示
 */
public class MatchTjContainerFragment extends BaseFragment implements MatchTjListFragment.OnItemSelectedListener {

    public static final String PARAM_ID = "params_id";

    private FragmentSwitcher tabSwitcher;

    /**
     * Defaults to "0" when there are no arguments; a Bundle without the key gives null instead.
     */
    private String matchId = "0";

    public static MatchTjContainerFragment newInstance(String matchId) {

        Bundle args = new Bundle();
        MatchTjContainerFragment fragment = new MatchTjContainerFragment();
        args.putString(PARAM_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // After recreation the child manager already holds the list fragment, so it is reused and
        // a second copy is not added.
        MatchTjListFragment restored = (MatchTjListFragment) getChildFragmentManager().findFragmentById(R.id.container_fl);
        MatchTjListFragment fragment = restored != null ? restored : MatchTjListFragment.newInstance(matchId, false);
        // The listener is a plain field that a restored instance does not keep, so it is set again
        // on every call.
        fragment.setOnItemSelectedListener(this);
        // The key joins the class name and the match id, e.g.
        // "com.lansator.bst.biz.match.tj.MatchTjListFragment123" for match 123.
        String key = fragment.getClass().getName() + matchId;
        tabSwitcher.showFragment(fragment, key);
    }

    @Override
    public void onItemSelected(String analysisId) {
        startActivity(AnalysisDetailActivity.createIntent(getContext(), analysisId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            matchId = args.getString(PARAM_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_tj_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }
}
