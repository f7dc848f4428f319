/*
 * Receives the tap on a CustomerServiceView in place of its default chat.
 */
package com.lansator.bst.biz.product.service;

/** 点击在线客服 */
public interface OnlineServiceListener {
    void onOnlineServiceClick();
}
