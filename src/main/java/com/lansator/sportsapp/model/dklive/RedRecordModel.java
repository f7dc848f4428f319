/*
 * Record-list response model: Data is a list of entries, each holding date, time, desc, gift and
 * icon as text. date and time are separate strings with no parsing here, so any sorting or
 * grouping by time has to parse them first.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RedRecordModel extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String date;
        private String desc;
        private String gift;
        private String icon;
        private String time;

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String getGift() {
            return gift;
        }

        public String getIcon() {
            return icon;
        }

        public String getTime() {
            return time;
        }
    }
}
