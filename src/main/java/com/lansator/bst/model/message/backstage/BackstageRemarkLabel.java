package com.lansator.bst.model.message.backstage;

import java.util.List;

/**
 * Holds a remark string and two label lists, consume and match, whose entries each carry a
 * selection flag.
 */
public class BackstageRemarkLabel {
    private List<LabelEntity> consume;
    private List<LabelEntity> match;
    private String remark;

    public List<LabelEntity> getConsume() {
        return consume;
    }

    public List<LabelEntity> getMatch() {
        return match;
    }

    public String getRemark() {
        return remark;
    }

    public static class LabelEntity {
        private String id;
        private String name;
        private boolean selected;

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
         * Toggles rather than sets: false becomes true on the first call and false again on the
         * second, so calling it twice undoes the change.
         */
        public void setSelect() {
            selected = !selected;
        }
    }
}
