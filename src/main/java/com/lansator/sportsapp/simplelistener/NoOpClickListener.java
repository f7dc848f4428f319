/*
 * Click listener whose onClick ignores every click, for views that need a listener.
 */
package com.lansator.sportsapp.simplelistener;

import android.view.View;

/**
 * 无操作点击监听
 */

public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // 不对当前点击做任何处理
    }
}
