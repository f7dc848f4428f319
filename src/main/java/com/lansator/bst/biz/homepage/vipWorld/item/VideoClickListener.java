/*
 * Defines the callback that hands a tapped video entry to its handler.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import com.lansator.bst.model.home.column.ColumnListInfo;

public interface VideoClickListener {
    void onVideoClick(ColumnListInfo.ListEntity item);
}
