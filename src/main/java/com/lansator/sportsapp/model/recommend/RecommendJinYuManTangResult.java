/*
 * Response model whose Data holds a current GradeEntity, a list of past GradeEntity rows and a
 * list of WinCurMessagesEntity messages. Every getter returns its field as stored, with no
 * null-to-empty replacement, so missing parts come back null.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RecommendJinYuManTangResult extends ABaseModel {

    /**
     * Data : {"cur":{"GroupId":1,"Complete":18,"Times":"2016年10月31日","Jin":10,"Win":4,"Lose":0},
     * "his":[{"GroupId":2,"Complete":7,"Times":"11月06日","Jin":103,"Win":4,"Lose":0},{"GroupId":2,
     * "Complete":6,"Times":"10月30日","Jin":403,"Win":4,"Lose":0},{"GroupId":2,"Complete":5,"Times":
     * "10月29日","Jin":433,"Win":4,"Lose":0}],
     * "messages":[...]}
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
         * cur : {"GroupId":1,"Complete":18,"Times":"2016年10月31日","Jin":10,"Win":4,"Lose":0}
         * his : [{"GroupId":2,"Complete":7,"Times":"11月06日","Jin":103,"Win":4,"Lose":0},
         * {"GroupId":2,"Complete":6,"Times":"10月30日","Jin":403,"Win":4,"Lose":0},
         * {"GroupId":2,"Complete":5,"Times":"10月29日","Jin":433,"Win":4,"Lose":0}]
         */

        private GradeEntity cur;
        /**
         * This is the same GradeEntity type as cur. Each row's numbers are normalised by
         * GradeEntity's own getters, but the list itself may be null.
         */
        private List<GradeEntity> his;
        private List<WinCurMessagesEntity> messages;

        /**
         * Check cur for null before calling its getters, because GradeEntity's defaulting covers
         * only its fields, not a missing object.
         */
        public GradeEntity getCur() {
            return cur;
        }

        public List<GradeEntity> getHis() {
            return his;
        }

        public List<WinCurMessagesEntity> getMessages() {
            return messages;
        }

        public void setCur(GradeEntity cur) {
            this.cur = cur;
        }

        public void setHis(List<GradeEntity> his) {
            this.his = his;
        }

        public void setMessages(List<WinCurMessagesEntity> messages) {
            this.messages = messages;
        }
    }

}
