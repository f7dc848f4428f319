/*
 * Shows the recommended matches fetched for the logged-in member and lets the user narrow the list
 * by league. Lazy loading first sets up the RecyclerView and then starts the request. A successful
 * response replaces the full list in matches, fills the adapter with it and rebuilds the league
 * tabs from the distinct league names. The All tab and up to three league tabs set selectedLeague
 * directly, and the fourth and later leagues are offered through a popup; each choice then runs
 * applyLeagueFilter, which refills the adapter from matches. Retry and live refresh both call
 * loadMatches again.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.statistics.ToastResponseListener;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.HotTopicFilterPopup;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.promotionpage.adapter.MatchRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.recommend.RecommendMatchModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 名嘴推 赛事推荐页
 */
public class MatchRecommendFragment extends BaseLiveFragment implements LoadStatusView.OnRetryListener {
    /**
     * Built in onCreate before any view exists, because onCreateView inflates the page layout
     * through it; each load then switches it between content, empty and error states.
     */
    private LoadStatusView stateLayout;
    @BindView(R.id.recommend_match_line_view)
    View mLineView;
    @BindView(R.id.recommend_match_filter_layout)
    LinearLayout mFilterLayout;
    @BindView(R.id.recommend_match_all_tv)
    TextView mMatchAllTv;
    @BindView(R.id.recommend_match_1_tv)
    TextView mMatch1Tv;
    @BindView(R.id.recommend_match_2_tv)
    TextView mMatch2Tv;
    @BindView(R.id.recommend_match_3_tv)
    TextView mMatch3Tv;
    @BindView(R.id.recommend_match_more_tv)
    TextView mMatchMoreTv;
    @BindView(R.id.recommend_match_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setupRecyclerView, so it is null until onLazyLoad has run; loadMatches and
     * applyLeagueFilter both write into it.
     */
    private MatchRecommendAdapter matchAdapter;
    /**
     * Popup for the leagues past the third one. It is created on the first More click and reset to
     * null by updateFilterTabs, so it is never built from an older list of names.
     */
    private HotTopicFilterPopup filterDialog;

    /**
     * Full, unfiltered list from the last non-empty successful load; both the tab names and every
     * filter pass are derived from it.
     */
    private List<RecommendMatchModel.DataEntity> matches = new ArrayList<>();
    /**
     * Reused buffer for the current filter result; it is cleared and refilled on every filter pass
     * before being handed to the adapter.
     */
    private List<RecommendMatchModel.DataEntity> filteredMatches = new ArrayList<>();
    /**
     * An empty value means no filter (the All tab); any other value must equal a match's league
     * name exactly to keep that match.
     */
    private String selectedLeague = "";
    /**
     * Distinct league names in first-seen order: entries 0 to 2 label the three tabs, and entries
     * from 3 on go to the popup.
     */
    private List<String> leagueNames = new ArrayList<>();

    private View rootView;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The adapter must exist before the request starts, since onSuccess clears and fills it.
        setupRecyclerView();
        loadMatches();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchAdapter = new MatchRecommendAdapter(getActivity());
        mRecyclerView.setAdapter(matchAdapter);
        // A 12dp spacer in the divider colour, added as the adapter's header so the first match
        // sits below a gap.
        View diver = new View(getActivity());
        diver.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)
                (ViewSizeUtil.dipToPx(getActivity(), 12.0F))));
        diver.setBackgroundColor(getResources().getColor(R.color.diver));
        matchAdapter.addHeaderView(diver);
    }

    private void loadMatches() {
        // The member id is read from the login info at call time, so each reload requests the list
        // for whoever is logged in now.
        String url = ApiUrls.ApiWebserviceGetMatchTjListUrl + "?memberId=" + MyApplication.getLoginUserInfo().getUserId();
        LogUtil.logMessage("", "url:" + url);
        httpClient.get(url, new ToastResponseListener<RecommendMatchModel>(getActivity()) {
            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                super.onFailure(statusCode, message, throwable);
                // The error state offers retry, which comes back here through onRetry.
                stateLayout.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dispatchFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Object response) {
                super.onSuccess(statusCode, response);
                // Responses that arrive after the fragment has been detached are dropped before
                // they touch views or getActivity.
                if (!isAdded()) {
                    return;
                }
                if (response instanceof RecommendMatchModel) {
                    RecommendMatchModel recommendMatchModel = (RecommendMatchModel) response;
                    // Code 0 is success; any other code shows the server's errMsg as a toast and
                    // switches to the error state.
                    if (recommendMatchModel.getCode() == 0) {
                        // An empty result only shows the empty-state text; matches, the adapter
                        // and the tabs keep whatever they held before.
                        if (recommendMatchModel.getData().size() == 0) {
                            stateLayout.showEmptyWithText("\u6682\u65e0\u76f8\u5173\u6570\u636e");
                        } else {
                            // The adapter receives the full list rather than a filtered one, and
                            // updateFilterTabs marks All as selected, so after a reload the tabs
                            // match an unfiltered list.
                            matches.clear();
                            matches.addAll(recommendMatchModel.getData());
                            matchAdapter.clear();
                            List<RecommendMatchModel.DataEntity> data = recommendMatchModel.getData();
                            matchAdapter.addData(data);
                            matchAdapter.notifyDataSetChanged();

                            updateFilterTabs();
                            stateLayout.showContent();
                        }
                    } else {
                        Toast.makeText(getActivity(), recommendMatchModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                        stateLayout.showError();
                    }
                } else {
                    stateLayout.showError();
                }
            }

        }, RecommendMatchModel.class);
    }

    /**
     * Rebuilds the filter bar from matches. For example, leagues A, B, A, C give the names [A, B,
     * C]: the bar is shown with tabs A, B and C, and More stays hidden. Five distinct leagues
     * would also show More, and its popup would list the fourth and fifth.
     */
    private void updateFilterTabs() {
        leagueNames.clear();
        // The more-filter popup is built from the league names, so a reload builds it anew.
        filterDialog = null;
        for (RecommendMatchModel.DataEntity entity : matches) {
            // indexOf keeps only the first occurrence of each name, which preserves the order in
            // which leagues appear in the response.
            if (leagueNames.indexOf(entity.getLeagueName()) != -1) {
                continue;
            }
            leagueNames.add(entity.getLeagueName());
        }

        // With fewer than two distinct leagues a filter could not narrow the list, so the whole
        // bar is hidden.
        if (leagueNames.size() < 2) {
            mFilterLayout.setVisibility(View.GONE);
        } else {
            mFilterLayout.setVisibility(View.VISIBLE);
            mMatchAllTv.setSelected(true);
            mMatch1Tv.setSelected(false);
            mMatch2Tv.setSelected(false);
            mMatch3Tv.setSelected(false);

            mMatch1Tv.setText(leagueNames.get(0));
            mMatch2Tv.setText(leagueNames.get(1));

            if (leagueNames.size() > 2) {
                mMatch3Tv.setVisibility(View.VISIBLE);
                mMatch3Tv.setText(leagueNames.get(2));
            } else {
                mMatch3Tv.setVisibility(View.GONE);
            }

            mMatchMoreTv.setVisibility(leagueNames.size() > 3 ? View.VISIBLE : View.GONE);
        }
    }

    private void showMoreFilter() {
        // This guard matches the More tab's visibility rule (more than three names), so the popup
        // is never built with an empty list.
        if (leagueNames.size() < 4) {
            return;
        }

        if (filterDialog == null) {
            List<String> names = new ArrayList<>();
            // The copy starts at index 3 because the first three names already have their own
            // tabs.
            for (int i = 3; i < leagueNames.size(); i++) {
                names.add(leagueNames.get(i));
            }

            filterDialog = new HotTopicFilterPopup(getActivity(), names);
            filterDialog.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String content) {
                    filterDialog.dismiss();
                    selectedLeague = content;
                    filterDialog.refresh(content);

                    // A league chosen in the popup has no tab of its own, so every tab highlight
                    // is cleared, including All.
                    setSelectedTab(null);
                    applyLeagueFilter();
                }
            });
        }

        // The current selection is passed each time the popup opens, including when it was made
        // through a tab rather than the popup.
        filterDialog.refresh(selectedLeague);
        filterDialog.show(mLineView);
    }

    /**
     * Rebuilds the adapter from matches using selectedLeague. For example, leagues [A, B, A] with
     * "A" selected give two entries, and an empty selection gives all three.
     */
    public void applyLeagueFilter() {
        filteredMatches.clear();
        if (TextUtils.isEmpty(selectedLeague)) {
            filteredMatches.addAll(matches);
        } else {
            for (RecommendMatchModel.DataEntity entity : matches) {
                if (selectedLeague.equals(entity.getLeagueName())) {
                    filteredMatches.add(entity);
                }
            }
        }

        matchAdapter.clear();
        matchAdapter.addData(filteredMatches);
        matchAdapter.notifyDataSetChanged();
    }

    /**
     * Each league tab reads its league from its own text, which updateFilterTabs set from
     * leagueNames, so the value always matches a league name exactly.
     */
    @OnClick({R.id.recommend_match_all_tv, R.id.recommend_match_1_tv, R.id.recommend_match_2_tv, R.id
            .recommend_match_3_tv, R.id.recommend_match_more_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recommend_match_all_tv) {
            selectedLeague = "";
            setSelectedTab(view);
            applyLeagueFilter();
        } else if (id == R.id.recommend_match_1_tv) {
            selectedLeague = mMatch1Tv.getText().toString();
            setSelectedTab(view);
            applyLeagueFilter();
        } else if (id == R.id.recommend_match_2_tv) {
            selectedLeague = mMatch2Tv.getText().toString();
            setSelectedTab(view);
            applyLeagueFilter();
        } else if (id == R.id.recommend_match_3_tv) {
            selectedLeague = mMatch3Tv.getText().toString();
            setSelectedTab(view);
            applyLeagueFilter();
        } else if (id == R.id.recommend_match_more_tv) {
            showMoreFilter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, because onCreateView inflates the page layout
        // through it.
        stateLayout = new LoadStatusView.Builder(getActivity()).build();
        stateLayout.setOnRetryListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned root is the view ButterKnife binds the annotated fields against, so every
        // bound id must be inside fragment_recommend_match.
        rootView = stateLayout.inflateContent(R.layout.fragment_recommend_match, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadLiveData() {
        loadMatches();
    }

    @Override
    public void onRetry() {
        loadMatches();
    }

    /**
     * Clears all four highlights and then marks the given tab. Passing null leaves none marked,
     * which is what the popup listener relies on.
     */
    private void setSelectedTab(View tab) {
        mMatchAllTv.setSelected(false);
        mMatch1Tv.setSelected(false);
        mMatch2Tv.setSelected(false);
        mMatch3Tv.setSelected(false);

        if (tab != null) {
            tab.setSelected(true);
        }
    }
}
