/*
 * Holds one AbHttpUtil under four field names, a ProgressLoadingDialog created on first use, and
 * the visibility bookkeeping. Visibility can change through onActivityCreated, setUserVisibleHint
 * and onHiddenChanged. All three go through dispatchVisible, which checks the view-ready flag, the
 * user-visible hint and the hidden state together. onDestroyView clears both flags, so a recreated
 * view runs the first-visible hooks again.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ab.http.AbHttpUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ProgressLoadingDialog;

/**
 * 旧版页面的 Fragment 基类：网络请求客户端、加载中对话框，及懒加载的钩子——
 * 视图建好且对用户可见（未隐藏）时，第一次调用 onFirstVisible 与 onLazyLoad，之后每次可见调用 onVisible 与 onFragmentVisible。
 */
public abstract class BaseFragment extends Fragment {

    /** 同一个请求客户端，几个名字供不同页面使用 */
    protected AbHttpUtil httpUtil;
    protected AbHttpUtil abHttpUtil;
    protected AbHttpUtil httpClient;
    protected AbHttpUtil asyncHttpClient;
    /** 是否对用户可见（ViewPager 中的当前页） */
    protected boolean visibleToUser;
    /**
     * True from onActivityCreated until onDestroyView, and no visibility hook runs without it.
     */
    private boolean viewReady;
    /**
     * Marks that onFirstVisible and onLazyLoad have run for the current view.
     */
    private boolean firstVisibleDone;
    private ProgressLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = new AbHttpUtil(getActivity());
        abHttpUtil = httpUtil;
        httpClient = httpUtil;
        asyncHttpClient = httpUtil;
        // Starts from the hint, which may have been set before onCreate.
        visibleToUser = getUserVisibleHint();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // onInvisible runs only once the view is ready, so a false hint set before creation calls
        // nothing.
        if (isVisibleToUser) dispatchVisible();
        else if (viewReady) onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) dispatchVisible();
        else if (viewReady) onInvisible();
    }

    private void dispatchVisible() {
        // Example: a pager page whose hint is true but which is hidden returns here until
        // onHiddenChanged(false) arrives.
        if (!viewReady || !getUserVisibleHint() || isHidden()) return;
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
            onLazyLoad();
        } else {
            // On every later visibility this replaces the first-load pair.
            onRefreshData();
        }
        onVisible();
        onFragmentVisible();
    }

    /** 第一次对用户可见 */
    protected void onFirstVisible() {
    }

    protected void onLazyLoad() {
    }

    /** 第一次之后再对用户可见 */
    protected void onRefreshData() {
    }

    /** 每次对用户可见 */
    protected void onVisible() {
    }

    protected void onFragmentVisible() {
    }

    /** 每次对用户不可见（视图建好之后） */
    protected void onInvisible() {
    }

    public void showLoading() {
        if (getActivity() == null) return;
        // Created once per fragment and reused.
        if (loadingDialog == null) loadingDialog = new ProgressLoadingDialog(getActivity());
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        viewReady = false;
        // Reset so the next view is treated as first visible again.
        firstVisibleDone = false;
        super.onDestroyView();
    }
}
