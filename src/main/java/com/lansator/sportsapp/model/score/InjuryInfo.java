package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

public class InjuryInfo extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public static class InjuryPlayer {
        private String join;
        private String name;
        private String pos;
        private String status;

        public String getJoin() {
            return join;
        }

        public String getName() {
            return name;
        }

        public String getPos() {
            return pos;
        }

        public String getStatus() {
            return status;
        }
    }
}
