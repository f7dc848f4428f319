/*
 * Wraps two string counts and reports whether each is positive through NumberUtils.parseInt: an
 * asiaCount of "2" makes hasAsia true, and "0" makes it false.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

public class SingleNewCountInfo extends ABaseModel {

    /**
     * getData returns this as is, and it stays null until setData is called.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String asiaCount;
        private String europeCount;

        public String getAsiaCount() {
            return asiaCount;
        }

        public String getEuropeCount() {
            return europeCount;
        }

        public boolean hasAsia() {
            return NumberUtils.parseInt(asiaCount) > 0;
        }

        public boolean hasEurope() {
            return NumberUtils.parseInt(europeCount) > 0;
        }
    }
}
