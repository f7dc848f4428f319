/*
 * One match entry for a free list: the two team short names, the competition name, the date, the
 * expert's name, grade and image, plus an id and a title, all as strings.
 */
package com.lansator.bst.model.freeArea;

public class FreeBallListModel {
    private String away_team_short_name;
    private String competition_short_name;
    /**
     * date is a plain string, and no format is parsed or checked here.
     */
    private String date;
    private String expert_grade;
    private String expert_img;
    private String expertname;
    private String home_team_short_name;
    private String id;
    private String title;

    public String getAway_team_short_name() {
        return away_team_short_name;
    }

    public String getCompetition_short_name() {
        return competition_short_name;
    }

    public String getDate() {
        return date;
    }

    public String getExpert_grade() {
        return expert_grade;
    }

    public String getExpert_img() {
        return expert_img;
    }

    public String getExpertname() {
        return expertname;
    }

    public String getHome_team_short_name() {
        return home_team_short_name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
