/*
 * Shows three selectable text tabs for a match and puts a MatchLotteryFragment for the chosen
 * lottery code into a child container. newInstance stores the match id and starting code, and
 * onCreate reads them back. lazyLoad applies the starting code, and tab clicks reach the same
 * selectLottery path through onClick. selectedLottery holds the current code so that tapping the
 * active tab again does nothing.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchodds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchLotteryFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

public class MatchOddsFragment extends BaseFragment {
    private FragmentSwitcher fragmentSwitcher;
    @BindView(R.id.match_odds_ep_tv)
    TextView mEpTv;
    @BindView(R.id.match_odds_an_tv)
    TextView mAnTv;
    @BindView(R.id.match_odds_ou_tv)
    TextView mOuTv;

    private String matchId,defaultLottery;
    /**
     * Starts empty, so the first call with a non-empty code goes ahead.
     */
    private String selectedLottery="";

    public static MatchOddsFragment newInstance(String matchId, String lottery) {
        MatchOddsFragment fragment = new MatchOddsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params_match_id", matchId);
        bundle.putString("params_lottery", lottery);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears all three highlights before setting one, so only the tab for "ep", "an" or "ou" stays
     * selected. Any other code leaves no tab selected but still switches. The key is the class
     * name with the code appended, so each code gets a different key.
     */
    private void selectLottery(String lottery){
        if (TextUtils.equals(selectedLottery,lottery)){
            return;
        }
        mAnTv.setSelected(false);
        mEpTv.setSelected(false);
        mOuTv.setSelected(false);

        switch (lottery){
            case "ep":mEpTv.setSelected(true);break;
            case "an":mAnTv.setSelected(true);break;
            case "ou":mOuTv.setSelected(true);break;
        }
        selectedLottery=lottery;
        String key = MatchLotteryFragment.class.getName() + lottery;

        Bundle args = new Bundle();
        args.putString("params_lottery", lottery);
        args.putString("params_match_id", matchId);
        fragmentSwitcher.switchTo(MatchLotteryFragment.class, key, args);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        selectLottery(defaultLottery);
    }

    @OnClick({R.id.match_odds_ep_tv, R.id.match_odds_an_tv, R.id.match_odds_ou_tv})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.match_odds_ep_tv) {
            selectLottery("ep");

        } else if (i == R.id.match_odds_an_tv) {
            selectLottery("an");

        } else if (i == R.id.match_odds_ou_tv) {
            selectLottery("ou");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switcher drives match_odds_container_layout through the child manager and must exist
        // before selectLottery first runs.
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.match_odds_container_layout);
        matchId=getArguments().getString("params_match_id","0");
        defaultLottery=getArguments().getString("params_lottery", "an");
        // getString's default only covers a missing or null entry, so an explicit empty string is
        // replaced with "an" here.
        if (TextUtils.isEmpty(defaultLottery)) {
            defaultLottery="an";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_odds, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
}
