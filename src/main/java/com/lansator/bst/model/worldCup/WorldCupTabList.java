/*
 * Wraps the tab list; getList returns an immutable empty list instead of null.
 */
package com.lansator.bst.model.worldCup;

import java.util.Collections;
import java.util.List;

public class WorldCupTabList {
    private List<WorldCupTabItem> list;

    public List<WorldCupTabItem> getList() {
        return list == null ? Collections.<WorldCupTabItem>emptyList() : list;
    }
}
