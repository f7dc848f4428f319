/*
 * Wraps one page of MasterAnalysisListItem entries with a hasNext flag that tells whether another
 * page follows.
 */
package com.lansator.bst.model.master;

import java.util.List;

public class MasterUserAnalysisList {
    private boolean hasNext;
    private List<MasterAnalysisListItem> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<MasterAnalysisListItem> getList() {
        return list;
    }
}
