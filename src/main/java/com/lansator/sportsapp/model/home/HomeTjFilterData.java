/*
 * Groups the filter choices for a list: three lists of selectable FilterItem entries (match, play,
 * product) and one list of OrderFilter entries for sequence. FilterItem has a mutable selected
 * flag, so selection state lives on the objects themselves. OrderFilter has only an id and a name.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class HomeTjFilterData {
    private List<FilterItem> match;
    private List<FilterItem> play;
    private List<FilterItem> product;
    private List<OrderFilter> sequence;

    public List<FilterItem> getMatch() {
        return match;
    }

    public List<FilterItem> getPlay() {
        return play;
    }

    public List<FilterItem> getProduct() {
        return product;
    }

    public List<OrderFilter> getSequence() {
        return sequence;
    }

    public static class FilterItem {
        private String id;
        private String kind;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * This is the only setter in the file. It changes selection on this one instance, so
         * keeping a single choice per list is left to the caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class OrderFilter {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
