/*
 * Shows one match's header and a set of tabbed pages, both driven by a single match request.
 * newInstance stores the match id under "id", and onCreate reads it back and creates the status
 * view and the api. onCreateView wraps the layout and looks up the header and pager views.
 * setupViews starts loadMatch. On success the match is kept in matchInfo, the header is filled in,
 * and the tabs are built from the response's tab list. On failure the error state is shown, and
 * its retry repeats the request.
 */
package com.lansator.bst.biz.vip.bowls;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.vip.bowls.list.BowlsTjDetailListFragment;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultEventFragment;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;
import java.util.Map;

public class BowlsTjDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    private LoadStatusView statusHelper;

    private HomeMatchApi api;

    private String matchId;

    private MasterMatchInfo matchInfo;

    private LinearLayout headerLayout;

    private TextView matchInfoView;

    private TextView homeNameView;

    private CircleImageView homeImageView;

    private TextView scoreView;

    private CircleImageView awayImageView;

    private TextView awayNameView;

    private TextView statusView;

    private PagerSlidingTabStrip tabStrip;

    private ViewPager viewPager;

    private void loadMatch() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("matchId", matchId);

        api.loadSimpleMatch(params, new ResponseCallback<MasterMatchInfo>() {
            @Override
            public void onResult(ApiResponse<MasterMatchInfo> response) {
                if (response.hasError()) {
                    statusHelper.showError();
                } else {
                    // matchInfo must be set before bindMatchInfo and setupTabs run, since both
                    // read it.
                    matchInfo = response.getData();
                    statusHelper.showContent();
                    bindMatchInfo();
                }
            }
        });
    }


    private void bindMatchInfo() {
        // League and match time are joined with a space. Scores appear home first, then away, so
        // scores of 2 and 1 show as "2 : 1".
        matchInfoView.setText(String.format("%s %s", matchInfo.getLeague(), matchInfo.getMatchTime()));
        homeNameView.setText(matchInfo.getHTeam());
        ImageLoader.displayCircle(matchInfo.getHImg(), homeImageView, R.drawable.bg_default_header_small);
        awayNameView.setText(matchInfo.getATeam());
        ImageLoader.displayCircle(matchInfo.getAImg(), awayImageView, R.drawable.bg_default_header_small);
        scoreView.setText(String.format("%s : %s", matchInfo.getHScore(), matchInfo.getAScore()));
        statusView.setText(matchInfo.getGameTimeRun());

        // Tabs are rebuilt on every successful load, including loads started by a retry.
        setupTabs();
    }

    private void setupTabs() {
        List<MasterMatchInfo.TabItem> tabItems = matchInfo.getTab();
        // Pages live in the child fragment manager, so they belong to this fragment. Each build
        // creates a fresh adapter that replaces the one previously set on the pager.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (MasterMatchInfo.TabItem item : tabItems) {
            if (item.isShow()) {
                // Only shown tab items with id "1" (BowlsTjDetailListFragment) or "2"
                // (MatchResultEventFragment) add a page. Any other id is skipped, and each page
                // gets the same matchId.
                switch (item.getId()) {
                    case "1":
                        adapter.addFragment(BowlsTjDetailListFragment.newInstance(matchId), item.getName());
                        break;
                    case "2":
                        adapter.addFragment(MatchResultEventFragment.newInstance(matchId), item.getName());
                        break;
                }
            }
        }
        viewPager.setAdapter(adapter);
        // Strip visibility depends on the total number of tab items in the response, counting
        // items skipped above, not on the number of pages added. When there is more than one item,
        // the strip is attached to the pager.
        if (tabItems.size() == 1) {
            tabStrip.setVisibility(View.GONE);
        } else {
            tabStrip.setVisibility(View.VISIBLE);
            tabStrip.setViewPager(viewPager);
        }
    }

    public static BowlsTjDetailFragment newInstance(String matchId) {
        Bundle args = new Bundle();

        // This key must match the one read back in onCreate.
        args.putString("id", matchId);
        BowlsTjDetailFragment fragment = new BowlsTjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        loadMatch();
    }

    @Override
    public void onRetry() {
        loadMatch();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        api = new HomeMatchApi(getContext());

        // Without arguments, matchId stays null.
        if (getArguments() != null) {
            matchId = getArguments().getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusHelper.setContentById(R.layout.fragment_bowls_tj_detail);

        // bindMatchInfo writes into these views, so they must be found before a match response is
        // handled.
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.header_ll);
        matchInfoView = (TextView) view.findViewById(R.id.match_info_tv);
        homeNameView = (TextView) view.findViewById(R.id.home_tv);
        homeImageView = (CircleImageView) view.findViewById(R.id.home_iv);
        scoreView = (TextView) view.findViewById(R.id.score_tv);
        awayImageView = (CircleImageView) view.findViewById(R.id.away_iv);
        awayNameView = (TextView) view.findViewById(R.id.away_tv);
        statusView = (TextView) view.findViewById(R.id.status_tv);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) view.findViewById(R.id.content_vp);
    }
}
