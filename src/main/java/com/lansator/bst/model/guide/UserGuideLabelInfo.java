package com.lansator.bst.model.guide;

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

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class TypeEntity {
        private String list;
        private String title;

        public String getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }
}
