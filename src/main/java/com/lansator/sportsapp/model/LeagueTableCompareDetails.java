/*
 * Holds two lists of LeagueTableCompareData, the full table comparison and a Round6 variant, with
 * getters that create and keep an empty list when none is set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class LeagueTableCompareDetails {

    private List<LeagueTableCompareData> LeagueTableCompares;
    private List<LeagueTableCompareData> Round6LeagueTableCompares;

    public List<LeagueTableCompareData> getLeagueTableCompares() {
        // The new list is stored, so later calls return the same instance and additions persist;
        // setting null makes the next call create a fresh one. The Round6 getter behaves the same
        // way.
        if (LeagueTableCompares == null) {
            LeagueTableCompares = new ArrayList<>();
        }
        return LeagueTableCompares;
    }

    public void setLeagueTableCompares(List<LeagueTableCompareData> LeagueTableCompares) {
        this.LeagueTableCompares = LeagueTableCompares;
    }

    public List<LeagueTableCompareData> getRound6LeagueTableCompares() {
        if (Round6LeagueTableCompares == null) {
            Round6LeagueTableCompares = new ArrayList<>();
        }
        return Round6LeagueTableCompares;
    }

    public void setRound6LeagueTableCompares(List<LeagueTableCompareData> Round6LeagueTableCompares) {
        this.Round6LeagueTableCompares = Round6LeagueTableCompares;
    }
}
