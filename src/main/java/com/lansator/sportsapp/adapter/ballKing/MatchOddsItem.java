/*
 * Holds one odds entry for display: the match, the company that supplied the odds, the odds entry
 * itself and an int index. It also carries label, title, subtitle and extra strings that callers
 * set afterwards. The constructor fills only the four model values. Every field has a plain getter
 * and setter with no validation. Because the class implements Serializable, serializing an item
 * needs the model types it holds to be serializable too.
 */
package com.lansator.sportsapp.adapter.ballKing;

import com.lansator.sportsapp.model.LaunchBstModel;

import java.io.Serializable;

public class MatchOddsItem implements Serializable {
    private LaunchBstModel.MatchListEntity match;
    private LaunchBstModel.CompanysData company;
    private LaunchBstModel.CompanysData.OddsListEntity odds;
    /**
     * Defaults to empty, so getLabel returns non-null unless setLabel was given null. title,
     * subtitle and extra start as null.
     */
    private String label = "";
    private int index;
    private String subtitle;
    private String title;

    /**
     * Stores the arguments as given with no null checks, so any model reference may be null.
     */
    public MatchOddsItem(LaunchBstModel.MatchListEntity match,
                         LaunchBstModel.CompanysData company,
                         LaunchBstModel.CompanysData.OddsListEntity odds,
                         int index) {
        this.match = match;
        this.company = company;
        this.odds = odds;
        this.index = index;
    }

    public void setMatch(LaunchBstModel.MatchListEntity match) {
        this.match = match;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LaunchBstModel.CompanysData.OddsListEntity getOdds() {
        return odds;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public LaunchBstModel.CompanysData getCompany() {
        return company;
    }

    public LaunchBstModel.MatchListEntity getMatch() {
        return match;
    }

    public String getExtra() {
        return extra;
    }

    public void setCompany(LaunchBstModel.CompanysData company) {
        this.company = company;
    }

    public void setOdds(LaunchBstModel.CompanysData.OddsListEntity odds) {
        this.odds = odds;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Declared after the methods that use it, which Java allows. It stays null until setExtra
     * runs.
     */
    private String extra;
}
