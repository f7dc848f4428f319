/*
 * Holds two player lists, new and old, inside the nested DataEntity. The outer class has no fields
 * itself, so callers work with DataEntity directly. Both entry classes share the same three string
 * fields: head image, id and name.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class CattleManTopListItem {
    public static class DataEntity {
        private List<DataEntity.NewPlayerListEntity> newPlayerList;
        private List<DataEntity.OldPlayerListEntity> oldPlayerList;

        public List<DataEntity.NewPlayerListEntity> getNewPlayerList() {
            return newPlayerList;
        }

        public List<DataEntity.OldPlayerListEntity> getOldPlayerList() {
            return oldPlayerList;
        }

        /**
         * Same fields as OldPlayerListEntity; the separate classes keep the two lists typed apart.
         */
        public static class NewPlayerListEntity {
            private String playerHeadImg;
            private String playerId;
            private String playerName;

            public String getPlayerHeadImg() {
                return playerHeadImg;
            }

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }
        }

        /**
         * Entry of oldPlayerList.
         */
        public static class OldPlayerListEntity {
            private String playerHeadImg;
            private String playerId;
            private String playerName;

            public String getPlayerHeadImg() {
                return playerHeadImg;
            }

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }
        }
    }
}
