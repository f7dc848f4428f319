/*
 * Defines the callback that hands a tapped TjListItem to its handler.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import com.lansator.sportsapp.model.home.TjListItem;

public interface TjClickListener {
    void onTjClick(TjListItem listItem);
}
