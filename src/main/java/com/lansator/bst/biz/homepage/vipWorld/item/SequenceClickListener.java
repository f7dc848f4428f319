/*
 * Defines the callback used when a sequence item is tapped.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;

public interface SequenceClickListener {
    void onSequenceClick(VipWorldIndexInfo.SequenceItem item);
}
