/*
 * Odds-change detail response model. data groups three summary entries (attention, earyl, maxH),
 * the two texts oldPan and newPan, and a list of per-company time series. Each series point
 * implements GraphItem. Alongside its ap and hp values, each point keeps x and y floats that only
 * its own setters change. Drawing positions are therefore stored on the same object as the data
 * they plot.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.widget.graph.GraphItem;
import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class BigOddsChangeDetail extends ABaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.AttentionBean attention;
        private DataBean.EarylBean earyl;
        private List<DataBean.ListBean> list;
        private DataBean.MaxHBean maxH;
        private String newPan;
        private String oldPan;

        public DataBean.AttentionBean getAttention() {
            return attention;
        }

        public DataBean.EarylBean getEaryl() {
            return earyl;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public DataBean.MaxHBean getMaxH() {
            return maxH;
        }

        public String getNewPan() {
            return newPan;
        }

        public String getOldPan() {
            return oldPan;
        }

        /**
         * Holds paired old and new values: oldAP and newAP, and oldHp and newHp. A view can show
         * before and after side by side. value and name describe the entry.
         */
        public static class AttentionBean {
            private String id;
            private String name;
            private String newAP;
            private String newHp;
            private String oldAP;
            private String oldHp;
            private String value;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNewAP() {
                return newAP;
            }

            public String getNewHp() {
                return newHp;
            }

            public String getOldAP() {
                return oldAP;
            }

            public String getOldHp() {
                return oldHp;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Same id, name and value shape as MaxHBean. The two are separate types, so one cannot be
         * passed where the other is expected.
         */
        public static class EarylBean {
            private String id;
            private String name;
            private String value;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One time series per companyId. Points are kept in the order of the itemList they arrive
         * in.
         */
        public static class ListBean {
            private String companyId;
            private List<DataBean.ListBean.ItemListBean> itemList;

            public String getCompanyId() {
                return companyId;
            }

            public List<DataBean.ListBean.ItemListBean> getItemList() {
                return itemList;
            }

            /**
             * ap and hp are doubles, while time stays text. x and y start at 0 and change only
             * through setX and setY, so a point has no drawing position until something assigns
             * one.
             */
            public static class ItemListBean implements GraphItem {
                private double ap;
                private double hp;
                private String time;
                private float x;
                private float y;

                public double getAp() {
                    return ap;
                }

                public double getHp() {
                    return hp;
                }

                public String getTime() {
                    return time;
                }

                public float getX() {
                    return x;
                }

                public float getY() {
                    return y;
                }

                public void setX(float x) {
                    this.x = x;
                }

                public void setY(float y) {
                    this.y = y;
                }
            }
        }

        /**
         * Shares the id, name and value layout of EarylBean, with a distinct type.
         */
        public static class MaxHBean {
            private String id;
            private String name;
            private String value;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
