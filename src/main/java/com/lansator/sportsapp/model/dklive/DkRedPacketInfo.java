/*
 * Red-packet state response model, nested under Data. hasRed is the only boolean. number and total
 * are text, as are the two descriptions and redId.
 */
package com.lansator.sportsapp.model.dklive;

public class DkRedPacketInfo {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    /**
     * All fields are read-only here. hasRed is false and the strings are null unless populated
     * from outside these methods.
     */
    public static class DataEntity {
        private boolean hasRed;
        private String number;
        private String redDesc1;
        private String redDesc2;
        private String redId;
        private String total;

        public boolean isHasRed() {
            return hasRed;
        }

        public String getNumber() {
            return number;
        }

        public String getRedDesc1() {
            return redDesc1;
        }

        public String getRedDesc2() {
            return redDesc2;
        }

        public String getRedId() {
            return redId;
        }

        public String getTotal() {
            return total;
        }
    }
}
