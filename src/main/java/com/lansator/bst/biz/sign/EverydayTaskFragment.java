/*
 * Lists the daily tasks and, on tapping a row's state button, either sends the user to do the task
 * or claims its reward. onActivityCreated calls initPageView, which makes the first
 * requestEverydayTask call and attaches an adapter over the shared mTaskList. onEverydayTaskResult
 * refills the list. A claim shows a ProgressHud and calls requestExchange, and onResult reloads
 * the tasks on code 0. There is no status view here, so loading, empty and error states show
 * nothing extra.
 */
package com.lansator.bst.biz.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.sign.adapter.EverydayTaskAdapter;
import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ProgressHud;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * 每日任务
 */

public class EverydayTaskFragment extends BaseFragment implements SignCallbacks.EverydayTaskListener, View.OnClickListener, SignCallbacks.BaseResultListener, NewSignActivity.FragmentRefreshable {
    @BindView(R.id.every_day_view)
    RecyclerView mEveryDayRecyclerView;
    /**
     * Shared with the adapter by reference and refilled in place.
     */
    ArrayList<EverydayTaskModel.DataBean> mTaskList = new ArrayList<>();
    SignRequester mPresenter;
    EverydayTaskAdapter mEverydayAdapter;
    RefreshLayout mRefreshLayout;
    ProgressHud mLoadingDialog;
    /**
     * Row index taken from the clicked view's tag.
     */
    int mSelectedIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_everyday_task, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initPageView() {
        mLoadingDialog = new ProgressHud(getActivity());
        mPresenter = new SignRequester();
        mPresenter.requestEverydayTask(getActivity(), this);
        mEverydayAdapter = new EverydayTaskAdapter(getActivity(), mTaskList);
        mEverydayAdapter.setClickListener(this);
        mEveryDayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEveryDayRecyclerView.setAdapter(mEverydayAdapter);
    }

    @Override
    public void onEverydayTaskResult(boolean isSuccess, String msg, EverydayTaskModel model) {
        // Set by refreshChild only; stops the spinner whatever the result.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            if (model == null) return;
            if (model.getData() == null) return;
            // Failure, null data or an empty list leave the current rows unchanged.
            if (model.getData().size() > 0) {
                mTaskList.clear();
                mTaskList.addAll(model.getData());
                mEverydayAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override


    public void onResult(boolean success, String msg, ABaseModel model) {
        // Dismissed for every outcome before the code is checked.
        mLoadingDialog.dismissWithAnimation();
        if (success && model != null) {
            // Code 0 reloads the tasks and toasts msg; other codes toast errMsg.
            if (model.getCode() == 0) {
                mPresenter.requestEverydayTask(getActivity(), this);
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
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.state_tv) {
            // The tag must hold an Integer index into mTaskList.
            mSelectedIndex = (int) v.getTag();
            EverydayTaskModel.DataBean listBean = mTaskList.get(mSelectedIndex);
            // Receive status 0 sends the user to do the task, chosen by task type; status 1 claims
            // the reward; other values do nothing.
            if (listBean.getFRECEIVESTATUS() == 0) {
                if (listBean.getFTASKTYPE() == 1) {
                    PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_1, null);
                    Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                    // CLEAR_TOP brings an existing HomeActivity forward and finishes the
                    // activities above it, after the navigator is told which sub-tab to open.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent1);
                } else if (listBean.getFTASKTYPE() == 2) {
                    PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_2, new Bundle());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent);
                } else if (listBean.getFTASKTYPE() == 3) { // 菠萝币充值
                    // Types 3 and 4 act only when the task carries a non-empty url.
                    if (!TextUtils.isEmpty(listBean.getUrl())) {
                        startActivity(CommonWebActivity.createIntentWithTitle(getActivity(), listBean.getUrl(), "菠萝币充值"));
                    }
                } else if (listBean.getFTASKTYPE() == 4) {// 分享
                    if (!TextUtils.isEmpty(listBean.getUrl())) {
                        // Opens a share dialog with the task name as its text and the task url as
                        // the link.
                        ShareFragment.newInstance("球小虎", listBean.getFTASKNAME(), "", listBean.getUrl()).show(getFragmentManager(), "shareFragment");
                    }
                }
            } else if (listBean.getFRECEIVESTATUS() == 1) {
                mLoadingDialog.show();
                // The claim uses the row's FID as the exchange id.
                mPresenter.requestExchange(getActivity(), String.valueOf(listBean.getFID()), this);
            }
        }
    }

    @Override
    public void refreshChild(RefreshLayout layout) {
        mRefreshLayout = layout;
        // Unlike the other tabs, this reload shows no loading state first.
        mPresenter.requestEverydayTask(getActivity(), this);
    }

}
