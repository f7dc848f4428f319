/*
 * Hosts three tab fragments for one ranking kind: an overall list, a rate list and a popularity
 * list. Tapping a header text swaps the matching fragment into a child container through
 * FragmentSwitcher. onCreate reads kind from the arguments, and onCreateView binds the three tab
 * views. lazyLoad builds the switcher and all three children, then acts as if the first tab were
 * tapped. onViewClicked depends on lazyLoad having run, since the switcher and the children are
 * created there.
 */
package com.lansator.bst.biz.product.rank.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

public class ExpertRankKindFragment extends BaseFragment {

    /**
     * Argument key shared with ExpertRankTypeListFragment, which reads kind under the same key.
     */
    public static final String KIND_KEY = "kind";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";


    @BindView(R2.id.all_tv)
    TextView mAllTv;
    @BindView(R2.id.rate_tv)
    TextView mRateTv;
    @BindView(R2.id.popularity_tv)
    TextView mPopularityTv;

    private ExpertRankAllListFragment allListFragment;
    private ExpertRankTypeListFragment rateListFragment;
    private ExpertRankTypeListFragment popularityListFragment;

    private FragmentSwitcher tabSwitcher;

    private String kind;

    /**
     * kind travels in the arguments bundle so it is available again when the fragment is
     * recreated.
     */
    public static ExpertRankKindFragment newInstance(String kind) {
        Bundle bundle = new Bundle();
        bundle.putString(KIND_KEY, kind);

        ExpertRankKindFragment fragment = new ExpertRankKindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        tabSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);

        allListFragment = ExpertRankAllListFragment.newInstance(kind);
        // For kind "2" the rate tab loads type VALUE_2 and gets a different label. Every other
        // kind, null included, uses VALUE_1.
        if (TextUtils.equals("2", kind)) {
            rateListFragment = ExpertRankTypeListFragment.newInstance(kind, VALUE_2);
            mRateTv.setText("周盈利率");
        } else {
            rateListFragment = ExpertRankTypeListFragment.newInstance(kind, VALUE_1);
        }

        popularityListFragment = ExpertRankTypeListFragment.newInstance(kind, VALUE_3);

        // Calls the click handler directly so the overall list is shown and its tab marked
        // selected as soon as loading starts.
        onViewClicked(mAllTv);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            kind = getArguments().getString(KIND_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_rank_kind, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears all three selection states before showing the chosen fragment; the caller then marks
     * its own tab selected.
     */
    private void switchTab(Fragment fragment,String tag){
        mAllTv.setSelected(false);
        mRateTv.setSelected(false);
        mPopularityTv.setSelected(false);

        tabSwitcher.showFragment(fragment, tag);
    }

    @OnClick({R2.id.all_tv, R2.id.rate_tv, R2.id.popularity_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.all_tv) {
            switchTab(allListFragment,allListFragment.getClass().getName());
            mAllTv.setSelected(true);
        } else if (id == R.id.rate_tv) {
            // The rate and popularity tabs are both ExpertRankTypeListFragment, so a suffix is
            // added to the class name to give them different tags.
            String rateTag = rateListFragment.getClass().getName() + VALUE_1;
            switchTab(rateListFragment, rateTag);
            mRateTv.setSelected(true);
        } else if (id == R.id.popularity_tv) {
            String popularityTag = popularityListFragment.getClass().getName() + VALUE_3;
            switchTab(popularityListFragment, popularityTag);
            mPopularityTv.setSelected(true);
        }
    }
}
