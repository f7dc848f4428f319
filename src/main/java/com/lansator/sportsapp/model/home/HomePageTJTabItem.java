/*
 * Holds five string fields that describe one tab entry. Nothing in this class assigns them, so
 * each getter returns null until code outside the class fills the field.
 */
package com.lansator.sportsapp.model.home;

public class HomePageTJTabItem {
    private String kind;
    private String sports;
    private String summary;
    private String title;
    private String type;

    public String getKind() {
        return kind;
    }

    public String getSports() {
        return sports;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
