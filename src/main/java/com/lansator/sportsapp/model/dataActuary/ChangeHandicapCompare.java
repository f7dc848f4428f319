/*
 * Handicap comparison response model with two levels of nesting, data.data. It holds a company
 * list and an odd list whose element type comes from ChangeHandicapOdds. CompanyBean is also
 * reused by BigOddsDetail. Its color and select fields are the only mutable state here, so they
 * can be changed after the data arrives.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class ChangeHandicapCompare extends ABaseModel {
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
            private List<DataBeanX.DataBean.CompanyBean> company;
            private List<ChangeHandicapOdds.DataBeanX.DataBean> odd;

            public List<DataBeanX.DataBean.CompanyBean> getCompany() {
                return company;
            }

            public List<ChangeHandicapOdds.DataBeanX.DataBean> getOdd() {
                return odd;
            }

            /**
             * id and name are read-only. color is an int that starts at 0 and select starts false
             * until their setters run.
             */
            public static class CompanyBean {
                private int color;
                private String id;
                private String name;
                private boolean select;

                public int getColor() {
                    return color;
                }

                public void setColor(int color) {
                    this.color = color;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
