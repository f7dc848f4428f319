/*
 * Date and league filter options for the AI list, with a check for whether any option exists; each
 * getter turns a null list into the shared empty list, which rejects additions.
 */
package com.lansator.bst.model.home.ai;

import java.util.Collections;
import java.util.List;

/**
 * 即赢ai列表过滤条件实体
 */

public class AIListFilterInfo {
    private List<Filter> dateList;
    private List<Filter> leagueList;

    public List<Filter> getDateList() {
        return dateList == null ? Collections.<Filter>emptyList() : dateList;
    }

    public List<Filter> getLeagueList() {
        return leagueList == null ? Collections.<Filter>emptyList() : leagueList;
    }

    /**
     * 时间或赛事存在一个就为 true
     */
    public boolean hasFilter() {
        // Goes through the getters, so a null list counts as empty; one non-empty list is enough.
        return !this.getDateList().isEmpty() || !this.getLeagueList().isEmpty();
    }

    public static class Filter {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
