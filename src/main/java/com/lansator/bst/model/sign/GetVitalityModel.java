/*
 * Read-only holder of a vitality total plus a list of entries, each with an id, a description, a
 * needed amount and two receive flags.
 */
package com.lansator.bst.model.sign;

import java.util.List;

public class GetVitalityModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the stored list itself, not a copy, so a caller that changes it changes this
         * model.
         */
        private List<DataBean.ListBean> list;
        private float userVitality;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public float getUserVitality() {
            return userVitality;
        }

        public static class ListBean {
            /**
             * canReceive and isReceive are separate flags; isReceive is read through the getter
             * isIsReceive.
             */
            private boolean canReceive;
            private String desc;
            private String id;
            private boolean isReceive;
            /**
             * need is a whole number, while userVitality above is a float.
             */
            private int need;

            public boolean isCanReceive() {
                return canReceive;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public boolean isIsReceive() {
                return isReceive;
            }

            public int getNeed() {
                return need;
            }
        }
    }
}
