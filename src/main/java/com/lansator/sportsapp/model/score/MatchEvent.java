/*
 * Holds a list of DataBean rows, each a Name with a Home and an Away string and an int itemType.
 * getData() returns the list itself, or null before setData has run.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class MatchEvent extends ABaseModel {

    private List<DataBean> Data;


    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Away;
        private String Home;
        private String Name;
        /**
         * Defaults to 0 when never set, and that 0 cannot be told apart from an explicit 0.
         */
        private int itemType;


        public String getAway() {
            return Away;
        }

        public String getHome() {
            return Home;
        }

        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return Name;
        }

        public void setAway(String Away) {
            this.Away = Away;
        }

        public void setHome(String Home) {
            this.Home = Home;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }


}
