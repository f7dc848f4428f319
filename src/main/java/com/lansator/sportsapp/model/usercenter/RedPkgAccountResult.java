/*
 * Holds an account summary whose Data is a RedPkgAccount with today and total kept as Strings, so
 * any sum needs parsing.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

public class RedPkgAccountResult extends ABaseModel {
    private RedPkgAccount Data;

    public RedPkgAccount getData() {
        return Data;
    }

    public static class RedPkgAccount {
        private String today;
        private String total;

        public String getToday() {
            return today;
        }

        public String getTotal() {
            return total;
        }
    }
}
