/*
 * Single signal that a question payment has completed, passed from the pay dialog to the presenter
 * and on to its owner.
 */
package com.lansator.bst.biz.expert.detail.quiz.pay;

/**
 * <p/>
 * 问付款回调
 */
public interface PayCallback {

    void onPayComplete();
}
