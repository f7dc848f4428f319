/*
 * Holds a hot-group list together with two buttons, each an id and a name, under the keys
 * "group_button" and "my_button". The button objects may be null, while the list getter returns an
 * immutable empty list.
 */
package com.lansator.bst.model.strategy.group;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class StrategyGroupHotInfo {

    @SerializedName("group_button")
    private ButtonEntity groupButton;
    @SerializedName("my_button")
    private ButtonEntity myButton;
    private List<StrategyGroupItem> list;

    public ButtonEntity getGroupButton() {
        return groupButton;
    }

    public List<StrategyGroupItem> getList() {
        return list == null ? Collections.<StrategyGroupItem>emptyList() : list;
    }

    public ButtonEntity getMyButton() {
        return myButton;
    }

    /**
     * Binds "id" and "name" by field name; the type has no setters.
     */
    public static class ButtonEntity {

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
