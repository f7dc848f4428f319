/*
 * Odds detail response model with two levels of nesting, data.data. The inner DataBean pairs a
 * company list with an odd list. The company list reuses ChangeHandicapCompare's CompanyBean, so
 * company colour and selection state share one type across both screens. Each odd entry is a
 * series of points keyed by companyId.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.widget.graph.GraphItem;
import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class BigOddsDetail extends ABaseModel {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBeanX.DataBean data;

        public DataBeanX.DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * This is ChangeHandicapCompare's CompanyBean type rather than a local one, so edits
             * to that class change this model too.
             */
            private List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> company;
            private List<DataBeanX.DataBean.OddBean> odd;

            public List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> getCompany() {
                return company;
            }

            public List<DataBeanX.DataBean.OddBean> getOdd() {
                return odd;
            }

            /**
             * A company's series is matched to the company list only through companyId. Nothing
             * here enforces that every id appears in both lists.
             */
            public static class OddBean {
                private String companyId;
                private List<DataBeanX.DataBean.OddBean.ItemListBean> itemList;

                public String getCompanyId() {
                    return companyId;
                }

                public List<DataBeanX.DataBean.OddBean.ItemListBean> getItemList() {
                    return itemList;
                }

                /**
                 * p is numeric and pan is text. As a GraphItem, each point also stores x and y
                 * floats that stay 0 until setX and setY assign them.
                 */
                public static class ItemListBean implements GraphItem {
                    private double p;
                    private String pan;
                    private String time;
                    private float x;
                    private float y;

                    public double getP() {
                        return p;
                    }

                    public String getPan() {
                        return pan;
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
        }
    }
}
