/*
 * Callback reporting a page load result by index and title, and whether it had data.
 */
package com.lansator.sportsapp.biz.callback;

public interface PageLoadResultCallback {

    void onPageResult(int index, String title, boolean havedata);
}
