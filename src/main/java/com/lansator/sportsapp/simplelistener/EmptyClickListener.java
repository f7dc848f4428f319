/*
 * Click listener whose onClick ignores every click, for views that need a listener.
 */
package com.lansator.sportsapp.simplelistener;

import android.view.View;

/**
 * 空响应事件
 */

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // 用于无响应的回调
    }
}
