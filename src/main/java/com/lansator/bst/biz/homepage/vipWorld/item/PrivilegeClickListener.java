/*
 * Defines the callback used when a privilege item is tapped, passing the item and a view.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.view.View;

import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;

public interface PrivilegeClickListener {
    void onPrivilegeClick(VipWorldPrivilegeItem item, View point);
}
