/*
 * Wraps a list of AnalysisListItem entries; getList returns an immutable empty list when none was
 * supplied.
 */
package com.lansator.bst.model.home.homepage;

import com.lansator.sportsapp.model.home.AnalysisListItem;

import java.util.Collections;
import java.util.List;

public class HomeHotMatchList{

    private List<AnalysisListItem> list;

    public List<AnalysisListItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }

}
