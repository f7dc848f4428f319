/*
 * Wraps an int code and a list of Store entries, each made of address, cover, kefu_id, range,
 * remark_name and working_time strings.
 */
package com.lansator.bst.model.lotteryStore;

import java.util.List;

public class NearStoreList {
    private int code;
    private List<Store> data;

    public int getCode() {
        return code;
    }

    public List<Store> getData() {
        return data;
    }

    public static class Store {
        private String address;
        private String cover;
        private String kefu_id;
        /**
         * A string, so sorting by it needs parsing: compared as text, "10" sorts before "9"
         * because '1' comes before '9'.
         */
        private String range;
        private String remark_name;
        private String working_time;

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public String getKefu_id() {
            return kefu_id;
        }

        public String getRange() {
            return range;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public String getWorking_time() {
            return working_time;
        }
    }
}
