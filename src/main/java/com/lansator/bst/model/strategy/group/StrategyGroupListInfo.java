/*
 * Holds a button with a name and url, plus titled groups that each wrap a list of
 * StrategyGroupItem. Both list getters return an immutable empty list when their key is missing,
 * while the button may be null.
 */
package com.lansator.bst.model.strategy.group;

import java.util.Collections;
import java.util.List;

public class StrategyGroupListInfo {

    private ButtonEntity button;
    private List<GroupEntity> group;

    public ButtonEntity getButton() {
        return button;
    }

    public List<GroupEntity> getGroup() {
        return group == null ? Collections.<GroupEntity>emptyList() : group;
    }

    public static class ButtonEntity {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One titled section; fields bind by name to "title" and "list".
     */
    public static class GroupEntity {

        private String title;
        private List<StrategyGroupItem> list;

        public List<StrategyGroupItem> getList() {
            return list == null ? Collections.<StrategyGroupItem>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

    }
}
