/*
 * Shows one ExpertIndexRankFragment at a time inside container_fl, chosen by a rank kind, and
 * labels the current kind in a clickable text view. onCreate creates the FragmentSwitcher, and
 * onCreateView inflates the layout and makes the text view open the type menu. setupViews shows
 * KIND_1 first. Each menu choice then returns through onTypeSelected, which switches the child
 * fragment and updates the label.
 */
package com.lansator.bst.biz.product.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.football.FootballTypeMenu;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

/**
 * 首页-专家推荐-子模块-足球榜
 */

public class ExpertFootballRankFragment extends BaseFragment implements View.OnClickListener, FootballTypeMenu.FootballTypeMenuListener {
    private TextView typeText;
    private FragmentSwitcher scoreSwitcher;

    @Override
    public void setupViews() {
        super.setupViews();
        // This needs scoreSwitcher from onCreate and typeText from onCreateView, since
        // onTypeSelected uses both.
        onTypeSelected(ExpertIndexRankFragment.KIND_1);
    }

    @Override
    public void onTypeSelected(String kind) {
        String clsName = ExpertIndexRankFragment.class.getName();
        // Class name plus kind gives each kind its own tag; for kind "2" the tag is the class name
        // followed by "2".
        String tag = clsName + kind;
        Bundle b = new Bundle();
        // The bundle carries the kind under KEY_KIND, the key that ExpertIndexRankFragment reads
        // in onCreate.
        b.putString(ExpertIndexRankFragment.KEY_KIND, kind);
        scoreSwitcher.switchTo(ExpertIndexRankFragment.class, tag, b);
        // Only KIND_2 ("竞彩") and KIND_1 ("临场") set a label; any other kind, such as KIND_3, leaves
        // the previous text in place.
        if (TextUtils.equals(kind, ExpertIndexRankFragment.KIND_2)) {
            typeText.setText("竞彩");
        } else if (TextUtils.equals(kind, ExpertIndexRankFragment.KIND_1)) {
            typeText.setText("临场");
        }
    }

    @Override
    public void onClick(View v) {
        // The menu calls back into onTypeSelected with the chosen kind.
        FootballTypeMenu.showTypePopup(getContext(), v, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switcher places children in R.id.container_fl through the child fragment manager, so
        // that container must exist in fragment_expert_football_rank.
        scoreSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_football_rank, container, false);
        typeText = view.findViewById(R.id.type_tv);
        typeText.setOnClickListener(this);
        return view;
    }
}
