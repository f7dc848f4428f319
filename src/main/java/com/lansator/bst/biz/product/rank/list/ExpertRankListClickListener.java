/*
 * Callback for a tap on an expert rank list item and its position.
 */
package com.lansator.bst.biz.product.rank.list;

import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;

/**
 * 列表接口点击监听
 */

public interface ExpertRankListClickListener {
    void onItemClick(ExpertRankListItem item, int pos);
}
