/*
 * Inflates the team record layout and binds two LinearLayouts and a RecyclerView with ButterKnife.
 * Each time the fragment resumes, it prints the first layout's width and the second layout's
 * height to standard output.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;

/**
 * 球队战绩
 */
@Deprecated
public class TeamRecordFragment extends BaseFragment {
    @BindView(R.id.history_score_ll)
    LinearLayout historyScoreLl;
    @BindView(R.id.history_ten_match_ll)
    LinearLayout tenMatchLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_record, container, false);
        // Binding happens here, before onResume reads historyScoreLl and tenMatchLl.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getWidth and getHeight give the laid-out size in pixels, and 0 if layout has not run
        // yet.
        System.out.println("width="+historyScoreLl.getWidth());
        System.out.println("height="+tenMatchLl.getHeight());
    }
}
