/*
 * Carries a league-id string and an area-id string, both set in the constructor and read-only
 * afterwards; AreaIds is declared after the getters.
 */
package com.lansator.sportsapp.model.evbus;

public class LeagueidAndAreaidEvbus {
    String LeagueIds;

    public LeagueidAndAreaidEvbus(String leagueIds, String areaIds) {
        LeagueIds = leagueIds;
        AreaIds = areaIds;
    }

    public String getAreaIds() {
        return AreaIds;
    }

    public String getLeagueIds() {
        return LeagueIds;
    }

    String AreaIds;
}
