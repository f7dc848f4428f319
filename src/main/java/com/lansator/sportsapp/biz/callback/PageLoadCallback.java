/*
 * Callback reporting that the page at an index, with its title, has loaded.
 */
package com.lansator.sportsapp.biz.callback;

public interface PageLoadCallback {

    void onPageLoaded(int index, String title);
}
