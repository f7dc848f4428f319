/*
 * Read-only holder of one team's details: coach, description, formation, icon, rank and a list of
 * players. Each player has an age, name, photo, position and shirtNo.
 */
package com.lansator.bst.model.worldCup;

import java.util.List;

public class WorldCupTeamInfo {
    private String coach;
    private String desc;
    private String formation;
    private String icon;
    private List<PlayerListEntity> playerList;
    private String rank;

    public String getCoach() {
        return coach;
    }

    public String getDesc() {
        return desc;
    }

    public String getFormation() {
        return formation;
    }

    public String getIcon() {
        return icon;
    }

    public List<PlayerListEntity> getPlayerList() {
        // The stored list is returned, not a copy, and it can be null when no players were filled
        // in.
        return playerList;
    }

    public String getRank() {
        return rank;
    }

    public static class PlayerListEntity {
        private String age;
        private String name;
        private String photo;
        private String position;
        /**
         * shirtNo and age are strings, so ordering players by them sorts as text unless they are
         * parsed first.
         */
        private String shirtNo;

        public String getAge() {
            return age;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPosition() {
            return position;
        }

        public String getShirtNo() {
            return shirtNo;
        }
    }
}
