package com.lansator.bst.biz.homepage.strategy.dialog;

/**
 * 弹窗 dismiss监听
 */
public interface DialogDismissListener {

    /**
     * 请求dismiss
     */
    void onDismissRequested();
}
