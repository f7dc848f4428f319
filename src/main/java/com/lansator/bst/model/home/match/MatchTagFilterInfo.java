/*
 * Filter state for a match list: a league count and an attention value as strings, a list of odds
 * options, one SelectOddsEntity for the current choice, and tag entries with selectable flags.
 * SelectOddsEntity carries only a name, so matching it to an OddsListEntity can only be done by
 * comparing names.
 */
package com.lansator.bst.model.home.match;

import java.util.List;

public class MatchTagFilterInfo {
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String leaguesCount;
    private String myAttention;
    private List<OddsListEntity> oddsList;
    private SelectOddsEntity selectOdds;
    private List<TagListEntity> tagList;

    public String getLeaguesCount() {
        return leaguesCount;
    }

    public String getMyAttention() {
        return myAttention;
    }

    public List<OddsListEntity> getOddsList() {
        return oddsList;
    }

    public SelectOddsEntity getSelectOdds() {
        return selectOdds;
    }

    public List<TagListEntity> getTagList() {
        return tagList;
    }

    public static class OddsListEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class SelectOddsEntity {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TagListEntity {
        private String id;
        private String name;
        private boolean selected;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Affects only this entry and clears no others, so several tags can be selected at once
         * unless the caller enforces a single choice.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getType() {
            return type;
        }
    }
}
