/*
 * Callback through which both tab delegates hand the tapped tab to their owner.
 */
package com.lansator.bst.biz.match;

import com.lansator.bst.model.home.match.MatchInfoTab;

public interface OnTabClickListener {
    void onTabClick(MatchInfoTab.TabEntity data);
}
