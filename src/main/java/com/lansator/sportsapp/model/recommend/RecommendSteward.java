/*
 * Holds a list of DataBean groups, each with RecommendBean products whose only mutable state is
 * the select flag. RecommendStewardShowDialog reuses RecommendBean for its receive and attention
 * lists.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RecommendSteward extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<DataBean.RecommendBean> recommend;

        public List<DataBean.RecommendBean> getRecommend() {
            return recommend;
        }

        public static class RecommendBean {
            private String img;
            private String productId;
            private String productName;
            /**
             * select starts false unless the response sets it. setSelect is the only setter in
             * this file, so a change mutates the bean in place and is seen by every holder of that
             * reference.
             */
            private boolean select;

            public String getImg() {
                return img;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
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
