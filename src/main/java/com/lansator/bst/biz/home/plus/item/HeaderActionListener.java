/*
 * Callbacks the VIP header holders fire when the description or apply view is tapped.
 */
package com.lansator.bst.biz.home.plus.item;

public interface HeaderActionListener {

    void onDescClick();

    void onApplyClick();
}
