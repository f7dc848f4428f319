/*
 * Contract between the tab view holder and each tab's presenter: resume and pause as tabs switch,
 * plus filter and remind callbacks.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab;

import android.view.View;

import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;

public interface TjTabContent {

    void onResume();

    void onPause();

    void onFilterClick(View view);

    void onRetry(LoadingItemDelegate.LoadingInfo item);
}
