/*
 * Pairs a tab id with its display title; both are read-only strings.
 */
package com.lansator.bst.model.match;

public class MatchScoreTabItem {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
