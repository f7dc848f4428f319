/*
 * Holds player lists for both sides: Data splits InjuryPlayer records into home and away lists of
 * String fields.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class InjuryInfo extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * One InjuryPlayer type serves both lists, so home and away entries always have the same
     * shape.
     */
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

    public static class DataBean {
        /**
         * Either list is null when its key is missing, independently of the other.
         */
        private List<InjuryPlayer> away;
        private List<InjuryPlayer> home;

        public List<InjuryPlayer> getAway() {
            return away;
        }

        public List<InjuryPlayer> getHome() {
            return home;
        }
    }
}
