/*
 * Keeps one shared holder of a MatchDataRepository and passes event reports for a match id and
 * type on to it.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.content.Context;

import com.lansator.app.helper.MatchDataRepository;

@Deprecated
public class HomePageDataStore  {

    private static volatile HomePageDataStore instance;

    private MatchDataRepository dataHelper;

    private HomePageDataStore() {
        dataHelper = new MatchDataRepository();
    }

    public static HomePageDataStore getInstance() {
        // This is double-checked locking: the volatile field lets the unlocked check see a fully
        // built instance. The second check stops two threads from both creating one.
        if (instance == null) {
            synchronized (HomePageDataStore.class) {
                if (instance == null) {
                    instance = new HomePageDataStore();
                }
            }
        }
        return instance;
    }

    public void save(Context context, final String matchId, String type) {
        // A null context is dropped silently, so no report is made.
        if (context == null) {
            return;
        }
        dataHelper.reportEvent(context, matchId, type);
    }

}
