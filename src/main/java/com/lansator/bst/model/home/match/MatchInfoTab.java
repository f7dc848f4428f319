/*
 * Two separate tab lists, tab1 and tab2, both typed TabEntity, each entry carrying id, name, icon
 * and an isDefault flag.
 */
package com.lansator.bst.model.home.match;

import java.util.List;

public class MatchInfoTab {
    private List<TabEntity> tab1;
    private List<TabEntity> tab2;

    public List<TabEntity> getTab1() {
        return tab1;
    }

    public List<TabEntity> getTab2() {
        return tab2;
    }

    public static class TabEntity {
        private boolean isDefault;
        private String id;
        private String name;
        private String icon;

        public boolean isDefault() {
            return isDefault;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * The only mutator, letting a caller rewrite an entry's id in place, and nothing here
         * keeps ids unique within a list or across the two.
         */
        public void setId(String id) {
            this.id = id;
        }
    }
}
