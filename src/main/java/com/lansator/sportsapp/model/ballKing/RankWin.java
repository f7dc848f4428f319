/*
 * Ranking response model: Data holds a list of entries, each with a member, name, rank and win
 * details.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RankWin extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }
    }

    /**
     * Every field is a String, including rank. Numeric ordering or comparison needs parsing first,
     * because "10" sorts before "9" as text.
     */
    public static class ListEntity {
        private String historyTop;
        private String memberId;
        private String name;
        private String rank;
        private String red;
        private String winInfo;

        public String getHistoryTop() {
            return historyTop;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getRed() {
            return red;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }
}
