/*
 * Every hook is empty, so a subclass overrides only the ones it needs. Code that looks up views
 * belongs in initData, because the other hooks run before the subclass's setContentView.
 */
package com.lansator.bst.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the newer screens. Its requests are bound to its lifecycle through RetrofitClient.
 * initConfig and the status-bar hooks (initStatusBar, inject, initTopBar) run at the start of
 * onCreate, before the subclass sets its content; initData runs once onCreate has finished.
 */
public class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
        initStatusBar();
        inject();
        initTopBar();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onStart, so initData sees the screen fully built.
        initData();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory clears images only when a subclass overrides clearImageCache.
        clearImageCache();
    }

    protected void initConfig() {
    }

    protected void initStatusBar() {
    }

    protected void inject() {
    }

    protected void initTopBar() {
    }

    protected void initData() {
    }

    protected void clearImageCache() {
    }
}
