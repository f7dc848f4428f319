/*
 * Holds two filter lists, lottery types and match types. Each entry has an id, a name and a
 * selection flag that callers can toggle. Both list getters substitute an immutable empty list for
 * null, so the lists can be read but entries cannot be added through them.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 球王会明星首页的筛选
 *
 */

public class MatchGuessMenu extends ABaseModel implements Serializable {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private List<FilterEntity> lotteryType;
        private List<FilterEntity> matchType;

        public List<FilterEntity> getLotteryType() {
            return lotteryType == null ? Collections.<FilterEntity>emptyList() : lotteryType;
        }

        public List<FilterEntity> getMatchType() {
            return matchType == null ? Collections.<FilterEntity>emptyList() : matchType;
        }

    }

    public static class FilterEntity implements Serializable {
        /**
         * id : 0
         * name : 全部
         */

        private String id;
        private String name;
        /**
         * Starts false and changes only through setSelected. The flag lives on the entry object,
         * so it persists as long as that instance is kept.
         */
        private boolean isSelected = false;

        public int getId() {
            // A numeric id is parsed. Anything TextUtil.isNumeric rejects maps to 0, so an id of
            // "0" and an unparsable id give the same result.
            if (TextUtil.isNumeric(id)) {
                return Integer.valueOf(id);
            } else {
                return 0;
            }
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
