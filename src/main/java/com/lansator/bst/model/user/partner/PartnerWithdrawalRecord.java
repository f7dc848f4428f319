/*
 * One page of withdrawal records, plus a flag telling whether another page follows.
 */
package com.lansator.bst.model.user.partner;

import java.util.List;

public class PartnerWithdrawalRecord {
    /**
     * When hasNext is false this page is the last one; it defaults to false when not set.
     */
    private boolean hasNext;
    private List<ListEntity> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String date;
        /**
         * money is a string, so no rounding or arithmetic happens in this type.
         */
        private String money;
        /**
         * status and statusName are kept side by side: a status value and the name to show for it.
         */
        private String status;
        private String statusName;
        private String typeName;

        public String getDate() {
            return date;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
