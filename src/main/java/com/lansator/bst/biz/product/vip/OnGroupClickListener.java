/*
 * Callback that takes the group id of a tapped VIP area row.
 */
package com.lansator.bst.biz.product.vip;

/**
 * 点击跳转组点击监听
 */
public interface OnGroupClickListener {

    void onGroupClick(String groupId);
}
