/*
 * Three label groups, ball, expert and play, each a TypeEntity holding a title and a list of
 * ListEntity items. ListEntity is the only mutable part: its selected flag has a setter, so a
 * caller can toggle choices in place and read them back through isSelected.
 */
package com.lansator.bst.model.guide;

import java.util.List;

public class UserGuideLabelInfo {
    private TypeEntity ball;
    private TypeEntity expert;
    private TypeEntity play;

    public TypeEntity getBall() {
        return ball;
    }

    public TypeEntity getExpert() {
        return expert;
    }

    public TypeEntity getPlay() {
        return play;
    }

    public static class ListEntity {
        private String icon;
        private String id;
        private String name;
        private boolean selected;

        public String getIcon() {
            return icon;
        }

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
         * Mutates the item inside the list that getList returns, so every holder of that list sees
         * the new state.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class TypeEntity {
        private List<ListEntity> list;
        private String title;

        public List<ListEntity> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }
}
