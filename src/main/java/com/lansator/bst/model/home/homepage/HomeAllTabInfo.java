/*
 * Splits home tabs into a selected list and a not-selected list; only getSelected falls back to an
 * empty list, and getNoselect may return null.
 */
package com.lansator.bst.model.home.homepage;

import java.util.Collections;
import java.util.List;

public class HomeAllTabInfo {

    private List<HomeTabItem> noselect;
    private List<HomeTabItem> selected;

    public List<HomeTabItem> getNoselect() {
        return noselect;
    }

    public List<HomeTabItem> getSelected() {
        return selected == null ? Collections.emptyList() : selected;
    }
}
