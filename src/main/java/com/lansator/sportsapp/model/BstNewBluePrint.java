/*
 * Response model for a list of entries, each with two teams, a league, content, a date, a price, a
 * message id and a product id.
 */
package com.lansator.sportsapp.model;

import java.util.Date;
import java.util.List;

public class BstNewBluePrint {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String ATeam;
        private String HTeam;
        private String content;
        private String cpNo;
        /**
         * Held as a Date object rather than as text.
         */
        private Date date;
        private String league;
        /**
         * messageId is a long while productId is an int, so the two are not interchangeable.
         */
        private long messageId;
        /**
         * The price is kept as text, so any arithmetic needs parsing first.
         */
        private String price;
        private int productId;

        public String getATeam() {
            return ATeam;
        }

        public String getHTeam() {
            return HTeam;
        }

        public String getContent() {
            return content;
        }

        public String getCpNo() {
            return cpNo;
        }

        public Date getDate() {
            return date;
        }

        public String getLeague() {
            return league;
        }

        public long getMessageId() {
            return messageId;
        }

        public String getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }
    }
}
