/*
 * Lists the odds for one match and one play type, fetched lazily from the server into a list view
 * under a header row. newInstance stores the match and play type both in fields and in arguments.
 * onCreate reads them back and creates rateList, which initPageViews hands to the adapter.
 * loadRates replaces rateList in place on a good response and calls notifyDataSetChanged, while
 * errors are reported by toast.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchRateAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchDetailRateModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailRateFragment extends BaseFragment {
    private static final String TAG = "MatchDetailRateFragment";

    /**
     * Static, so it holds the view of whichever instance last ran onCreateView; initPageViews
     * reads it right after that assignment.
     */
    public static View rateRootView;

    public ListView rateListView;

    private MatchRateAdapter rateAdapter;
    /**
     * Filled in place by loadRates; the adapter receives this same list in initPageViews.
     */
    private List<MatchDetailRateModel.DataEntity> rateList;

    private String playType;
    private MatchScoresItem matchItem;

    View headerView;

    /**
     * Needs rateRootView, matchItem and a non-null playType, since equals is called on playType.
     */
    private void initPageViews() {

        headerView = View.inflate(getActivity(), R.layout.viewheader_matchrate, null);

        rateListView = (ListView) rateRootView.findViewById(R.id.mPullView);

        // Added before setAdapter, which older ListView versions require for header views.
        rateListView.addHeaderView(headerView);
        TextView tvHandicap = (TextView) headerView
                .findViewById(R.id.tv_drsction_head_title);

        // Both "an" and "ou" label the header column 盘口; any other type, such as "ep", labels it
        // 平.
        if (playType.equals("an") || playType.equals("ou")) {
            tvHandicap.setText("盘口");
        } else {
            tvHandicap.setText("平");
        }

        rateAdapter = new MatchRateAdapter(getActivity(), rateList, matchItem, playType);

        rateListView.setAdapter(rateAdapter);

    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadRates();
    }

    /*加载盘口*/
    public void loadRates() {
        // Skips the request once the fragment is detached, since the HTTP client below is built
        // from getActivity().
        if (isDetached()) return;

        // Example: match 123 with type "an" requests ?matchid=123&playtype=an&lang=0.
        String url = ApiUrls.AppOddsGetOddsByMatchIdV4Url + "?" +
                "matchid=" + matchItem.getMatchId() + "&playtype=" + playType + "&lang=0";
        LogUtil.logMessage("aaa", "获取陪率列表：" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A toast needs both a live activity and an error to read the message from.
                if (getActivity() != null && error != null) {
                    ToastUtil.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchDetailRateModel matchRates = JsonHelper.parseObjectQuietly(content, MatchDetailRateModel.class);
                // A null parse result is reported with a fixed message and ends handling here.
                if (matchRates == null) {

                    if (getActivity() != null)
                        ToastUtil.makeText(getActivity(), "解释数据出错!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Code 1 with a non-empty list replaces all rows; code 1 with an empty or null
                // list keeps the rows already shown; any other code shows the server's message.
                if (matchRates.getCode() == 1) {
                    List<MatchDetailRateModel.DataEntity> list = matchRates.getData();
                    if (list != null && list.size() > 0) {
                        rateList.clear();
                        rateList.addAll(list);

                        rateAdapter.notifyDataSetChanged();
                    }
                } else if (getActivity() != null) {
                    ToastUtil.makeText(getActivity(), matchRates.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateList = new ArrayList<>();
        // Arguments restore both values after recreation; when there are no arguments, the fields
        // keep whatever newInstance set.
        if (getArguments() != null) {
            playType = getArguments().getString("playType");
            matchItem = (MatchScoresItem) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rateRootView = inflater.inflate(R.layout.fragment_match_rate_list, container, false);
        initPageViews();
        return rateRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the end of this page to Umeng analytics under TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The values are also kept in arguments, so onCreate restores them after the system
     * recreates the fragment.
     */
    public static MatchDetailRateFragment newInstance(MatchScoresItem matchItem, String type) {
        MatchDetailRateFragment fm = new MatchDetailRateFragment();
        fm.matchItem = matchItem;
        fm.playType = type;
        Bundle args = new Bundle();
        args.putString("playType", type);
        args.putSerializable("data", matchItem);
        fm.setArguments(args);

        return fm;
    }


}
