/*
 * Holds a nested data object with two integer counts, a player count and the count named tjCount.
 * The outer model reaches it only through getData and setData, and getData returns null until
 * setData is called or the field is filled.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

public class PromotionTabModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Carries the two counts as plain ints, so a count that was never set reads as 0 rather than
     * null.
     */
    public static class DataBean {

        private int playerCount;
        private int tjCount;

        public int getPlayerCount() {
            return playerCount;
        }

        public int getTjCount() {
            return tjCount;
        }

        public void setPlayerCount(int playerCount) {
            this.playerCount = playerCount;
        }

        public void setTjCount(int tjCount) {
            this.tjCount = tjCount;
        }
    }
}
