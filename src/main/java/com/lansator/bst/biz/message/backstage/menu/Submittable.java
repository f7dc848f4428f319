/*
 * Contract that lets the menu activity's send button trigger a panel's submit action.
 */
package com.lansator.bst.biz.message.backstage.menu;

/**
 *  提交接口
 */
public interface Submittable {
    void submit();
}
