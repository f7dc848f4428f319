/*
 * Wraps a TjListItem list; getList returns an immutable empty list in place of a missing one.
 */
package com.lansator.bst.model.home.homepage;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class RecommendTjListInfo {


    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
