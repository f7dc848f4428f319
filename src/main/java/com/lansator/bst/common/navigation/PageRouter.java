/*
 * Re-exports a few page codes and the navigator singleton from PageNavigator under this package.
 * The class holds no state, and its private constructor prevents instances.
 */
package com.lansator.bst.common.navigation;

import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

/**
 * Routes to a page by its page code; the codes and the routing are PageNavigator's.
 */
public final class PageRouter {
    public static final int HOME_TAB_4 = PageNavigator.HOME_TAB_4;
    public static final int HOME_TAB_5 = PageNavigator.HOME_TAB_5;
    public static final int EXPERT = PageNavigator.EXPERT;
    public static final int LOTTERY = PageNavigator.LOTTERY;
    public static final int MESSAGE_DK_TAB_1 = PageNavigator.MESSAGE_DK_TAB_1;

    private PageRouter() {
    }

    public static PageNavigator getInstance() {
        return PageNavigator.getInstance();
    }
}
