/*
 * Two flags drive the lazy hooks: viewReady is set once the view hooks finish, lazyLoaded once the
 * lazy hooks have run, and onDestroyView clears both. onActivityCreated, setUserVisibleHint(true)
 * and onHiddenChanged(false) all lead to dispatchVisible, which acts only when the view is ready
 * and the page is visible.
 */
package com.lansator.bst.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the newer screens. Each time the view has been created, onActivityCreated runs the view
 * hooks in order (onInitView, onViewInit, initView, initViews, setupViews, setUpViews, onInit),
 * then onViewReady, initData, onInitData. The lazy hooks (onLazyLoad, lazyLoad, onLoadData,
 * onFirstShow, onFirstVisible) run once per view, the first time the page is both set up and visible
 * (user-visible hint set and not hidden); onVisible runs every time it becomes visible.
 */
public class BaseFragment extends RxFragment {
    /**
     * False before the view hooks run and again after onDestroyView; while it is false,
     * dispatchVisible ignores visibility changes.
     */
    private boolean viewReady;
    /**
     * Set before the lazy hooks run, so a hook that causes another visibility change cannot run
     * them twice.
     */
    private boolean lazyLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInitView();
        onViewInit();
        initView();
        initViews();
        setupViews();
        setUpViews();
        onInit();
        viewReady = true;
        onViewReady();
        initData();
        onInitData();
        // This catches a page marked visible before its view existed, whose
        // setUserVisibleHint(true) was dropped because viewReady was still false.
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint runs nothing; only becoming visible is dispatched.
        if (isVisibleToUser) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        lazyLoaded = false;
        // a LazyLoadFragment's next view (a pager's page built again) loads as its first did
        if (this instanceof LazyLoadFragment) ((LazyLoadFragment) this).markUnloaded();
    }

    private void dispatchVisible() {
        // For example, a pager page that is off screen has a false user-visible hint, so its lazy
        // hooks wait until it is swiped to; a plainly added fragment keeps the default true hint
        // and loads at onActivityCreated.
        if (!viewReady || !getUserVisibleHint() || isHidden()) {
            return;
        }
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
            // a LazyLoadFragment runs its own lazyLoad once its view shows (isVisible); here only while its view isn't shown yet
            if (!(this instanceof LazyLoadFragment) || !isVisible()) lazyLoad();
            onLoadData();
            onFirstShow();
            onFirstVisible();
        }
        // Runs on every dispatch, so it repeats each time the page is shown again, and follows the
        // lazy hooks the first time.
        onVisible();
    }

    public boolean isViewCreated() {
        return getView() != null;
    }

    /** True once the view hooks up to onInit have run for the current view. */
    public boolean isViewReady() {
        return viewReady;
    }

    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    protected void onInitView() {
    }

    protected void onViewInit() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setUpViews() {
    }

    protected void onInit() {
    }

    protected void onViewReady() {
    }

    protected void initData() {
    }

    protected void onInitData() {
    }

    protected void onLazyLoad() {
    }

    protected void lazyLoad() {
    }

    protected void onLoadData() {
    }

    protected void onFirstShow() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    /** Refreshes the page's data; the base has nothing to refresh. */
    public void reloadData() {
    }

    /** Brings the page back to its first tab; the base has no tabs. */
    public void resetToDefaultPage() {
    }
}
