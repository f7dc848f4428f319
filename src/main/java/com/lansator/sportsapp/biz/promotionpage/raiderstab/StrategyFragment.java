/*
 * Hosts a two-tab strategy page: two clickable LinearLayouts choose which child fragment fills
 * container_layout, and a badge TextView shows a count reported by the recommend child. onCreate
 * builds a FragmentSwitcher on the child fragment manager and registers with EventBus.
 * onCreateView binds the views, and onActivityCreated then opens the recommend tab. switchTab
 * touches the bound layouts, so it may only run after onCreateView. Whenever the recommend child
 * is shown, this fragment becomes its count listener, and onNewsCount shows or hides the badge.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment.RecommendBkFragment;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment.RecommendStrategyFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.model.SwitchPageAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc :购买攻略
 */
public class StrategyFragment extends BaseFragment implements RecommendStrategyFragment.OnNewsCountListener {
    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.recommend_new_tv)
    TextView mRecommendNewTv;
    @BindView(R.id.bk_layout)
    LinearLayout mBkLayout;
    /**
     * Tab ids. currentTab starts at 0, which matches neither tab, so the first switchTab call is
     * never skipped.
     */
    private static final int TAB_RECOMMEND = 1;
    private static final int TAB_BK = 2;

    private int currentTab = 0;
    private FragmentSwitcher switcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the child fragment manager, so the tab fragments live inside this fragment's
        // container_layout and not in the activity's.
        switcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_layout);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stategy, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the first tab only once the views are bound, because switchTab sets selection on
        // mRecommendLayout and mBkLayout.
        switchTab(TAB_RECOMMEND);
        onSwitchPage(null);
    }

    @OnClick({R.id.recommend_layout, R.id.bk_layout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recommend_layout) {
            // 精品推荐
            switchTab(TAB_RECOMMEND);
        } else if (id == R.id.bk_layout) {
            // 篮球定制
            switchTab(TAB_BK);
        }
    }

    private void switchTab(int tab) {
        // A repeat tap on the selected tab returns here, so the switcher is not called again.
        if (tab == currentTab) return;
        // Both layouts are cleared first, so exactly one ends up selected after the branch below.
        mRecommendLayout.setSelected(false);
        mBkLayout.setSelected(false);
        Class clazz;
        if (tab == TAB_RECOMMEND) {
            clazz = RecommendStrategyFragment.class;
            mRecommendLayout.setSelected(true);
        } else {
            clazz = RecommendBkFragment.class;
            mBkLayout.setSelected(true);
        }
        // The fragment class name is passed as the tag, giving one tag per tab class, and null is
        // passed as the third argument.
        Fragment fragment = switcher.switchTo(clazz, clazz.getName(), null);
        // Only the recommend fragment reports counts, and the listener is attached on every switch
        // to it.
        if (fragment instanceof RecommendStrategyFragment) {
            ((RecommendStrategyFragment) fragment).setOnNewsCountListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewsCount(int count) {
        // A count of 5 shows the badge with "5". A count of 0 or less hides it with GONE, so it
        // takes no space in the layout.
        if (count > 0) {
            mRecommendNewTv.setVisibility(View.VISIBLE);
            mRecommendNewTv.setText(String.valueOf(count));
        } else {
            mRecommendNewTv.setVisibility(View.GONE);
        }
    }
}
