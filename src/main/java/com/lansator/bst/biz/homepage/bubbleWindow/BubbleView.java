/*
 * Contract shared by the popup and carousel bubble views: show, dismiss with a callback, and a
 * visibility check, plus a reward callback.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

/**
 * 悬浮显示的窗口
 */

public interface BubbleView {
    void dismiss();

    void setDismissListener(OnDismissListener listener);

    boolean isShowing();

    void show();

    interface OnDismissListener {
        void onDismiss();
    }


    interface OnRewardListener {
        void onReward();
    }
}
