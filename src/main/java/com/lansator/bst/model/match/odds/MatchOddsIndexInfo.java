/*
 * Carries a title list and a list of OddEntity rows, each naming a company and holding only
 * strings behind read-only getters.
 */
package com.lansator.bst.model.match.odds;

import java.util.List;

public class MatchOddsIndexInfo {
    private List<OddEntity> odd;
    /**
     * Kept as a separate list of strings; nothing here ties title positions to OddEntity fields,
     * so any pairing between them is made by the caller.
     */
    private List<String> title;

    public List<OddEntity> getOdd() {
        return odd;
    }

    public List<String> getTitle() {
        return title;
    }

    /**
     * Every value, times included, stays a raw string; no getter parses, trims or checks for null,
     * so numeric use requires the caller to convert first.
     */
    public static class OddEntity {
        private String aasc;
        private String ap;
        private String casc;
        private String company;
        private String cp;
        private String fap;
        private String fcp;
        private String fhp;
        private String firstTime;
        private String hasc;
        private String hp;
        private String nowTime;

        public String getAasc() {
            return aasc;
        }

        public String getAp() {
            return ap;
        }

        public String getCasc() {
            return casc;
        }

        public String getCp() {
            return cp;
        }

        public String getCompany() {
            return company;
        }

        public String getFap() {
            return fap;
        }

        public String getFcp() {
            return fcp;
        }

        public String getFhp() {
            return fhp;
        }

        public String getFirstTime() {
            return firstTime;
        }

        public String getHasc() {
            return hasc;
        }

        public String getHp() {
            return hp;
        }

        public String getNowTime() {
            return nowTime;
        }
    }
}
