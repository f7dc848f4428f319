/*
 * Holds a titled list of StrategyGroupItem entries, with no setters; a missing list is returned as
 * an immutable empty list.
 */
package com.lansator.bst.model.strategy.group;

import java.util.Collections;
import java.util.List;

public class StrategyGroupChoiceInfo {

    private String title;
    private List<StrategyGroupItem> list;

    public List<StrategyGroupItem> getList() {
        return list == null ? Collections.<StrategyGroupItem>emptyList() : list;
    }

    public String getTitle() {
        return title;
    }

}
