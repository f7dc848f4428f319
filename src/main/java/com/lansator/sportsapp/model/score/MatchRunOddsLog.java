/*
 * Holds a list of named groups. Each DataBean has a name and a list of LogsBean rows whose ten
 * fields, including gameTime and the two score fields, are all Strings.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class MatchRunOddsLog extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<DataBean.LogsBean> logs;
        private String name;

        public List<DataBean.LogsBean> getLogs() {
            return logs;
        }

        public String getName() {
            return name;
        }

        public static class LogsBean {
            private String aFirstp;
            private String aScore;
            private String ap;
            private String cFirstp;
            private String color;
            private String cp;
            /**
             * gameTime is a String, so ordering rows by it compares text, not times.
             */
            private String gameTime;
            private String hFirstp;
            private String hScore;
            private String hp;

            /**
             * Fields that begin with a lower-case letter followed by a capital (aFirstp, aScore,
             * cFirstp, hFirstp, hScore) keep that lower case after get, as in getaFirstp and
             * gethScore. The others are capitalised, as in getAp or getCp, so callers must use
             * these exact names.
             */
            public String getaFirstp() {
                return aFirstp;
            }

            public String getaScore() {
                return aScore;
            }

            public String getAp() {
                return ap;
            }

            public String getcFirstp() {
                return cFirstp;
            }

            public String getColor() {
                return color;
            }

            public String getCp() {
                return cp;
            }

            public String getGameTime() {
                return gameTime;
            }

            public String gethFirstp() {
                return hFirstp;
            }

            public String gethScore() {
                return hScore;
            }

            public String getHp() {
                return hp;
            }
        }
    }
}
