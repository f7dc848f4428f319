/*
 * Shows consecutive sign-in rewards and lets the user claim those that are earned.
 * onActivityCreated calls initPageView, which sets up the adapter over the shared mSignList and
 * calls loadSignData. onSerialSignInResult refills the list and reports the claimable count to the
 * host on tab 2. A claim click shows a ProgressHud and calls requestExchange. onResult dismisses
 * the ProgressHud and reloads on code 0.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.sign.adapter.ContinuitySignAdapter;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.ProgressHud;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * 连续签到
 */

public class ContinuitySignFragment extends BaseFragment implements SignCallbacks.SerialSignInListener, SignCallbacks.BaseResultListener, NewSignActivity.FragmentRefreshable, View.OnClickListener {
    @BindView(R.id.continuity_view)
    RecyclerView mContinuityRecyclerView;
    @BindView(R.id.Continuity_MultipleStatusView)
    MultipleStatusView Continuity_MultipleStatusView;
    /**
     * The adapter holds this list instance, so it is cleared and refilled in place.
     */
    ArrayList<SerialSignInModel.DataBean.ListBean> mSignList = new ArrayList<>();
    SignRequester mPresenter;
    ContinuitySignAdapter mContinuityAdapter;
    RefreshLayout mRefreshLayout;
    int mSelectedIndex;
    /**
     * Shown while a claim request is pending and dismissed in onResult.
     */
    ProgressHud mLoadingDialog;
    TabPointListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_continuity_sign, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initPageView() {
        mLoadingDialog = new ProgressHud(getActivity());
        mPresenter = new SignRequester();
        Continuity_MultipleStatusView.setOnRetryClickListener(this);
        mContinuityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContinuityAdapter = new ContinuitySignAdapter(getActivity(), mSignList);
        mContinuityAdapter.setClickListener(this);
        mContinuityRecyclerView.setAdapter(mContinuityAdapter);
        // Runs last, after the adapter and retry listener are in place.
        loadSignData();

    }

    private void loadSignData() {
        // Every reload path (first load, retry, pull-to-refresh) goes through here, so each shows
        // the loading state first.
        Continuity_MultipleStatusView.showLoading();
        mPresenter.requestSerialSignIn(getActivity(), this);
    }

    @Override
    public void onSerialSignInResult(boolean isSuccess, String msg, SerialSignInModel model) {
        // Set only by refreshChild; stops the host's spinner for any outcome.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        if (isSuccess && model != null) {
            // A success with null data or a null list returns without changing the status view.
            if (model.getData() == null) return;
            if (model.getData().getList() == null) return;
            if (model.getData().getList().size() > 0) {
                Continuity_MultipleStatusView.showContent();
                mSignList.clear();
                mSignList.addAll(model.getData().getList());
                // Counts claimable rows before the adapter is told the data changed.
                reportReceivableCount(mSignList);
                mContinuityAdapter.notifyDataSetChanged();
            } else {
                Continuity_MultipleStatusView.showEmpty();
            }
        } else {
            Continuity_MultipleStatusView.showError();
        }
    }

    @Override
    public void onResult(boolean success, String msg, ABaseModel model) {
        // Dismissed before the outcome is checked, so the dialog closes on success, error and
        // failure alike.
        mLoadingDialog.dismissWithAnimation();

        if (success && model != null) {
            // Code 0 means the claim went through: reload the rows and toast msg; other codes
            // toast errMsg.
            if (model.getCode() == 0) {
                mPresenter.requestSerialSignIn(getActivity(), this);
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
    public void refreshChild(RefreshLayout layout) {
        mRefreshLayout = layout;
        loadSignData();
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.default_load_error_text) {
            loadSignData();
        } else if (viewId == R.id.receive_tv) {
            // The tag must be an Integer row index into mSignList.
            mSelectedIndex = (int) v.getTag();
            SerialSignInModel.DataBean.ListBean listBean = mSignList.get(mSelectedIndex);
            // The dialog and request fire only for rows that are claimable and not yet claimed.
            if (listBean.isCanReceive() && !listBean.isIsReceive()) {
                mLoadingDialog.show();
                mPresenter.requestExchange(getActivity(), String.valueOf(listBean.getId()), this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TabPointListener) {
            mListener = (TabPointListener) activity;
        }
    }

    private void reportReceivableCount(ArrayList<SerialSignInModel.DataBean.ListBean> list) {
        // No host listener means nothing is counted or reported.
        if (mListener == null) return;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            SerialSignInModel.DataBean.ListBean dataBean = list.get(i);
            if (dataBean.isCanReceive() && !dataBean.isIsReceive()) count++;
        }
        // A zero count sends no update, so an existing dot is not cleared here.
        if (count != 0) {
            mListener.updateTabPoint(2, count);
        }
    }
}
