/*
 * Callbacks for showing and hiding a loading indicator around requests.
 */
package com.lansator.bst.biz.product.win;

/**
 * 加载loading
 */
public interface LoadingView {
    void showLoading();

    void dismissLoading();
}
