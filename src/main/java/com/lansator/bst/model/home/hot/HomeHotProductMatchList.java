/*
 * Models a day of product matches: the day string, a list of league filters and a list of match
 * items. Both list getters return an immutable empty list in place of null. Each league filter
 * also holds a selection flag that the UI can toggle.
 */
package com.lansator.bst.model.home.hot;

import java.util.Collections;
import java.util.List;

public class HomeHotProductMatchList {


    /**
     * day : 2018-05-20
     * league : [{"id":"1","league":"意甲"},{"id":"2","league":"足总杯，英足总…"},{"id":"3","league":"联赛杯"}]
     */

    private String day;
    /**
     * These are the league options shown for filtering. The sample pairs an id with a display
     * name.
     */
    private List<LeagueFilter> league;
    private List<HomeHotProductMatchItem> list;

    public String getDay() {
        return day;
    }


    public List<LeagueFilter> getLeague() {
        // Callers must not add to the returned list when the field was null, because the empty
        // fallback is immutable.
        return league==null?Collections.<LeagueFilter>emptyList():league;
    }

    public List<HomeHotProductMatchItem> getList() {
        return list==null?Collections.<HomeHotProductMatchItem>emptyList():list;
    }

    public static class LeagueFilter {
        /**
         * id : 1
         * league : 意甲
         */

        private String id;
        private String league;
        /**
         * No JSON key fills this flag; it is local selection state. It starts false and changes
         * only through setSelected.
         */
        private boolean isSelected;

        public String getId() {
            return id;
        }

        public String getLeague() {
            return league;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
