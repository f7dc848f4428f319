/*
 * Wraps the list of HomePageTJTabItem tabs; getTabs returns the stored list itself, which may be
 * null.
 */
package com.lansator.bst.model.message;

import com.lansator.sportsapp.model.home.HomePageTJTabItem;
import java.util.List;

public class ChatSelectTjTab {
    private List<HomePageTJTabItem> tabs;

    public List<HomePageTJTabItem> getTabs() {
        return tabs;
    }
}
