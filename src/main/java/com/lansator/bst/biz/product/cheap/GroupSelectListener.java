/*
 * Callback through which a group row reports the group that was tapped.
 */
package com.lansator.bst.biz.product.cheap;

import com.lansator.bst.model.product.cheap.ProductCheapDetailInfo;

public interface GroupSelectListener {
    void onGroupSelected(ProductCheapDetailInfo.GroupListEntity groupItem);
}
