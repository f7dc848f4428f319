/*
 * Loads the technical statistics for one match and shows them as a list, with an empty-state text
 * in place of the list when there are no rows. Each time the fragment becomes visible, loadData
 * fetches the stats, passes home and away possession to the host activity through
 * PossessionListener, and then replaces the list contents. The host is captured in onAttach, and
 * the match item must be supplied through newInstance before any load.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchTechnicAdapter;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.MatchInfoTechnic;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 基本事实
 */
public class MatchCountFM extends BaseFragment {

    private View rootView;
    private ListView listView;
    private MatchTechnicAdapter adapter;
    private TextView emptyView;// 空页面
    private MatchScoresItem matchItem;
    private List<MatchInfoTechnic.TechnicEntity> technicList;
    private LinearLayout loadingBar;
    /**
     * Set in onAttach and called once on every successful response, including ones that cannot be
     * parsed.
     */
    PossessionListener possessionListener;

    public interface PossessionListener{
        void onPossessionChanged(int hPossession, int aPossession);
    }

    private void initPageViews() {
        // The shared layout's bottom section is hidden for this page.
        rootView.findViewById(R.id.li_bottom).setVisibility(View.GONE);
        emptyView = (TextView) rootView.findViewById(R.id.tv_jqqk);
        listView = (ListView) rootView.findViewById(R.id.listview);
        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);
    }

    private void initAdapter() {
        adapter = new MatchTechnicAdapter(getActivity(), technicList);
        listView.setAdapter(adapter);
    }

    private void showEmptyIfNeeded() {
        // The list is hidden when empty and shown again when a later load brings rows.
        if (technicList.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public static MatchCountFM newInstance(MatchScoresItem item) {
        MatchCountFM f = new MatchCountFM();
        f.matchItem = item;
        return f;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadData(true);
    }

    public void loadData(final boolean isShowLoading) {
        // The only query parameter is the match id.
        String url = ApiUrls.AppMatchGetTechnicListUrl + String.format("?matchId=%s", matchItem.getMatchId());
        LogUtil.logMessage("aaa", "实况URL：" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchInfoTechnic infoModel = JsonHelper.parseObjectQuietly(content, MatchInfoTechnic.class);
                if (infoModel != null && infoModel.getData() != null) {
                    // When parsing fails or data is missing, possession is reported as 0 and 0, so
                    // the host is updated on every successful response.
                    possessionListener.onPossessionChanged(
                            infoModel.getData().getFHBALLPOSSESSION(),
                            infoModel.getData().getFABALLPOSSESSION());
                } else {
                    possessionListener.onPossessionChanged(0, 0);
                }
                // updateList also accepts a null model, which leaves the list empty.
                updateList(infoModel);
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed request leaves the previous rows in place and only refreshes which view
                // is visible.
                showEmptyIfNeeded();
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }

            @Override
            public void onStart() {
                // Passing false gives a silent reload with no loading bar; onVisible always passes
                // true.
                if (isShowLoading)
                    loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // The bar is hidden at the end whether or not this request showed it.
                if (loadingBar.getVisibility() == View.VISIBLE)
                    loadingBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Any host other than MatchDetailActivity makes attach fail with a ClassCastException.
            possessionListener = (MatchDetailActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created once and handed to the adapter, so updateList changes it in place
        // rather than replacing it.
        technicList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchdetailevent, container, false);
        initPageViews();
        initAdapter();
        return rootView;
    }

    private void updateList(MatchInfoTechnic infoModel) {
        // The list is cleared first so a reload replaces the rows instead of adding to them.
        technicList.clear();
        if (infoModel != null) {
            technicList.addAll(infoModel.getScoreList());
        }
        adapter.notifyDataSetChanged();
        showEmptyIfNeeded();
    }
}
