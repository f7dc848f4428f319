/*
 * Describes match details in a DataBean whose getters substitute a fixed placeholder text for null
 * or empty capacity, local time, referee, spectator and stadium values, while weather is returned
 * raw. notData() reads through those getters to decide whether every field it checks carries no
 * real content.
 */
package com.lansator.sportsapp.model.score;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

public class MatchInfo extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String capacity;
        private int itemType;
        private String localtime;
        private String referee;
        private String spectator;
        private String stadium;
        private String weather;

        public String getCapacity() {
            return TextUtils.isEmpty(capacity) ? "未知" : capacity;
        }

        public int getItemType() {
            return itemType;
        }

        public String getLocaltime() {
            return TextUtils.isEmpty(localtime) ? "未知" : localtime;
        }

        public String getReferee() {
            return TextUtils.isEmpty(referee) ? "未知" : referee;
        }

        public String getSpectator() {
            return TextUtils.isEmpty(spectator) ? "未知" : spectator;
        }

        public String getStadium() {
            return TextUtils.isEmpty(stadium) ? "未知" : stadium;
        }

        /**
         * The only text getter without the placeholder fallback, so it may return null or empty;
         * notData() therefore still needs its isEmpty test for weather.
         */
        public String getWeather() {
            return weather;
        }

        // True when weather, capacity, stadium, local time and referee are all blank or unknown
        public boolean notData() {
            // For capacity, stadium, local time and referee the isEmpty tests never pass, because
            // their getters already turned null or empty into the placeholder, which the last test
            // in each group catches. Spectator is not checked. Example: weather null, capacity
            // empty, stadium a single full-width space, local time and referee null gives true;
            // setting stadium to any real name gives false.
            return ("　".equals(getWeather()) || TextUtils.isEmpty(getWeather()) || "未知".equals(getWeather()))
                    && ("　".equals(getCapacity()) || TextUtils.isEmpty(getCapacity()) || "未知".equals(getCapacity()))
                    && ("　".equals(getStadium()) || TextUtils.isEmpty(getStadium()) || "未知".equals(getStadium()))
                    && ("　".equals(getLocaltime()) || TextUtils.isEmpty(getLocaltime()) || "未知".equals(getLocaltime()))
                    && ("　".equals(getReferee()) || TextUtils.isEmpty(getReferee()) || "未知".equals(getReferee()));
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLocaltime(String localtime) {
            this.localtime = localtime;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public void setSpectator(String spectator) {
            this.spectator = spectator;
        }

        public void setStadium(String stadium) {
            this.stadium = stadium;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }
    }
}
