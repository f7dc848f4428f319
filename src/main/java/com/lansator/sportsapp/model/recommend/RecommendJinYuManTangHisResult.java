/*
 * Response model whose Data pairs one GradeEntity summary with a list of WinCurMessagesEntity
 * history items.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RecommendJinYuManTangHisResult extends ABaseModel {

    /**
     * Data : {"times":{"GroupId":2,"Complete":5,"Times":"2017年09月07日","Jin":103,"Win":4,"Lose":0},
     * "his":[]}
     */

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * times : {"GroupId":2,"Complete":5,"Times":"2017年09月07日","Jin":103,"Win":4,"Lose":0}
         * his : []
         */

        private GradeEntity times;
        private List<WinCurMessagesEntity> his;

        /**
         * This returns the field as stored, so a missing summary comes back null and callers must
         * check before using its getters.
         */
        public GradeEntity getTimes() {
            return times;
        }

        /**
         * No null-to-empty replacement happens here, unlike RecommendFilterModel, so callers must
         * check the list before iterating.
         */
        public List<WinCurMessagesEntity> getHis() {
            return his;
        }

        public void setHis(List<WinCurMessagesEntity> his) {
            this.his = his;
        }

        public void setTimes(GradeEntity times) {
            this.times = times;
        }

    }

}
