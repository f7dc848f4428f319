/*
 * Shows the activity-point reward tiers, lets the user claim a tier they have earned, and sizes a
 * vertical progress line from the user's points. Once the host activity exists, onActivityCreated
 * runs initPageView. That creates the SignRequester and an adapter over the shared mRewardList,
 * then makes the first requestVitality call. onVitalityResult refills the list, reports the number
 * of claimable tiers to the host, and resizes the line views. A claim click calls requestExchange,
 * and onResult reloads the list when the server returns code 0. refreshChild and the retry click
 * both depend on mPresenter, which initPageView creates.
 */
package com.lansator.bst.biz.sign;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.sign.adapter.ActiveRewardAdapter;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * 活跃有礼
 */

public class ActiveRewardFragment extends BaseFragment implements SignCallbacks.VitalityListener, SignCallbacks.BaseResultListener, NewSignActivity.FragmentRefreshable, View.OnClickListener {
    @BindView(R.id.linear_view)
    LinearLayout linear_view;
    @BindView(R.id.active_reward_view)
    RecyclerView mActiveRewardRecyclerView;
    @BindView(R.id.ActiveReward_MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.speed_tv)
    TextView speed_tv;
    /**
     * The adapter holds this same list instance, so results are copied into it in place rather
     * than replacing it.
     */
    ArrayList<GetVitalityModel.DataBean.ListBean> mRewardList = new ArrayList<>();
    ActiveRewardAdapter mActiveRewardAdapter;
    SignRequester mPresenter;
    RefreshLayout mRefreshLayout;
    /**
     * Index of the last clicked row, read from the clicked view's tag.
     */
    int mSelectedIndex;
    /**
     * Largest need value among the loaded tiers, used as the denominator of the progress ratio.
     */
    float mMaxNeed;
    /**
     * Stays null unless the host activity implements TabPointListener, and then no tab counts are
     * reported.
     */
    TabPointListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_reward, container, false);
        // Fills the @BindView fields, so they stay null until onCreateView has run.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initPageView() {
        mPresenter = new SignRequester();
        mActiveRewardRecyclerView.setNestedScrollingEnabled(false);
        mActiveRewardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mActiveRewardAdapter = new ActiveRewardAdapter(getActivity(), mRewardList);
        mActiveRewardAdapter.setClickListener(this);
        mActiveRewardRecyclerView.setAdapter(mActiveRewardAdapter);
        mMultipleStatusView.setOnRetryClickListener(this);
        mMultipleStatusView.showLoading();
        mPresenter.requestVitality(getActivity(), this);
    }

    @Override
    public void onVitalityResult(boolean isSuccess, String msg, GetVitalityModel model) {
        // Only set after the host calls refreshChild; stops that pull-to-refresh spinner whatever
        // the outcome.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            if (model != null) {
                if (model.getData() != null) {
                    if (model.getData().getList() != null) {
                        // An empty list returns before clearing, so earlier items stay in
                        // mRewardList even though the empty state is shown.
                        if (model.getData().getList().size() == 0) {
                            mMultipleStatusView.showEmpty();
                            return;
                        }
                        mMultipleStatusView.showContent();
                        mRewardList.clear();
                        mRewardList.addAll(model.getData().getList());
                        mActiveRewardAdapter.notifyDataSetChanged();
                        //线宽
                        int mDefautWidth = AppHelper.dpToPx(getActivity(), 68.0f);
                        //线长
                        int viewWidth = mDefautWidth * mRewardList.size();
                        // Each tier gets 68 dp of line, so for example five tiers give 5 × 68 dp
                        // of total line length.
                        mMaxNeed = getMaxNeed(mRewardList);
                        //统计可领任务数，更新Tab上的小圆点
                        reportReceivableCount(mRewardList);
                        // The computed line length is applied as a height, so the line runs
                        // vertically.
                        linear_view.getLayoutParams().height = viewWidth;
                        // The ×100 and /100 cancel out, leaving length × points / maxNeed minus 34
                        // dp. With a length of 1000 px, 60 points and a max need of 120, that is
                        // 500 px less 34 dp. The result is truncated by the int cast.
                        speed_tv.getLayoutParams().height = (int) ((viewWidth * (model.getData().getUserVitality() / mMaxNeed * 100.0f)) / 100.00f) - AppHelper.dpToPx(getActivity(), 34.0f);
                    }
                }
            }
        } else {
            // Only a failed request shows the error state; a success whose model, data or list is
            // null leaves the status view as it was.
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void onResult(boolean success, String msg, ABaseModel model) {
        // Handles the requestExchange reply. Code 0 reloads the tiers and toasts msg, any other
        // code toasts errMsg, and a failure or null model does nothing.
        if (success && model != null) {
            if (model.getCode() == 0) {
                mPresenter.requestVitality(getActivity(), this);
                ToastUtil.getInstance(getActivity()).show(model.getMsg());
            } else {
                ToastUtil.getInstance(getActivity()).show(model.getErrMsg());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TabPointListener) {
            mListener = (TabPointListener) activity;
        }
    }

    @Override
    public void onClick(View v) {
        // This listener serves both the status view's retry text and the adapter's claim buttons,
        // told apart by view id.
        int viewId = v.getId();
        if (viewId == R.id.default_load_error_text) {
            mMultipleStatusView.showLoading();
            mPresenter.requestVitality(getActivity(), this);
        } else if (viewId == R.id.tv_Receive) {
            // The tag must hold an Integer index into mRewardList; the cast unboxes it.
            mSelectedIndex = (int) v.getTag();
            GetVitalityModel.DataBean.ListBean listBean = mRewardList.get(mSelectedIndex);
            // A claim is sent only for a tier that is claimable and not yet claimed; other taps
            // are ignored.
            if (listBean.isCanReceive() && !listBean.isIsReceive()) {
                mPresenter.requestExchange(getActivity(), String.valueOf(listBean.getId()), this);
            }
        }
    }

    /**
     * 查找最大的需要活跃度
     */
    private int getMaxNeed(ArrayList<GetVitalityModel.DataBean.ListBean> list) {
        // Starts at 0, so an empty list returns 0. Needs of 30, 60 and 120 return 120.
        int maxNeed = 0;
        for (int i = 0; i < list.size(); i++) {
            GetVitalityModel.DataBean.ListBean listBean = list.get(i);
            if (maxNeed < listBean.getNeed()) {
                maxNeed = listBean.getNeed();
            }
        }
        return maxNeed;
    }

    @Override
    public void refreshChild(RefreshLayout layout) {
        // Kept so onVitalityResult can stop this layout's spinner.
        mRefreshLayout = layout;
        mMultipleStatusView.showLoading();
        mPresenter.requestVitality(getActivity(), this);
    }

    private void reportReceivableCount(ArrayList<GetVitalityModel.DataBean.ListBean> list) {
        if (mListener == null) return;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            GetVitalityModel.DataBean.ListBean dataBean = list.get(i);
            if (!dataBean.isIsReceive() && dataBean.isCanReceive()) count++;
        }
        // A zero count sends no update, so this method never clears a dot shown earlier.
        if (count > 0) {
            mListener.updateTabPoint(1, count);
        }
    }
}
