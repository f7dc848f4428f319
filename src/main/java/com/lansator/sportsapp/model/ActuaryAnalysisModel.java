/*
 * Response model for an actuary analysis page: a status code plus a DataBeanX holding the match
 * list, purchase info and a paging flag. It has getters only, so unset fields read as null, false
 * or 0.
 */
package com.lansator.sportsapp.model;

import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import java.util.List;

public class ActuaryAnalysisModel extends ABaseModel {
    private DataBeanX Data;
    private int status;

    public DataBeanX getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Page payload: the MatchActuaryModel list, two DataActuaryBuyInfo objects and the hasNext and
     * isBuy flags.
     */
    public static class DataBeanX {
        private DataActuaryBuyInfo buyAll;
        private List<MatchActuaryModel> data;
        private DataActuaryBuyInfo dataActuaryBuyInfo;
        private boolean hasNext;
        private boolean isBuy;

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public List<MatchActuaryModel> getData() {
            return data;
        }

        public DataActuaryBuyInfo getDataActuaryBuyInfo() {
            return dataActuaryBuyInfo;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        /**
         * Getter for isBuy; its name is formed from the field name.
         */
        public boolean isIsBuy() {
            return isBuy;
        }
    }
}
