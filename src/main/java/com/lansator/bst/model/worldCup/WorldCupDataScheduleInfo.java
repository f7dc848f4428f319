/*
 * Wraps one page of schedule items with a hasNext flag; getList can return null.
 */
package com.lansator.bst.model.worldCup;

import java.util.List;

public class WorldCupDataScheduleInfo {
    private boolean hasNext;
    private List<WorldCupDataScheduleItem> list;

    public List<WorldCupDataScheduleItem> getList() {
        return list;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
