/*
 * Holds two lists of user columns, the selected and the unselected ones; both getters return an
 * immutable empty list instead of null.
 */
package com.lansator.bst.model.home.user;

import java.util.Collections;
import java.util.List;

public class MySelectColumn {

    /**
     * 已选项
     */
    private List<UserColumn> selected;

    /**
     * 未选项
     */
    private List<UserColumn> noselect;

    public List<UserColumn> getNoselect() {
        return noselect == null ? Collections.<UserColumn>emptyList() : noselect;
    }

    public List<UserColumn> getSelected() {
        return selected == null ? Collections.<UserColumn>emptyList() : selected;
    }
}
